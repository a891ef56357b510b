/*
 * Keeps BillingManager.launchPurchase's saved locals, resume point and resumed value between
 * suspensions, and calls that method again when the coroutine resumes.
 */
package com.evdanor.itb.common.billing;

import org.jetbrains.annotations.NotNull;

// Suspend state for BillingManager.launchPurchase.
public final class BillingPurchaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        Object L$0;
        Object L$1;
        int label;
        Object result;
    final  BillingManager owner;

    public BillingPurchaseContinuation(BillingManager billingViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = billingViewModel;
    }

    @Override
    public final Object invokeSuspend( @NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so launchPurchase reuses this object and its
        // saved fields instead of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.launchPurchase(null, null, this);
    }
}
