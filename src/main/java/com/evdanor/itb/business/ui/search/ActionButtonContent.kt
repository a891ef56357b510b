/*
 * Draws a Material button as a lazy-list item; tapping it calls the callback given at
 * construction. The label comes from CategoryUiModel.buttonContent. The enabled background follows
 * the current theme's primary button color, while the disabled colors and the border use fixed
 * ThemeDefaults values.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme2.AppShapes
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

internal class ActionButtonContent(private val onClick: () -> Unit) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val onClick = onClick

        // heightIn comes before padding, so the 40dp minimum applies to the whole item, including
        // the 10dp of vertical padding.
        Button(
            modifier = Modifier
                .heightIn(min = 40.dp)
                .padding(horizontal = 0.dp, vertical = 10.dp),
            onClick = onClick,
            shape = AppShapes.shapes.medium,
            border = BorderStroke(0.5.dp, ThemeDefaults.buttonBackground),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = LocalQuabetroColors.current.buttons.primaryBackgroundColor,
                disabledBackgroundColor = ThemeDefaults.onPrimaryText,
                disabledContentColor = ThemeDefaults.accentBlue
            ),
            content = CategoryUiModel.buttonContent
        )
    }
}
