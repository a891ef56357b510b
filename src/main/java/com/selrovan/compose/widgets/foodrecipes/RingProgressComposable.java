/*
 * Captures a modifier, a progress value and changed flags, and on each invocation calls StarRating
 * again with them and the composer it is given.
 */
package com.selrovan.compose.widgets.foodrecipes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RingProgressComposable implements Function2 {
    public final Modifier modifier;
    public final double progress;
    public final int changedFlags;

    public RingProgressComposable(Modifier modifier, double progress, int changedFlags) {
        this.modifier = modifier;
        this.progress = progress;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets bit 0 of the captured flags before updateChangedFlags; captured 0 becomes 1,
        // captured 4 becomes 5.
        StarRatingKtKt.StarRating(this.modifier, this.progress, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
