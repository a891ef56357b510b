/*
 * Builds one of three save observables for a meal plan, chosen by the index fixed at construction;
 * the Unit argument is ignored. Index 0 gathers the food of each custom-food entry and passes a
 * FoodSyncRequest to saveFoodsUseCase.insertFoods. Index 1 gathers each recipe entry's
 * spoonacularRecipe, and any other index each custom recipe's recipe. Both wrap a save call in
 * fromCallable and map errors with onErrorReturn.
 */
package app.callbacks4

import androidx.media3.datasource.d
import rx.RxObservable
import transform.Transform

class FoodSyncCallback(owner: SaveMealPlanUseCase, request: SaveMealPlanRequest, index: Int)
  : (Unit) -> Any? {

  val owner = owner

  val request = request

  val index = index

  override fun invoke(unit: Unit): Any? {

    when (index) {
      0 -> {
        val saveFoodsUseCase = owner.saveFoodsUseCase
        val list = request.mealPlan.customFoods
        // Presizing only avoids regrowth: a Collection uses its size, anything else starts at 10,
        // and every entry is still collected.
        val foods = ArrayList<Any?>(if (list is Collection<*>) list.size else 10)
        for (servings in list) foods.add(servings.food)
        val foodSyncRequest = FoodSyncRequest(request.userId, foods)
        return saveFoodsUseCase.insertFoods(foodSyncRequest)
      }
      1 -> {
        val saveSpoonacularRecipesUseCase = owner.saveSpoonacularRecipesUseCase
        val recipes = request.mealPlan.recipes
        val spoonacularRecipes = ArrayList<Any?>(if (recipes is Collection<*>) recipes.size else 10)
        for (servings in recipes) spoonacularRecipes.add(servings.spoonacularRecipe)
        val recipesRequest = SaveSpoonacularRecipesRequest(spoonacularRecipes, request.userId, request.overrideFoodsRecipes)
        // fromCallable defers the save until subscription, so invoke itself performs no write on
        // this path.
        val observable = RxObservable.fromCallable(d(9, recipesRequest, saveSpoonacularRecipesUseCase))
        return observable.onErrorReturn(ForwardingAdapter(Transform(10), 7))
      }
      else -> {
        val saveRecipesUseCase = owner.saveRecipesUseCase
        val list = request.mealPlan.customRecipes
        val customRecipes = ArrayList<Any?>(if (list is Collection<*>) list.size else 10)
        for (servings in list) customRecipes.add(servings.recipe)
        val recipesRequest = SaveRecipesRequest(customRecipes, request.userId, request.overrideFoodsRecipes)
        val observable = RxObservable.fromCallable(d(8, recipesRequest, saveRecipesUseCase))
        val transform = Transform(9)
        val adapter = ForwardingAdapter(transform, 6)
        return observable.onErrorReturn(adapter)
      }
    }
  }
}
