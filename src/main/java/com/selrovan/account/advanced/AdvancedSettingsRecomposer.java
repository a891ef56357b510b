/*
 * Stores the arguments of one TrackingFeatureRow call as final fields. Compose invokes it with a
 * Composer and an ignored int to redraw that row.
 */
package com.selrovan.account.advanced;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that replays TrackingFeatureRow with the captured current and max values when
 * its scope recomposes.
 */
public final class AdvancedSettingsRecomposer implements Function2 {

    public final int $current;
    public final int $max;
    /**
     * The changed flags from the first call, reused unchanged on every replay.
     */
    public final int $$changed;

    public AdvancedSettingsRecomposer(int current, int max, int changed) {
        this.$current = current;
        this.$max = max;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 sets the lowest flag bit, so the replayed row runs again instead of being
        // skipped, whatever the stored flags held.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AdvancedSettingsScreensKt.TrackingFeatureRow(this.$current, this.$max, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
