/*
 * Draws a recipe's details at a fixed 336 dp height, building the shown RecipeUiModel from the
 * stored recipe plus the user's loss plan and decimal setting.
 */
package com.evdanor.itb.business.ui.community

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.User
import com.quabetro.spoonacular.hub.widgets.RecipeDetails
import recipemodel.RecipeUiModel

class RecipeWidgetLambda(
    @JvmField val recipe: SpoonacularRecipe,
    @JvmField val user: User
) {

    @Composable
    operator fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // p2 is the changed mask. When its bits 0, 1 and 3 together equal 2 (for example p2 = 2)
        // and the composer reports skipping, the body is skipped; p2 = 3 forces drawing.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.height(336.dp)
            val user = this.user
            val lossPlan = user.lossPlan
            val isUseDecimals = user.isUseDecimals
            val recipe = this.recipe
            RecipeDetails(modifier, RecipeUiModel(recipe, lossPlan, isUseDecimals))
        }
        return Unit
    }
}
