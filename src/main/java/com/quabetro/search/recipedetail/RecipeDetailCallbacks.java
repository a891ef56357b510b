package com.quabetro.search.recipedetail;

import android.os.Bundle;
import java.util.Map;

/**
 * What the recipe detail screen hands to its navigator: the toolbar's edit and delete, the permission answer,
 * the results other screens send back, and closing the screen.
 */
public interface RecipeDetailCallbacks {
    void editRecipe(RecipeDetailFragment fragment, RecipeDetailFlow flow);

    void deleteRecipe(RecipeDetailProdViewModel viewModel, boolean confirmed);

    void onPermissionsResult(RecipeDetailFragment fragment, Map<String, Boolean> results);

    void editExistingRecipe(RecipeDetailFragment fragment, Bundle bundle);

    void navigateTo(RecipeDetailFragment fragment, Bundle bundle);

    void navigateToCustomRecipe(RecipeDetailFragment fragment, Bundle bundle);

    void navigateToSpoonacularRecipe(RecipeDetailFragment fragment, Bundle bundle);

    void navigateRemoveIngredients(RecipeDetailFragment fragment, Bundle bundle);

    void navigateRemoveSpoonacularIngredients(RecipeDetailFragment fragment, Bundle bundle);

    void onRecipeDetailClosed(RecipeDetailFragment fragment, String from);
}
