package com.selrovan.compose.widgets;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Text content for a slot; text that overflows ends with an ellipsis.
 */
public final class TextLambda implements Function2 {
    public final String text;

    public TextLambda(String text) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            // Only the text and the overflow are set here; the rest take Text's defaults.
            JavaComposeFormsKt.EllipsizedText(this.text, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
