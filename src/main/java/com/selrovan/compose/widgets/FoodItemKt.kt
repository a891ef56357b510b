/*
 * Draws one food entry as a horizontal row: an optional square checkbox, then a rounded card
 * holding an image, the food name, a quantity line and an optional brand. The quantity comes from
 * getPointsForPlan for the given plan and is formatted by NutritionHelper with a unit label and
 * decimal setting that depend on the plan's isCaloriesAble and isNetCarbs flags. The serving text
 * uses the item's temporary serving quantity and size when those are set, and the stored values
 * otherwise. showCheckbox and isChecked affect both the checkbox and the card's shadow and
 * clipping.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.Image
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.shadow.shadow
import app.shadow.thenIf
import points.getPointsForPlan
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.utils.NutritionHelper
import com.selrovan.compose.R
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

/**
 * showCheckbox decides whether the checkbox appears and whether the card casts a shadow; isChecked
 * fills the checkbox and raises and clips the card.
 */
@Composable
fun FoodItem(
    modifier: Modifier,
    onClick: (Food) -> Unit,
    item: Food,
    lossPlan: MealPlan2,
    useDecimals: Boolean,
    showCheckbox: Boolean,
    isChecked: Boolean
) {
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When showCheckbox is false, neither the box nor its 10dp spacer is added, so the card
        // starts at the row's left edge.
        if (showCheckbox) {
            // The clip and the border use the same 4dp shape so the outline follows the rounded
            // corners; thenIf adds the primary fill only when checked, so an unchecked box shows
            // just the outline.
            Box(
                modifier = Modifier.size(20.dp).clip(RoundedCornerShape(4.dp))
                    .border(1.dp, ThemeDefaults.lightPrimary, RoundedCornerShape(4.dp))
                    .thenIf(isChecked) { background(ThemeDefaults.lightPrimary) },
                contentAlignment = Alignment.TopStart
            ) {
                if (isChecked) {
                    // The tint is Color.Unspecified, so the drawable keeps its own colours, drawn
                    // at the box's full 20dp.
                    Icon(
                        painter = painterResource(R.drawable.ic_check_30),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.Unspecified,
                    )
                }
            }
            Spacer(Modifier.size(10.dp))
        }

        // One shape is shared by the shadow, the background and the clip so that all three corner
        // radii match.
        val shape = RoundedCornerShape(10.dp)

        // The shadow is transparent when there is no checkbox, so the card looks flat in that
        // mode; otherwise it is 25% black, offset 5dp downward.
        val cardModifier = Modifier
            .wrapContentHeight()
            .shadow(
                color = if (showCheckbox) Color.Black.copy(alpha = 0.25f) else Color.Transparent,
                shape = shape,
                radius = 4.dp,
                offsetY = 5.dp
            )
            .background(
                LocalQuabetroColors.current.componentBackground,
                shape
            )
        // Shadow and background come before the padding calls, so the 6dp vertical and end padding
        // fall inside the card surface.
        Row(modifier = cardModifier
            .thenIf(isChecked) {
                // When checked, zIndex 1 draws the card above sibling content, and clip trims its
                // content to the 10dp rounded shape.
                this
                    .zIndex(1F)
                    .clip(shape)
            }
            .padding(vertical = 6.dp)
            .padding(end = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image slot is a fixed 40x35dp with 10dp on each side, so the text column lines
            // up whether or not a logo exists.
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .size(width = 40.dp, height = 35.dp),
                contentAlignment = Alignment.Center
            ) {
                if (!item.logo.isNullOrEmpty()) {
                    // logo was checked as non-empty just above; the ?: "" fallback only gives the
                    // call a non-null String.
                    ImageWidgets.loadableImage(
                        url = item.logo ?: "",
                        placeholderRes = R.drawable.img_food_placeholder,
                        contentScale = ContentScale.Fit,
                    )
                } else {
                    // A null or empty logo shows the same placeholder drawable that loadableImage
                    // is given as its placeholder.
                    Image(
                        painter = painterResource(R.drawable.img_food_placeholder),
                        contentDescription = "Food placeholder",
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // Right side - Texts
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null name is shown as empty text.
                Text(
                    text = item.name ?: "",
                    style = AppTypography2.title2.copy(
                        color = LocalQuabetroColors.current.primaryTextColor
                    ),
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val points = item.getPointsForPlan(
                        lossPlan
                    )

                    // Calorie plans never show decimals, net-carb plans always do
                    val qtyText = NutritionHelper.formatQuantityWithUnit(
                        points,
                        if (lossPlan.isCaloriesAble) {
                            // Unit label: a plan that is both calorie-able and net-carb gives
                            // "NETC", calorie-able only gives "CAL", and any other plan gives
                            // "BITES". Decimals are forced on for net-carb plans and off for
                            // calorie-only plans, and useDecimals applies only otherwise. For
                            // example, isNetCarbs true with isCaloriesAble false gives "BITES"
                            // with decimals on.
                            if (lossPlan.isNetCarbs)  "NETC" else "CAL"
                        } else "BITES",
                        if (lossPlan.isNetCarbs) true else if (lossPlan.isCaloriesAble) false else useDecimals,
                    )

                    Text(
                        text = qtyText,
                        color = ThemeDefaults.darkPrimary,
                        maxLines = 1,
                        style = AppTypography2.button1,
                    )

                    // The temporary quantity wins only when it is above zero; zero or a negative
                    // value falls back to servingQuantity.
                    val servingQuantity = if (item.tempServingQuantity > 0) {
                        item.tempServingQuantity
                    } else {
                        item.servingQuantity
                    }
                    // The temporary size wins only when it is non-null and non-empty.
                    val servingSize = if (!item.tempServingSize.isNullOrEmpty()) {
                        item.tempServingSize
                    } else {
                        item.servingSize
                    }


                    // The chosen quantity and size are formatted by formatServings with false as
                    // the third argument, and the result is inserted into the fmt_for_servings
                    // string; the text is ellipsized to a single line.
                    Text(
                        text = stringResource(
                            R.string.fmt_for_servings,
                            NutritionHelper.formatServings(
                                servingQuantity,
                                if (servingSize.isNullOrEmpty()) item.servingSize else servingSize,
                                false,
                            )
                        ),
                        modifier = Modifier
                            .padding(start = 4.dp),
                        color = LocalQuabetroColors.current.secondaryTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography2.label1,
                    )
                }

                // The brand line is added only for a non-empty brand, so cards without a brand are
                // one text line shorter.
                if (!item.brand.isNullOrEmpty()) {
                    Text(
                        text = item.brand ?: "",
                        color = LocalQuabetroColors.current.terciaryTextColor,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTypography2.label1
                    )
                }
            }
        }
    }
}
