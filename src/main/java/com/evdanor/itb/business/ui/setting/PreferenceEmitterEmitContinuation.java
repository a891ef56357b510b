/*
 * Carries the state of a suspended PreferenceEmitter.emit call until its coroutine resumes.
 */
package com.evdanor.itb.business.ui.setting;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreferenceEmitterEmitContinuation extends ContinuationImpl {
    final PreferenceEmitter this$0;
    Object spilled;
    Object result;
    int label;

    public PreferenceEmitterEmitContinuation(PreferenceEmitter preferenceEmitter, Continuation continuation) {
        super(continuation);
        this.this$0 = preferenceEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // emit is called again with a null value and this object as continuation; the sign bit set
        // on label just before tells it this is a resumption.
        return this.this$0.emit(null, this);
    }
}
