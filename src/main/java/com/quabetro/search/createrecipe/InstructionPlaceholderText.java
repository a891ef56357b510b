/*
 * Renders the instruction placeholder text. It looks up the instruction_placeholder string
 * resource and draws it with StyledText in the theme's body1 typography. The class is a stateless
 * singleton, so one instance can be shared as a composable lambda body.
 */
package com.quabetro.search.createrecipe;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.quabetro.search.R;
import com.selrovan.compose.widgets.JavaComposeFormsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme2.AppTypography2;

public final class InstructionPlaceholderText implements Function2 {
    /**
     * Shared by reference elsewhere. The class holds no state, so a single instance serves every
     * call.
     */
    public static final InstructionPlaceholderText instance = new InstructionPlaceholderText();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when the changed flags allow it
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The string is resolved through the composer, so it follows the current
            // configuration, such as the locale, on recomposition.
            JavaComposeFormsKt.StyledText(StringResources_androidKt.stringResource(R.string.instruction_placeholder, composer, 0), AppTypography2.INSTANCE.getBody1(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
