/*
 * Draws the food detail header as a row: a 30dp logo beside a column with the food name and, when
 * there is one, the brand. It reads uiState.value during composition, so a new state value redraws
 * the row. Each field goes through the nullable foodModel and food, so a missing model still
 * renders, with the placeholder image and an empty name.
 */
package com.quabetro.search.fooddetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.selrovan.compose.R as ComposeR
import com.selrovan.compose.widgets.ImageWidgets.loadableImage as loadCoilImage
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

class FoodHeaderItem(
    private val uiState: State<FoodDetailViewState>,
) {
    @Composable
    fun LazyItemScope.Content() {
        // The 20dp gap separates the logo from the text. Vertical centering lines the small logo
        // up with a name that may run to several lines.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // A null logo URL is passed on as is, along with the placeholder resource.
            // ContentScale.Inside keeps the image within 30dp without enlarging it.
            loadCoilImage(
                modifier = Modifier.size(30.dp),
                url = uiState.value.foodModel?.food?.logo,
                placeholderRes = ComposeR.drawable.img_food_placeholder,
                contentScale = ContentScale.Inside
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Falls back to an empty string when food or name is null, and wraps to at most
                // three lines.
                Text(
                    text = uiState.value.foodModel?.food?.name ?: "",
                    style = AppTypography2.heading2,
                    color = LocalQuabetroColors.current.primaryBlackTextColor,
                    maxLines = 3,
                )
                (uiState.value.foodModel?.food?.brand ?: uiState.value.foodModel?.food?.brandName)?.let {
                    // brand wins when it is non-null, and brandName is used only when brand is
                    // null. When both are null, no brand line is drawn.
                    Text(
                        text = it,
                        style = AppTypography2.heading4,
                        color = ThemeDefaults.accentBlue,
                        maxLines = 1,
                    )
                }
            }
        }
    }

}
