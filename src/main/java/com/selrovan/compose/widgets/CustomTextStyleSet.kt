package com.selrovan.compose.widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Text styles and colors supplied by the caller.
 */

data class CustomTextStyleSet(
    val customTitleStyle: TextStyle,
    @get:JvmName("customTextStyle") val textStyle: TextStyle,
    val customPercentStyle: TextStyle,
    val customColor: Color,
    val customPercentColor: Color,
) : TextStyleProvider {
    // The provider's getters (Java, colours packed as the Color's value): the title, the text, the
    // percent text as the body, and their colours.
    override fun getTextStyle(): TextStyle = textStyle
    override fun getTitleStyle(): TextStyle = customTitleStyle
    override fun getBodyStyle(): TextStyle = customPercentStyle
    override fun getColor(composer: Composer): Long = customColor.value.toLong()
    override fun getBodyColor(composer: Composer): Long = customPercentColor.value.toLong()

    /**
     * Overrides the generated toString to print "Custom(...)" instead of the class name. Equality
     * and hashCode still cover all five fields.
     */
    override fun toString(): String =
        "Custom(customTitleStyle=$customTitleStyle, textStyle=$textStyle, " +
            "customPercentStyle=$customPercentStyle, customColor=$customColor, " +
            "customPercentColor=$customPercentColor)"
}
