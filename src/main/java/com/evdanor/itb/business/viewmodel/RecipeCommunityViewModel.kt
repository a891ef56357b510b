package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import kotlinx.coroutines.launch
import spoonacular.SpoonacularRepository

/** The recipe list the recipe search screen loads again for a search term: the first page of the recipes that match it. */
class RecipeCommunityViewModel(private val recipes: SpoonacularRepository) : ViewModel() {
    val recipeList = MutableLiveData<List<SpoonacularRecipe>>()

    fun getRecipeList(tag: String) {
        viewModelScope.launch {
            recipeList.value = runCatching { recipes.searchRecipes(tag, emptyMap(), 1) }.getOrDefault(emptyList())
        }
    }
}
