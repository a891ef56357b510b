/*
 * Fills a LazyListScope for one of five lists: recipe detail, a tab row, a followee list, a
 * settings panel or a serving editor. Callers pass seven untyped argument slots and a branch
 * number. invoke casts each slot to the type that branch expects and emits that list's items in a
 * fixed order. The recipe-detail branch also turns each ingredient into an IngredientItem with
 * per-serving points and an amount string. The other item composables receive State holders and
 * callbacks, so the builder mostly decides which items exist and in what order.
 */
package com.evdanor.itb.business.ui.search

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.TabModel
import searchmodel.SearchTab as SearchSection
import theme2.AppTypography2
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import app.points.ui.LossPlanItem
import app.points.ui.QuantityItem
import app.points.ui.ServingChipsItem
import app.points.ui.ServingState
import com.quabetro.search.recipedetail.RecipeDetailItemContent
import com.quabetro.search.recipedetail.RecipeDetailViewModel
import com.quabetro.search.recipedetail.RecipeDetailViewState
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.account.publicprofile.followees.FolloweeListHeader
import com.selrovan.account.publicprofile.followees.FolloweeListType
import com.selrovan.account.publicprofile.followees.FolloweeRowData
import com.selrovan.account.publicprofile.followees.FolloweeRowItem
import com.selrovan.account.publicprofile.followees.FolloweeViewState
import com.selrovan.account.publicprofile.followees.FolloweesProdViewModel
import com.selrovan.account.publicprofile.followees.ItemContentTypeFunction
import com.selrovan.account.publicprofile.followees.ItemKeyFunction
import com.selrovan.account.publicprofile.followees.NullReturningFunction
import com.selrovan.account.settingspanel.SettingsPanelProdViewModel
import com.selrovan.account.settingspanel.SettingsPanelViewState
import com.selrovan.account.settingspanel.PreferencesHeaderItem
import com.selrovan.account.settingspanel.RoutesItem
import com.selrovan.account.settingspanel.SettingsTitleItem
import com.evdanor.itb.common.entities.RecipeIngredientType
import com.evdanor.itb.common.utils.NutritionHelper
import com.selrovan.compose.widgets.foodrecipes.IngredientItem
import app.util5.formatLossPlanValue
import lossplan.pointsUnitRes
import points.calculatePoints
import points.getPointsForPlan
import recipemodel.RecipeDetailModel
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

/**
 * Implements the LazyListScope receiver function type, so an instance can be passed wherever a
 * lazy list expects its content lambda. Branch and slot contents must agree, because each branch
 * casts slots by position. A slot holding another type fails at its cast or where the value is
 * later used.
 */
class LazyListContentBuilder(
    primaryArg: Any?,
    secondaryArg: Any?,
    tertiaryArg: Any?,
    quaternaryArg: Any?,
    quinaryArg: Any?,
    senaryArg: Any?,
    septenaryArg: Any?,
    val branch: Int
) : (LazyListScope) -> Unit {
    /**
     * Slots are kept as Any? and gain a type only inside invoke, so one slot means different
     * things per branch. For example, primaryArg is the recipe model in branch 1, the tab list in
     * 0, the searching flag in 2, the route callback in 3 and the ServingState otherwise.
     */
    val primaryArg = primaryArg
    val secondaryArg = secondaryArg
    val tertiaryArg = tertiaryArg
    val quaternaryArg = quaternaryArg
    val quinaryArg = quinaryArg
    val senaryArg = senaryArg
    val septenaryArg = septenaryArg

    /**
     * Recipe-detail shortcut that fixes branch 1. Its parameters are not mapped in order:
     * onIngredientClicked goes to the third slot and context to the seventh, matching the casts in
     * branch 1. Reordering either side means changing both.
     */
    constructor(
        model: RecipeDetailModel,
        context: Context,
        viewModel: RecipeDetailViewModel,
        onServingsClicked: () -> Unit,
        onDateClicked: () -> Unit,
        viewState: State<*>,
        onIngredientClicked: (Any?) -> Unit
    ) : this(
        primaryArg = model,
        secondaryArg = viewModel,
        tertiaryArg = onIngredientClicked,
        quaternaryArg = onServingsClicked,
        quinaryArg = onDateClicked,
        senaryArg = viewState,
        septenaryArg = context,
        branch = 1
    )

    // The branch selects which screen's lazy list this instance fills
    override fun invoke(p1: LazyListScope) {
        when (branch) {
            // Emits ModeItemContent, NutritionInfoItem, the ingredient list, note, directions,
            // NutritionItem, the rating item and DividerItem, in that order. The ingredient, note,
            // direction and rating items appear only when their data allows.
            1 -> {
                val scope = p1 as LazyListScope
                val model = primaryArg as RecipeDetailModel
                val context = septenaryArg as Context
                val viewModel = secondaryArg as RecipeDetailViewModel
                val onServingsClicked = quaternaryArg as () -> Unit
                val onDateClicked = quinaryArg as () -> Unit
                val viewState = senaryArg as State<*>
                val onIngredientClicked = tertiaryArg as (Any?) -> Unit

                // No item in this branch sets a key or content type, so the list identifies items
                // by position. An optional item that appears or disappears shifts the positions of
                // every item after it.
                scope.item(
                    key = null,
                    contentType = null,
                    content = { com.evdanor.itb.business.ui.community.ModeItemContent(model, 2)(this) }
                )
                // The cast to State<RecipeDetailViewState> checks only that the slot is a State,
                // not its value type. A holder of another value type fails only when its value is
                // read.
                scope.item(
                    key = null,
                    contentType = null,
                    content = {
                        com.quabetro.search.recipedetail.NutritionInfoItem(
                            viewModel,
                            onServingsClicked,
                            onDateClicked,
                            viewState as State<RecipeDetailViewState>
                        )(this)
                    }
                )
                // Ingredient rows are computed here, while the list is built, from the model's
                // current recipe rather than inside an item.
                val recipe = model.recipe
                val ingredients = recipe.ingredients
                // baseAmount is the amount rounded by NutritionHelper to scale 2, or an empty
                // string when the amount is null.
                val ingredientItems = ingredients?.map { data ->
                    val baseAmount = data.amount?.let { amount ->
                        NutritionHelper.roundToScale(amount, 2).toString()
                    } ?: ""
                    // Appends the serving size after a space, then trims leading blanks. With no
                    // amount and serving size "cup", " cup" becomes "cup". With no serving size,
                    // the bare baseAmount is kept.
                    val amount = data.amountServingSize?.let { " $it" }?.let { suffix ->
                        (baseAmount + suffix).trimStart()
                    } ?: baseAmount
                    // usesMetric comes from shouldUseDecimals and is passed with the plan to
                    // formatLossPlanValue.
                    val usesMetric = model.shouldUseDecimals
                    val plan = model.mealPlan
                    // Each case computes the ingredient's total points under the model's meal plan
                    // and divides by recipe.servings, giving a per-serving share. An ingredient
                    // worth 8 points in a 4-serving recipe shows 2 before formatting. Food passes
                    // its own zero flag, serving size and amount. Nested and Spoonacular recipes
                    // use 1.0 when their amount is null and set isRecipe to true. The Spoonacular
                    // case falls back from logo to image.
                    when (data) {
                        is RecipeIngredientType.Food -> IngredientItem(
                            name = data.food.name ?: "",
                            points = formatLossPlanValue(
                                data.food.getPointsForPlan(
                                    lossPlan = model.mealPlan,
                                    partialZero = data.food.isZero,
                                    servingSize = data.food.amountServingSize,
                                    servingQuantity = data.food.amount
                                ) / recipe.servings,
                                plan,
                                usesMetric
                            ),
                            pointsUnit = context.getString(plan.pointsUnitRes()),
                            servings = amount,
                            logoURL = data.food.logo,
                            isRecipe = false
                        )
                        is RecipeIngredientType.Recipe -> IngredientItem(
                            name = data.recipe.name ?: "",
                            points = formatLossPlanValue(
                                data.recipe.calculatePoints(
                                    lossPlan = model.mealPlan,
                                    servings = data.recipe.amount ?: 1.0
                                ) / recipe.servings,
                                plan,
                                usesMetric
                            ),
                            pointsUnit = context.getString(plan.pointsUnitRes()),
                            servings = amount,
                            logoURL = data.recipe.logo,
                            isRecipe = true
                        )
                        is RecipeIngredientType.Spoonacular -> IngredientItem(
                            name = data.recipe.name ?: "",
                            points = formatLossPlanValue(
                                 io.reactivex.exceptions.b_2.p(
                                    data.recipe,
                                    model.mealPlan,
                                    data.recipe.amount ?: 1.0
                                ) / recipe.servings,
                                plan,
                                usesMetric
                            ),
                            pointsUnit = context.getString(plan.pointsUnitRes()),
                            servings = amount,
                            logoURL = data.recipe.logo ?: data.recipe.image,
                            isRecipe = true
                        )
                    }
                }?.takeIf { it.isNotEmpty() }
                // takeIf turns an empty list into null, so a null ingredient list and an empty one
                // both omit the ingredient section.
                if (ingredientItems != null) {
                    scope.item(
                        key = null,
                        contentType = null,
                        content = {
                            com.quabetro.search.recipedetail.RecipeListItem(
                                ingredientItems,
                                model,
                                onIngredientClicked,
                                viewState as State<RecipeDetailViewState>
                            )(this)
                        }
                    )
                }
                // A null note omits the note item.
                val note = recipe.note
                if (note != null) {
                    scope.item(
                        key = null,
                        contentType = null,
                        content = { com.quabetro.search.recipedetail.NoteItem(note)(this) }
                    )
                }
                // Directions must be non-null and non-empty. The IngredientsItem built from them
                // is used directly as the item's content.
                val direction = recipe.direction
                if (direction != null) {
                    val directionItems = direction.takeIf { it.isNotEmpty() }
                    if (directionItems != null) {
                        scope.item(
                            key = null,
                            contentType = null,
                            content = com.quabetro.search.recipedetail.IngredientsItem(directionItems, viewState as State<RecipeDetailViewState>)
                        )
                    }
                }
                // NutritionItem is added every time this branch runs, whatever optional sections
                // exist.
                scope.item(
                    key = null,
                    contentType = null,
                    content = com.quabetro.search.recipedetail.NutritionItem(viewState as State<RecipeDetailViewState>)
                )
                // The rating item is added only while userRating is 0.
                if (recipe.userRating == 0) {
                    scope.item(
                        key = null,
                        contentType = null,
                        content = { RecipeDetailItemContent(viewModel, viewState as State<RecipeDetailViewState>) }
                    )
                }
                // DividerItem is passed as a shared content object and is the last item of this
                // branch.
                scope.item(
                    key = null,
                    contentType = null,
                    content = com.quabetro.search.recipedetail.DividerItem
                )
            }
            // One item per TabModel, each drawn by TabItemContent with the selected tab, the
            // action callback, the coroutine scope, the scroll state and a title string.
            0 -> {
                val scope = p1 as LazyListScope
                val tabs = primaryArg as List<TabModel>
                val selectedTab = secondaryArg as SearchSection
                val onAction = tertiaryArg as Function1<Any?, Unit>
                val coroutineScope = quaternaryArg as kotlinx.coroutines.CoroutineScope
                val scrollState = quinaryArg as LazyListState
                val zeroBitesTitle = senaryArg as String
                val context = septenaryArg as Context
                // Size, text style, shape and zero padding are created once per build and shared
                // by every tab item.
                val modifier = Modifier.width(100.dp).height(41.dp)
                val itemTextStyle = AppTypography2.title2
                val rectShape = RoundedCornerShape(60.dp)
                val paddingValues = PaddingValues(0.dp)
                // With no key function, tabs are keyed by position. Content types come from
                // ItemContentTypeFunction over the same tab list. An empty tab list adds no items.
                scope.items(
                    tabs.size,
                    null as Function1<Int, Any>?,
                    ItemContentTypeFunction(NullReturningFunction, tabs),
                    { index ->
                        TabItemContent(
                            tabs,
                            selectedTab,
                            modifier,
                            itemTextStyle,
                            rectShape,
                            paddingValues,
                            onAction,
                            coroutineScope,
                            scrollState,
                            zeroBitesTitle,
                            context
                        )(this, index)
                    }
                )
            }
            // Emits an optional header, then one row per user.
            2 -> {
                val scope = p1 as LazyListScope
                val isSearching = primaryArg as MutableState<Boolean>
                val viewState = tertiaryArg as State<FolloweeViewState>
                val viewModel = quaternaryArg as FolloweesProdViewModel
                val onFolloweeClick = quinaryArg as FragmentCallbackLambda
                val showUnfollowAlert = senaryArg as MutableState<Boolean>
                val unfollowUserId = septenaryArg as MutableState<String?>

                // isSearching.value is read here, and the header is left out while it is true.
                // secondaryArg is cast to FolloweeListType inside the item lambda, so a wrong type
                // there fails when the header composes, not when the list is built.
                if (!isSearching.value) {
                    scope.item(
                        key = null,
                        contentType = null,
                        content = {
                            with(FolloweeListHeader(secondaryArg as FolloweeListType, isSearching)) { invoke() }
                        }
                    )
                }
                // The users list is taken from viewState.value at build time. A cast failure here
                // means viewState holds something other than FolloweeViewState.
                val users = viewState.value.users
                // Keys come from ItemKeyFunction over users. Lazy lists require unique keys, so
                // two users producing the same key would throw. Every row shares the viewModel,
                // click callback, viewState and both unfollow states.
                scope.items(
                    count = users.size,
                    key = ItemKeyFunction(
                        com.quabetro.spoonacular.hub.widgets.HubLambdaDispatcher(14) as (FolloweeRowData) -> Any,
                        users
                    ),
                    contentType = ItemContentTypeFunction(
                        NullReturningFunction,
                        users
                    ),
                    itemContent = { index ->
                        FolloweeRowItem(
                            users,
                            viewModel,
                            onFolloweeClick,
                            viewState,
                            showUnfollowAlert,
                            unfollowUserId
                        )(this, index)
                    }
                )
            }
            // Emits seven unkeyed items in a fixed order, from SettingsTitleItem down to
            // AppLogoHeader.
            3 -> {
                val scope = p1 as LazyListScope
                val onRouteClicked = primaryArg as FragmentCallbackLambda
                val viewState = secondaryArg as State<SettingsPanelViewState>
                val viewModel = tertiaryArg as SettingsPanelProdViewModel
                val healthConnectLauncher = quaternaryArg as androidx.activity.compose.ManagedActivityResultLauncher<*, *>
                val requestFitbitAccess = quinaryArg as com.selrovan.account.myprofile.DeferredAction
                val showStepTrackingSheet = senaryArg as MutableState<Boolean>
                val navController = septenaryArg as androidx.navigation.NavController

                // The header takes none of this screen's state.
                scope.item(
                    key = null,
                    contentType = null,
                    content = { SettingsTitleItem() }
                )
                // The routes, preferences header, sharing and help items all receive
                // onRouteClicked. viewState is passed as the State holder, not as a value read
                // here.
                scope.item(
                    key = null,
                    contentType = null,
                    content = { RoutesItem(onRouteClicked, viewState) }
                )
                scope.item(
                    key = null,
                    contentType = null,
                    content = { PreferencesHeaderItem(onRouteClicked) }
                )
                // The sharing section also gets the activity result launcher, the deferred access
                // action and the sheet flag, and its Item() is composed inside this item.
                scope.item(
                    key = null,
                    contentType = null,
                    content = {
                        com.selrovan.account.settingspanel.SharingTitleItem(
                            viewState,
                            onRouteClicked,
                            viewModel,
                            healthConnectLauncher,
                            requestFitbitAccess,
                            showStepTrackingSheet
                        ).Item()
                    }
                )
                // The help section needs navController and viewModel in addition to the route
                // callback and state.
                scope.item(
                    key = null,
                    contentType = null,
                    content = {
                        com.selrovan.account.settingspanel.HelpSectionItem(
                            onRouteClicked,
                            viewState,
                            navController,
                            viewModel
                        ).Item()
                    }
                )
                scope.item(
                    key = null,
                    contentType = null,
                    content = { com.selrovan.account.settingspanel.LegalSectionItem(navController) }
                )
                scope.item(
                    key = null,
                    contentType = null,
                    content = { com.selrovan.account.settingspanel.AppLogoHeader(viewState) }
                )
            }
            else -> {
                // Any branch value other than 0 to 3 builds this list: LossPlanItem, a divider,
                // QuantityItem and ServingChipsItem.
                val scope = p1 as LazyListScope
                val state = primaryArg as ServingState
                val animatedPoints = secondaryArg as State<Float>
                val focusRequester = tertiaryArg as FocusRequester
                val placeholderWidth = quaternaryArg as MutableIntState
                val placeholderText = quinaryArg as State<String>
                val placeholderWidthDp = senaryArg as State<Dp>
                val quantity = septenaryArg as MutableState<TextFieldValue>

                scope.item(
                    key = null,
                    contentType = null,
                    content = { LossPlanItem(state, animatedPoints) }
                )
                // The divider color is picked by selectByTheme between borderGray and lightPrimary
                // from LocalQuabetroColors, read when the item composes.
                scope.item(
                    key = null,
                    contentType = null,
                    content = {
                        HorizontalDivider(
                            color = LocalQuabetroColors.current.selectByTheme(ThemeDefaults.borderGray, ThemeDefaults.lightPrimary)
                        )
                    }
                )
                // QuantityItem gets the focus requester, the placeholder width holder, the
                // placeholder text and its Dp width, the editable quantity and the shared
                // ServingState.
                scope.item(
                    key = null,
                    contentType = null,
                    content = {
                        QuantityItem(
                            focusRequester,
                            placeholderWidth,
                            placeholderText,
                            placeholderWidthDp,
                            quantity,
                            state
                        )
                    }
                )
                // ServingChipsItem shares the same ServingState as the points and quantity items.
                scope.item(
                    key = null,
                    contentType = null,
                    content = { ServingChipsItem(state) }
                )
            }
        }
    }
}
