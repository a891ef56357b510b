/*
 * Stores the arguments of one LottieMessageContent call so it can run again later as a
 * two-argument function given a composer. Each invocation passes the same stored modifier,
 * resources and flags.
 */
package com.selrovan.compose.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs LottieMessage with the modifier, the Lottie, title and subtitle resources and flags
 * captured when it was created.
 */
public final class ModifierContentLambda implements Function2 {
    public final Modifier.Companion modifier;
    public final int lottieRes;
    public final int titleRes;
    public final int subtitleRes;
    /**
     * Mask recorded at creation; invoke sets its lowest bit before handing it on.
     */
    public final int changedFlags;

    public ModifierContentLambda(Modifier.Companion modifier, int lottieRes, int titleRes, int subtitleRes, int changedFlags) {
        this.modifier = modifier;
        this.lottieRes = lottieRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed mask is the captured flags with bit 0 set and passed through
        // updateChangedFlags; captured 6 becomes 7, captured 7 stays 7.
        LottieMessageContentKt.LottieMessageContent(this.modifier, this.lottieRes, this.titleRes, this.subtitleRes, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
