/*
 * Renders one recipe as a rounded card with an image, an optional favorite star over it, the
 * recipe name, and a row showing cuisine, difficulty and total time. All content comes from the
 * RecipeUiModel and its recipe. The card keeps no state, so the star changes only when the caller
 * passes a model whose recipe.isFavorite differs. Clicks reach onFavoriteClicked only while
 * showFavoriteButton is true.
 */
package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.spoonacular.R
import com.selrovan.compose.widgets.ImageWidgets
import com.selrovan.compose.widgets.intSpacerHeight
import difficulty.difficultyName
import theme2.AppTypography2
import theme2.currentQuabetroColors
import theme2.ThemeDefaults
import recipemodel.RecipeUiModel

/**
 * The caller's modifier comes before the 10dp clip and background, so its size and padding set the
 * card's outer bounds. With the default showFavoriteButton of false, onFavoriteClicked is never
 * called.
 */
@Composable
fun SpoonacularRecipeCard(
    modifier: Modifier,
    model: RecipeUiModel,
    showFavoriteButton: Boolean = false,
    onFavoriteClicked: () -> Unit
) {
    val recipe = model.recipe
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(CornerSize(10.dp)))
            .background(
                MaterialTheme.currentQuabetroColors.componentBackground
            ),
        Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // A null loaded image is passed as an empty string. The Box stacks the star on top of
            // the image.
            ImageWidgets.loadCoilImage(
                modifier = Modifier
                    .height(100.dp),
                url = recipe.getLoadedImage() ?: "",
                placeholderRes = R.drawable.img_spoonacular_placeholder,
                contentScale = ContentScale.Crop,
            )
            if (showFavoriteButton) {
                // Modifier order matters here. The outer padding offsets the badge 6dp from the
                // corner, size fixes a 24dp square, and the inner 4dp padding leaves a 16dp icon
                // area. Because clickable comes last, only that inner area takes taps.
                Image(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 6.dp, end = 6.dp)
                        .background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(4.dp))
                        .size(24.dp)
                        .padding(4.dp)
                        .clickable { onFavoriteClicked() },
                    contentScale = ContentScale.FillHeight,
                    painter = painterResource(
                        id = if (recipe.isFavorite) {
                            // The filled star shows for a favorite and the empty star otherwise.
                            // The white tint overrides both drawables' colors.
                            R.drawable.ic_star
                        } else {
                            R.drawable.ic_empty_star
                        }
                    ),
                    contentDescription = stringResource(id = R.string.fav_btn_description),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
        }
        // A null name shows as empty text. The title wraps to at most three lines.
        Text(
            modifier = Modifier.padding(horizontal = 10.dp),
            text = recipe.name ?: "",
            color = ThemeDefaults.primaryVariant,
            maxLines = 3,
            style = AppTypography2.title4
        )
        Row(
            Modifier.padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The cuisine and the localized difficulty name share one Text, joined by a space.
            Text(
                text = "${model.cuisine()} ${stringResource(id = model.difficulty.difficultyName())}",
                color = ThemeDefaults.darkPrimary,
                style = AppTypography2.button1,
            )
            // totalTime is printed as given after a bullet, for example 45 shows as "•  45 min".
            Text(
                text = "•  ${recipe.totalTime} min",
                color = ThemeDefaults.darkPrimary,
                style = AppTypography2.label1.copy(color = ThemeDefaults.darkPrimary)
            )
        }
        // This trailing spacer adds to the Column's own 5dp gap below the info row.
        intSpacerHeight(height = 5)
    }
}
