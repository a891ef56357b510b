/*
 * Keeps BillingManager.getProductDetails's saved local, resume point and resumed value between
 * suspensions, and calls that method again when the coroutine resumes.
 */
package com.evdanor.itb.common.billing;

import org.jetbrains.annotations.NotNull;

// Suspend state for BillingManager.getProductDetails.
public final class BillingQueryDetailsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        Object L$0;
        int label;
        Object result;
    final  BillingManager owner;

    public BillingQueryDetailsContinuation(BillingManager billingViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = billingViewModel;
    }

    @Override
    public final Object invokeSuspend( @NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so getProductDetails reuses this object and its
        // saved field instead of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getProductDetails(null, this);
    }
}
