/*
 * Converts each emitted recipe list into UI models for downstream, reading the view model's
 * current loss plan and decimals flag per recipe.
 */
package com.quabetro.spoonacular.hub.viewmodels

import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import kotlinx.coroutines.flow.FlowCollector
import recipemodel.RecipeUiModel

class RecipeMappingCollector(
    private val downstream: FlowCollector<List<RecipeUiModel>>,
    private val vm: ObroRexProdViewModel
) : FlowCollector<List<SpoonacularRecipe>> {
    override suspend fun emit(value: List<SpoonacularRecipe>) {
        downstream.emit(value.map { RecipeUiModel(it, vm.currentLossPlan(), vm.usesDecimals()) })
    }
}
