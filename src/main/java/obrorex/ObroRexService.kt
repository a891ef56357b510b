package obrorex

import com.evdanor.itb.common.entities.MealPlanData

/**
 * What the recipe hub (ObroRexFragment) asks of its host: to open the recipe search, for a meal plan's day or for a
 * recipe being built, with a query. SpoonacularSearchLauncher implements it; Koin hands it the hub fragment.
 */
interface ObroRexService {
    fun openSearch(data: MealPlanData?, query: String?, isRecipeAdd: Boolean)
}
