/*
 * Continuation for StreakRepository.getStreakInfo. It stores the label, the resumed result and two
 * saved locals, and re-enters getStreakInfo with itself on resume.
 */
package com.quabetro.streaks.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class TrackStreakContinuation extends ContinuationImpl {
    /**
     * L$0 and L$1 are slots for values that getStreakInfo keeps across its suspension points.
     */
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final StreakRepository this$0;

    public TrackStreakContinuation(StreakRepository streakRepository, Continuation<? super TrackStreakContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = streakRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit on label tells getStreakInfo that it is being resumed, not called fresh.
        this.label |= 1 << 31;
        return this.this$0.getStreakInfo(this);
    }
}
