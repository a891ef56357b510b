package com.evdanor.itb.common.billing;

import org.jetbrains.annotations.NotNull;

// Suspend state for BillingViewModel.queryDetails.
public final class BillingQueryDetailsContinuation extends xf.c {
        /**
         * Holds a value saved across a suspension, so it survives until queryDetails resumes.
         */
        Object L$0;
        int label;
        Object result;
    final  BillingViewModel owner;

    public BillingQueryDetailsContinuation(BillingViewModel billingViewModel, wf.a_2<? super BillingQueryDetailsContinuation> continuation) {
        super(continuation);
        this.owner = billingViewModel;
    }

    @Override
    public final Object invokeSuspend( @NotNull Object obj) {
        this.result = obj;
        // The top bit flags this state object as resuming before it is handed back to
        // queryDetails.
        this.label |= Integer.MIN_VALUE;
        // The null argument is passed in place of the list, since the state comes from this
        // object.
        return this.owner.queryDetails(null, this);
    }
}
