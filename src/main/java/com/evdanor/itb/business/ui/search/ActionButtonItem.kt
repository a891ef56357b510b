/*
 * Draws one bordered button inside a lazy list item. The click handler comes from the constructor,
 * the label comes from the shared CategoryUiModel.buttonContent, and the background colour is read
 * from the current extended theme.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme2.AppShapes
import theme.LocalExtendedTheme

class ActionButtonItem(
    val onClick: ClickAction,
) {

    @Composable
    fun LazyItemScope.invoke() {
        Button(
            onClick = onClick,
            modifier = Modifier
                .heightIn(min = 40.dp)
                .padding(vertical = 10.dp),
            shape = AppShapes.shapes.medium,
            border = BorderStroke(0.5.dp, AppColors.outline),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = LocalExtendedTheme.current.buttonPalette.primaryBackgroundColor,
                disabledBackgroundColor = AppColors.inactive,
                disabledContentColor = AppColors.disabledContent
            ),
            content = CategoryUiModel.buttonContent
        )
    }
}
