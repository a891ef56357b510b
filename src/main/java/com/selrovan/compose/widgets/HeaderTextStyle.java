/*
 * Stateless TextStyleProvider singleton named Header. Each style and color getter hands this
 * object, plus the composer for colors, to a shared helper, so the helper rather than this class
 * supplies the values.
 */
package com.selrovan.compose.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class HeaderTextStyle implements TextStyleProvider {
    /**
     * Single shared instance, which needs no fields.
     */
    public static final HeaderTextStyle INSTANCE = new HeaderTextStyle();

    @Override
    public final TextStyle getTextStyle() {
        return com.facebook.share.internal.o0_2.j(this);
    }

    @Override
    public final long getColor(Composer composer) {
        return com.facebook.share.internal.o0_2.f(this, composer);
    }

    @Override
    public final TextStyle getTitleStyle() {
        return com.facebook.share.internal.o0_2.o(this);
    }

    @Override
    public final TextStyle getBodyStyle() {
        return com.facebook.share.internal.o0_2.m(this);
    }

    @Override
    public final long getBodyColor(Composer composer) {
        return com.facebook.share.internal.o0_2.i(this, composer);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderTextStyle)) {
            return false;
        }
        // Any two HeaderTextStyle objects are equal because none holds state, and the constant
        // hashCode keeps hashing consistent with that.
        return true;
    }

    @Override
    public final int hashCode() {
        return 678839306;
    }

    @Override
    public final String toString() {
        return "Header";
    }
}
