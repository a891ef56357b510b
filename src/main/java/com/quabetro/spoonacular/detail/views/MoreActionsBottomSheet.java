package com.quabetro.spoonacular.detail.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;

import com.facebook.internal.l_2;
import com.quabetro.spoonacular.detail.widgets.ShareOptionsKt;
import com.selrovan.compose.ComposeBottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sheetactions.ShareActionListener;

@StabilityInferred(parameters = 0)
public final class MoreActionsBottomSheet extends ComposeBottomSheetDialogFragment {
    public static final int $stable = 0;
    public l_2 viewModel;
    /** Asks for the permissions a share on social needs; the detail screen hands in its launcher. */
    public Function1<String[], Unit> onRequestPermissions;

    @Override // com.selrovan.compose.ComposeBottomSheetDialogFragment
    public final boolean shouldExpandFully() {
        // Always true for this sheet, regardless of content.
        return true;
    }

    @Override // com.selrovan.compose.ComposeBottomSheetDialogFragment
    public final void Content(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(1763536159);
        // Listener variants 0 and 1 are two distinct share actions bound to this sheet.
        ShareOptionsKt.ShareOptions(null, new ShareActionListener(this, 0), new ShareActionListener(this, 1), startRestartGroup, 0, 1);
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // endRestartGroup returns null when no restart is needed; otherwise the scope later
        // re-runs Content with the same i.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, n) -> { Content(c, i | 1); return Unit.INSTANCE; });
        }
    }
}
