/*
 * Shows a Compose bottom sheet that renders ProgressActions with three ProgressSheetAction
 * callbacks, indexed 0 to 2, each bound to this fragment.
 */
package com.evdanor.itb.business.ui.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;
import listeners.SheetListeners;
import com.selrovan.compose.ComposeBottomSheetDialogFragment;

@StabilityInferred(parameters = 0)
public final class ProgressActionsBottomSheet extends ComposeBottomSheetDialogFragment {
    public static final int $stable = 0;

    public SheetListeners viewModelFactory;

    @Override
    public final void Content(Composer composer, int i) {
        // The restart group lets Compose re-run only this function when state it read changes.
        Composer startRestartGroup = composer.startRestartGroup(938799335);
        ProgressActionsKt.ProgressActions(null, new ProgressSheetAction(this, 0), new ProgressSheetAction(this, 1), new ProgressSheetAction(this, 2), startRestartGroup, 0, 1);
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The registered lambda re-enters Content with bit 0 of the flags set whenever this
            // scope recomposes.
            endRestartGroup.updateScope((c, n) -> { Content(c, i | 1); return Unit.INSTANCE; });
        }
    }
}
