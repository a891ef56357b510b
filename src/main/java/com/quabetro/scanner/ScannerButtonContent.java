/*
 * Supplies composable content as a Kotlin function of a Composer and its changed flags, calling
 * k0_2.a with a BackPressedAction built on the same dispatcher. The index picks one of three
 * argument sets. Index 0 passes 0L where the other branches pass the packed light primary colour,
 * and the back-action index and the final flag differ per branch.
 */
package com.quabetro.scanner;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.play_billing.k0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.selrovan.compose.widgets.JavaComposeFormsKt;

public final class ScannerButtonContent implements Function2 {
    public final int caseIndex;
    public final OnBackPressedDispatcher backPressedDispatcher;

    public ScannerButtonContent(OnBackPressedDispatcher onBackPressedDispatcher, int index) {
        this.caseIndex = index;
        this.backPressedDispatcher = onBackPressedDispatcher;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 uses back index 0 and final flag 26, and case 1 uses back index 1 and flag 18.
        // Any other index, for example 7, takes the default branch and uses back index 5 with flag
        // 18.
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // Following the Compose convention, the changed flags are masked with 11. A result
                // of 2 together with a skipping composer skips the body. Flags of 3 give 3, so the
                // content is drawn.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    k0_2.a("", 0L, 0f, 0L, null, new BackPressedAction(this.backPressedDispatcher, 0), composer, 390, 26);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    long color = JavaComposeFormsKt.getLightPrimaryPacked();
                    k0_2.a("", 0L, 0f, color, null, new BackPressedAction(this.backPressedDispatcher, 1), composer2, 390, 18);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    long defaultColor = JavaComposeFormsKt.getLightPrimaryPacked();
                    k0_2.a("", 0L, 0f, defaultColor, null, new BackPressedAction(this.backPressedDispatcher, 5), composer3, 390, 18);
                }
                return Unit.INSTANCE;
        }
    }
}
