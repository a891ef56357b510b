/*
 * Handles a recipe detail fragment's callbacks: dialog confirmations, permission results, toolbar
 * menu clicks and fragment results, each passed on to the fragment or its view model. Fragment
 * results are read by the caseType fixed at construction, not by the request key, so one listener
 * instance serves one kind of result. Case 3 rebuilds the flow around a returned recipe. Cases 4
 * to 6 replace one ingredient of the view model's current recipe, while case 7 and the default
 * remove one, and each of these saves the recipe afterwards. Work that touches the view runs in
 * the view lifecycle scope, while favoriting runs in the view model scope.
 */
package com.quabetro.search.recipedetail

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.IngredientFood
import com.evdanor.itb.common.entities.RecipeIngredientType
import com.quabetro.search.R
import kotlinx.coroutines.launch

/**
 * The fragment gives access to the view model, the view lifecycle, string resources and the child
 * fragment manager, and it is held for as long as the listener lives.
 */
class RecipeDetailFragmentListener(
    val f: RecipeDetailFragment,
    val caseType: Int,
) : ConfirmationListener, Toolbar.OnMenuItemClickListener, ActivityResultCallback<Any>,
    FragmentResultListener {

    /**
     * Both the auth result and the dialog action are ignored, so onDialogConfirmed always runs;
     * launching in the view lifecycle scope cancels it if the view is destroyed first.
     */
    override fun onConfirm(
        authResult: AuthResult,
        dialogAction: DialogAction,
    ) {
        f.viewLifecycleOwner.lifecycleScope.launch {
            f.onDialogConfirmed()
        }
    }

    /**
     * The result is expected to be a map whose values are Booleans, as from a multiple-permission
     * request. Because all() on an empty map is true, an empty result with a loaded recipe still
     * counts as granted. Example: {a=true, b=false} fails the check and shows the denied toast.
     */
    override fun onActivityResult(result: Any) {
        val permissionMap = result as Map<*, *>
        val recipe = f.viewModel.viewState.value.model?.recipe
        // Only proceed when every requested permission was granted
        if (permissionMap.values.all { it as Boolean } && recipe != null) {
            f.viewLifecycleOwner.lifecycleScope.launch {
                f.onPermissionsGranted(recipe)
            }
            return
        }
        // This line is reached when any permission was denied or when no recipe is loaded, so a
        // missing recipe also shows the permission-denied message.
        f.showToast(f.getString(R.string.permission_denied))
    }

    /**
     * requestKey is never read; caseType picks the branch. Each branch does nothing when its
     * bundle key is missing or holds a value of another type.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (caseType) {
            3 -> {
                f.apply {
                    // The safe cast turns a missing value, or one of another type, into null,
                    // which skips the whole branch.
                    val c3 = bundle.getParcelable<Parcelable>("recipe") as? Recipe
                    if (c3 != null) {
                        viewModel.apply {
                            // Rebuild the current flow around the updated recipe
                            val newFlow = flow?.let {
                                // Every flow except MealPlanEdit and ViewById is rebuilt with the
                                // returned recipe, and its other fields are carried over.
                                // MealPlanEdit is kept as it is and ViewById keeps its id, so
                                // those two ignore the returned recipe. A null flow gives a null
                                // newFlow, which is still passed to initFlow.
                                when (it) {
                                    is RecipeDetailFlow.MealPlanEdit -> it
                                    is RecipeDetailFlow.MealPlanAdd -> RecipeDetailFlow.MealPlanAdd(
                                        recipe = c3,
                                        mealType = it.mealType,
                                        mealPlanData = it.mealPlanData,
                                        servingQuantity = it.servingQuantity
                                    )

                                    is RecipeDetailFlow.TrackerItem -> RecipeDetailFlow.TrackerItem(
                                        recipe = c3,
                                        trackerItem = it.trackerItem
                                    )

                                    is RecipeDetailFlow.View -> RecipeDetailFlow.View(
                                        recipe = c3,
                                        mealType = it.mealType,
                                        date = it.date
                                    )

                                    is RecipeDetailFlow.ViewById -> RecipeDetailFlow.ViewById(
                                        id = it.id,
                                        mealType = it.mealType,
                                        date = it.date
                                    )

                                    is RecipeDetailFlow.RecipeMealPlanView -> RecipeDetailFlow.RecipeMealPlanView(
                                        recipe = c3,
                                        mealType = it.mealType
                                    )

                                    is RecipeDetailFlow.ModifyCustomRecipe -> RecipeDetailFlow.ModifyCustomRecipe(
                                        recipe = c3,
                                        isEditing = it.isEditing
                                    )

                                    is RecipeDetailFlow.VoiceSearch -> RecipeDetailFlow.VoiceSearch(
                                        recipe = c3,
                                        trackerItem = it.trackerItem,
                                        voiceFlow = it.voiceFlow
                                    )
                                }
                            }
                            initFlow(newFlow)
                        }
                    }
                }
            }

            4 -> {
                f.apply {
                    // This branch replaces the first Food ingredient whose food id matches the
                    // returned food and keeps it at the same position. Later entries with the same
                    // id are left unchanged.
                    val c5 = bundle.getParcelable<Parcelable>("food") as? IngredientFood
                    if (c5 != null) {
                        val recipe = viewModel.recipe
                        val mIngredients = recipe?.ingredients
                        if (recipe != null && mIngredients != null) {
                            // Example: ingredients [Food(a), Recipe(x), Food(b)] with returned
                            // food b give index 2, so only the third entry is replaced. When
                            // nothing matches, the index is -1; takeIf turns it into null and
                            // nothing is saved.
                            val ingredientIndex =
                                mIngredients.indexOfFirst {
                                    it is RecipeIngredientType.Food && it.food.id == c5.id
                                }
                                    .takeIf { it >= 0 }
                            if (ingredientIndex != null) {
                                // The ingredients are copied into a mutable list and assigned
                                // back, which changes the recipe object held by the view model
                                // before it is saved.
                                val mutableIngredients = mIngredients.toMutableList()
                                mutableIngredients[ingredientIndex] =
                                    RecipeIngredientType.Food(c5)
                                recipe.ingredients = mutableIngredients
                                viewModel.saveRecipe(recipe)
                            }
                        }
                    }
                }
            }

            5 -> {
                f.apply {
                    // This is the same replacement as the food case, but it matches Recipe
                    // ingredients by recipe id.
                    val c7 = bundle.getParcelable<Parcelable>("recipe") as? Recipe
                    if (c7 != null) {
                        val mRecipe = viewModel.recipe
                        val recipe = mRecipe?.ingredients
                        if (mRecipe != null && recipe != null) {
                            val ingredientIndex =
                                recipe.indexOfFirst {
                                    it is RecipeIngredientType.Recipe && it.recipe.id == c7.id
                                }
                                    .takeIf { it >= 0 }

                            if (ingredientIndex != null) {
                                val mutableIngredients = recipe.toMutableList()
                                mutableIngredients[ingredientIndex] =
                                    RecipeIngredientType.Recipe(c7)
                                mRecipe.ingredients = mutableIngredients
                                viewModel.saveRecipe(mRecipe)
                            }
                        }
                    }
                }
            }

            6 -> {
                f.apply {
                    // This is the same replacement again, for Spoonacular ingredients matched by
                    // the Spoonacular recipe id.
                    val c9 = bundle.getParcelable<Parcelable>("spoonacular_recipe") as? SpoonacularRecipe
                    if (c9 != null) {
                        val mRecipe = viewModel.recipe
                        val recipe = mRecipe?.ingredients
                        if (mRecipe != null && recipe != null) {
                            val ingredientIndex =
                                recipe.indexOfFirst {
                                    it is RecipeIngredientType.Spoonacular && it.recipe.id == c9.id
                                }
                                    .takeIf { it >= 0 }
                            if (ingredientIndex != null) {
                                val mutableIngredients = recipe.toMutableList()
                                mutableIngredients[ingredientIndex] =
                                    RecipeIngredientType.Spoonacular(c9)
                                mRecipe.ingredients = mutableIngredients
                                viewModel.saveRecipe(mRecipe)
                            }

                        }
                    }
                }
            }

            7 -> {
                f.apply {
                    // Unlike case 5, the first matching Recipe ingredient is removed rather than
                    // replaced, and every later ingredient moves down one index.
                    val c11 = bundle.getParcelable<Parcelable>("recipe") as? Recipe
                    if (c11 != null) {
                        val mRecipe = viewModel.recipe
                        val recipe = mRecipe?.ingredients
                        if (mRecipe != null && recipe != null) {
                            val ingredientIndex =
                                recipe.indexOfFirst {
                                    it is RecipeIngredientType.Recipe && it.recipe.id == c11.id
                                }
                                    .takeIf { it >= 0 }

                            if (ingredientIndex != null) {
                                val mutableIngredients = recipe.toMutableList()
                                mutableIngredients.removeAt(ingredientIndex)
                                mRecipe.ingredients = mutableIngredients
                                viewModel.saveRecipe(mRecipe)
                            }
                        }
                    }
                }
            }

            else -> {
                f.apply {
                    // Only the first Spoonacular recipe in the list is used, and an empty or
                    // missing list does nothing. The first Spoonacular ingredient with a matching
                    // id is removed.
                    val c13 = bundle.getParcelableArrayList<SpoonacularRecipe>("spoonacular_list")
                    if (c13 != null) {
                        val c14 = c13.firstOrNull()
                        if (c14 != null) {
                            val mRecipe = viewModel.recipe
                            val recipe = mRecipe?.ingredients
                            if (mRecipe != null && recipe != null) {
                                val ingredientIndex =
                                    recipe.indexOfFirst {
                                        it is RecipeIngredientType.Spoonacular && it.recipe.id == c14.id
                                    }
                                        .takeIf { it >= 0 }

                                if (ingredientIndex != null) {
                                    val mutableIngredients = recipe.toMutableList()
                                    mutableIngredients.removeAt(ingredientIndex)
                                    mRecipe.ingredients = mutableIngredients
                                    viewModel.saveRecipe(mRecipe)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This always returns true, so every menu item counts as consumed, including ids not handled
     * here.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        if (id == R.id.actionFavorite) {
            f.apply {
                viewModel.apply {
                    // A copy of the view model's recipe is favorited. When there is no recipe,
                    // return@apply leaves the block and nothing is launched.
                    val recipe = recipe?.copy()
                        ?: return@apply
                    // Because this runs in viewModelScope rather than the view lifecycle scope, it
                    // is not cancelled when the fragment's view is destroyed.
                    viewModelScope.launch {
                        favoriteRecipe(recipe)
                    }
                }
            }
        } else {
            if (id == R.id.more) {
                f.apply {
                    val recipe = viewModel.viewState.value.model?.recipe
                    // The ids are nullable. If no recipe is loaded and currentUser() returns null,
                    // both sides are null and the recipe counts as the user's own.
                    val isMyRecipe = recipe?.userId == viewModel.userProvider.currentUser()?.id

                    val flow = viewModel.flow
                    // && binds tighter than ||, so MealPlanEdit always counts as editing, while
                    // ModifyCustomRecipe counts only when its isEditing is true.
                    val isEditing = flow is RecipeDetailFlow.MealPlanEdit
                        || flow is RecipeDetailFlow.ModifyCustomRecipe
                        && flow.isEditing
                    // The user's own recipe offers only DELETE while editing. Otherwise it offers
                    // five options, or none when the recipe is missing or marked deleted. Someone
                    // else's recipe offers the two share options and DUPLICATE, but never EDIT or
                    // DELETE.
                    val menuList = ArrayList<RecipeMenuOption>().apply {
                        if (isMyRecipe) {
                            if (isEditing) {
                                add(RecipeMenuOption.DELETE)
                            } else {
                                viewModel.viewState.value.model?.recipe
                                    ?.takeIf { !it.isDeleted }
                                    ?.also {
                                        addAll(
                                            listOf(
                                                RecipeMenuOption.SHARE_SOCIAL,
                                                RecipeMenuOption.SHARE_COMMUNITY,
                                                RecipeMenuOption.EDIT,
                                                RecipeMenuOption.DUPLICATE,
                                                RecipeMenuOption.DELETE,
                                            )
                                        )
                                    }
                            }
                        } else {
                            addAll(
                                listOf(
                                    RecipeMenuOption.SHARE_SOCIAL,
                                    RecipeMenuOption.SHARE_COMMUNITY,
                                    RecipeMenuOption.DUPLICATE,
                                )
                            )
                        }
                    }
                    // The options reach the sheet through its arguments under "options". A
                    // selected option goes to itemClicked before the sheet is dismissed. The sheet
                    // is shown on this fragment's child fragment manager.
                    RecipeDetailMenuBottomSheet()
                        .apply {
                            this.arguments = bundleOf("options" to menuList)
                            this.onOptionSelected = {
                                itemClicked(it)
                                dismiss()
                            }
                        }
                        .show(childFragmentManager, "RecipeDetailMenuBottomSheet")
                }
            }
        }
        return true
    }
}
