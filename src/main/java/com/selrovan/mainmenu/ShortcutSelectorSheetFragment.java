/*
 * Bottom sheet that shows the shortcut selector screen in Compose. The view model is made lazily,
 * and Content hands it, along with a DeferredAction bound to this fragment, to
 * ShortcutSelectorScreen. The dialog is set to open fully expanded, with a show listener attached
 * when it is created.
 */
package com.selrovan.mainmenu;

import android.app.Dialog;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.business.ui.setting.ViewModelFactoryLambda;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovan.account.myprofile.DeferredAction;
import com.selrovan.compose.ComposeBottomSheetDialogFragment;
import com.selrovan.mainmenu.shortcutselector.ShortcutSelectorViewModel;
import com.selrovan.mainmenu.shortcutselector.ShortcutSelectorScreenKt;

import menu.DialogShowListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

@StabilityInferred(parameters = 0)
public final class ShortcutSelectorSheetFragment extends ComposeBottomSheetDialogFragment {
    public static final int $stable = 0;
    /**
     * Holds a kotlin Lazy typed as Object, so each read has to cast it back to Lazy before calling
     * getValue.
     */
    public final Object viewModel;

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first getValue must not race on two
     * threads.
     */
    public ShortcutSelectorSheetFragment() {
        // The view model is built on the first getValue in Content, not when the fragment
        // is constructed; its store is the sheet's own (DependencyLookup 10 gave the sheet itself).
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(25, this, this));
    }

    @Override
    public final void Content(Composer composer, int $changed) {
        // Every path through Content reaches endRestartGroup after this start, keeping the group
        // pairing balanced.
        Composer $composer = composer.startRestartGroup(73697314);
        ShortcutSelectorScreenKt.ShortcutSelectorScreen((ShortcutSelectorViewModel) ((Lazy) viewModel).getValue(), new DeferredAction(this, 19), $composer, 64);
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // endRestartGroup gives null when nothing in this scope can be invalidated. Otherwise the
        // lambda reruns Content with the same $changed, so this scope can recompose on its own.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, i) -> {
                Content(c, $changed);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public final boolean shouldExpandFully() {
        return true;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast throws ClassCastException if the parent's dialog is not a BottomSheetDialog.
        Dialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogShowListener());
        return dialog;
    }
}
