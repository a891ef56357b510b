/*
 * Renders one recipe as a horizontal row: an optional square checkbox followed by a rounded card
 * showing the recipe name, its nutrition value with a unit label, and a line with difficulty,
 * total time and ingredient count. Two flags drive the look together: highlighted adds the
 * checkbox and the card's shadow, and selected fills the checkbox, shows the check icon and
 * borders the card. The nutrition line takes both its number and its unit from lossPlan, and the
 * decimals argument matters only for plans that are neither net-carb nor calorie plans. Text and
 * card colors come from LocalQuabetroColors, so light and dark themes differ.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.shadow.shadow
import app.shadow.thenIf
import points.calculatePoints
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.utils.NutritionHelper
import com.selrovan.compose.R
import theme2.AppShapes
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults
import java.util.Locale

@Composable
fun RecipeCard(
    modifier: Modifier,
    onClick: (Recipe) -> Unit = {},
    item: Recipe,
    lossPlan: MealPlan2,
    decimals: Boolean,
    highlighted: Boolean,
    selected: Boolean
) {
    // The outer row fills the width and is as tall as its tallest child, with the checkbox and
    // card centered vertically against each other.
    Row(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The checkbox and its 10dp spacer exist only when highlighted, so non-highlighted cards
        // start flush at the row's start edge.
        if (highlighted) {
            // Selection checkbox
            Box(
                modifier = Modifier.size(20.dp).clip(RoundedCornerShape(4.dp))
                    .border(1.dp, ThemeDefaults.lightPrimary, RoundedCornerShape(4.dp)).thenIf(selected) {
                    // The fill uses the same color as the border, so a selected box is solid while
                    // an unselected one shows only its 1dp outline.
                    background(ThemeDefaults.lightPrimary)
                },
                contentAlignment = Alignment.TopStart
            ) {
                // Both the icon and the box are 20dp, so the check covers the whole box.
                if (selected) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_check_30),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.Unspecified
                    )
                }
            }
            Spacer(modifier = Modifier.size(10.dp))
        }
        // The same small shape is used for the shadow, background and border so that all three
        // share the same corners.
        val small = AppShapes.shapes.small
        // The shadow color is transparent unless highlighted, so the card only looks raised in
        // highlight mode. The background switches between white and primaryVariant based on the
        // theme's isLight flag.
        Row(
            modifier = Modifier.shadow(
                if (highlighted) Color.Black.copy(alpha = 0.25f) else Color.Transparent,
                small,
                4.dp,
                5.dp
            ).background(
                color = if (LocalQuabetroColors.current.isLight) ThemeDefaults.white else ThemeDefaults.primaryVariant,
                shape = small
            ).thenIf(selected) {
                // The selected border goes on after the background and before the padding, so it
                // traces the card's outer edge.
                border(1.dp, ThemeDefaults.lightPrimary, small)
            }.padding(vertical = 6.dp)
                .padding(start = 15.dp, end = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Weight 1f makes the text column take all width left in the card. Its extra 15dp
            // start padding adds to the card's own 15dp, so text sits 30dp in from the card edge.
            Column(
                modifier = Modifier.weight(1f).padding(start = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null name shows as an empty title rather than failing.
                Text(
                    text = item.name ?: "",
                    style = AppTypography2.title2.copy(color = LocalQuabetroColors.current.primaryBlackTextColor)
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The shown value comes from the recipe's calculatePoints for the current
                    // plan, with 1.0 passed as its second argument.
                    val value = item.calculatePoints(
                        lossPlan,
                        1.0
                    )
                    // Calorie plans never use decimals, net carb plans always do
                    val decimal = if (lossPlan.isNetCarbs) true else if (lossPlan.isCaloriesAble) false else decimals
                    Text(
                        text = NutritionHelper.formatQuantityWithUnit(
                            value,
                            if (lossPlan.isCaloriesAble) {
                                // Unit label choice: a calorie-able plan gives NETC when it is
                                // also net-carb, otherwise CAL; every other plan gives BITES.
                                if (lossPlan.isNetCarbs) "NETC" else "CAL"
                            } else {
                                "BITES"
                            },
                            decimal
                        ),
                        color = LocalQuabetroColors.current.secondaryTextColor,
                        style = AppTypography2.button1,
                        maxLines = 1
                    )
                    // Difficulty codes 0 to 2 map to labels that already start with a bullet; any
                    // other code gives an empty label.
                    val sub = when(item.difficulty) {
                        0 -> "• Easy"
                        1 -> "• Moderate"
                        2 -> "• Hard"
                        else -> ""
                    }
                    // The plural is used only for more than one ingredient, so both zero and one
                    // use the singular word.
                    val ingredient = if (item.ingredients.orEmpty().size > 1) "ingredients" else "ingredient"
                    // The minutes part appears only when prepTime plus cookTime is nonzero. For
                    // example, difficulty 1, prep 10, cook 20 and three ingredients give "•
                    // Moderate • 30 minutes • 3 ingredients". One line with an ellipsis keeps long
                    // text from wrapping.
                    Text(
                        text = if (item.prepTime + item.cookTime != 0) {
                                "%s \u2022 %d minutes \u2022 %d $ingredient".format(Locale.getDefault(),
                                    sub,
                                    (item.prepTime + item.cookTime),
                                    item.ingredients.orEmpty().size)
                            } else {
                                "%s \u2022 %d $ingredient".format(Locale.getDefault(),
                                    sub,
                                    item.ingredients.orEmpty().size)
                            },
                        modifier = Modifier.padding(start = 4.dp),
                        color = LocalQuabetroColors.current.secondaryTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography2.label1
                    )
                }
            }
        }
    }
}
