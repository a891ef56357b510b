/*
 * Backs a screen that creates or edits a recipe. Ingredients, servings, prep time and cook time
 * are kept as fields and mirrored into _uiState as display text. Each add or remove of ingredients
 * rebuilds the list and then calls refreshUiState, which recomputes per-serving points and
 * nutrition and re-checks whether saving is allowed. saveRecipe copies the state onto the edited
 * recipe or onto a new Recipe, uploads a picked logo and syncs through the repository. It then
 * replaces nested ingredient recipes with their full details before returning the recipe.
 */
package com.quabetro.search.createrecipe

import app.analytics2.EventBus2
import app.analytics2.RecipeCreated
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.IngredientFood
import com.evdanor.itb.common.entities.RecipeIngredientType
import com.evdanor.itb.common.exception.ErrorHandler
import com.evdanor.itb.common.utils.AndroidToaster
import com.evdanor.itb.common.utils.CommunityMediaType
import com.evdanor.itb.common.utils.NutritionalInfo
import com.evdanor.itb.common.utils.UriFileCopier
import com.evdanor.itb.common.utils.UtilsMarker
import com.evdanor.itb.common.utils.PhotoUploader
import app.callbacks2.roundToDecimals
import com.quabetro.search.R
import com.selrovan.compose.widgets.foodrecipes.IngredientItem
import app.callbacks2.imageExtension
import points.calculatePoints
import points.getPointsForPlan
import io.reactivex.exceptions.b_2
import logging.Logger2
import lossplan.pointsUnitResId
import app.util5.formatLossPlanValue
import com.evdanor.itb.business.repository.FoodRepository
import user.UserProvider
import com.evdanor.itb.business.repository.RecipeRepository
import java.util.Locale
import java.util.UUID

/**
 * recipesRepository, a FoodRepository, performs the sync. spoonacularRepository, a
 * RecipeRepository, loads full details for Spoonacular ingredients. resourceFetcher supplies both
 * strings and toasts.
 */
class CreateRecipeProdViewModel(
    private val userProvider: UserProvider,
    private val resourceFetcher: AndroidToaster,
    private val recipesRepository: FoodRepository,
    private val spoonacularRepository: RecipeRepository,
    private val uploader: UtilsMarker,
    private val uriUtil: UriFileCopier,
) : CreateRecipeViewModel() {

    /**
     * In saveRecipe this decides whether state is written onto the existing recipe (Edit) or a
     * fresh one, and whether RecipeCreated is dispatched. addRecipeIngredients uses it to stop the
     * edited recipe being added to itself.
     */
    var recipeMode: CreateRecipeMode = CreateRecipeMode.Create()

    /**
     * Assigning this list does not refresh the UI, so every mutator here follows the assignment
     * with refreshUiState.
     */
    var ingredients: List<RecipeIngredientType> = emptyList()
    /**
     * Null means no choice yet. That blocks saving in updateSaveEnabled, is stored as 1 on save,
     * and makes the totals divide by 1.
     */
    private var servings: Int? = null
        set(value) {
            field = value
            // Null and 0 both show "-". For example, 4 shows the people_format plural filled with
            // 4.
            val servings = value ?: 0
            val servingsText = if (servings == 0) "-" else resourceFetcher.appContext.resources.getQuantityString(R.plurals.people_format, servings, servings)

            _uiState.value = _uiState.value.copy(servings = servingsText)
            // Per-serving points and nutrition depend on this value, so they are recomputed on
            // every change.
            refreshUiState()
        }
    /**
     * prepTime and cookTime hold total minutes, and null is saved as 0.
     */
    private var prepTime: Int? = null
    private var cookTime: Int? = null

    override suspend fun saveRecipe(): Recipe? {
        // With no signed-in user nothing is saved, and the uploading flag is never touched.
        val userId = userProvider.currentUser()?.id ?: return null
        val currentState = _uiState.value

        // In Edit mode the recipe held by the mode is mutated in place rather than copied.
        val recipe = when (val mode = recipeMode) {
            is CreateRecipeMode.Edit -> mode.recipe
            else -> Recipe()
        }

        recipe.name = currentState.name
        // Empty description, instructions and notes are stored as null rather than as empty
        // values.
        recipe.description = currentState.description.takeIf { it.isNotEmpty() }
        recipe.servings = servings ?: 1
        recipe.mealType = currentState.mealType.toInt()
        recipe.prepTime = prepTime ?: 0
        recipe.cookTime = cookTime ?: 0
        // A difficulty of -1 means none was chosen.
        recipe.difficulty = currentState.difficulty.value ?: -1
        recipe.ingredients = this.ingredients
        recipe.direction = currentState.instructions.takeIf { it.isNotEmpty() }?.map { it.message }
        recipe.note = currentState.notes.takeIf { it.isNotEmpty() }
        recipe.userId = userId

        // The finally block below resets isUploading whether the sync returns or throws. It does
        // so by copying the state captured at the start of this method.
        _uiState.value = currentState.copy(isUploading = true)

        try {
            val logo = currentState.logo
            if (logo is UriSource) {
                // The picked image is copied into the cache so that a file path exists to upload
                // from and to read the extension off.
                val tempFile = uriUtil.copyToCache(logo.uri, "logo")
                val path = tempFile.path!!
                val extension = path.imageExtension()

                // An existing recipe gets userId-recipeId followed by a UUID, and a new one gets
                // userId-UUID. For example, user "u1" and id "r9" give "u1-r9<uuid>.<ext>". The
                // upload's result becomes recipe.logo.
                recipe.logo = if (recipe.id.isNotEmpty()) {
                    "$userId-${recipe.id}${UUID.randomUUID()}.$extension"
                } else {
                    "$userId-${UUID.randomUUID()}.$extension"
                }.let { newFileName ->
                    (uploader as PhotoUploader).uploadPhotoAndAwait(path, newFileName, CommunityMediaType.RECIPE)
                }
            }

            // resolveIngredientRecipes fills the synced recipe's ingredients in place, so the
            // returned object already carries full nested details even though its return value is
            // unused. A failed fetch there is handled by the catch below.
            return recipesRepository.syncRecipe(recipe, userId).also {
                resolveIngredientRecipes(it)
            }.also {
                // Only Create mode dispatches the event, and a null name is sent as "".
                if (recipeMode is CreateRecipeMode.Create) {
                    EventBus2.dispatchAll(RecipeCreated(recipe.name ?: ""))
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and shown as a toast, and the method returns null.
            val error = ErrorHandler.handleException(e)
            Logger2.logError(e)
            resourceFetcher.showToast(error.errorMessage)

            return null
        } finally {
            _uiState.value = currentState.copy(isUploading = false)
        }
    }

    override fun setName(name: String) {
        super.setName(name)
        // A name is one of the three conditions for saving, so the check runs again.
        updateSaveEnabled()
    }

    fun addFoodIngredients(foodList: List<Food>) {
        val newList = ingredients.toMutableList()
        foodList.forEach { item ->
            val index = newList.indexOfFirst { it is RecipeIngredientType.Food && it.food.id == item.id }
            if (index != -1) {

                newList[index] = RecipeIngredientType.Food(IngredientFood.createIngredientFoodFromOther(item))
            } else {
                newList.add(RecipeIngredientType.Food(IngredientFood.createIngredientFoodFromOther(item)))
            }
        }
        this.ingredients = newList

        refreshUiState()
    }

    fun addRecipeIngredients(recipes: List<Recipe>) {
        val newList = ingredients.toMutableList()
        val mode = recipeMode

        // If any chosen recipe is the one being edited, nothing is added: _isLoading is set and
        // the method returns.
        if (mode is CreateRecipeMode.Edit) {
            val hasRecipeAlreadyMainInList = recipes.any { it.id == mode.recipe.id }
            if (hasRecipeAlreadyMainInList) {
                _isLoading.value = true
                return
            }
        }

        // If any chosen recipe itself contains recipe ingredients, the whole batch is rejected and
        // _isSaving is set. This keeps nesting to one level.
        val hasRecipeAlreadyInList = recipes.any { it.ingredients?.any { item -> item is RecipeIngredientType.Recipe } == true }
        if (hasRecipeAlreadyInList) {
            _isSaving.value = true
            return
        }

        recipes.forEach { item ->
            val index = newList.indexOfFirst { it is RecipeIngredientType.Recipe && it.recipe.id == item.id }
            if (index != -1) {

                newList[index] = RecipeIngredientType.Recipe(item)
            } else {
                newList.add(RecipeIngredientType.Recipe(item))
            }
        }

        this.ingredients = newList
        refreshUiState()
    }

    fun addSpoonacularIngredients(recipes: List<SpoonacularRecipe>) {
        val newList = ingredients.toMutableList()
        recipes.forEach { item ->
            val index = newList.indexOfFirst { it is RecipeIngredientType.Spoonacular && it.recipe.id == item.id }
            if (index != -1) {

                newList[index] = RecipeIngredientType.Spoonacular(item)
            } else {
                newList.add(RecipeIngredientType.Spoonacular(item))
            }
        }

        this.ingredients = newList
        refreshUiState()
    }

    /** The ingredient's detail asked to take this recipe out of the ingredients. */
    fun changeRecipeIngredient(recipe: Recipe) {
        // Only Recipe entries are matched, so a Food or Spoonacular entry sharing the id stays.
        ingredients = ingredients.filterNot { it is RecipeIngredientType.Recipe && it.recipe.id == recipe.id }
        refreshUiState()
    }

    /** The hub recipe's detail asked to take it out of the ingredients. */
    fun changeSpoonacularIngredient(recipe: SpoonacularRecipe) {
        ingredients = ingredients.filterNot { it is RecipeIngredientType.Spoonacular && it.recipe.id == recipe.id }
        refreshUiState()
    }

    fun updateSaveEnabled() {
        val currentState = _uiState.value
        // Saving needs all three: a non-empty name, a chosen servings count (even 0 is non-null),
        // and at least one ingredient.
        val enabled = (currentState.name.isNotEmpty() && servings != null && ingredients.isNotEmpty())
        _uiState.value = currentState.copy(isSaveButtonEnabled = enabled)
    }

    fun getLossPlan(): MealPlan2 {
        // Falls back to CONQUER_CRAVINGS when there is no user or the user has no plan.
        return userProvider.currentUser()?.lossPlan ?: MealPlan2.CONQUER_CRAVINGS
    }

    fun setCookTime(hours: Int, minutes: Int) {
        // No clamping is applied, so 1 hour and 30 minutes store 90. Time does not affect points,
        // so no refresh follows.
        cookTime = (hours * 60) + minutes

        // (1,5) gives hours_format filled with "1:05", (0,45) gives minutes_format filled with
        // "45", and (0,0) gives "-".
        val cookTimeText = if (hours <= 0 && minutes <= 0) {
            "-"
        } else if (hours > 0) {
            resourceFetcher.getFormattedString(R.string.hours_format, String.format(Locale.getDefault(), "%d:%02d", hours, minutes))
        } else {
            resourceFetcher.getFormattedString(R.string.minutes_format, String.format(Locale.getDefault(), "%02d", minutes))
        }

        _uiState.value = _uiState.value.copy(cookTime = cookTimeText)
    }

    fun setPrepTime(hours: Int, minutes: Int) {
        // Stored and formatted the same way as setCookTime.
        prepTime = (hours * 60) + minutes

        val prepTimeText = if (hours <= 0 && minutes <= 0) {
            "-"
        } else if (hours > 0) {
            resourceFetcher.getFormattedString(R.string.hours_format, String.format(Locale.getDefault(), "%d:%02d", hours, minutes))
        } else {
            resourceFetcher.getFormattedString(R.string.minutes_format, String.format(Locale.getDefault(), "%02d", minutes))
        }

        _uiState.value = _uiState.value.copy(prepTime = prepTimeText)
    }

    fun setServings(servings: Int) {
        this.servings = servings
    }

    suspend fun resolveIngredientRecipes(recipe: Recipe): Recipe {
        // Works on a copy of the list and assigns it back, returning the same recipe instance.
        val ingredients = recipe.ingredients?.toMutableList() ?: mutableListOf()
        if (ingredients.isEmpty()) return recipe

        ingredients.forEachIndexed { index, item ->
            when (item) {
                is RecipeIngredientType.Spoonacular -> {
                    // Replace with the full Spoonacular recipe, keeping the chosen amount
                    val recipeDetails = spoonacularRepository.getRecipe(item.recipe.id)
                    recipeDetails.amount = item.recipe.amount
                    ingredients[index] = RecipeIngredientType.Spoonacular(recipeDetails)
                }
                is RecipeIngredientType.Recipe -> {
                    // Recursing lets Spoonacular entries inside nested user recipes be fetched
                    // too. Fetches run one after another.
                    val recipeDetails = resolveIngredientRecipes(item.recipe)
                    ingredients[index] = RecipeIngredientType.Recipe(recipeDetails)
                }
                else -> {}
            }
        }
        recipe.ingredients = ingredients

        return recipe
    }

    fun refreshUiState() {
        val currentState = _uiState.value
        val ingredients = this.ingredients.map {
            // Each row's points are divided by this recipe's servings to show its per-serving
            // share. For example, a 6-point food with 3 servings shows 2.
            val portionSizeUnit = servings?.toDouble() ?: 1.0
            val originalPlan = getLossPlan()
            val plan = originalPlan
            val useDecimals = userProvider.currentUser()?.isUseDecimals == true
            val trackPoints = resourceFetcher.getString(originalPlan.pointsUnitResId)
            val portionSizeNum = it.amount?.roundToDecimals(2)
            // The amount is rounded to two decimals and followed by its serving unit, trimmed when
            // there is no unit.
            val portionSizeUnitText = "${portionSizeNum} ${it.amountServingSize ?: ""}".trim()

            when (it) {
                is RecipeIngredientType.Food -> {
                    val food = it.food
                    val description = food.name ?: ""
                    val points = food.getPointsForPlan(plan, food.isZero, food.amountServingSize, food.amount) / portionSizeUnit
                    val pointsText = formatLossPlanValue(points, plan, useDecimals)
                    IngredientItem(description, pointsText, trackPoints, portionSizeUnitText, food.logo, false)
                }
                is RecipeIngredientType.Recipe -> {
                    val recipe = it.recipe
                    val description = recipe.name ?: ""
                    // A nested recipe's amount is passed as its serving count, defaulting to 1.0.
                    val servings = recipe.amount ?: 1.0
                    val points = recipe.calculatePoints(plan, servings) / portionSizeUnit
                    val pointsText = formatLossPlanValue(points, plan, useDecimals)
                    IngredientItem(description, pointsText, trackPoints, portionSizeUnitText, recipe.logo, true)
                }
                is RecipeIngredientType.Spoonacular -> {
                    val recipe = it.recipe
                    val description = recipe.name ?: ""
                    val servings = recipe.amount ?: 1.0
                    val points = b_2.p(recipe, plan, servings) / portionSizeUnit
                    val pointsText = formatLossPlanValue(points, plan, useDecimals)
                    // Falls back to the Spoonacular image when there is no logo.
                    IngredientItem(description, pointsText, trackPoints, portionSizeUnitText, recipe.logo ?: recipe.image, true)
                }
            }
        }

        val ingredientsMacros = this.ingredients.map { it.nutrition }
        // Nutrition is summed across ingredients, then divided by servings. For example, totals of
        // 400 over 4 servings give 100. An empty list gives a default NutritionalInfo.
        val nutrition = ingredientsMacros.reduceOrNull { acc, nutritionalInfo ->  acc + nutritionalInfo }?.let { it / (servings ?: 1) } ?: NutritionalInfo()
        // The total uses each entry's ingredientPointsForPlan rather than the row values above. It
        // is null when there are no ingredients, which shows "0" followed by the unit.
        val points = this.ingredients.map {
            it.ingredientPointsForPlan(getLossPlan())
        }.reduceOrNull { acc, point ->
            acc + point
        }
        val pointsText = if (points != null) {
            formatLossPlanValue((points / (servings ?: 1)), getLossPlan(), userProvider.currentUser()?.isUseDecimals == true) + " ${resourceFetcher.getString(getLossPlan().pointsUnitResId)}"
        } else {
            "0 ${resourceFetcher.getString(getLossPlan().pointsUnitResId)}"
        }

        _uiState.value = currentState.copy(ingredients = ingredients, nutrition = nutrition, trackPoints = pointsText)
        // The save button is re-checked after every refresh, since ingredients and servings both
        // affect it.
        updateSaveEnabled()
    }
}
