/*
 * Draws the information icon shown next to the CCPA opt-out setting. It is a composable body in
 * Compose's two-argument shape, with the Composer first and the changed flags second. One shared
 * INSTANCE serves every use, and the body always returns Unit.
 */
package com.selrovan.account.preferences;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.selrovan.account.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CcpaInfoIconLambda implements Function2 {
    public static final CcpaInfoIconLambda INSTANCE = new CcpaInfoIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Painter painterResource;
        Composer composer = (Composer) obj;
        // The body is skipped only when the flags masked with 11 equal 2 and the composer allows
        // skipping. For example, flags 2 skip but flags 0 or 3 draw.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = PreferencesContentKt.ccpaInfoIconModifier();
            painterResource = PainterResources_androidKt.painterResource(R.drawable.ic_icon_info, composer, 0);
            // "ccpa optout" is the image's content description, and the modifier comes from
            // PreferencesContentKt.
            ImageKt.Image(painterResource, "ccpa optout", modifier, null, null, 0.0f, null, composer, 440, 120);
        }
        return Unit.INSTANCE;
    }
}
