package com.evdanor.itb.business.ui.community

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.media3.datasource.cache.roundedClip
import com.quabetro.spoonacular.R
import com.selrovan.compose.widgets.ImageWidgets
import recipemodel.RecipeDetailModel
import theme2.AppTypography2
import theme2.LocalQuabetroColors

/**
 * The header row of the recipe detail's list (the list builds it as kind 2): the recipe's photo when it has one, its
 * name and its description.
 */
class ModeItemContent(private val model: RecipeDetailModel, kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val recipe = model.recipe
        Column(Modifier.padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            recipe.logo?.takeIf { it.isNotEmpty() }?.let {
                ImageWidgets.loadCoilImage(Modifier.fillMaxWidth().height(200.dp).roundedClip(15.dp), it, R.drawable.img_spoonacular_placeholder)
            }
            Text(recipe.name.orEmpty(), color = LocalQuabetroColors.current.primaryTextColor, style = AppTypography2.heading3)
            recipe.description?.takeIf { it.isNotEmpty() }?.let {
                Text(it, color = LocalQuabetroColors.current.primaryTextColor, style = AppTypography2.body1)
            }
        }
    }
}
