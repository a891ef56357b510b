/*
 * Draws a horizontal row holding a small pencil icon and the create-recipe title in capitals,
 * spaced 10dp apart. The icon tint and the label color both read the same primary button title
 * color from the current theme, so the two always match.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import theme2.LocalQuabetroColors
import java.util.Locale

@Composable
private fun RowScope.CreateRecipeButton() {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The icon is fixed at 15dp square.
        Image(
            painter = painterResource(com.evdanor.itb.business.R.drawable.ic_pencil),
            contentDescription = "Create product icon",
            modifier = Modifier.size(15.dp),
            colorFilter = ColorFilter.tint(
                color = LocalQuabetroColors.current.buttons.primaryTitleColor
            )
        )
        // Uppercasing with Locale.ROOT gives the same capitals whatever the device language,
        // rather than following locale-specific case rules.
        Text(
            text = stringResource(R.string.create_recipe_title).uppercase(Locale.ROOT),
            style = AppTypography2.label1.copy(
                color = LocalQuabetroColors.current.buttons.primaryTitleColor
            )
        )
    }
}
