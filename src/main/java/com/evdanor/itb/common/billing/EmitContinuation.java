/*
 * Keeps ResourceEmitter.emit's saved local, resume point and resumed value between suspensions,
 * and calls emit again when the coroutine resumes.
 */
package com.evdanor.itb.common.billing;

import org.jetbrains.annotations.NotNull;

// Suspend state for ResourceEmitter.emit.
public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        Object L$0;
        int label;
        Object result;
    final  ResourceEmitter owner;

    public EmitContinuation(ResourceEmitter resourceEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = resourceEmitter;
    }

    @Override
    public final Object invokeSuspend( @NotNull Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so emit reuses this object instead of wrapping it in a
        // new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
