package com.facebook.share.internal

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.selrovan.compose.widgets.HeaderTextStyle
import com.selrovan.compose.widgets.TextStyleProvider
import theme2.ThemeDefaults

/**
 * The styles behind the nutrient rows' style providers (o0_2's helpers): a header row is bold
 * and dark, a standard row regular and lighter; the percent text is the same for both.
 */
object ProviderTextStyles {
    private fun isHeader(provider: TextStyleProvider) = provider is HeaderTextStyle

    fun textStyle(provider: TextStyleProvider): TextStyle = TextStyle(fontSize = 14.sp)

    fun titleStyle(provider: TextStyleProvider): TextStyle =
        if (isHeader(provider)) TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold) else TextStyle(fontSize = 14.sp)

    fun bodyStyle(provider: TextStyleProvider): TextStyle =
        if (isHeader(provider)) TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold) else TextStyle(fontSize = 14.sp)

    fun color(provider: TextStyleProvider): Long =
        (if (isHeader(provider)) ThemeDefaults.primaryDark else ThemeDefaults.lightPrimary).value.toLong()

    fun bodyColor(provider: TextStyleProvider): Long = ThemeDefaults.lightPrimary.value.toLong()
}
