/*
 * Restart callback for the two double-sized spacer composables. variant picks spacerWidth or
 * spacerHeight, and the saved changed flags and dp are replayed on each invocation.
 */
package com.selrovan.compose.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DpSpacerUpdater implements Function2 {
    public final int variant;
    public final double dp;
    public final int changedFlags;

    /**
     * Arguments come in the order changedFlags, variant, dp, unlike IntSpacerUpdater, which takes
     * size, changedFlags, variant.
     */
    public DpSpacerUpdater(int changedFlags, int variant, double dp) {
        this.variant = variant;
        this.dp = dp;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // variant 0 restarts the width spacer, any other variant the height spacer
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 is ORed in before updateChangedFlags to mark the call as a restart. The
                // changed value passed in is read but not used.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                double dp = this.dp;
                SpacerComposables.spacerWidth(dp, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                double dp = this.dp;
                SpacerComposables.spacerHeight(dp, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
