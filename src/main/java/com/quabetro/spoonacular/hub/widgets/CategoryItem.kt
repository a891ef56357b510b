package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

/**
 * The see-all card that ends a hub section's row (MultiScreenLambda 4): the section's icon over its
 * see-all text from [lastCardInfo]; a tap runs [onSeeAllClicked].
 */
class CategoryItem(
    private val onSeeAllClicked: () -> Unit,
    private val lastCardInfo: SectionLastCardInfo,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.currentQuabetroColors.componentBackground)
                .clickable(onClick = onSeeAllClicked)
                .height(150.dp)
                .padding(20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(lastCardInfo.imageRes), null, Modifier.size(30.dp))
            Text(
                stringResource(lastCardInfo.textRes),
                color = ThemeDefaults.lightPrimary,
                style = AppTypography2.label1,
            )
        }
    }
}
