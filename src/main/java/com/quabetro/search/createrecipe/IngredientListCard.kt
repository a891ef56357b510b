/*
 * Draws a bordered card with a heading line, one swipeable row per ingredient, and an add button
 * at the bottom. Each row's swipe distance flows from SwipeRevealRow through a remembered offset
 * state into IngredientClickableItem, which moves the visible content. Taps on a row go to
 * onIngredientClick, a completed swipe action goes to onIngredientAction, and the button calls
 * onFooterClick. An empty list still shows the heading and the button.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.SwipeRevealRow
import androidx.compose.ui.res.stringResource
import com.quabetro.search.R
import kotlin.math.roundToInt
import com.selrovan.compose.widgets.foodrecipes.IngredientItem
import theme2.AppTypography2
import theme2.currentQuabetroColors
import theme2.ThemeDefaults

abstract class IngredientListCard {
    companion object {
        /**
         * Callers supply the heading text in points and the callbacks. The card keeps no state
         * beyond each row's remembered offset.
         */
        @Composable
        fun Content(
            modifier: Modifier,
            points: String,
            ingredients: List<IngredientItem>,
            onFooterClick: () -> Unit,
            onIngredientClick: (IngredientItem) -> Unit,
            onIngredientAction: (IngredientItem) -> Unit,
        ) {
            // Only the top corners are rounded. The footer button rounds the bottom corners with
            // the same 15dp radius, so together they follow the card's outline.
            val maxShape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)

            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.currentQuabetroColors.cardBorderColor,
                        shape = maxShape,
                    ),
            ) {
                // fillMaxWidth and the fixed 50dp height set the area first. The wrapContent
                // modifiers then let the text take its own size and centre it in that area. The
                // clip reuses the card's top shape so nothing paints past the rounded border.
                Text(
                    modifier = Modifier
                        .height(50.dp)
                        .fillMaxWidth()
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .clip(shape = maxShape),
                    text = points,
                    color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                    style = AppTypography2.heading3,
                )
                // The loop index marks the last row, so equal ingredients do not confuse it and
                // the final row gets no divider.
                ingredients.forEachIndexed { index, ingredient ->
                    val isLastItem = index == ingredients.lastIndex
                    // The row and its divider stand in the card's column, keyed on the ingredient,
                    // so a removed row's state, its swipe included, does not pass to the next one.
                    key(ingredient) {
                        // Each row starts unshifted.
                        val offsetState = remember { mutableStateOf(IntOffset.Zero) }

                        // The gray background is what shows when the row is dragged aside.
                        // onOffsetChanged turns the reported float into whole pixels on the x axis
                        // only. For example, -37.6 becomes IntOffset(-38, 0), which
                        // IngredientClickableItem then applies to the content.
                        SwipeRevealRow(
                            modifier = Modifier.background(color = ThemeDefaults.disabledGray),
                            onAction = IngredientClickAction(onIngredientAction, ingredient, 0),
                            onOffsetChanged = { offsetState.value = IntOffset(it.roundToInt(), 0) },
                            leadingView = { DeleteIconStart() },
                            trailingView = { DeleteIconEnd() },
                            content = { IngredientClickableItem(ingredient, offsetState, onIngredientClick) },
                        )
                        // For a list of three rows, only indices 0 and 1 get a divider.
                        if (!isLastItem) {
                            Divider(
                                color = MaterialTheme.currentQuabetroColors.dividerColor,
                            )
                        }
                    }
                }

                // Zero elevation and zero content padding keep the button flush with the card. The
                // clip and the shape use the same bottom-rounded corners so the pressed state
                // stays inside the card's outline.
                Button(
                    onClick = onFooterClick,
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(bottomEnd = 15.dp, bottomStart = 15.dp))
                        .height(60.dp)
                        .fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = ThemeDefaults.outlineGray,
                    ),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    shape = RoundedCornerShape(bottomEnd = 15.dp, bottomStart = 15.dp),
                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                    content = { Text(stringResource(R.string.plus_add_to_recipe)) },
                )
            }
        }
    }
}
