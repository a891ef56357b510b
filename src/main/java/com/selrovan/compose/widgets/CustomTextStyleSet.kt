package com.selrovan.compose.widgets

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Text styles and colors supplied by the caller.
 */

data class CustomTextStyleSet(
    val customTitleStyle: TextStyle,
    val textStyle: TextStyle,
    val customPercentStyle: TextStyle,
    val customColor: Color,
    val customPercentColor: Color,
) : TextStyleProvider {
    /**
     * Overrides the generated toString to print "Custom(...)" instead of the class name. Equality
     * and hashCode still cover all five fields.
     */
    override fun toString(): String =
        "Custom(customTitleStyle=$customTitleStyle, textStyle=$textStyle, " +
            "customPercentStyle=$customPercentStyle, customColor=$customColor, " +
            "customPercentColor=$customPercentColor)"
}
