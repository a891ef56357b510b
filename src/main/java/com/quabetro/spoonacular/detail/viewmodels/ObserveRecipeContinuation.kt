/*
 * Collects recipeFlow and passes each non-null recipe through RecipeMealPlanCollector into
 * mutableRecipeState. Collecting a StateFlow never completes, so run returns only when its
 * coroutine is cancelled.
 */
package com.quabetro.spoonacular.detail.viewmodels

class ObserveRecipeContinuation(
    private val model: SpoonacularDetailProdViewModel
) {
    suspend fun run() {
        model.recipeFlow.collect(
            NonNullRecipeCollector(
                delegate = RecipeMealPlanCollector(model.mutableRecipeState, model)
            )
        )
    }
}
