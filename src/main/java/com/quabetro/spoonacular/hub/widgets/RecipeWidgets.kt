/*
 * Draws a recipe card with Jetpack Compose and builds a filled-in model for previewing it.
 * RecipeDetails reads the recipe held by a RecipeUiModel and stacks, top to bottom, a cover image,
 * the title, a star rating, a divider and a row of three stat columns: total time, servings, and
 * points per serving. The points figure and its unit label come from the model itself rather than
 * from recipe fields, so that column depends on model.points() and model.unitLabel.
 * samplePreviewModel supplies a recipe with a long title, a null logo and five ingredients to
 * exercise that layout.
 */
package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.IngredientFood
import com.quabetro.spoonacular.R
import com.selrovan.compose.widgets.foodrecipes.StarRating
import com.selrovan.compose.widgets.ImageWidgets
import theme2.AppTypography2
import theme2.ThemeDefaults
import recipemodel.RecipeUiModel
import lossplan.pointsUnitRes
import androidx.media3.datasource.cache.roundedClip
import androidx.media3.datasource.cache.roundedBorder

/**
 * The card's height comes from the caller's modifier plus fillMaxHeight. The image absorbs any
 * leftover height, so the text and stats rows keep their natural size.
 */
@Composable
fun RecipeDetails(
    modifier: Modifier,
    model: RecipeUiModel,
) {
    val recipe = model.recipe

    // The clip comes before the background so the dark fill is cut to 20dp corners. The border is
    // applied last with the same 20dp radius so its outline follows the clipped shape.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .roundedClip(20.dp)
            .background(color = ThemeDefaults.primaryDark)
            .roundedBorder(
                radius = 20.dp,
                width = 0.5.dp,
                color = ThemeDefaults.warningAmber,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The logo is used when present, and image is used only when logo is null. A null from
        // both is turned into an empty string by orEmpty on the next call.
        val image = recipe.logo ?: recipe.image

        // weight(1f) gives the image whatever vertical space remains after the title, rating,
        // divider and stats row are measured. ContentScale.FillWidth then scales it to the card's
        // width.
        ImageWidgets.loadCoilImage(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            url = image.orEmpty(),
            placeholderRes = R.drawable.img_spoonacular_placeholder,
            contentScale = ContentScale.FillWidth,
        )
        // A null name is shown as empty text rather than failing.
        Text(
            text = recipe.name.orEmpty(),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 10.dp),
            style = AppTypography2.title4.copy(color = ThemeDefaults.accentBlue)
        )

        StarRating(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 10.dp),
            rating = recipe.averageRating
        )

        Divider(color = ThemeDefaults.infoBlue)
        // SpaceBetween pins the first stat column to the left edge and the last to the right, and
        // centres the middle one between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Each stat column is fixed at 40dp high with centred content so the icon and label
            // pairs line up across the row.
            Column(
                modifier = Modifier.height(40.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_clock),
                    contentDescription = stringResource(R.string.recipe_cook_time),
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(ThemeDefaults.outlineGray)
                )
                Text(text = "${recipe.totalTime} min", style = AppTypography2.label1.copy(color = ThemeDefaults.accentBlue))
            }

            Column(
                modifier = Modifier.height(40.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_cutlery_v2),
                    contentDescription = stringResource(R.string.recipe_servings),
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(ThemeDefaults.outlineGray)
                )
                Text(
                    text = "Serves ${recipe.servings}",
                    style = AppTypography2.label1.copy(color = ThemeDefaults.accentBlue)
                )
            }

            Column(
                modifier = Modifier.height(40.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The value string from model.points() is joined with a space to the localized
                // unit word that pointsUnitRes picks for unitLabel. This column reads no recipe
                // field directly.
                Text(
                    text = model.points() + " " + stringResource(model.unitLabel.pointsUnitRes()),
                    style = AppTypography2.button1.copy(color = ThemeDefaults.outlineGray)
                )
                Text(
                    text = stringResource(R.string.recipe_per_serving),
                    style = AppTypography2.label1.copy(color = ThemeDefaults.accentBlue)
                )
            }
        }
    }
}

// Sample model with a long title and several ingredients, for previews.
fun samplePreviewModel() = RecipeUiModel(
    recipe = SpoonacularRecipe().apply {
        // The title is long enough to need two lines, to check wrapping in the title Text.
        name = "Big name recipe, with large title, please use two lines"
        id = "1234"
        // With logo null, RecipeDetails falls back to image, which this sample never sets.
        logo = null
        totalTime = 10
        // Both classicPoints and flexPoints are set. Which one, if either, reaches the card
        // depends on model.points().
        classicPoints = 12.2
        flexPoints = 13.3
        servings = 2
        averageRating = 3.5
        allergies = listOf("Dairy Free", "Gluten Free")
        cuisines = listOf("Vegan")
        dishTypes = listOf("Bacon Full")
        diets = listOf("Vegetarian")
        // Five ingredients share identical point values and serving fields, differing only by
        // name.
        ingredients = listOf(
            IngredientFood().apply {
                name = "Test Food"
                plusPoints = 2.0
                classicPoints = 2.1
                flexPoints = 3.2
                smartPoints = 2.3
                servingSize = "BITES"
                amountServingSize = "Servigs"
            },
            IngredientFood().apply {
                name = "Test Food3"
                plusPoints = 2.0
                classicPoints = 2.1
                flexPoints = 3.2
                smartPoints = 2.3
                servingSize = "BITES"
                amountServingSize = "Servigs"
            },
            IngredientFood().apply {
                name = "Test Food2"
                plusPoints = 2.0
                classicPoints = 2.1
                flexPoints = 3.2
                smartPoints = 2.3
                servingSize = "BITES"
                amountServingSize = "Servigs"
            },
            IngredientFood().apply {
                name = "Test Food4"
                plusPoints = 2.0
                classicPoints = 2.1
                flexPoints = 3.2
                smartPoints = 2.3
                servingSize = "BITES"
                amountServingSize = "Servigs"
            },
            IngredientFood().apply {
                // The order of this listOf, not the numeric suffix in the names, sets the order of
                // entries in ingredients.
                name = "Test Food5"
                plusPoints = 2.0
                classicPoints = 2.1
                flexPoints = 3.2
                smartPoints = 2.3
                servingSize = "BITES"
                amountServingSize = "Servigs"
            }
        )
    },
    mealPlan = MealPlan2.BETTER_BALANCE,
    allowDecimals = false
)
