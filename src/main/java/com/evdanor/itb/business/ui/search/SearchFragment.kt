/*
 * Runs the food search screen: a fragment whose view is one Compose tree that reads a
 * SearchV2ViewModel's flows and turns taps into navigation. onViewCreated first seeds the view
 * model from the fragment arguments, then sets the Compose content. The composables collect tab,
 * query, user and result state, and their callbacks lead to onCreateClicked, onItemTapped and the
 * brand and restaurant handlers. The create and detail handlers choose their flow in one order:
 * meal-plan add, then a pending voice-tracking sticky event, then recipe add/remove, then the
 * plain case. Recipes, brands and restaurants are gated by isFeatureUnlocked, and a locked user is
 * sent to UpgradeProFragment instead.
 */
package com.evdanor.itb.business.ui.search

import app.analytics2.AnalyticsDispatcher as AnalyticsManager
import analytics.CreateTapped
import app.analytics2.AddFoodSearchTapped as SearchResultTapped
import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentSearchBinding
import com.evdanor.itb.business.viewmodel.SearchResult
import com.evdanor.itb.business.viewmodel.SearchV2ViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.enums.MealPlan2 as MealPlan
import com.evdanor.itb.common.entities.BrandFood
import com.evdanor.itb.common.entities.BrandSummary
import com.evdanor.itb.common.entities.Restaurant
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.eventbus.TrackEvents
import com.evdanor.itb.common.utils.FragmentArgumentDelegate as BundleArgument
import com.evdanor.itb.common.utils.SearchSource as ProFeature
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.quabetro.search.createfood.CreateFoodFragmentFactory
import com.quabetro.search.createfood.CreateFoodMode
import com.quabetro.search.createrecipe.CreateRecipeFragment
import com.quabetro.search.createrecipe.CreateRecipeMode
import com.quabetro.search.recipedetail.RecipeDetailFlow
import com.quabetro.search.recipedetail.RecipeDetailFragment
import com.quabetro.search.fooddetail.FoodDetailFlow
import com.quabetro.search.fooddetail.FoodDetailFragmentFactory
import com.quabetro.search.fooddetail.FoodDetailMode
import com.selrovan.compose.widgets.ActionDialogContent
import com.selrovan.compose.widgets.PrimaryButton
import com.selrovan.compose.widgets.ReorderableLazyColumn
import app.util4.AppUtils.Companion.hasFeatureAccess as isFeatureUnlocked
import arguments.argumentOrDefault
import app.callbacks2.hideKeyboard
import kotlinx.coroutines.launch
import logging.Logger as AppLog
import navigation.listen
import androidx.navigation.fragment.NavHostFragment
import app.codeless.AppUtils.startFragment
import app.codeless.AppUtils.setResultListener
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import com.quabetro.search.suggestions.SearchSuggestionsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import searchbar.ShowSearch
import searchmodel.FoodItem
import searchmodel.RecipeItem
import searchmodel.RestaurantItem
import searchmodel.SearchItem
import searchmodel.SearchTab
import sh.calvin.reorderable.rememberReorderableLazyListState
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults
import java.time.LocalDateTime
import java.util.Locale

/**
 * A fragment that inflates fragment_search only to host binding.composeView. All of its visible UI
 * is the Compose content set in onViewCreated, and every navigation goes through startFragment.
 */
class SearchFragment :
    CoreFragment(R.layout.fragment_search) {

    /**
     * Resolved by Koin and scoped to this fragment. The composables collect its flows, and the
     * handlers read its searchKey, mealType, selectedDate and mealPlanData when they build the
     * next screen.
     */
    val viewModel: SearchV2ViewModel by viewModel()
    /**
     * Bound from the fragment's view, so it may only be read between onViewCreated and the
     * destruction of the view.
     */
    private val binding by viewBinding(FragmentSearchBinding::bind)
    /**
     * Only getStickyEvent is used on it. It is queried for a pending VoiceTrackingEvent each time
     * a create or detail flow is built.
     */
    internal val eventBus: EventBus by inject()
    /**
     * Receives CreateTapped and SearchResultTapped events. The tap handlers dispatch these before
     * or after the feature gate, as each one notes.
     */
    val analyticsManager: AnalyticsManager by inject()

    /** The search suggestions' view model, from the fragment's scope (SearchDependencyProvider 1). */
    internal val lazyDependency: Lazy<SearchSuggestionsViewModel> =
        lazy { SearchDependencyProvider(this, 1)() as SearchSuggestionsViewModel }

    /**
     * Set to true when the "key-voice-search" argument is absent. It is handed to ShowSearch as
     * the voice-search flag.
     */
    private val isVoiceSearchEnabled: Boolean by argumentOrDefault(true, "key-voice-search")

    /**
     * Read by every flow builder as the third choice, after meal-plan add and voice. When true,
     * onViewCreated also redirects the single food and recipe results.
     */
    val isRecipeAddRemove: Boolean by BundleArgument<Boolean>("is-recipe_add_remove")

    /**
     * Filled by the result listeners in onViewCreated. These lists belong to the fragment and are
     * not the view model's selectedFoods, which the delete dialog sends to deleteItems.
     */
    val selectedFoods: ArrayList<Food> = arrayListOf()
    val selectedRecipes: ArrayList<Recipe> = arrayListOf()

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, which is before onCreate as the result API requires. The voice action runs only
     * when every requested permission is granted. Because all on an empty map is true, an empty
     * result also runs it.
     */
    internal val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            if (grants.values.all { it }) {
                VoiceTrackingAction(this)()
            }
        }

    /**
     * The root composable. It places the search bar above the surface and shares a single flag
     * between them.
     */
    @Composable
    fun ScreenContent() {
        Column(
            modifier = Modifier.background(color = LocalQuabetroColors.current.viewBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The flag is kept by remember, so it lasts across recompositions but starts at false
            // again whenever this Column leaves the composition.
            val showDeleteDialog = remember { mutableStateOf(false) }
            // The search bar reports its focus through this callback. While the bar is focused the
            // flag is true, and SearchSurface shows the delete dialog.
            SearchBarContent { showDeleteDialog.value = it }
            SearchSurface(showDeleteDialog.value)
        }
    }

    /**
     * A delete confirmation whose wording depends on the current tab, and whose OK and cancel
     * buttons call straight into the view model.
     */
    @Composable
    fun DeleteConfirmDialog() {
        // Starts from getCurrentTab() until pageTrigger emits, so the first frame already shows
        // the right wording.
        val section by viewModel.pageTrigger.collectAsState(viewModel.getCurrentTab())
        // These locals shadow the fragment's selectedFoods and selectedRecipes fields. The dialog
        // deletes the view model's selection, not the lists that the result listeners fill.
        val selectedFoods by viewModel.selectedFoods.collectAsState()
        val selectedRecipes by viewModel.selectedRecipes.collectAsState()

        // Example: on RESULTS the dialog asks about deleting recent items, and on RECIPES about
        // deleting recipes. Every other tab, brands included, falls to the food wording.
        val (title, message) = when (section) {
            SearchTab.RESULTS -> Pair(
                stringResource(id = R.string.delete_recent),
                stringResource(id = R.string.delete_recent_message)
            )
            SearchTab.RECIPES -> Pair(
                stringResource(id = R.string.delete_recipe),
                stringResource(id = R.string.delete_recipe_message)
            )
            else -> Pair(
                stringResource(id = R.string.delete_food),
                stringResource(id = R.string.delete_food_message)
            )
        }

        // The unnamed false is passed by position between the named arguments, so it must stay in
        // this place in the argument list.
        ActionDialogContent(
            title = title,
            message = message,
            actionOk = stringResource(id = R.string.text_delete),
            actionCancel = stringResource(id = R.string.text_cancel),
            false,
            onActionOk = {
                viewModel.deleteItems(selectedFoods, selectedRecipes)
            },
            onActionCancel = {
                viewModel.cancelDelete()
            },
        )
    }

    /**
     * Collects the query, loading state, tab and user, and wires every search-bar event to a
     * view-model call or to a handler of this fragment.
     */
    @Composable
    fun SearchBarContent(isShowDeleteDialog: (Boolean) -> Unit) {
        val searchKey by viewModel.searchQuery.collectAsState("")
        val loading by viewModel.isLoading.collectAsState()
        // Like the dialog, it falls back to getCurrentTab() until pageTrigger first emits.
        val section by viewModel.pageTrigger.collectAsState(viewModel.getCurrentTab())
        val user by viewModel.userState.collectAsState()
        // derivedStateOf reads the user state, so both values follow userState. A null user gives
        // a null plan and false for isProUser.
        val lossPlan by remember { derivedStateOf { user?.lossPlan } }
        val isProUser by remember { derivedStateOf { user?.isPro == true } }

        Column {
            ShowSearch(
                Modifier
                    .fillMaxWidth()
                    .background(LocalQuabetroColors.current.viewBackground)
                    .padding(bottom = 10.dp)
                    .onFocusChanged { isShowDeleteDialog(it.isFocused) },
                searchKey,
                loading,
                isVoiceSearchEnabled,
                isProUser,
                {
                    // Example: a user who is not pro, on the recipes tab, sees the upgrade prompt
                    // here in place of the recipe content. A pro user on that tab gets nothing
                    // from this slot.
                    if (section == SearchTab.RECIPES && !isProUser) {
                        UpgradePromptContent()
                    }
                    // The brands tab draws its lists from recipesFlow's brands together with a
                    // loading flag of its own.
                    if (section == SearchTab.BRANDS) {
                        val result by viewModel.recipesFlow.collectAsState()
                        val loadingBrands by viewModel.isLoadingBrands.collectAsState()
                        // Arguments are passed by position. loadingBrands lands in isEnabled and
                        // isProUser lands in isEditing, which are the parameters that drive
                        // BrandsList's spinner and lock icon.
                        BrandsList(
                            section,
                            result.brands ?: BrandSummary(),
                            lossPlan ?: MealPlan.CALORIE_COMMAND,
                            loadingBrands,
                            isProUser,
                            ::onSeeAllRestaurants,
                            ::onSeeAllBrandFoods
                        )
                    }
                },
                ::onItemTapped,
                { onCreateClicked() },
                { tab: SearchTab -> viewModel.selectSection(tab) },
                { viewModel.toggleEditMode() },
                { permissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO)) },
                SearchCallbacks(this@SearchFragment, 0),
                SearchClickHandler(this@SearchFragment, 2),
                { hasFocus -> SearchScreenContent(this@SearchFragment, hasFocus)() }
            )
        }
    }

    /**
     * The locked-recipes placeholder. Its title and animation are always those of
     * SearchTab.RECIPES, whichever tab is current.
     */
    @Composable
    fun UpgradePromptContent() {
        val section = SearchTab.RECIPES
        // The composition loads asynchronously, so LottieAnimation below draws nothing until it is
        // ready.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(section.lottieAnim))

        // The column scrolls vertically, so the fixed-size animation and the texts can still be
        // reached on short screens.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = section.labelResource),
                    modifier = Modifier.padding(end = 4.dp),
                    style = AppTypography2.title1.copy(color = LocalQuabetroColors.current.primaryTextColor)
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_lock_new_negative),
                    contentDescription = "",
                    modifier = Modifier.size(30.dp),
                    tint = ThemeDefaults.warningAmber
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            LottieAnimation(
                composition,
                modifier = Modifier.size(200.dp, 180.dp),
                iterations = LottieConstants.IterateForever
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(id = R.string.upgrade_to_use),
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally),
                style = AppTypography2.title2
            )
            Text(
                text = stringResource(id = R.string.feat_recipe_builder),
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally),
                style = AppTypography2.title2
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(id = R.string.feat_desc_recipe_builder),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = AppTypography2.body1
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Calls onCreateClicked. Since this prompt shows only for a locked recipes tab, that
            // call takes the branch that opens UpgradeProFragment with the recipe-builder
            // highlight.
            PrimaryButton(Modifier, stringResource(id = R.string.cta_upgrade_to_pro)) {
                onCreateClicked()
            }
        }
    }

    /**
     * The area below the search bar. Its only content is the delete dialog, shown while the flag
     * passed in is true.
     */
    @Composable
    fun SearchSurface(isShowDeleteDialog: Boolean) {
        Surface(Modifier, color = LocalQuabetroColors.current.viewBackground) {
            if (isShowDeleteDialog) {
                DeleteConfirmDialog()
            }
        }
    }

    /**
     * The list for food tabs. When isEnabled is true it shows one name row per entry of foods, and
     * a null foods gives no rows.
     */
    @Composable
    fun SearchResultsList(
        section: SearchTab,
        lossPlan: MealPlan,
        isEditing: Boolean,
        isEnabled: Boolean,
        recentFoods: ArrayList<Food>?,
        favoriteFoods: ArrayList<Food>?,
        foods: List<Food>?,
        isCompact: Boolean,
        onEditModeToggled: () -> Unit,
        onCreateClicked: () -> Unit
    ) {
        val lazyListState = rememberLazyListState()
        // The 100 dp bottom padding lets the last rows scroll clear of anything that overlaps the
        // bottom of the screen.
        LazyColumn(
            modifier = Modifier,
            state = lazyListState,
            contentPadding = PaddingValues(start = 20.dp, bottom = 100.dp, end = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (isEnabled) {
                items(foods.orEmpty()) { food ->
                    Text(text = food.name.orEmpty())
                }
            }
        }
    }

    /**
     * The recipes tab's list (SearchScreenContent hands it the user's own recipes, the others and
     * the selected ones): the own recipes, then the others, by name, as the foods' list above lists
     * its foods. Nothing is listed unless isEnabled.
     */
    @Composable
    fun SearchResultsList(
        section: SearchTab,
        lossPlan: MealPlan,
        isEditing: Boolean,
        isEnabled: Boolean,
        myRecipes: List<Recipe>,
        allRecipes: List<Recipe>,
        selectedRecipes: List<Recipe>,
        isCompact: Boolean,
        onEditModeToggled: () -> Unit,
        onCreateClicked: () -> Unit
    ) {
        LazyColumn(
            contentPadding = PaddingValues(start = 20.dp, bottom = 100.dp, end = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (isEnabled) {
                // The items come from a new list, myRecipes followed by allRecipes in the order
                // they were passed in. A recipe that is in both lists appears twice.
                items(myRecipes + allRecipes) { recipe ->
                    Text(text = recipe.name.orEmpty())
                }
            }
        }
    }

    /**
     * Shows the restaurant, snack and beer carousels of a brand summary, each with a header and a
     * see-all link, and routes their taps to the brand handlers.
     */
    @Composable
    fun BrandsList(
        searchSection: SearchTab,
        brands: BrandSummary,
        lossPlan: MealPlan,
        isEnabled: Boolean,
        isEditing: Boolean,
        onSeeAllRestaurants: () -> Unit,
        onSeeAllSnack: (BrandFoodType) -> Unit
    ) {
        // A null list becomes an empty one, so the matching section is skipped completely.
        val restaurants = brands.restaurant ?: emptyList()
        val snacks = brands.snack ?: emptyList()
        val beers = brands.beer ?: emptyList()

        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = searchSection.labelResource),
                    modifier = Modifier.padding(end = 4.dp),
                    style = AppTypography2.title1.copy(color = LocalQuabetroColors.current.primaryTextColor)
                )
                // With SearchBarContent's arguments, isEditing is isProUser, so the lock icon is
                // shown only to users who are not pro.
                if (!isEditing) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_lock_new_negative),
                        contentDescription = "",
                        modifier = Modifier.size(30.dp),
                        tint = ThemeDefaults.warningAmber
                    )
                }
            }

            // While true (loadingBrands at the call site), a spinner takes the place of all three
            // carousels.
            if (isEnabled) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(20.dp)
                )
            } else {
                // Example: with one restaurant the section is drawn without a see-all link. With
                // two or more, the link opens onSeeAllRestaurants.
                if (restaurants.isNotEmpty()) {
                    // Each carousel keeps its own scroll state, remembered at its place in the
                    // composition.
                    val rowState = rememberLazyListState()
                    SectionHeader(
                        title = R.string.text_restaurants,
                        isCanSeeAll = restaurants.size > 1,
                        onSeeAll = { onSeeAllRestaurants() }
                    )
                    LazyRow(
                        modifier = Modifier.padding(start = 20.dp, bottom = 30.dp),
                        state = rowState
                    ) {
                        items(restaurants) { restaurant ->
                            Text(
                                text = restaurant.name.orEmpty(),
                                modifier = Modifier.clickable { onRestaurantClicked(restaurant) }
                            )
                        }
                    }
                }

                if (snacks.isNotEmpty()) {
                    val rowState = rememberLazyListState()
                    SectionHeader(
                        title = R.string.text_snacks,
                        isCanSeeAll = snacks.size > 1,
                        onSeeAll = { onSeeAllSnack(BrandFoodType.Snack) }
                    )
                    LazyRow(
                        modifier = Modifier.padding(start = 20.dp, bottom = 30.dp),
                        state = rowState
                    ) {
                        items(snacks) { food ->
                            Text(
                                text = food.name.orEmpty(),
                                modifier = Modifier.clickable { onBrandFoodClicked(food, BrandFoodType.Snack) }
                            )
                        }
                    }
                }

                if (beers.isNotEmpty()) {
                    val rowState = rememberLazyListState()
                    SectionHeader(
                        title = R.string.text_beers,
                        isCanSeeAll = beers.size > 1,
                        onSeeAll = { onSeeAllSnack(BrandFoodType.Beer) }
                    )
                    LazyRow(
                        modifier = Modifier.padding(start = 20.dp, bottom = 30.dp),
                        state = rowState
                    ) {
                        items(beers) { food ->
                            Text(
                                text = food.name.orEmpty(),
                                modifier = Modifier.clickable { onBrandFoodClicked(food, BrandFoodType.Beer) }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A row with the uppercased title on the left and an optional see-all button on the right,
     * followed by a 26 dp spacer that is drawn outside the Row.
     */
    @Composable
    fun SectionHeader(
        @StringRes title: Int,
        isCanSeeAll: Boolean,
        onSeeAll: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .padding(start = 20.dp, end = 28.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = title).uppercase(Locale.ROOT),
                modifier = Modifier.wrapContentWidth(),
                style = AppTypography2.label1.copy(color = LocalQuabetroColors.current.secondaryTextColor)
            )
            if (isCanSeeAll) {
                TextButton(
                    onClick = onSeeAll,
                    colors = ButtonDefaults.textButtonColors(contentColor = ThemeDefaults.outlineGray)
                ) {
                    Text(text = stringResource(id = R.string.see_all))
                }
            }
        }

        Spacer(modifier = Modifier.height(26.dp))
    }

    /**
     * An edit-mode list whose drag-to-reorder moves are passed to the view model by index.
     */
    @Composable
    fun ReorderableResults(
        section: SearchTab,
        lossPlan: MealPlan,
        isEditing: Boolean,
        isEnabled: Boolean,
        searchResult: SearchResult,
        list: List<Any>?,
        selectedRecipes: List<Recipe>,
        onCreateClicked: () -> Unit
    ) {
        val lazyListState = rememberLazyListState()
        // Each drag step reports the indexes it moved from and to, and moveItem gets them
        // unchanged. The list shown is the one returned by reorderableItems(section).
        val reorderableState = rememberReorderableLazyListState(lazyListState) { from, to ->
            viewModel.moveItem(from.index, to.index)
        }
        val reorderedItems by viewModel.reorderedItems.collectAsState()
        val isEditMode by viewModel.isEditMode.collectAsState()
        val highlightedItems by viewModel.highlightedItems.collectAsState()

        ReorderableLazyColumn(
            Modifier,
            lazyListState,
            searchResult.reorderableItems(section)
        ) {
            // The create button is hidden while edit mode is on, so the list cannot leave edit
            // mode through the create flow.
            if (!isEditMode) {
                TextButton(onClick = onCreateClicked) {
                    Text(text = "+Create")
                }
            }
        }
    }

    /**
     * Opens the create screen for the current tab. The recipes tab needs the recipe feature, and
     * every other tab creates a food.
     */
    internal fun onCreateClicked() {
        if (viewModel.getCurrentTab() == SearchTab.RECIPES) {
            if (isFeatureUnlocked(viewModel.getCurrentUser(), ProFeature.RECIPES)) {
                // On the recipes tab analytics is sent only once the gate passes. A locked tap
                // sends nothing and goes to the upgrade screen.
                analyticsManager.dispatch(CreateTapped)
                // replayCache is read without suspending. It gives null when the flow holds no
                // value yet, and then the meal-plan branch is skipped even if isMealPlanAddRemove
                // is true.
                val mealPlanData = viewModel.mealPlanData.replayCache.firstOrNull()
                // This gives the last posted VoiceTrackingEvent and leaves it in the bus. Any
                // sticky event still present changes the mode chosen here.
                val stickyEvent = eventBus.getStickyEvent(TrackEvents.VoiceTrackingEvent::class.java)
                // Order of precedence: meal plan (when the flag is set and data is cached), then a
                // pending voice event, then recipe add/remove, then a plain create. All four pass
                // the same source label.
                val fragment = if (viewModel.isMealPlanAddRemove && mealPlanData != null) {
                    CreateRecipeFragment.newInstance(
                        CreateRecipeMode.CreateFromMealPlan(viewModel.mealType.toMealType(), mealPlanData),
                        "Add - Food - RECIPES"
                    )
                } else if (stickyEvent != null) {
                    CreateRecipeFragment.newInstance(
                        CreateRecipeMode.CreateFromVoice(
                            stickyEvent.trackerItem,
                            FoodDetailMode.toVoiceAction(stickyEvent.action)
                        ),
                        "Add - Food - RECIPES"
                    )
                } else if (isRecipeAddRemove) {
                    CreateRecipeFragment.newInstance(
                        CreateRecipeMode.CreateFromCustomRecipe,
                        "Add - Food - RECIPES"
                    )
                } else {
                    CreateRecipeFragment.newInstance(CreateRecipeMode.Create(), "Add - Food - RECIPES")
                }
                startFragment(fragment)
            } else {
                startFragment(
                    UpgradeProFragment.newInstance(
                        "Add - Recipe",
                        UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                            UpgradeProFragment.FeatureDisplayMode.Feature.RECIPE_BUILDER
                        )
                    )
                )
            }
        } else {
            // The food branch has no gate, so analytics is always sent.
            analyticsManager.dispatch(CreateTapped)
            val mealPlanData = viewModel.mealPlanData.replayCache.firstOrNull()
            val stickyEvent = eventBus.getStickyEvent(TrackEvents.VoiceTrackingEvent::class.java)
            // Same order of precedence as the recipe branch. The plain case carries the current
            // meal type.
            val mode: CreateFoodMode = if (viewModel.isMealPlanAddRemove && mealPlanData != null) {
                CreateFoodMode.CreateFromMealPlan(viewModel.mealType.toMealType(), mealPlanData)
            } else if (stickyEvent != null) {
                CreateFoodMode.CreateFromVoice(
                    stickyEvent.trackerItem,
                    FoodDetailMode.toVoiceAction(stickyEvent.action)
                )
            } else if (isRecipeAddRemove) {
                CreateFoodMode.CreateFromCustomRecipe
            } else {
                CreateFoodMode.Create(viewModel.mealType.toMealType())
            }
            startFragment(
                CreateFoodFragmentFactory.newInstance(mode, "Add - Food - " + viewModel.getCurrentTab().name)
            )
        }
    }

    /**
     * Opens a snack or beer from the brand carousels, or the upgrade screen when brands are
     * locked.
     */
    fun onBrandFoodClicked(food: BrandFood, type: BrandFoodType) {
        // Sent before the gate, so taps by locked users are tracked as well.
        analyticsManager.dispatch(
            SearchResultTapped(
                viewModel.searchText,
                viewModel.mealType.toMealString(),
                type.getLabel(),
                viewModel.searchKey
            )
        )
        if (isFeatureUnlocked(viewModel.getCurrentUser(), ProFeature.BRANDS)) {
            val flow = buildFoodDetailFlow(food)
            startFragment(
                FoodDetailFragmentFactory.newInstance(
                    flow,
                    viewModel.searchKey,
                    if (type == BrandFoodType.Snack) "Snacks" else "Beers"
                )
            )
        } else {
            startFragment(
                UpgradeProFragment.newInstance(
                    if (type == BrandFoodType.Snack) "Brands - Snacks" else "Brands - Beers",
                    UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                        UpgradeProFragment.FeatureDisplayMode.Feature.SNACK_BEER_GUIDE
                    )
                )
            )
        }
    }

    /** A brand list's "see all": its foods for a user with brands, else the upgrade screen. */
    private fun onSeeAllBrandFoods(type: BrandFoodType) {
        // The arguments passed on carry the search context (date, meal type, source, meal-plan
        // flag and data, recipe mode), so the list that opens can keep the same flows.
        if (isFeatureUnlocked(viewModel.getCurrentUser(), ProFeature.BRANDS)) {
            startFragment(
                SearchFragmentFactory.newSeeAllBrandFoodFragment(
                    type,
                    viewModel.selectedDate,
                    viewModel.mealType,
                    viewModel.searchKey,
                    viewModel.isMealPlanAddRemove,
                    viewModel.mealPlanData.replayCache.firstOrNull(),
                    isRecipeAddRemove
                )
            )
        } else {
            startFragment(
                UpgradeProFragment.newInstance(
                    if (type == BrandFoodType.Snack) "Brands - Snacks" else "Brands - Beers",
                    UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                        UpgradeProFragment.FeatureDisplayMode.Feature.SNACK_BEER_GUIDE
                    )
                )
            )
        }
    }

    /**
     * The restaurants' "see all": the A-Z restaurants screen, in the host of its navigation graph, for
     * a user with the restaurant guide; else the upgrade screen.
     */
    fun onSeeAllRestaurants() {
        // Gated on RESTAURANT, not BRANDS, so a user may reach snacks and beers without reaching
        // restaurants.
        if (isFeatureUnlocked(viewModel.getCurrentUser(), ProFeature.RESTAURANT)) {
            startFragment(
                NavHostFragment.create(
                    R.xml.nav_see_all_restaurants,
                    // With the search's context under newSeeAllBrandFoodFragment's keys, as onRestaurantClicked hands it
                    // on: the A-Z screen gives it to the picked restaurant's foods (SeeAllRestaurantsFragmentDirections).
                    SearchFragmentFactory.newSeeAllRestaurantsFragment(isRecipeAddRemove).requireArguments().apply {
                        // putAll writes these keys into the factory's bundle and replaces any
                        // entry of the same name. trackType is stored through typeValue() and read
                        // back by onViewCreated's getInt.
                        putAll(bundleOf("selected_date" to viewModel.selectedDate, "trackType" to viewModel.mealType.typeValue(),
                            "source" to viewModel.searchKey, "is-mealplan_add_remove" to viewModel.isMealPlanAddRemove,
                            "recipe-mealplan-data" to viewModel.mealPlanData.replayCache.firstOrNull(), "is-recipe_add_remove" to isRecipeAddRemove))
                    }
                )
            )
        } else {
            startFragment(
                UpgradeProFragment.newInstance(
                    "Brands - Restaurants",
                    UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                        UpgradeProFragment.FeatureDisplayMode.Feature.RESTAURANT_GUIDE
                    )
                )
            )
        }
    }

    /**
     * Opens the foods of a single restaurant, filtered by its id and name.
     */
    fun onRestaurantClicked(restaurant: Restaurant) {
        // Always sent, including when onItemTapped routes a RestaurantItem here, which is why
        // onItemTapped skips its own event for restaurants.
        analyticsManager.dispatch(
            SearchResultTapped(
                viewModel.searchText,
                viewModel.mealType.toMealString(),
                "Restaurant",
                viewModel.searchKey
            )
        )
        // Same RESTAURANT gate and upgrade target as onSeeAllRestaurants.
        if (isFeatureUnlocked(viewModel.getCurrentUser(), ProFeature.RESTAURANT)) {
            startFragment(
                SearchFragmentFactory.newSeeAllBrandFoodFragment(
                    BrandFoodType.Restaurant(restaurant.id, restaurant.name),
                    viewModel.selectedDate,
                    viewModel.mealType,
                    viewModel.searchKey,
                    viewModel.isMealPlanAddRemove,
                    viewModel.mealPlanData.replayCache.firstOrNull(),
                    isRecipeAddRemove
                )
            )
        } else {
            startFragment(
                UpgradeProFragment.newInstance(
                    "Brands - Restaurants",
                    UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                        UpgradeProFragment.FeatureDisplayMode.Feature.RESTAURANT_GUIDE
                    )
                )
            )
        }
    }

    /** A recipe card of the recipes tab (SearchLazyListBuilder): opened as a tapped recipe row. */
    fun openFoodDetail(recipe: Recipe) = onItemTapped(RecipeItem(recipe), SearchTab.RECIPES)

    /**
     * Central tap handler for search rows. Outside edit mode it opens a detail screen, and in edit
     * mode it toggles the row's selection instead.
     */
    fun onItemTapped(item: SearchItem, section: SearchTab) {
        // Analytics label of the section the item was tapped in
        val sectionLabel = when (section) {
            SearchTab.RESULTS -> "Results"
            SearchTab.ZERO_BITES -> "Zero Bites"
            SearchTab.FAVORITES -> "Favorites"
            SearchTab.MY_FOOD -> "My Foods"
            SearchTab.RECIPES -> "Recipes"
            SearchTab.BRANDS -> ""
        }
        // A restaurant tap is tracked by onRestaurantClicked.
        if (item !is RestaurantItem) {
            analyticsManager.dispatch(
                SearchResultTapped(
                    viewModel.searchText,
                    viewModel.mealType.toMealString(),
                    sectionLabel,
                    viewModel.searchKey
                )
            )
        }
        // Read once when the tap happens. A later change to the mode does not alter the branch
        // this tap takes.
        val isEditMode = viewModel.isEditMode.value
        when (item) {
            is RestaurantItem -> onRestaurantClicked(item.restaurant)
            is FoodItem -> {
                if (!isEditMode) {
                    startFragment(
                        FoodDetailFragmentFactory.newInstance(
                            buildFoodDetailFlow(item.food),
                            viewModel.searchKey,
                            section.name
                        )
                    )
                } else {
                    viewModel.toggleItemSelection(item)
                }
            }
            is RecipeItem -> {
                if (!isEditMode) {
                    val mealPlanData = viewModel.mealPlanData.replayCache.firstOrNull()
                    val stickyEvent = eventBus.getStickyEvent(TrackEvents.VoiceTrackingEvent::class.java)
                    // The same order of precedence as buildFoodDetailFlow and onCreateClicked,
                    // applied to recipes.
                    val flow = if (viewModel.isMealPlanAddRemove && mealPlanData != null) {
                        RecipeDetailFlow.MealPlanAdd(item.recipe, null, mealPlanData, 1.0)
                    } else if (stickyEvent != null) {
                        RecipeDetailFlow.VoiceSearch(
                            item.recipe,
                            stickyEvent.trackerItem,
                            FoodDetailMode.toVoiceAction(stickyEvent.action)
                        )
                    } else if (isRecipeAddRemove) {
                        RecipeDetailFlow.ModifyCustomRecipe(item.recipe, false)
                    } else {
                        RecipeDetailFlow.View(item.recipe, viewModel.mealType.toMealType(), viewModel.selectedDate)
                    }
                    startFragment(RecipeDetailFragment.newInstance(flow, null))
                } else {
                    viewModel.toggleItemSelection(item)
                }
            }
            else -> AppLog.d("didTap unhandled item")
        }
    }

    /**
     * Builds the flow for a food detail screen. It is shared by the result rows and the brand
     * foods so that both pick the same mode.
     */
    fun buildFoodDetailFlow(food: Food): FoodDetailFlow {
        val mealPlanData = viewModel.mealPlanData.replayCache.firstOrNull()
        val stickyEvent = eventBus.getStickyEvent(TrackEvents.VoiceTrackingEvent::class.java)
        return if (viewModel.isMealPlanAddRemove && mealPlanData != null) {
            FoodDetailFlow.AddToMealPlan(
                food = food,
                trackerType = viewModel.mealType,
                servingInfo = ServingInfo(
                    servingQuantity = food.mealPlanServingQuantity ?: food.servingQuantity,
                    servingSize = food.mealPlanServingUnit
                        ?: food.servingSize ?: "servings",
                ),
                mealPlanData = mealPlanData
            )
        } else if (stickyEvent != null) {
            FoodDetailFlow.VoiceSearch(
                food,
                stickyEvent.trackerItem,
                FoodDetailMode.toVoiceAction(stickyEvent.action)
            )
        } else if (isRecipeAddRemove) {
            FoodDetailFlow.AddToRecipe(food, false)
        } else {
            FoodDetailFlow.Standard(food, viewModel.selectedDate, viewModel.mealType)
        }
    }

    /**
     * Hides the keyboard every time the fragment resumes, including when it returns from a detail
     * or create screen.
     */
    override fun onResume() {
        super.onResume()

        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing is initialized when the fragment has no arguments. Otherwise "selected_date"
        // must hold a LocalDateTime, or the non-null cast throws.
        arguments?.let { bundle ->
            viewModel.initialize(
                bundle.getSerializable("selected_date") as LocalDateTime,
                DbConverters.toTrackerType(bundle.getInt("trackType", 0)),
                bundle.getString("source", ""),
                bundle.getBoolean("is-mealplan_add_remove", false),
                bundle.getParcelable("recipe-mealplan-data"),
                bundle.getBoolean("is-onboarding"),
                SearchTab.entries[arguments?.getInt("section-default") ?: SearchTab.RESULTS.ordinal]
            )
        }

        // Runs after initialize, so it reads the onboarding flag that was just set from the
        // arguments.
        viewModel.isLoading.value = viewModel.isOnboarding

        val events = viewModel.searchTrigger
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and starts again on each
            // return. A message emitted while the view is stopped is not collected at that moment.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { message ->
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Runs before the content is set, so the first composition can already see the reload that
        // has started.
        viewModel.reloadRecentSearches()

        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ScreenContent()
            }
        }

        // These four keys add into the fragment's own lists. Single and multi results go into the
        // same list, so a repeated pick is added again.
        listen<Food>("singleFoodKey") { food ->
            selectedFoods.add(food)
        }

        listen<Recipe>("singleRecipeKey") { recipe ->
            selectedRecipes.add(recipe)
        }

        listen<List<Food>>("multiFoodKey") { foods ->
            selectedFoods.addAll(foods)
        }

        listen<List<Recipe>>("multiRecipeKey") { recipes ->
            selectedRecipes.addAll(recipes)
        }

        // In recipe mode a picked food or recipe goes on to the recipe being made, in place of the
        // listeners above for the same keys.
        if (isRecipeAddRemove) {
            setResultListener("singleFoodKey", SearchResultCallback(this, 1))
            setResultListener("singleRecipeKey", SearchResultCallback(this, 2))
        }
    }

    /**
     * The companion is itself a SearchFragmentFactory. Its factory field exposes it to Java as a
     * static field.
     */
    companion object : SearchFragmentFactory() {
        @JvmField
        val factory: SearchFragmentFactory = this
    }

}
