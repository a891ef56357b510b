/*
 * Holds two shared Compose lambdas, one wrapping SeeStreakInfoIcon and one wrapping
 * UnseeStreakInfoIcon, created once when the class loads.
 */
package com.quabetro.streaks;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DecorationLambdas {
    /**
     * The integer is the key Compose uses for this lambda's group, and false marks the instance as
     * untracked.
     */
    public static final ComposableLambda streakLambda =
            ComposableLambdaKt.composableLambdaInstance(224340032, false, SeeStreakInfoIcon.INSTANCE);
    public static final ComposableLambda streakPreviewLambda =
            ComposableLambdaKt.composableLambdaInstance(-1676506985, false, UnseeStreakInfoIcon.INSTANCE);
}
