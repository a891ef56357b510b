/*
 * Builds the content of a lazy list for one of two screens: a recipe detail page or a groups list.
 * Each public constructor packs its arguments into eight untyped slots and fixes a mode, 0 for the
 * recipe and 1 for groups. invoke then dispatches on that mode, and the matching builder casts the
 * slots back to their types. The casts are unchecked, so the slot order in each public constructor
 * must match the order in which its builder reads them.
 */
package com.quabetro.spoonacular.detail.widgets

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.quabetro.spoonacular.hub.widgets.RecipeDetails
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.utils.NutritionHelper
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel
import com.selrovan.compose.widgets.foodrecipes.IngredientItem
import recipemodel.RecipeUiModel
import androidx.compose.ui.Modifier
import app.util5.formatLossPlanValue
import com.evdanor.itb.common.ext.calculatePoints
import lossplan.pointsUnitRes
import androidx.compose.runtime.MutableState
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.account.publicprofile.mygroups.GroupsHeaderItem
import com.selrovan.account.publicprofile.mygroups.ItemContentTypeLambda
import com.selrovan.account.publicprofile.mygroups.ItemKeyLambda
import com.selrovan.account.publicprofile.mygroups.MyGroupsItemContent
import com.selrovan.account.publicprofile.mygroups.MyGroupsProdViewModel
import com.selrovan.account.publicprofile.mygroups.MyGroupsViewState
import com.selrovan.account.publicprofile.mygroups.NullResultFunction
import com.quabetro.spoonacular.hub.widgets.HubLambdaDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The private constructor is reached only through the two public ones, so every instance holds a
 * mode of 0 or 1 and a matching slot layout.
 */
class LazyListContentBuilder private constructor(
    private val mode: Int,
    private val slot1: Any?,
    private val slot2: Any?,
    private val slot3: Any?,
    private val slot4: Any?,
    private val slot5: Any?,
    private val slot6: Any?,
    private val slot7: Any?,
    private val slot8: Any?,
) : (LazyListScope) -> Unit {

    constructor(
        isSearching: MutableState<Boolean>,
        viewState: State<MyGroupsViewState>,
        onGroupClicked: FragmentCallbackLambda,
        viewModel: MyGroupsProdViewModel,
        coroutineScope: CoroutineScope,
        showRequestSentDialog: MutableState<Boolean>,
        showPendingRequestDialog: MutableState<Boolean>,
        showIncompleteProfileDialog: MutableState<Boolean>,
    ) : this(
        1,
        isSearching,
        viewState,
        onGroupClicked,
        viewModel,
        coroutineScope,
        showRequestSentDialog,
        showPendingRequestDialog,
        showIncompleteProfileDialog,
    )

    constructor(
        model: RecipeUiModel,
        context: Context,
        viewModel: SpoonacularDetailViewModel,
        isPro: State<Boolean>,
        onUpgradeClicked: () -> Unit,
        onServingsClicked: () -> Unit,
        onSheetNeedsToOpen: (Any?) -> Unit,
        selectedMealType: State<MealType?>,
    ) : this(
        0,
        model,
        context,
        viewModel,
        isPro,
        onUpgradeClicked,
        onServingsClicked,
        onSheetNeedsToOpen,
        selectedMealType,
    )

    override fun invoke(scope: LazyListScope) {
        // Only mode 0 selects recipe content; every other value, in practice 1, builds the groups
        // list.
        when (mode) {
            0 -> buildRecipeContent(scope)
            else -> buildGroupContent(scope)
        }
    }

    /**
     * Items are added in a fixed order: details, spacer, optional upgrade banner with its spacer,
     * serving row, spacer, optional ingredients, optional spacer plus directions, spacer,
     * nutrition summary, optional spacer plus rating, and a final 150 spacer.
     */
    private fun buildRecipeContent(scope: LazyListScope) {
        val model = slot1 as RecipeUiModel
        val context = slot2 as Context
        val viewModel = slot3 as SpoonacularDetailViewModel
        val isPro = slot4 as State<Boolean>
        val onUpgradeClicked = slot5 as () -> Unit
        val onServingsClicked = slot6 as () -> Unit
        val onSheetNeedsToOpen = slot7 as (Any?) -> Unit
        val selectedMealType = slot8 as State<MealType?>

        val recipe = model.recipe
        val mealPlan = model.mealPlan

        scope.item(content = { RecipeDetails(Modifier, model) })
        scope.item(content = SpacerItemContent.spacer20Item0)
        // isProUser decides whether the banner appears; when it returns false, the upgrade
        // background and its own spacer are added, and otherwise both are skipped.
        if (!isProUser(isPro)) {
            scope.item(
                content = { BackgroundItemContent(onUpgradeClicked) },
            )
            scope.item(content = SpacerItemContent.spacer20Item1)
        }
        scope.item(
            content = {
                ServingSummaryItem(
                    viewModel = viewModel,
                    onSectionClicked = onServingsClicked,
                    onMealTypeChanged = onSheetNeedsToOpen,
                    mealTypeState = selectedMealType,
                )
            },
        )
        scope.item(content = SpacerItemContent.spacer20Item2)

        // isEditable is read once here, so the formatted points reflect its value at the time the
        // list is built.
        val editable = viewModel.isEditable
        val ingredients = recipe.ingredients
            ?.map { food ->
                IngredientItem(
                    name = food.name ?: "",
                    points = food.calculatePoints(mealPlan)
                        .let { p -> formatLossPlanValue(p, mealPlan, editable) },
                    pointsUnit = context.getString(mealPlan.pointsUnitRes()),
                    servings = NutritionHelper.roundToScale(food.amount, 2).let {
                        // A rounded amount of 1.5 with the size "cup" yields "1.5 cup"; with no
                        // size, the amount's own toString is used alone.
                        food.amountServingSize?.let { size -> "$it $size" } ?: it.toString()
                    },
                    logoURL = food.logo,
                    isRecipe = false,
                )
            }
            ?.takeIf { it.isNotEmpty() }
        // A null ingredient list, or one whose mapping comes out empty, leaves out the section. No
        // spacer is added around it, so it sits right after the serving spacer.
        if (ingredients != null) {
            scope.item(
                content = {
                    IngredientsItemContent(
                        ingredients = ingredients,
                        viewModel = viewModel,
                        isPro = isPro,
                    )
                },
            )
        }

        // Directions get their own leading spacer only when the list is non-null and non-empty.
        val direction = recipe.direction?.takeIf { it.isNotEmpty() }
        if (direction != null) {
            scope.item(content = SpacerItemContent.spacer20Item3)
            scope.item(content = { DirectionsItemContent(directions = direction, isPro = isPro) })
        }
        scope.item(content = SpacerItemContent.spacer20Item4)
        scope.item(content = NutritionSummaryItem(viewModel = viewModel, state = isPro))
        // The rating prompt and its spacer appear only when userRating compares equal to exactly
        // 0.0; any other rating leaves out both.
        if (recipe.userRating == 0.0) {
            scope.item(content = SpacerItemContent.spacer20Item5)
            scope.item(content = RatingItem(viewModel = viewModel, state = isPro))
        }
        scope.item(content = SpacerItemContent.spacer150Item)
    }

    /**
     * The header is shown only while not searching, and all row callbacks share the same dialog
     * flags and coroutine scope.
     */
    private fun buildGroupContent(scope: LazyListScope) {
        val isSearching = slot1 as MutableState<Boolean>
        val viewState = slot2 as State<MyGroupsViewState>
        val onGroupClicked = slot3 as FragmentCallbackLambda
        val viewModel = slot4 as MyGroupsProdViewModel
        val coroutineScope = slot5 as CoroutineScope
        val showRequestSentDialog = slot6 as MutableState<Boolean>
        val showPendingRequestDialog = slot7 as MutableState<Boolean>
        val showIncompleteProfileDialog = slot8 as MutableState<Boolean>

        if (!isSearching.value) {
            scope.item(content = { GroupsHeaderItem(searchState = isSearching) })
        }
        // rows is read from the view state once per build, so the key, contentType and item
        // content all index into the same list.
        val rows = viewState.value.rows
        // The key lambda applies !!, so a null key for any index throws NullPointerException. Each
        // index's content is built by calling MyGroupsItemContent and then invoking the returned
        // lambda with the item scope and the index.
        scope.items(
            count = rows.size,
            key = { ItemKeyLambda(HubLambdaDispatcher(15), rows)(it)!! },
            contentType = ItemContentTypeLambda(NullResultFunction, rows),
            itemContent = { MyGroupsItemContent(
                items = rows,
                onGroupClicked = onGroupClicked,
                viewModel = viewModel,
                coroutineScope = coroutineScope,
                showRequestSentDialog = showRequestSentDialog,
                showPendingRequestDialog = showPendingRequestDialog,
                showIncompleteProfileDialog = showIncompleteProfileDialog,
            )(this, it) },
        )
    }
}
