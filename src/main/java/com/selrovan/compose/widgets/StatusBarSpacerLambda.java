/*
 * Composable lambda, kept as one shared instance, that emits an empty Spacer padded by the status
 * bar insets, so it takes up the status bar's height.
 */
package com.selrovan.compose.widgets;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusBarSpacerLambda implements Function2 {
    public static final StatusBarSpacerLambda INSTANCE = new StatusBarSpacerLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Recomposes unless changed & 11 equals 2 and the composer reports that it can skip.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            SpacerKt.Spacer(WindowInsetsPadding_androidKt.statusBarsPadding(Modifier.Companion), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
