/*
 * Draws an arc on a Compose Canvas. It uses the changed flags to skip the whole body when every
 * input is unchanged, and it caches the draw block between recompositions. It then registers
 * ArcCanvasUpdater so the scope can run drawArc again with the same arguments.
 */
package com.selrovan.compose.widgets;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public abstract class ArcCanvas {
    /**
     * changed packs three bits per parameter: mask 14 for modifier, 112 for color, 896 for
     * startAngle, 7168 for endAngle and 57344 for strokeWidth. In each field the lower value (2,
     * 16, 128, 1024, 8192) means unchanged and the higher value means changed. Bit 4 of
     * defaultMask marks startAngle as not passed.
     */
    public static final void drawArc(Modifier modifier, final long color, float startAngle, final float endAngle, final float strokeWidth, Composer composer, final int changed, final int defaultMask) {
        int flags;
        int startAngleFlags;
        Composer restartComposer = composer.startRestartGroup(-1726312492);
        if ((changed & 14) == 0) {
            flags = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 112) == 0) {
            flags |= restartComposer.changed(color) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            if ((defaultMask & 4) != 0 || !restartComposer.changed(startAngle)) {
                startAngleFlags = 128;
            } else {
                startAngleFlags = 256;
            }
            flags |= startAngleFlags;
        }
        if ((changed & 7168) == 0) {
            flags |= restartComposer.changed(endAngle) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            flags |= restartComposer.changed(strokeWidth) ? 16384 : 8192;
        }
        // 46811 keeps the low and high bit of every field plus bit 0. The result equals 9362 only
        // when all five fields read unchanged, so a changed modifier (field 4) forces drawing.
        if ((flags & 46811) != 9362 || !restartComposer.getSkipping()) {
            restartComposer.startDefaults();
            if ((changed & 1) == 0 || restartComposer.getDefaultsInvalid()) {
                if ((defaultMask & 4) != 0) {
                    // Clears startAngle's field, because the value now comes from the default
                    // rather than from the caller.
                    flags &= -897;
                    // default start angle when none was passed
                    startAngle = -90.0f;
                }
            } else {
                restartComposer.skipToGroupEnd();
                if ((defaultMask & 4) != 0) {
                    flags &= -897;
                }
            }
            restartComposer.endDefaults();
            restartComposer.startReplaceGroup(-930154285);
            boolean colorChanged = (flags & 112) == 32;
            // An uncertain field (0) xors to 384, which is above 256, so the composer is asked. A
            // field of 256 counts as changed directly.
            boolean startAngleChanged = (((flags & 896) ^ 384) > 256 && restartComposer.changed(startAngle)) || (flags & 384) == 256;
            boolean endAngleChanged = (flags & 7168) == 2048;
            boolean strokeWidthChanged = (flags & 57344) == 16384;
            Object remembered = restartComposer.rememberedValue();
            if (colorChanged || startAngleChanged || endAngleChanged || strokeWidthChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new CanvasDrawBlock(color, startAngle, endAngle, strokeWidth, 1);
                restartComposer.updateRememberedValue(remembered);
            }
            restartComposer.endReplaceGroup();
            CanvasKt.Canvas(modifier, (Function1) remembered, restartComposer, flags & 14);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // When defaulted, startAngle already holds -90 here, so the restart keeps that value
            // even though it sets bit 0 and takes the skip branch for defaults.
            scope.updateScope(new ArcCanvasUpdater(modifier, color, startAngle, endAngle, strokeWidth, changed, defaultMask));
        }
    }
}
