package com.evdanor.itb.business.ui.onboarding;

public final class OnPhoneChangedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final InvitePromptCollector collector;

    public OnPhoneChangedContinuation(InvitePromptCollector invitePromptCollector, kotlin.coroutines.Continuation<? super OnPhoneChangedContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.collector = invitePromptCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering onPhoneChanged with this continuation,
        // while the lower bits keep the saved step.
        this.label |= Integer.MIN_VALUE;
        return collector.onPhoneChanged(null, this);
    }
}
