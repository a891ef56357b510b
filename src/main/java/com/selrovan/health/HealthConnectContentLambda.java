/*
 * Compose content callback for HealthConnectActivity. Depending on classId, an instance either
 * draws the activity's content itself or draws that content inside MaterialTheme.
 */
package com.selrovan.health;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HealthConnectContentLambda implements Function2 {
    // 0 renders the activity content, any other value wraps it in MaterialTheme
    public final int classId;
    public final HealthConnectActivity activity;

    public HealthConnectContentLambda(HealthConnectActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The default branch passes a new instance with classId 0 as the theme's content, so the
        // themed path ends up running case 0 inside the theme.
        switch (classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Masks bits 0, 1 and 3 of changed, and skips only when the result is 2 and the
                // composer is skipping. With changed 2, 2 & 11 is 2, so a skipping composer jumps
                // to the group end. With changed 3, the result is 3, so the content is drawn.
                if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
                    activity.HealthConnectContent(composer, 64);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer themeComposer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) != 2 || !themeComposer.getSkipping()) {
                    // rememberComposableLambda keeps the inner content lambda for this composer
                    // across recompositions instead of making a new one each time.
                    MaterialThemeKt.MaterialTheme(
                            null,
                            null,
                            null, (Function2) ComposableLambdaKt.rememberComposableLambda(
                                    -1765380607, true, new HealthConnectContentLambda(activity, 0), themeComposer, 54
                            ), themeComposer, 3072, 7
                    );
                } else {
                    themeComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
