/*
 * Click handler for a recipe in the search results. On invoke it selects the recipe in the view
 * model and then passes it to a callback supplied by the caller. The constructor's argument order
 * sets the variant: kind 0 first dispatches an event on EventBus2 carrying the recipe's name and
 * id, while kind 1 skips the event.
 */
package com.quabetro.spoonacular.search;

import com.evdanor.itb.common.db.entities.SpoonacularRecipe;

import app.analytics2.EventBus2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import recipemodel.RecipeUiModel;

public final class RecipeClickAction implements Function0 {
    public final int kind;
    public final Function1 onSelected;
    public final RecipeUiModel recipeHolder;
    public final SearchViewModel viewModel;

    /**
     * Putting the view model first sets kind 1, the variant that dispatches no event.
     */
    public RecipeClickAction(SearchViewModel searchViewModel, RecipeUiModel recipeUiModel, Function1 function1) {
        this.kind = 1;
        this.viewModel = searchViewModel;
        this.recipeHolder = recipeUiModel;
        this.onSelected = function1;
    }

    /**
     * Putting the recipe model first sets kind 0, which dispatches an event before it selects the
     * recipe.
     */
    public RecipeClickAction(RecipeUiModel recipeUiModel, SearchViewModel searchViewModel, Function1 function1) {
        this.kind = 0;
        this.recipeHolder = recipeUiModel;
        this.viewModel = searchViewModel;
        this.onSelected = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.onSelected;
        SearchViewModel searchViewModel = this.viewModel;
        RecipeUiModel recipeUiModel = this.recipeHolder;
        switch (this.kind) {
            case 0:
                Object instance = EventBus2.INSTANCE;
                SpoonacularRecipe spoonacularRecipe = recipeUiModel.getRecipe();
                String str = spoonacularRecipe.name;
                // A null recipe name becomes an empty string, so the event always gets a non-null
                // name.
                if (str == null) {
                    str = "";
                }
                EventBus2.dispatch(new filters.CommunityHost(str, spoonacularRecipe.id));
                SpoonacularRecipe spoonacularRecipe2 = recipeUiModel.getRecipe();
                // Selection comes before the callback, so the view model already holds the recipe
                // when the callback runs.
                searchViewModel.selectRecipe(spoonacularRecipe2);
                function1.invoke(spoonacularRecipe2);
                return Unit.INSTANCE;
            default:
                searchViewModel.selectRecipe(recipeUiModel.getRecipe());
                function1.invoke(recipeUiModel.getRecipe());
                return Unit.INSTANCE;
        }
    }
}
