package com.selrovan.compose.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs LottieMessage with the modifier, three ints and flags captured when it was created.
 */
public final class ModifierContentLambda implements Function2 {
    public final Modifier.Companion modifier;
    public final int intArg1;
    public final int intArg2;
    public final int intArg3;
    public final int changedFlags;

    public ModifierContentLambda(Modifier.Companion modifier, int intArg1, int intArg2, int intArg3, int changedFlags) {
        this.modifier = modifier;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
        this.intArg3 = intArg3;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Modifier.Companion modifier = this.modifier;
        int first = this.intArg1;
        int second = this.intArg2;
        // The stored flags, with the low bit ORed in, are passed on in place of the incoming
        // value.
        LottieMessageContentKt.LottieMessageContent(modifier, first, second, this.intArg3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
