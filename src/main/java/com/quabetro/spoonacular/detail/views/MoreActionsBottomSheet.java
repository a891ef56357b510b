package com.quabetro.spoonacular.detail.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.business.ui.RecomposeUpdater;
import com.facebook.internal.l_2;
import com.quabetro.spoonacular.detail.widgets.ShareOptionsKt;
import com.selrovan.compose.ComposeBottomSheetDialogFragment;

import sheetactions.ShareActionListener;

@StabilityInferred(parameters = 0)
public final class MoreActionsBottomSheet extends ComposeBottomSheetDialogFragment {
    public static final int $stable = 0;
    public l_2 viewModel;

    @Override // com.selrovan.compose.ComposeBottomSheetDialogFragment
    public final boolean isFullyExpanded() {
        // Always true for this sheet, regardless of content.
        return true;
    }

    @Override // com.selrovan.compose.ComposeBottomSheetDialogFragment
    public final void Content(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(1763536159);
        // Listener variants 0 and 1 are two distinct share actions bound to this sheet.
        ShareOptionsKt.ShareOptions(null, new ShareActionListener(this, 0), new ShareActionListener(this, 1), startRestartGroup, 0);
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // endRestartGroup returns null when no restart is needed; otherwise the scope later
        // re-runs Content through RecomposeUpdater with the same i.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecomposeUpdater(this, i, 21));
        }
    }
}
