/*
 * Draws a vertical menu of recipe options, one 60dp clickable row per option holding a tinted 24dp
 * icon and the option's title. Tapping a row hands the shared action and that option to a
 * CommunityActionThunk.
 */
package com.quabetro.search.recipedetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.viewmodel.BusinessViewModelAction
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
fun OptionsList(
    options: List<RecipeMenuOption>,
    action: BusinessViewModelAction,
) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        options.forEach {
            Row(
                Modifier
                    .padding(horizontal = 20.dp)
                    .height(60.dp)
                    .clickable(onClick = remember(action, it) { CommunityActionThunk(11, action, it) }.let { thunk -> { thunk() } }),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title string also serves as the icon's content description.
                Image(
                    painterResource(id = it.iconRes),
                    stringResource(it.titleRes),
                    Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(it.color)
                )
                Text(
                    stringResource(id = it.titleRes),
                    Modifier,
                    if (it == RecipeMenuOption.DELETE) ThemeDefaults.disabledGray else MaterialTheme.currentQuabetroColors.primaryTextColor,
                    style = AppTypography2.title4
                )
            }
        }
    }
}
