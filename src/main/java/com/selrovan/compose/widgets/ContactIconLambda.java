package com.selrovan.compose.widgets;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Icon for the add-contact toggle; the selected flag picks the on or off drawable.
 */
public final class ContactIconLambda implements Function2 {
    public final boolean selected;

    public ContactIconLambda(boolean selected) {
        this.selected = selected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            // An Unspecified tint leaves the drawable's own colors, and the null description marks
            // the icon as decorative.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(this.selected
                    ? com.evdanor.itb.widget.R.drawable.ic_add_contact_list_on
                    : com.evdanor.itb.widget.R.drawable.ic_add_contact_list_off, composer, 0), null, null,
                    Color.Companion.getUnspecified_0d7_KjU(), composer, 3128, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
