/*
 * Shared, stateless composable body that draws ProfileScreen with a new ProfileViewModel and
 * PreviewLambda objects numbered 10, 11 and 12 as its three callbacks; ProfileComposables wraps
 * INSTANCE as previewLambda.
 */
package com.selrovan.account.myprofile;

import androidx.compose.runtime.Composer;

import com.quabetro.spoonacular.detail.widgets.PreviewLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfilePreviewLambda implements Function2 {
    public static final ProfilePreviewLambda INSTANCE = new ProfilePreviewLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A ProfileViewModel is built anew on every non-skipped run rather than kept between
            // runs.
            ProfileScreenKt.ProfileScreen(new ProfileViewModel(), new PreviewLambda(10), new PreviewLambda(11), new PreviewLambda(12), composer, 28096);
        }
        return Unit.INSTANCE;
    }
}
