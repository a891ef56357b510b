/*
 * Restart callback for Compose. When its scope recomposes, it calls
 * StreakRecordSection.showStreakRecord again with the modifier, level and value captured at the
 * first call.
 */
package com.quabetro.streaks.currentstreak;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CurrentStreakRecomposer implements Function2 {
    public final Modifier $modifier;
    public final int $level;
    public final double $value;
    /**
     * The changed flags from the first call, reused on every restart.
     */
    public final int $$changed;

    public CurrentStreakRecomposer(Modifier modifier, int level, double value, int changed) {
        this.$modifier = modifier;
        this.$level = level;
        this.$value = value;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 sets the lowest flag bit, which tells Compose to run the body again instead
        // of skipping it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        StreakRecordSection.showStreakRecord(this.$modifier, this.$level, this.$value, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
