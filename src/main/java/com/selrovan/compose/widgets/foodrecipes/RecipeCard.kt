/*
 * Builds a recipe header card from a RecipeHeaderItem: a banner image, the name, an optional
 * description, a star rating, a bordered stats row, and then a horizontally scrolling row. The
 * model's nullable fields decide which parts appear. Description, cook time and difficulty are
 * left out when null. A null photo URL or rating falls back to an empty string or to 0.0. Most
 * colours are read from the QuabetroColors composition local through current, while a few come
 * from fixed ThemeDefaults constants. All strings come from resources except the servings label.
 */
package com.selrovan.compose.widgets.foodrecipes

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selrovan.compose.R
import com.selrovan.compose.widgets.ImageWidgets
import theme2.AppTypography2
import theme2.LocalQuabetroColors as QuabetroColors
import theme2.ThemeDefaults.darkPrimary
import theme2.ThemeDefaults.lightPrimary

/**
 * Lays every child out in one column with 20dp of space between them. Parts left out for null
 * fields leave no gap behind.
 */
@Composable
fun RecipeCard(model: RecipeHeaderItem) {
    Column(
        modifier = Modifier
            .background(QuabetroColors.current.viewBackground),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // A null photoURL is passed on as an empty string, and the placeholder drawable is also
        // given to the loader. The transform argument is an empty lambda, and the image is fixed
        // at 134dp high and scaled to fill the width.
        ImageWidgets.loadCoilImage(
            url = model.photoURL.orEmpty(),
            placeholderRes = R.drawable.img_spoonacular_placeholder,
            modifier = Modifier
                .height(134.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
            transform = {}
        )
        Text(
            text = model.name,
            style = AppTypography2.heading2,
            color = QuabetroColors.current.primaryTextColor,
            modifier = Modifier.padding(horizontal = 20.dp),
        )
        // Shown only when description is non-null. Its colour is the fixed lightPrimary constant,
        // not a colour from the theme local.
        model.description?.let { description ->
            Text(
                text = description,
                style = AppTypography2.body2,
                color = lightPrimary,
                modifier = Modifier.padding(horizontal = 20.dp),
            )
        }

        // A null rating is drawn as 0.0.
        StarRating(
            modifier = Modifier.padding(horizontal = 20.dp),
            rating = model.rating ?: 0.0
        )
        // Modifier order matters here. Clip comes before background so the fill gets the 15dp
        // rounded corners, and the border uses the same shape. Padding is applied last, so the
        // content is inset inside the border. The row is 60dp high, and 60 minus 10dp top and
        // bottom padding leaves 40dp, which matches each stat column's 40dp height.
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .height(60.dp)
                .clip(RoundedCornerShape(15.dp))
                .background(QuabetroColors.current.componentBackground)
                .border(
                    width = 1.dp,
                    color = QuabetroColors.current.dividerColor,
                    shape = RoundedCornerShape(15.dp)
                )
                .padding(horizontal = 25.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // With a null time this column is dropped, and SpaceBetween spreads the remaining
            // columns across the row. The minute value is passed as a format argument to the
            // time_min string.
            model.time?.let { cookTime ->
                Column(
                    modifier = Modifier.height(40.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_clock),
                        contentDescription = stringResource(R.string.recipe_cook_time),
                        modifier = Modifier.size(20.dp),
                        colorFilter = ColorFilter.tint(darkPrimary)
                    )
                    Text(
                        text = stringResource(R.string.time_min, cookTime),
                        style = AppTypography2.label1.copy(
                            color = QuabetroColors.current.primaryTextColor
                        )
                    )
                }
            }
            model.difficulty?.let { difficulty ->
                Column(
                    modifier = Modifier.height(40.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Maps 0, 1 and 2 to the easy, moderate and hard icons. Any other value, such
                    // as 3 or -1, falls to the none icon. This mapping must stay in step with the
                    // string mapping below.
                    val icon = when (difficulty) {
                        0 -> R.drawable.ic_difficulty_easy
                        1 -> R.drawable.ic_difficulty_moderate
                        2 -> R.drawable.ic_difficulty_hard
                        else -> R.drawable.ic_difficulty_none
                    }
                    // The content description is null, so the icon is treated as decorative. The
                    // text under it gives the difficulty.
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                    )
                    // Uses the same index rules as the icon above, so the label and the icon
                    // always agree.
                    val stringRes = when (difficulty) {
                        0 -> R.string.difficulty_easy
                        1 -> R.string.difficulty_moderate
                        2 -> R.string.difficulty_hard
                        else -> R.string.difficulty_none
                    }
                    Text(
                        text = stringResource(id = stringRes),
                        style = AppTypography2.label1.copy(
                            color = QuabetroColors.current.primaryTextColor
                        )
                    )
                }
            }
            Column(
                modifier = Modifier.height(40.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The servings column is always shown, whatever the other fields hold.
                Image(
                    painter = painterResource(id = R.drawable.ic_cutlery_v2),
                    contentDescription = stringResource(R.string.recipe_servings),
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(darkPrimary)
                )
                // Unlike the other labels, this text is a hard-coded English literal and not a
                // string resource.
                Text(
                    text = "Serves ${model.serves}",
                    style = AppTypography2.label1.copy(
                        color = QuabetroColors.current.primaryTextColor
                    )
                )
            }
            Column(
                modifier = Modifier.height(40.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Shows the points, a space, and then the string resource named by pointsUnit,
                // styled as button1 in darkPrimary. The line below labels the value as per
                // serving.
                Text(
                    text = "${model.points} ${stringResource(id = model.pointsUnit)}",
                    style = AppTypography2.button1.copy(
                        color = darkPrimary
                    )
                )
                Text(
                    text = stringResource(R.string.recipe_per_serving),
                    style = AppTypography2.label1.copy(
                        color = QuabetroColors.current.primaryTextColor
                    )
                )
            }
        }
        // The row's items come straight from model.content, a LazyListScope block built by the
        // caller. The 20dp content padding lines up the first and last items with the 20dp inset
        // used above, while still letting items scroll to the edges.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            content = model.content,
        )
    }
}
