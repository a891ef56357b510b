/*
 * Composable body for the bites filter sheet. It reads the currently selected range and the
 * sheet's configured bounds, then renders FilterControls with them and routes changes to an
 * ActionHandler bound to the sheet.
 */
package com.evdanor.itb.business.ui.search;

import app.comment.posting.ActionHandler;

import androidx.compose.runtime.Composer;

import ranges.FloatValueRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BitesFilterSheetContent implements Function2 {
    public final FloatValueRange filterParams;
    public final BitesFilterBottomSheet sheet;

    public BitesFilterSheetContent(FloatValueRange filterSheetState, BitesFilterBottomSheet bitesFilterBottomSheet) {
        this.filterParams = filterSheetState;
        this.sheet = bitesFilterBottomSheet;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // This is the Compose skip check: when the changed bits show no new input and the composer
        // allows skipping, the call jumps to the group end without emitting anything.
        if ((((Number) p1).intValue() & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        FloatValueRange filterSheetState = this.filterParams;
        BitesFilterBottomSheet bitesFilterBottomSheet = this.sheet;
        BitesFilterBottomSheet.Config config = bitesFilterBottomSheet.getConfig();
        float max = bitesFilterBottomSheet.getConfig().getMax();
        // The step count is the span of the bounds truncated to an int, so min 2.5 and max 10 give
        // (int) 7.5 = 7, and min 0 with max 50 gives 50.
        FilterControls.INSTANCE.filterControls(filterSheetState.getStart(), filterSheetState.getEnd(), config.getMin(), max, (int) (bitesFilterBottomSheet.getConfig().getMax() - bitesFilterBottomSheet.getConfig().getMin()), new ActionHandler(bitesFilterBottomSheet, 22), composer, 0);
        return Unit.INSTANCE;
    }
}
