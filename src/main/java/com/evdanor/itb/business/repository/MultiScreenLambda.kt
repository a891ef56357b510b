/*
 * Implements one Function1 whose behaviour is picked by an index fixed at construction, with up to
 * five captured values that each branch casts to the types it needs. Most branches take a
 * LazyListScope or LazyGridScope and add the items of one screen: search results, the create-food
 * form, food details, a recipe row, filter chips or a serving editor. Index 0 turns a photo-upload
 * progress value into a group save through the repository, index 7 registers two navigation
 * destinations, and the fallback runs a selection action chosen by an integer code. Callers must
 * pass the five values in the order and types their index expects, or invoke fails with a
 * ClassCastException.
 */
package com.evdanor.itb.business.repository

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import app.points.ui.PlanSummaryItem
import app.points.ui.ServingChipsItem
import app.points.ui.ServingState
import app.points.ui.UnitFractionItem
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.search.OnTrackReference
import com.evdanor.itb.business.ui.search.RecipeIngredientsHeader
import com.evdanor.itb.business.ui.search.SearchIngredientsFragment
import com.evdanor.itb.business.ui.search.SearchFavoriteHandler
import com.evdanor.itb.business.viewmodel.SearchResult
import com.evdanor.itb.business.viewmodel.SearchV2ViewModel
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupBrief
import com.evdanor.itb.common.entities.PhotoProgress
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.google.common.base.Strings
import com.evdanor.itb.business.ui.community.ComposeContentLambda
import com.quabetro.search.createfood.BrandFieldItem
import com.quabetro.search.createfood.CreateFoodComposables2
import com.quabetro.search.createfood.CreateFoodSectionComposables
import com.quabetro.search.createfood.CreateFoodSpacerItem
import com.quabetro.search.createfood.CreateFoodViewModel
import com.quabetro.search.createfood.CreateFoodViewState
import com.quabetro.search.createfood.DescriptionFieldItem
import com.quabetro.search.createfood.NameFieldItem
import com.quabetro.search.createfood.NutritionSectionHeader
import com.quabetro.search.createfood.ServingSizeItem
import com.quabetro.search.createfood.UpcData
import com.quabetro.search.fooddetail.ButtonLabelComposable
import com.quabetro.search.fooddetail.FoodDetailLabels
import com.quabetro.search.fooddetail.FoodDetailViewModel
import com.quabetro.search.fooddetail.FoodDetailViewState
import com.quabetro.search.fooddetail.FoodHeaderItem
import com.quabetro.search.fooddetail.MacroSummaryCardComposable
import com.quabetro.search.fooddetail.NutritionSummaryComposable
import com.quabetro.search.fooddetail.ServingAndDateRowsItem
import com.quabetro.search.fooddetail.ZeroBitesRowItem
import com.quabetro.spoonacular.hub.widgets.CategoryItem
import com.quabetro.spoonacular.hub.widgets.RecipeListItem
import com.quabetro.spoonacular.hub.widgets.SectionLastCardInfo
import com.quabetro.spoonacular.search.ContentTypeByIndex
import com.quabetro.spoonacular.search.FilterChipGridItem
import com.quabetro.spoonacular.search.FilterItem
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.quabetro.spoonacular.search.VoidReturnNoOpFunction
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.account.settingspanel.SettingsPanelProdViewModel
import com.selrovan.account.settingspanel.SettingsPanelRoute
import com.selrovan.account.settingspanel.SettingsPanelSerializer
import com.selrovan.account.settingspanel.WebViewArgs
import com.selrovan.account.settingspanel.WebViewRouteContent
import com.selrovan.compose.widgets.foodrecipes.NullResultFunction
import io.reactivex.schedulers.Schedulers
import recipemodel.RecipeUiModel

/**
 * This alias names the parameter shape that the destination builder expects, so the route's
 * content lambda can be cast to the slot it fills.
 */
private typealias DestinationContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/**
 * Shared one-argument lambda; [index] selects which captured block runs.
 */
class MultiScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val index: Int
) : Function1<Any?, Any?> {

    /**
     * Generic casts such as List<FilterItem> or State<Boolean> cannot be checked at runtime
     * because of erasure, so a wrongly typed value passes the cast and fails only when an element
     * or value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Only index chooses the branch, so o must match it: index 0 takes a PhotoProgress or
        // null, indices 1 to 5 and 8 take a list or grid scope, 7 takes a NavGraphBuilder and the
        // fallback takes an Int.
        when (index) {
            0 -> {
                val progress = o as PhotoProgress?
                val result = first as MediatorLiveData<Resource<Group>>
                val groupBrief = third as GroupBrief
                val repository = fifth as GroupRequestRepo
                // A null progress counts as a failure and posts an error with code 404, a retry
                // message and no data.
                if (progress == null) {
                    result.value = Resource.error(404, "Please try again", null)
                } else {
                    // Statuses other than SUCCESS, START and ERROR are ignored, which leaves the
                    // result unchanged.
                    when (progress.status) {
                        // The upload source in second is detached first, so further emissions from
                        // it cannot start a second save.
                        Status.SUCCESS -> {
                            // Logo upload finished: save the group with the new logo
                            result.removeSource(second as MutableLiveData<PhotoProgress>)
                            // The new logo from fourth goes into the brief before the request, so
                            // the create or update call carries it.
                            groupBrief.logo = fourth as String?
                            val groupData = MutableLiveData<Resource<Group>>()
                            // A null or empty id means the group is new and createGroup is chosen;
                            // any other id, such as "g1", calls updateGroup.
                            val nullOrEmpty = Strings.isNullOrEmpty(groupBrief.id)
                            val apiProvider = repository.requestManager
                            // subscribeOn moves the subscription to the io scheduler, so subscribe
                            // below returns without waiting for the network.
                            val request = (if (nullOrEmpty) apiProvider.api.createGroup(groupBrief)
                            else apiProvider.api.updateGroup(groupBrief)).subscribeOn(Schedulers.io())
                            // groupData links the request to result: the subscriber and the
                            // forwarding source added below both work on this same LiveData.
                            val resultLambda = GroupResultLambda(groupData, 0)
                            request.subscribe(resultLambda)
                            val forwardingLambda = SourceForwardingLambda(result, 2)
                            // MediatorLiveData passes values from an added source on only while
                            // result itself has an active observer.
                            result.addSource(groupData, FunctionObserver(forwardingLambda))
                        }
                        Status.START -> result.value = Resource.start()
                        // The progress message becomes the error text, again with code 404.
                        Status.ERROR -> result.value = Resource.error(404, progress.message, null)
                        else -> {}
                    }
                }
                return Unit
            }
            1 -> {
                // Builds the search list as a fixed header and then up to five sections in a fixed
                // order: scans, recent, favorites, mine, results.
                val scope = o as LazyListScope
                val searchResult = first as SearchResult
                val fragment = second as SearchIngredientsFragment
                val lossPlan = fourth as State<MealPlan2>
                val isUseDecimals = fifth as State<Boolean>
                scope.item { with(RecipeIngredientsHeader) { Content() } }
                // Each section appears only when its list is non-empty, so two recent foods and
                // one favorite give header, Recent, Favorites, and all-empty lists leave only the
                // header.
                val empty = searchResult.scans.isEmpty()
                // third is an untyped list that goes unchanged to every section call.
                val foods = third as List<Any?>
                if (!empty) {
                    // The plan and the decimals setting are read from their states when the list
                    // is built, and the same values go to every section.
                    fragment.foodSection(scope, lossPlan.value, isUseDecimals.value,
                            R.string.text_scanning_results, searchResult.scans, foods)
                }
                if (searchResult.recentFood.isNotEmpty()) {
                    fragment.foodSection(scope, lossPlan.value, isUseDecimals.value,
                            R.string.text_recent, searchResult.recentFood, foods)
                }
                if (searchResult.favorites.isNotEmpty()) {
                    fragment.foodSection(scope, lossPlan.value, isUseDecimals.value,
                            R.string.text_favorites, searchResult.favorites, foods)
                }
                if (searchResult.mine.isNotEmpty()) {
                    fragment.foodSection(scope, lossPlan.value, isUseDecimals.value,
                            R.string.text_my_food, searchResult.mine, foods)
                }
                if (searchResult.results.isNotEmpty()) {
                    fragment.foodSection(scope, lossPlan.value, isUseDecimals.value,
                            R.string.text_results, searchResult.results, foods)
                }
                return Unit
            }
            2 -> {
                // Builds the create-food form: food information header, optional scan item, name,
                // optional brand, description, serving size, nutrition header, nutrient fields,
                // optional bites section and a closing spacer.
                val scope = o as LazyListScope
                val viewState = first as CreateFoodViewState
                val upcData = second as State<UpcData?>
                val viewModel = third as CreateFoodViewModel
                val onServingSizeClicked = fourth as () -> Unit
                val onZeroBitesQuestionClicked = fifth as () -> Unit
                scope.item { NutritionSectionHeader.FOOD_INFORMATION(this) }
                // The scan state is read once into value, so the scanned-data item captures a
                // non-null value.
                val value = upcData.value
                if (value != null) {
                    scope.item { ComposeContentLambda(value, 1)(this) }
                }
                // These field objects are invoked as composables with the item scope and the
                // current composer.
                scope.item { NameFieldItem(viewState, viewModel)(this, currentComposer, 0) }
                // The brand field checks the scan state again and receives the State object
                // itself, so it can read its later values.
                if (upcData.value != null) {
                    scope.item { BrandFieldItem(viewState, upcData, viewModel)(this, currentComposer, 0) }
                }
                scope.item { DescriptionFieldItem(viewState, viewModel)(this, currentComposer, 0) }
                scope.item { ServingSizeItem(onServingSizeClicked, viewState)(this, currentComposer, 0) }
                scope.item { NutritionSectionHeader.NUTRITION_INFORMATION(this) }
                scope.item { CreateFoodComposables2(0, viewState, viewModel)(this, currentComposer, 0) }
                // The bites override section appears only when the view state sets this flag;
                // otherwise the nutrient fields are followed directly by the spacer.
                if (viewState.showOverrideBitesSection) {
                    scope.item { CreateFoodSectionComposables(viewState, onZeroBitesQuestionClicked, viewModel, 0)(this, currentComposer, 0) }
                }
                // The spacer is added last in every case, so it also closes the list when the
                // optional items are absent.
                scope.item(content = CreateFoodSpacerItem)
                return Unit
            }
            3 -> {
                val scope = o as LazyListScope
                // Builds the food detail list from the state in second: header, serving label and
                // rows, optional description, macros, nutrition and an optional bites row.
                val viewModel = first as FoodDetailViewModel
                val viewState = second as State<FoodDetailViewState>
                val onServingRowClicked = third as () -> Unit
                val onDateRowClicked = fourth as () -> Unit
                val onUpgradeProClicked = fifth as () -> Unit
                scope.item { with(FoodHeaderItem(viewState)) { Content() } }
                scope.item { with(FoodDetailLabels.SERVING_SIZE) { Content() } }
                scope.item { ServingAndDateRowsItem(viewModel, onServingRowClicked, onDateRowClicked, viewState)(this) }
                // Safe calls turn a missing food model or food into null, which skips the
                // description block.
                val description = viewState.value.foodModel?.food?.description
                if (description != null) {
                    // A zero-length description becomes null, so the label and text appear only
                    // for text of at least one character; "Oats" shows both.
                    val text = if (description.length > 0) description else null
                    if (text != null) {
                        scope.item { with(FoodDetailLabels.DESCRIPTION) { Content() } }
                        scope.item { ButtonLabelComposable(text, 0)(this, currentComposer, 0) }
                    }
                }
                // Both titles are always emitted. Without a food holder they end up adjacent
                // with nothing between them.
                scope.item { with(FoodDetailLabels.MACROS) { Content() } }
                // The macro card and the nutrition summary both depend on foodModel, checked
                // against the state's value when the list is built.
                if (viewState.value.foodModel != null) {
                    scope.item { MacroSummaryCardComposable(viewState, onUpgradeProClicked)(this) }
                }
                scope.item { with(FoodDetailLabels.NUTRITION) { Content() } }
                if (viewState.value.foodModel != null) {
                    scope.item { NutritionSummaryComposable(viewState)(this) }
                }
                // Visibility of the zero-Bites row comes from the view model, not from the captured
                // view state.
                if (viewModel.isEditable()) {
                    scope.item { ZeroBitesRowItem(viewModel, viewState) }
                }
                return Unit
            }
            4 -> {
                val scope = o as LazyListScope
                // Adds one row per recipe and then a single category card, so n recipes give n + 1
                // items and an empty list shows only the card.
                val recipes = first as List<RecipeUiModel>
                val onRecipeClicked = second as (RecipeUiModel) -> Unit
                val onRecipeFavorited = third as (RecipeUiModel) -> Unit
                val onSeeAllClicked = fourth as () -> Unit
                val lastCardInfo = fifth as SectionLastCardInfo
                val contentTypeFactory = NullResultFunction
                // Passing null for keys makes items keyed by position. Content types come from
                // ContentTypeByIndex over the same recipe list.
                scope.items(recipes.size, null, ContentTypeByIndex(contentTypeFactory, recipes)) {
                    // The row object gets the whole list and builds the row for the position it
                    // receives.
                    RecipeListItem(recipes, onRecipeClicked, onRecipeFavorited)(this, it)
                }
                // The trailing card receives the see-all callback and the last-card info from
                // fifth.
                scope.item { CategoryItem(onSeeAllClicked, lastCardInfo)(this) }
                return Unit
            }
            5 -> {
                val scope = o as LazyGridScope
                // The chips live in a mutable state; its value is read once into value, which
                // sizes the grid and goes to every item together with the state itself.
                val mutableCopy = first as MutableState<List<FilterItem>>
                val items = third as List<FilterItem>
                val filterGroupTitle = fourth as String
                val onItemsChanged = fifth as (List<FilterItem>) -> Unit
                val value = mutableCopy.value
                val contentTypeFactory = VoidReturnNoOpFunction
                val size = value.size
                val contentType = ContentTypeByIndex(contentTypeFactory, value)
                val modifier = second as Modifier
                // The null key and null span give position keys and default spans, with one chip
                // for each entry in the snapshot.
                scope.items(size, null, null, contentType) {
                    FilterChipGridItem(value, modifier, items, filterGroupTitle, onItemsChanged, mutableCopy)(this, it)
                }
                return Unit
            }
            7 -> {
                // Registers two composable destinations on the graph: the settings panel, keyed by
                // SettingsPanelSerializer, and the web view, keyed by WebViewArgs, both using the
                // same modifier.
                val builder = o as NavGraphBuilder
                val navController = second as NavHostController
                val viewModel = third as SettingsPanelProdViewModel
                val onRouteClicked = fourth as FragmentCallbackLambda
                val requestFitbitAccess = fifth as DeferredAction
                val modifier = first as Modifier
                // The settings content captures all its dependencies and passes on the back stack
                // entry it receives as it.
                val settingsContent: DestinationContent = {
                    SettingsPanelRoute(it, modifier, navController, viewModel, onRouteClicked, requestFitbitAccess)
                }
                // The deep-link list is empty, so the loop below adds none.
                val settingsDeepLinks = emptyList<NavDeepLink>()
                // The compose navigator comes from the graph's provider, and the empty map means
                // no custom argument types.
                val settingsNavigator = builder.provider.getNavigator(ComposeNavigator::class.java)
                val settingsDestination = ComposeNavigatorDestinationBuilder(settingsNavigator,
                        SettingsPanelSerializer::class, emptyMap(), settingsContent)
                for (link in settingsDeepLinks) {
                    settingsDestination.deepLink(link)
                }
                // With every transition and the size transform null, the destination sets no
                // transitions of its own and the host's settings apply.
                settingsDestination.enterTransition = null
                settingsDestination.exitTransition = null
                settingsDestination.popEnterTransition = null
                settingsDestination.popExitTransition = null
                settingsDestination.sizeTransform = null
                // Adding the builder puts the built settings destination into the graph; the web
                // view destination is then built in the same steps.
                builder.destination(settingsDestination)
                // The route's compiled content lambda, which the navigator calls with its composer.
                val webViewContent = WebViewRouteContent(modifier)
                val webViewDeepLinks = emptyList<NavDeepLink>()
                val webViewNavigator = builder.provider.getNavigator(ComposeNavigator::class.java)
                val webViewDestination = ComposeNavigatorDestinationBuilder(webViewNavigator,
                        WebViewArgs::class, emptyMap(), webViewContent as DestinationContent)
                for (link in webViewDeepLinks) {
                    webViewDestination.deepLink(link)
                }
                webViewDestination.enterTransition = null
                webViewDestination.exitTransition = null
                webViewDestination.popEnterTransition = null
                webViewDestination.popExitTransition = null
                webViewDestination.sizeTransform = null
                builder.destination(webViewDestination)
                return Unit
            }
            8 -> {
                // Builds the serving editor in three items: the plan summary with the animated
                // points, the size and fraction input, then the serving chips.
                val scope = o as LazyListScope
                val state = first as ServingState
                val animatedPoints = second as State<Float>
                val size = third as MutableState<String>
                val fraction = fourth as MutableState<TextFieldValue>
                val isRightBtnEnabled = fifth as (Boolean) -> Unit
                scope.item { with(PlanSummaryItem(state, animatedPoints)) { Content() } }
                // The size and fraction states go in as MutableState, so the input item can write
                // them, and the callback in fifth reports whether the right button should be
                // enabled.
                scope.item { with(UnitFractionItem(size, fraction, state, isRightBtnEnabled)) { Content() } }
                scope.item { ServingChipsItem(state) }
                return Unit
            }
            // Index 6 waits in MultiScreenLambdaRest.kt and fails with an error in its place
            // until it moves back.
            6 -> error("No MultiScreenLambda body for index $index (MultiScreenLambdaRest.kt)")
            else -> {
                // Every index not matched above, negative or 9 and higher, comes here and expects
                // an Int action code.
                val intValue = o as Int
                val onTrack = first as OnTrackReference
                val onFav = second as SearchFavoriteHandler
                val searchViewModel = third as SearchV2ViewModel
                val selectedFoods = fourth as State<List<Food>>
                val selectedRecipes = fifth as State<List<Recipe>>
                // 0: track selection, 1: favorite selection, 2: request the selection action
                if (intValue != 0) {
                    if (intValue != 1) {
                        // Codes other than 0, 1 and 2 do nothing; 3, for example, falls through
                        // and just returns Unit.
                        if (intValue == 2) {
                            // This sets a flag for observers instead of calling a handler. The
                            // current food and recipe selections are not passed: the flag shows
                            // the search screen's delete dialog, which reads them itself.
                            searchViewModel.isEmptyResult.value = true
                        }
                    } else {
                        // The food and recipe selections are read when the action runs, so the
                        // handler gets the lists current at that moment.
                        onFav.invoke(selectedFoods.value, selectedRecipes.value)
                    }
                } else {
                    onTrack.invoke(selectedFoods.value, selectedRecipes.value)
                }
                return Unit
            }
        }
    }
}
