/*
 * Shows the streak help content as a Compose dialog with rounded corners. Content is the
 * composable body: it remembers one DispatchFunction built from this dialog, replaces it only when
 * the dialog instance changes, and passes it to StreakHelpContent as a no-argument callback.
 * cornerShape supplies the outline of the dialog.
 */
package com.evdanor.itb.business.ui.home;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.Modifier;

import com.evdanor.itb.business.service.DispatchFunction;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import com.selrovan.compose.ComposeDialogFragment;

import kotlin.jvm.functions.Function0;
import app.compose.close.StreakHelpKt;

@StabilityInferred(parameters = 1)
public final class StreakHelpDialog extends ComposeDialogFragment {
    public static final int DEFAULT_ID = 0;

    @Override
    public final void Content(Composer composer, int $changed) {
        composer = composer.startRestartGroup(1865720837);
        int $dirty = $changed;
        // Bits 0 to 3 of $changed describe this dialog; when they are 0, the composer is asked,
        // and the result is recorded as 4 (changed) or 2 (same).
        if (($changed & 0xE) == 0) {
            $dirty |= composer.changed(this) ? 4 : 2;
        }
        // Skip recomposition when nothing relevant changed
        if (($dirty & 0xB) == 2 && composer.getSkipping()) {
            // Reached only when the dialog compared the same (2), neither the force bit 1 nor bit
            // 8 is set, and the composer allows skipping.
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1036642653);
            // True when the dialog instance changed, which forces a new DispatchFunction instead
            // of reuse of the remembered one.
            boolean invalid = ($dirty & 0xE) == 4;
            Object value$iv = composer.rememberedValue();
            // The Empty marker means nothing has been remembered yet, as on the first composition.
            if (invalid || value$iv == Composer.Companion.getEmpty()) {
                value$iv = new DispatchFunction(this, 2);
                composer.updateRememberedValue(value$iv);
            }
            Function0 function0 = (Function0) value$iv;
            composer.endReplaceGroup();
            StreakHelpKt.StreakHelpContent(Modifier.Companion, function0, composer, 0, 0);
        }
        // A null result means no restart callback is needed for this scope.
        ScopeUpdateScope value$iv$iv = composer.endRestartGroup();
        if (value$iv$iv != null) {
            // Reruns this Content with the flags it was called with (RecomposeUpdater 4's restart).
            value$iv$iv.updateScope((c, i) -> {
                // Setting bit 1 makes ($dirty & 0xB) differ from 2, so the rerun cannot take the
                // skip branch.
                Content(c, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The radius is 35 times the display density; at density 2.0, for example, the corners get a
     * 70 px radius.
     */
    @Override
    public final RoundedCornerShape cornerShape() {
        // The dialog corners use a 35 dp radius (in pixels: Java cannot call the Dp form).
        return RoundedCornerShapeKt.RoundedCornerShape(35 * requireContext().getResources().getDisplayMetrics().density);
    }
}
