/*
 * Draws the label content for a create-food button: a small pencil icon followed by an upper-cased
 * title, both tinted with the theme's primary button title color.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.R
import theme2.AppTypography2
import theme2.LocalQuabetroColors as LocalAppColors

/**
 * Used by calling the object itself; the icon and text sit in their own Row, top-aligned with 10
 * dp between them.
 */
object CreateFoodButtonContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_pencil),
                contentDescription = "Create product icon",
                modifier = Modifier.size(15.dp),
                colorFilter = ColorFilter.tint(LocalAppColors.current.buttons.primaryTitleColor)
            )

            // Upper-casing happens here at render time, so the text shown differs in case from the
            // stored string resource.
            Text(
                text = stringResource(R.string.create_food_title).uppercase(),
                style = AppTypography2.label1.copy(color = LocalAppColors.current.buttons.primaryTitleColor)
            )
        }
    }
}
