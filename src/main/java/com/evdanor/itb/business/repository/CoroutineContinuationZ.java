/*
 * Lets TrackerRepository.saveStepsActivity continue where it stopped. The constructor ties it to
 * one repository instance and to the caller's continuation, and invokeSuspend records the
 * delivered value in result before calling the method again with this object.
 */
package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the suspended state of TrackerRepository.saveStepsActivity. J$0 keeps a long and L$0 to
 * L$2 keep objects.
 */
public final class CoroutineContinuationZ extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    long J$0;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final TrackerRepository this$0;

    public CoroutineContinuationZ(TrackerRepository healthSyncRepository, kotlin.coroutines.Continuation<? super CoroutineContinuationZ> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = healthSyncRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets the sign bit only, so a label of 2 becomes 0x80000002 and
        // still holds its step number.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveStepsActivity(0L, null, null, this);
    }
}
