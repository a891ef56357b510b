// The Recipes tab's lines that open screens not in the build yet (verbatim): the search screen, the hub's "see all"
// and the hub detail; each moves back into its file when the screen it opens builds. Not compiled (sources-out.txt).

// HomeRecipeFragment (import com.evdanor.itb.business.ui.recipe.RecipeSearchFragment), in initView's etSearch click:
//            showFragment(RecipeSearchFragment.newInstance(isMealplanAddRemove, mealPlanData))

// RecipeHubNormalFragment (import com.quabetro.spoonacular.detail.SpoonacularDetailFragment), openRecipeResults:
//        addFragment(
//            RecipeResultsGatedFragment.newInstance(name, type, isMealPlanAddRemove, mealPlanData)
//        )
// onRecipeClick:
//        addFragment(SpoonacularDetailFragment.newInstance(SpoonacularDetailMode.Spoonacular(recipe)))

// RecipeSearchFilteredFragment (import com.quabetro.spoonacular.detail.SpoonacularDetailFragment), onRecipeClick, after the mode:
//        show(SpoonacularDetailFragment.newInstance(mode))
//
//        // Navigation happens for any parent, but the recipe is recorded only under
//        // RecipeSearchFragment.
//        if (parentFragment !is RecipeSearchFragment) return
//        mealViewModel.selectRecipe(recipe)
