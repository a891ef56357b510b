/*
 * Abstract view model contract for recipe search. It exposes state as StateFlows for filters,
 * loading text, error options and results. The UI drives it through commands such as search,
 * setQuery, selectTab, setSearchType and selectRecipe. It also holds a fixed list of sample recipe
 * titles.
 */
package com.quabetro.spoonacular.search;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.evdanor.itb.common.db.entities.SpoonacularRecipe;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

@StabilityInferred(parameters = 1)
public abstract class SearchViewModel extends ViewModel {

    /**
     * Arrays.asList returns a fixed-size list, so set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> SAMPLE_RECIPE_TITLES = java.util.Arrays.asList(new String[]{"Easy Homemade Rice and Beans", "Herbivoracious' White Bean and Kale Soup", "Cheesy Chicken Enchilada Quinoa Casserole", "Spicy Black-Eyed Pea Curry with Swiss Chard and Roasted Eggplant", "Spicy Indian-Style Hummus", "Skinny Kale Basil Pesto", "Salmon with roasted vegetables", "Curried Butternut Squash and Apple Soup", "Penne Pasta with Broccoli and Cheese", "Chicken and Mango Skewer"});

    public abstract StateFlow<SearchUiEvent> getFilters();

    public abstract StateFlow<String> getLoadingState();

    public abstract StateFlow<List<FilterOption>> getErrorState();

    public abstract FilterOption getSearchType();

    /**
     * Results arrive as FilterItem lists, the same element type that updateFilters accepts.
     */
    public abstract StateFlow<List<FilterItem>> getSearchResults();

    public abstract void updateFilters(List<FilterItem> list);

    public abstract void addToHistory(String str);

    public abstract void clearSearch();

    public abstract void search(String str);

    public abstract void selectRecipe(SpoonacularRecipe spoonacularRecipe);

    public abstract void selectTab(int i);

    public abstract void setQuery(String str);

    public abstract void setSearchType(FilterOption filterOption);
}
