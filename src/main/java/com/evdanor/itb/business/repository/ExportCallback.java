/*
 * Keeps the suspended state of GroupUnreadRepository.awaitReadStatus. It holds only label and the
 * delivered result, and each resume calls awaitReadStatus on the repository that created it.
 */
package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

public final class ExportCallback extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final GroupUnreadRepository this$0;

    public ExportCallback(GroupUnreadRepository groupUnreadRepository, kotlin.coroutines.Continuation<? super ExportCallback> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = groupUnreadRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit; the low bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitReadStatus(null, null, this);
    }
}
