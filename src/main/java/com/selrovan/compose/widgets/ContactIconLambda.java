/*
 * Composable lambda that shows ButtonWidgets.ContactIcon for a selected flag captured at
 * construction.
 */
package com.selrovan.compose.widgets;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContactIconLambda implements Function2 {
    public final boolean selected;

    public ContactIconLambda(boolean selected) {
        this.selected = selected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when changed & 11 equals 2 and the composer is skipping. For example, changed
        // 3 keeps bit 0, so the icon is composed.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            ButtonWidgets.INSTANCE.ContactIcon(this.selected, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
