package com.quabetro.search.createrecipe

import app.codeless.AppUtils.startFragment
import com.quabetro.search.fooddetail.FoodDetailFlow
import com.quabetro.search.fooddetail.FoodDetailFragment
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode

// CreateRecipeActionHandler's detail screens for a food and a hub recipe (out of the build): they move back into
// CreateRecipeActionHandler.invoke when those screens build.
private fun CreateRecipeActionHandler.openIngredientDetail(fragment: CreateRecipeFragment, it: Any) {
    when (it) {
                        is FoodDetailFlow -> fragment.startFragment(FoodDetailFragment.newInstance(it))
                        is RecipeDetailFlow -> fragment.startFragment(RecipeDetailFragment.newInstance(it, null))
                        is SpoonacularDetailMode -> fragment.startFragment(SpoonacularDetailFragment.newInstance(it))
    }
}
