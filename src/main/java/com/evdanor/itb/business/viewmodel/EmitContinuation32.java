/*
 * Keeps the suspended state of NonEmptyListMapper.emit, with savedValue0 and label recording where
 * it stopped. invokeSuspend stores the resumed result and re-enters emit with this same object.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation32
extends ContinuationImpl {
    Object savedValue0;
    int label;
    Object result;
    final NonEmptyListMapper outer;

    public EmitContinuation32(NonEmptyListMapper nonEmptyListMapper, Continuation continuation) {
        super(continuation);
        this.outer = nonEmptyListMapper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks the re-entry as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
