/*
 * Holds the suspended state of GroupUnreadRepository.getUnreadCount; on resume it re-enters that
 * method on the captured repository with itself as the continuation.
 */
package com.evdanor.itb.business.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class UnreadCountContinuation extends ContinuationImpl {
    int label;
    Object result;
    final GroupUnreadRepository this$0;

    public UnreadCountContinuation(GroupUnreadRepository groupUnreadRepository, Continuation<? super UnreadCountContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = groupUnreadRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Stores the resumed value; ORing in Integer.MIN_VALUE sets the sign bit of label and
        // keeps its lower bits.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getUnreadCount(null, this);
    }
}
