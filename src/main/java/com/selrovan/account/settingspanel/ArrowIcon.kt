/*
 * Draws a right-pointing arrow icon whose accessibility text is the label given when the class is
 * built, and the instance is then called like a composable function to show the image.
 */
package com.selrovan.account.settingspanel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrovan.account.R
import kotlin.jvm.functions.Function2
import theme2.LocalQuabetroColors

internal class ArrowIcon(private val label: String) {

    /**
     * Because invoke is an operator, a caller writes ArrowIcon(label)() during composition to
     * place the icon.
     */
    @Composable
    operator fun invoke() {

        // Tint comes from LocalQuabetroColors during composition, so the arrow follows the current
        // theme; the image fits a 24dp box.
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = label,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(LocalQuabetroColors.current.componentContrastColor)
        )
    }
}
