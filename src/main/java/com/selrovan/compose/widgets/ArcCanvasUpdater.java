/*
 * Restart callback for ArcCanvas.drawArc. It keeps every argument of one call and, when the
 * recompose scope invokes it with a composer, calls drawArc again with them.
 */
package com.selrovan.compose.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArcCanvasUpdater implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float startAngle;
    public final float endAngle;
    public final float strokeWidth;
    /**
     * Holds the changed value of the original call; defaultMask likewise keeps startAngle's
     * defaulted bit.
     */
    public final int changedFlags;
    public final int defaultMask;

    public ArcCanvasUpdater(Modifier modifier, long color, float startAngle, float endAngle, float strokeWidth, int changedFlags, int defaultMask) {
        this.modifier = modifier;
        this.color = color;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.strokeWidth = strokeWidth;
        this.changedFlags = changedFlags;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting bit 0 makes drawArc skip its defaults group unless the defaults are invalid. The
        // changed value handed in by the scope is read but not used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        float strokeWidth = this.strokeWidth;
        int defaultMask = this.defaultMask;
        ArcCanvas.drawArc(this.modifier, this.color, this.startAngle, this.endAngle, strokeWidth, composer, flags, defaultMask);
        return Unit.INSTANCE;
    }
}
