/*
 * Shows the serving size as a tappable, rounded, bordered row in the create-food list. The row
 * displays the serving info description and hands each tap to the supplied callback.
 */
package com.quabetro.search.createfood

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.datasource.cache.roundedBorder
import androidx.media3.datasource.cache.roundedClip
import app.forms.TitleValueRow
import com.quabetro.search.R
import theme2.ThemeDefaults

class ServingSizeItem(
    private val onClick: () -> Unit,
    private val viewState: CreateFoodViewState,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The clip and border share a 15 radius and a 1 dp gray stroke, and clickable comes last
        // so the whole row takes taps.
        TitleValueRow(
            modifier =
                Modifier.roundedClip(15f).roundedBorder(15f, ThemeDefaults.borderGray, 1.dp).clickable {
                        onClick()
                    },
            title = stringResource(R.string.serving_size),
            value = viewState.trackServingInfo.description,
        )
    }
}
