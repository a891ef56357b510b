/*
 * Restart callback for the int-sized spacer composables. variant selects intSpacerHeight or
 * intSpacerWidth, and the saved size and changed flags are replayed each time a composer is passed
 * in.
 */
package com.selrovan.compose.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntSpacerUpdater implements Function2 {
    public final int variant;
    public final int size;
    public final int changedFlags;

    /**
     * Arguments come in the order size, changedFlags, variant. Variant 0 means height here, while
     * in DpSpacerUpdater it means width.
     */
    public IntSpacerUpdater(int size, int changedFlags, int variant) {
        this.variant = variant;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // variant 0 restarts the height spacer, any other variant the width spacer
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 is added before updateChangedFlags as a restart mark, and the changed
                // argument is discarded.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int size = this.size;
                SpacerComposables.intSpacerHeight(size, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int size = this.size;
                SpacerComposables.intSpacerWidth(size, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
