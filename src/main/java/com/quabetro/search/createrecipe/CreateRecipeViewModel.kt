package com.quabetro.search.createrecipe

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.utils.NutritionalInfo
import com.quabetro.search.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The create-recipe screen's state and its field setters; the production view model saves the
 * recipe, the mock saves nothing.
 */
abstract class CreateRecipeViewModel : ViewModel() {
    protected val _uiState = MutableStateFlow(
        CreateRecipeState(
            name = "", description = "", logo = null, servings = "-", mealType = MealType.BREAKFAST,
            prepTime = "-", cookTime = "-", difficulty = Difficulty.NONE, ingredients = emptyList(),
            instructions = emptyList(), notes = "", nutrition = NutritionalInfo(), isUploading = false,
            actionButtonTitle = R.string.create_recipe, trackPoints = "", isSaveButtonEnabled = false,
        )
    )
    val uiState: MutableStateFlow<CreateRecipeState> get() = _uiState
    val uiStateFlow: MutableStateFlow<CreateRecipeState> get() = _uiState

    protected val _isLoading = MutableStateFlow(false)
    val isLoading: MutableStateFlow<Boolean> get() = _isLoading
    val isLoadingFlow: StateFlow<Boolean> get() = _isLoading

    protected val _isSaving = MutableStateFlow(false)
    val isSaving: MutableStateFlow<Boolean> get() = _isSaving
    val isSavingFlow: StateFlow<Boolean> get() = _isSaving

    abstract suspend fun saveRecipe(): Recipe?

    open fun setName(name: String) {
        _uiState.value = _uiState.value.copy(name = name)
    }

    fun setDescription(description: String) {
        _uiState.value = _uiState.value.copy(description = description)
    }

    fun setNotes(notes: String) {
        _uiState.value = _uiState.value.copy(notes = notes)
    }

    fun setMealType(mealType: MealType) {
        _uiState.value = _uiState.value.copy(mealType = mealType)
    }

    fun setDifficulty(difficulty: Difficulty) {
        _uiState.value = _uiState.value.copy(difficulty = difficulty)
    }

    fun setImageUri(uri: Uri) {
        _uiState.value = _uiState.value.copy(logo = UriSource(uri))
    }
}
