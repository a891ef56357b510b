package com.selrovan.compose.widgets;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

/**
 * Fixed-size spacers. The int versions widen size to double, so a size of 16 becomes a 16.0 dp
 * spacer.
 */
public abstract class SpacerComposables {

    public static final void intSpacerHeight(final int size, Composer composer, final int changed) {
        int flags;
        Composer restartComposer = composer.startRestartGroup(-1228642826);
        // When the caller gave no state for size (bits 1 to 3 are zero), the composer is asked: 4
        // marks the value as changed, 2 as unchanged.
        if ((changed & 14) == 0) {
            flags = (restartComposer.changed(size) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // Same (2) and Static (6) both mask to 2 with 11. The body is skipped only then, and only
        // while the composer allows skipping.
        if ((flags & 11) != 2 || !restartComposer.getSkipping()) {
            spacerHeight(size, restartComposer, 0);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Registers a restart with the caller's original flags; variant 0 selects the height
            // spacer again.
            scope.updateScope(new IntSpacerUpdater(size, changed, 0));
        }
    }

    public static final void intSpacerWidth(final int size, Composer composer, final int changed) {
        int flags;
        Composer restartComposer = composer.startRestartGroup(-1305501336);
        if ((changed & 14) == 0) {
            flags = (restartComposer.changed(size) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((flags & 11) != 2 || !restartComposer.getSkipping()) {
            spacerWidth(size, restartComposer, 0);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Variant 1 replays the width spacer.
            scope.updateScope(new IntSpacerUpdater(size, changed, 1));
        }
    }

    public static final void spacerHeight(final double dp, Composer composer, final int changed) {
        int flags;
        Composer restartComposer = composer.startRestartGroup(284681024);
        if ((changed & 14) == 0) {
            flags = (restartComposer.changed(dp) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((flags & 11) != 2 || !restartComposer.getSkipping()) {
            // The double is narrowed to float for Dp, so any precision beyond float is lost.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) dp)), restartComposer, 0);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Variant 1 here means height, the reverse of its meaning in IntSpacerUpdater.
            scope.updateScope(new DpSpacerUpdater(changed, 1, dp));
        }
    }

    public static final void spacerWidth(final double dp, Composer composer, final int changed) {
        int flags;
        Composer restartComposer = composer.startRestartGroup(-189621618);
        if ((changed & 14) == 0) {
            flags = (restartComposer.changed(dp) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((flags & 11) != 2 || !restartComposer.getSkipping()) {
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) dp)), restartComposer, 0);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DpSpacerUpdater(changed, 0, dp));
        }
    }
}
