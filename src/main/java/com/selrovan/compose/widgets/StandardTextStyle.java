/*
 * Stateless TextStyleProvider singleton named Standard. Its five getters pass this object, plus
 * the composer for colors, to the same helper methods that HeaderTextStyle uses, so the two differ
 * only in the receiver they hand over.
 */
package com.selrovan.compose.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class StandardTextStyle implements TextStyleProvider {
    public static final StandardTextStyle INSTANCE = new StandardTextStyle();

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
        if (!(obj instanceof StandardTextStyle)) {
            return false;
        }
        // All instances compare equal since the type has no fields, and hashCode returns one
        // constant to stay consistent with that.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1957434618;
    }

    @Override
    public final String toString() {
        return "Standard";
    }
}
