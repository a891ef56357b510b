/*
 * Continuation for StreakRepository.recordStreak. It keeps the suspended call's label and result,
 * and when resumed it re-enters recordStreak with itself.
 */
package com.quabetro.streaks.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class CalculateStreakContinuation extends ContinuationImpl {
    int label;
    Object result;
    final StreakRepository this$0;

    public CalculateStreakContinuation(StreakRepository streakRepository, Continuation<? super CalculateStreakContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = streakRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumption, so recordStreak continues from
        // its saved state instead of starting over.
        this.label |= 1 << 31;
        // Passes 0 as recordStreak's first argument on every resumption.
        return this.this$0.recordStreak(0, this);
    }
}
