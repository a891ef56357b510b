/*
 * Draws a titled recipe section: a header row with the title and a see-all button, above a
 * horizontally scrolling row of items. It holds no state of its own; taps reach the caller only
 * through the callbacks, and onSeeAllClicked is passed both to the header button and to the row's
 * item builder.
 */
package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.MultiScreenLambda
import theme2.AppTypography2
import theme2.ThemeDefaults.primaryVariant
import theme2.strong
import recipemodel.RecipeUiModel

@Composable
fun RecipeSection(
    title: String,
    recipes: List<RecipeUiModel>,
    lastCardInfo: SectionLastCardInfo,
    onSeeAllClicked: () -> Unit,
    onRecipeClicked: (RecipeUiModel) -> Unit,
    onRecipeFavorited: (RecipeUiModel) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween puts the title at the start and the button at the end; both are inset 20.dp
        // to line up with the row's 20.dp content padding.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // capitalize() uppercases only the first character, so "dinner ideas" shows as "Dinner
            // ideas", and an empty title stays empty.
            Text(
                modifier = Modifier.padding(
                    start = 20.dp
                ),
                text = title.capitalize(),
                color = primaryVariant,
                style = AppTypography2.heading2
            )
            // No elevation, a transparent background and zero content padding make this button
            // look like plain text while keeping its click handling.
            Button(
                modifier = Modifier.padding(
                    end = 20.dp
                ),
                onClick = onSeeAllClicked,
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                content = {
                    Text(
                        text = stringResource(id = R.string.see_all),
                        color = primaryVariant,
                        style = AppTypography2.heading4.strong()
                    )
                },
                contentPadding = PaddingValues(0.dp)
            )
        }

        // The value returned by MultiScreenLambda is invoked with this list scope, so whatever
        // items it emits land in this row, spaced 10.dp apart.
        LazyRow(
            contentPadding = PaddingValues(
                horizontal = 20.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The cards, then the see-all card
            MultiScreenLambda(recipes, onRecipeClicked, onRecipeFavorited, onSeeAllClicked, lastCardInfo, 4)(this)
        }
    }
}
