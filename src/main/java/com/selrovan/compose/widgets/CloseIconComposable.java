/*
 * Stateless function singleton that draws CloseIcon into the composer it receives, unless the
 * changed mask and the composer's skipping flag let the group be skipped.
 */
package com.selrovan.compose.widgets;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconComposable implements Function2 {
    public static final CloseIconComposable INSTANCE = new CloseIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Mask 11 keeps bits 0, 1 and 3, so changed 2 gives 2 and skips when the composer allows,
        // while changed 3 gives 3 and always draws.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JavaComposeFormsKt.CloseIcon(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
