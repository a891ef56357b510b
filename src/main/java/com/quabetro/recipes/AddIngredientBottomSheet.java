/*
 * Shows a bottom sheet whose Compose content is a search options bar, given three
 * SheetDismissAction callbacks that all refer to this fragment, and tells the base sheet to open
 * fully expanded.
 */
package com.quabetro.recipes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.business.ui.RecomposeUpdater;
import com.selrovan.compose.ComposeBottomSheetDialogFragment;

import app.recipes.search.SearchOptionsKt;
import app.recipes.search.SheetDismissAction;

@StabilityInferred(parameters = 0)
public final class AddIngredientBottomSheet extends ComposeBottomSheetDialogFragment {
    public static final int stability = 0;

    @Override
    public final void Content(Composer composer, int changed) {
        // The restart group lets Compose rerun only this function when state read inside it
        // changes; it must be closed by endRestartGroup before returning.
        Composer restartComposer = composer.startRestartGroup(-1970986210);
        // The three SheetDismissAction objects differ only by their index, 0, 1 and 2.
        SearchOptionsKt.SearchOptionsBar(SearchOptionsKt.searchOptionsBarPadding(), new SheetDismissAction(this, 0), new SheetDismissAction(this, 1), new SheetDismissAction(this, 2), restartComposer, 6);
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // endRestartGroup returns null when nothing inside needs a restart, so a restart block is
        // registered only when a scope exists.
        if (scope != null) {
            scope.updateScope(new RecomposeUpdater(this, changed, 20));
        }
    }

    @Override
    public final boolean shouldExpandFully() {
        return true;
    }
}
