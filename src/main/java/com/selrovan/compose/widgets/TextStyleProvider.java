/*
 * Contract for style sources: three TextStyle getters and two color getters that read from a
 * Composer.
 */
package com.selrovan.compose.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public interface TextStyleProvider {
    TextStyle getTextStyle();

    long getColor(Composer composer);

    TextStyle getTitleStyle();

    TextStyle getBodyStyle();

    long getBodyColor(Composer composer);
}
