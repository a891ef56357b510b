/*
 * Hosts the create-recipe screen. onCreate stores the creation mode on prodViewModel and seeds its
 * state from that mode. In edit mode, the existing recipe's fields are copied in; in the two plain
 * create modes, only the meal type is set. onViewCreated then attaches the Compose UI, registers
 * eight fragment-result listeners and dispatches a page view. The companion's navigateByMode reads
 * the same mode to choose a RecipeDetailFlow and opens RecipeDetailFragment through
 * replaceFragment.
 */
package com.quabetro.search.createrecipe

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.fragment.app.setFragmentResultListener
import app.analytics2.EventBus2
import app.analytics2.PageView
import app.codeless.AppUtils
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.business.ui.community.CommunityContentLambda
import com.evdanor.itb.business.ui.setting.ViewModelFactoryLambda
import com.quabetro.search.R
import com.quabetro.search.databinding.FragmentCreateRecipeBinding
import com.quabetro.search.recipedetail.RecipeDetailFlow
import com.quabetro.search.recipedetail.RecipeDetailFragment
import fragmentargs.argument
import fragmentargs.stringArgument
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.ui.search.CreateRecipeSearchListener
import java.time.LocalDateTime

class CreateRecipeFragment : CoreFragment(R.layout.fragment_create_recipe) {

    /**
     * BindingFactory builds the binding from the fragment's view, so binding may be read only
     * while that view exists.
     */
    private val binding: FragmentCreateRecipeBinding by viewBinding(BindingFactory()) {}

    /**
     * SYNCHRONIZED locks the first creation, so only one instance is made even if several threads
     * read it at once.
     */
    private val searchViewModelDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, CreateRecipeDependencyProvider(this, 0))
    private val source: String by stringArgument()
    private val mode: CreateRecipeMode by argument()

    /**
     * NONE skips locking, so the first read must happen on a single thread, such as the main
     * thread here.
     */
    private val prodViewModelDelegate = lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryLambda(7, this, CreateRecipeDependencyProvider(this, 1)))

    /**
     * Each read casts the lazily created value; a value of any other type throws
     * ClassCastException.
     */
    val searchViewModel: CreateRecipeSearchListener
        get() = searchViewModelDelegate.value as CreateRecipeSearchListener

    val prodViewModel: CreateRecipeProdViewModel
        get() = prodViewModelDelegate.value as CreateRecipeProdViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mode = this.mode
        val viewModel = prodViewModel
        // recipeMode is set before any seeding, so it is stored even for the voice and
        // custom-recipe modes, which seed nothing.
        viewModel.recipeMode = mode

        // onCreate runs again whenever the fragment is recreated, so this seeding repeats each
        // time.
        when {
            mode is CreateRecipeMode.Edit -> {
                val uiStateFlow = viewModel.uiState
                val currentUiState = uiStateFlow.value as CreateRecipeState

                val recipe = mode.recipe

                val name = recipe.name ?: ""
                val description = recipe.description ?: ""

                val mealTypeInt = recipe.mealType
                val mealType = MealType.fromInt(mealTypeInt)

                val prepTimeInt = recipe.prepTime
                val cookTimeInt = recipe.cookTime
                // For example, 1 gives MEDIUM; any value outside 0 to 2 gives NONE.
                val difficulty = when (recipe.difficulty) {
                    0 -> Difficulty.EASY
                    1 -> Difficulty.MEDIUM
                    2 -> Difficulty.HARD
                    else -> Difficulty.NONE
                }

                // A null direction list gives no instructions; otherwise each string becomes one
                // Instruction, in the same order.
                val directions = recipe.direction ?: emptyList<String>()
                val instructions = directions.map { Instruction(it) }
                val notes = recipe.note ?: ""
                val logo = recipe.logo

                // copy keeps every field not named here. In edit mode the action button switches
                // to the save label, and a null logo leaves no image source.
                uiStateFlow.value = currentUiState.copy(
                    name = name,
                    description = description,
                    logo = if (logo != null) UrlSource(logo) else null,
                    mealType = mealType,
                    difficulty = difficulty,
                    instructions = instructions,
                    notes = notes,
                    actionButtonTitle = R.string.save
                )

                // Times are stored in minutes and split into hours and minutes
                viewModel.setPrepTime(
                    prepTimeInt / 60,
                    prepTimeInt % 60
                )
                // For example, a cookTime of 95 gives setCookTime(1, 35).
                viewModel.setCookTime(
                    cookTimeInt / 60,
                    cookTimeInt % 60
                )
                // A null ingredient list becomes empty. It is assigned to the view model directly
                // rather than copied into uiState.
                val ingredients = recipe.ingredients ?: emptyList()
                viewModel.ingredients = ingredients

                val servings = recipe.servings
                viewModel.setServings(servings)
            }

            // Create and CreateFromMealPlan seed only the meal type carried by the mode; every
            // other field keeps its default.
            mode is CreateRecipeMode.Create -> {
                val uiStateFlow = viewModel.uiState
                val currentUiState = uiStateFlow.value as CreateRecipeState

                val mealType = mode.mealType

                uiStateFlow.value = currentUiState.copy(mealType = mealType)
            }

            mode is CreateRecipeMode.CreateFromMealPlan -> {
                val uiStateFlow = viewModel.uiState
                val currentUiState = uiStateFlow.value as CreateRecipeState

                val mealType = mode.mealType

                val newState = currentUiState.copy(mealType = mealType)
                uiStateFlow.value = newState
            }

            // These modes leave the view model's state untouched.
            mode is CreateRecipeMode.CreateFromVoice || mode is CreateRecipeMode.CreateFromCustomRecipe -> {
            }

            else -> {
                // Any CreateRecipeMode subtype not listed above ends up here, and onCreate fails
                // with NoWhenBranchMatchedException.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen's UI is Compose content hosted in the binding's compose view; binding is read
        // here because the view now exists.
        binding.composeView.setContent(
            composableLambdaInstance(1915954091, true, CommunityContentLambda(this, 5)) as @Composable () -> Unit
        )

        // These listeners are tied to this fragment's lifecycle. Each request key gets its own
        // CreateRecipeResultListener instance.
        setFragmentResultListener("requestCodeIngredientCreateRecipe", CreateRecipeResultListener(this, 0))
        setFragmentResultListener("requestCodeIngredientRecipeCreateRecipe", CreateRecipeResultListener(this, 1))
        setFragmentResultListener("requestCodeIngredientSpoonacularCreateRecipe", CreateRecipeResultListener(this, 2))
        setFragmentResultListener("requestCodeEditCreateRecipe", CreateRecipeResultListener(this, 3))
        setFragmentResultListener("requestCodeEditCreateCustomRecipe", CreateRecipeResultListener(this, 4))
        setFragmentResultListener("requestCodeEditCreateSpoonacularRecipe", CreateRecipeResultListener(this, 5))
        setFragmentResultListener("requestCodeIngredientRecipeRemoveRecipe", CreateRecipeResultListener(this, 6))
        setFragmentResultListener("requestCodeIngredientSpoonacularRemoveRecipe", CreateRecipeResultListener(this, 7))

        // This runs on every view creation, so coming back to this fragment with a rebuilt view
        // logs another page view.
        EventBus2.dispatchAll(
            PageView(
                "Create Recipe",
                this.source
            )
        )
    }

    companion object {
        /**
         * Creation is delegated to CreateRecipeFragmentFactory, which receives the mode and the
         * optional source.
         */
        @JvmStatic
        fun newInstance(mode: CreateRecipeMode, source: String?) = CreateRecipeFragmentFactory.newInstance(mode, source)

        // Opens the recipe detail screen that matches the current creation mode
        @JvmStatic
        fun navigateByMode(fragment: CreateRecipeFragment, recipe: Recipe) {
            // The mode is read from the fragment's arguments, the same value onCreate stored on
            // the view model.
            val mode = fragment.mode

            // Resolves the search navigator before opening the detail screen
            fragment.searchViewModel

            // Edit and Create modes have no branch of their own, so they fall through to the plain
            // View flow.
            when {
                mode is CreateRecipeMode.CreateFromMealPlan -> {
                    val mealPlanData = mode.mealPlanData

                    // The meal type comes from the saved recipe's stored value, not from the
                    // mode's meal type.
                    val flow = RecipeDetailFlow.MealPlanAdd(
                        recipe,
                        MealType.fromInt(recipe.mealType),
                        mealPlanData,
                        1.0
                    )

                    val args = RecipeDetailFragment.newInstance(flow, null)
                    // with(AppUtils) brings replaceFragment into scope as an extension on the
                    // fragment.
                    with(AppUtils) { fragment.replaceFragment(args) }
                }

                mode is CreateRecipeMode.CreateFromCustomRecipe -> {
                    val flow = RecipeDetailFlow.ModifyCustomRecipe(recipe, false)

                    val args = RecipeDetailFragment.newInstance(flow, null)
                    with(AppUtils) { fragment.replaceFragment(args) }
                }

                // The voice flow and tracker item are both taken from the mode and passed on
                // unchanged.
                mode is CreateRecipeMode.CreateFromVoice -> {
                    val voiceFlow = mode.voiceFlow

                    val flow = RecipeDetailFlow.VoiceSearch(
                        recipe,
                        mode.trackerItem,
                        voiceFlow
                    )
                    val args = RecipeDetailFragment.newInstance(flow, null)
                    with(AppUtils) { fragment.replaceFragment(args) }
                }

                else -> {
                    // The View flow is stamped with the local date and time at the moment of
                    // navigation.
                    val dateTime = LocalDateTime.now()
                    val flow = RecipeDetailFlow.View(recipe, null, dateTime)

                    val args = RecipeDetailFragment.newInstance(flow, null)
                    with(AppUtils) { fragment.replaceFragment(args) }
                }
            }
        }
    }
}
