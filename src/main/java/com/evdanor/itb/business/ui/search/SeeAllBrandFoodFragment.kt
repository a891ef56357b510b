/*
 * Shows a searchable, filterable list of foods for one brand type (beers, snacks or a single
 * restaurant), hosting Compose content inside an XML layout. Fragment arguments pick the type and
 * seed the view model's first load in onViewCreated. After that, edits to the search field and
 * changes to uiState's filters both call viewModel.search. The single uiState flow drives the
 * result list and the bottom bar. The text watcher is attached in onResume and removed in onPause,
 * while uiEvent and filterVisible are collected in lifecycleScope and turned into keyboard,
 * navigation or view-model calls.
 */
package com.evdanor.itb.business.ui.search

import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import com.evdanor.itb.business.viewmodel.Category
import com.evdanor.itb.business.viewmodel.SeeAllBrandFoodViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.common.utils.KeyboardHelper
import com.evdanor.itb.common.utils.AppPreferences as PreferenceUtil
import theme2.ProvideQuabetroTheme as QuabetroTheme
import com.selrovan.compose.widgets.ButtonWidgets.chipButton
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection as rememberViewInteropNestedScrollConnection
import androidx.core.widget.addTextChangedListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.android.ext.android.inject
import org.greenrobot.eventbus.EventBus
import app.analytics2.AnalyticsDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme2.AppTypography2 as AppTypography
import theme2.ThemeDefaults
import java.time.LocalDateTime

class SeeAllBrandFoodFragment : CoreFragment(R.layout.fragment_see_all_brand) {
    val viewModel: SeeAllBrandFoodViewModel by viewModel()
    /**
     * Kept as Lazy handles, so neither dependency is resolved from Koin until its value is first
     * read.
     */
    internal val eventBusLazy: Lazy<EventBus> = inject()
    internal val analyticsLazy: Lazy<AnalyticsDispatcher> = inject()
    /**
     * Binding is resolved from requireView(), so reading it before onViewCreated or after the view
     * is destroyed throws.
     */
    internal val binding by viewBinding(BindingInflater())
    private val preferenceUtil: PreferenceUtil by inject()
    /**
     * Built from binding.root on each use, because the root only exists once the view is created
     * and is replaced when the view is recreated; touching this earlier would fail.
     */
    private val keyboardHelper get() = KeyboardHelper(binding.root)
    /**
     * Holds the watcher added in onResume so onPause can remove that exact instance; without this
     * pairing, every resume would stack another watcher and fire duplicate searches per keystroke.
     */
    private var searchTextWatcher: TextWatcher? = null
    /**
     * Both values are read from the fragment arguments under these keys, so the arguments must
     * carry them before the view is created.
     */
    private val brandFoodType: BrandFoodType by FragmentArgumentDelegate("extra-brand-type")
    private val isModifyRecipe: Boolean by FragmentArgumentDelegate("is-recipe_add_remove")

    override fun onResume() {
        super.onResume()
        // Filters are read from uiState at the moment of each keystroke, so a query always pairs
        // with the filters current at that time.
        searchTextWatcher = binding.editSearch.addTextChangedListener(onTextChanged = { s, _, _, _ -> viewModel.search(s.toString(), viewModel.uiState.value.filters) })
    }

    override fun onPause() {
        super.onPause()
        searchTextWatcher?.let { binding.editSearch.removeTextChangedListener(it) }
        searchTextWatcher = null
    }

    override fun onStop() {
        super.onStop()
        // Undoes the setLightStatusBars call made in onViewCreated once the fragment is no longer
        // visible.
        resetStatusBars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = view.context
        // With no arguments nothing is loaded. When arguments exist, selected_date must be
        // present, because the cast to a non-null LocalDateTime fails otherwise; a missing
        // trackType falls back to 0 and a missing flag to false.
        arguments?.let {
            viewModel.getFoodByBrandRestaurantType(
                brandFoodType = brandFoodType,
                selectedDate = it.getSerializable("selected_date") as LocalDateTime,
                trackerType = DbConverters.toTrackerType(it.getInt("trackType", 0)),
                source = it.getString("source", ""),
                hasLoaded = it.getBoolean("is-mealplan_add_remove", false),
                mealPlanData = it.getParcelable<MealPlanData>("recipe-mealplan-data"),
            )
        }
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // Read through the view model's preference instance rather than this fragment's own
        // preferenceUtil field.
        val isDarkMode =
            viewModel.preferenceUtil.getBoolean("isDarkModeEnabled", false)
        setLightStatusBars(isDarkMode)
        // setDefaultNightMode is app-wide, so this choice also applies to every other AppCompat
        // screen.
        AppCompatDelegate.setDefaultNightMode(
            if (isDarkMode) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
        // Beer and Snack are matched as single values, while Restaurant is matched by type because
        // it carries a name.
        when (brandFoodType) {
            BrandFoodType.Beer -> {
                binding.ctlToolbar.title = context.getString(R.string.text_beers)
                binding.editSearch.hint = getString(R.string.hint_search_beers)
            }
            is BrandFoodType.Restaurant -> {
                // brandFoodType is a delegated property, which Kotlin cannot smart-cast, so the
                // explicit cast is needed to reach name.
                val restaurant = brandFoodType as BrandFoodType.Restaurant

                binding.tvTitle.text = restaurant.name
                binding.ctlToolbar.title = " " // remove default toolbar title when Restaurant
                binding.editSearch.hint = getString(R.string.hint_search_food)

                // The listener runs on every layout pass while the title is attached. Whenever the
                // restaurant name wraps past one line, the collapsed toolbar shows the generic
                // search title instead.
                // The views and the title are read once here, so the listener never reaches for
                // the binding or the context.
                val tvTitle = binding.tvTitle
                val ctlToolbar = binding.ctlToolbar
                val searchTitle = getString(R.string.title_search_with_dot)
                val titleLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    // Example: a name that wraps to 2 lines gives lineCount 2 > 1, so the title
                    // becomes searchTitle; with no else branch, it stays that way even if the name
                    // later fits on one line.
                    if (tvTitle.lineCount > 1) {
                        ctlToolbar.title = searchTitle
                    }
                }
                // onViewAttachedToWindow only fires for future attachments, so a title that is
                // already attached must be registered here or it would get no listener until its
                // next reattach.
                if (tvTitle.isAttachedToWindow) {
                    tvTitle.viewTreeObserver.addOnGlobalLayoutListener(titleLayoutListener)
                }
                // Registering on each attach and removing on each detach keeps the listener on
                // whichever ViewTreeObserver the title currently belongs to, and keeps it off
                // while detached.
                tvTitle.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        v.viewTreeObserver.addOnGlobalLayoutListener(titleLayoutListener)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        v.viewTreeObserver.removeOnGlobalLayoutListener(titleLayoutListener)
                    }
                })
            }
            BrandFoodType.Snack -> {
                binding.ctlToolbar.title = context.getString(R.string.text_snacks)
                binding.editSearch.hint = getString(R.string.hint_search_snacks)
            }
        }
        binding.ibSearchCancel.setOnClickListener {
            // Clearing the field fires the text watcher while resumed, which reruns the search for
            // the cleared query.
            binding.editSearch.setText("")
        }
        // The key listener sees both the down and up actions of Enter, and consuming both keeps
        // the field from acting on Enter itself; every other key returns false so the field
        // handles it normally.
        binding.editSearch.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == android.view.KeyEvent.KEYCODE_ENTER) true.also { keyboardHelper.hideKeyboard() } else false
        }

        // uiState is a StateFlow, so the first collection emits the current filters and runs an
        // initial search. After that, distinctUntilChanged means only real filter changes trigger
        // a search; text or list updates inside uiState do not.
        lifecycleScope.launchWhenStarted {
            viewModel.uiState
                .map { it.filters }
                .distinctUntilChanged()
                .collectLatest { filters ->
                    viewModel.search(binding.editSearch.text.toString(), filters = filters)
                }
        }
        // The bites chip raises filterVisible; BitesFilterEmitter opens the range sheet.
        lifecycleScope.launchWhenStarted { viewModel.filterVisible.collect(BitesFilterEmitter(this@SeeAllBrandFoodFragment)) }
        // Disposed when the fragment's view lifecycle is destroyed, so a recreated view gets a
        // fresh composition instead of one tied to the old view.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        binding.composeView.setContent { Content() }
        // Uses the lifecycle found in the view tree when the view is attached, rather than the
        // explicit viewLifecycleOwner used for composeView.
        binding.bottomOptions.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.bottomOptions.setContent {
            QuabetroTheme {
                // Collected inside the composition, so the bar recomposes on each uiState change
                // and onAddToLog always captures the selection from the latest composition.
                val uiState by viewModel.uiState.collectAsState()
                BottomOption(
                    foodCount = uiState.selectedFoods.size,
                    recipeBuilder = isModifyRecipe,
                    onAddToLog = { viewModel.onSelectFoodAction(uiState.selectedFoods) },
                    onViewLog = {
                        keyboardHelper.hideKeyboard()
                        viewModel.onRouteDiscardRecipeDialog()
                    },
                )
            }
        }

        // launchWhenCreated keeps handling events while the fragment is created but stopped,
        // whereas the filter collectors pause below STARTED.
        lifecycleScope.launchWhenCreated {
            viewModel.uiEvent.collect {
                when (it) {
                    is SeeAllBrandFoodEvent.OnEditClick -> {
                        keyboardHelper.hideKeyboard()
                        viewModel.onEditClick(it.chip)
                    }
                    // Events not listed here are ignored by the else branch.
                    SeeAllBrandFoodEvent.OnEmpty -> viewModel.switchMode()
                    SeeAllBrandFoodEvent.OnEdited -> activity?.onBackPressedDispatcher?.onBackPressed()
                    else -> {}
                }
            }
        }
    }

    /** The screen's list: the filter chips over the results, or the empty state (RecomposeUpdater 10 restarts it). */
    @Composable
    fun Content() {
        QuabetroTheme {
            val uiState by viewModel.uiState.collectAsState()
            Column {
                FilterChips(
                    categories = uiState.categories,
                    selectedCategories = uiState.selectedCategories,
                    bitesRange = uiState.bitesRange,
                )
                // The filter chips stay visible in both cases, so filters can still be changed
                // when a search returns nothing.
                if (uiState.foodList.isEmpty()) {
                    EmptyState()
                } else {
                    SearchResults(
                        items = uiState.foodList,
                        lossPlan = uiState.lossPlan,
                        isRecipeBuilder = isModifyRecipe,
                        selectedFoods = uiState.selectedFoods,
                        onItemClick = { viewModel.selectedFood(it) },
                        onItemLongClick = FoodLongClickListener { viewModel.onFoodLongClicked(it) },
                    )
                }
            }
        }
    }

    @Composable
    fun FilterChips(
        categories: List<Category>,
        selectedCategories: Set<Category>,
        bitesRange: BitesRange,
    ) {
        val scroll = rememberScrollState()
        Row(
            modifier =
                Modifier.padding(vertical = 10.dp).padding(start = 20.dp).horizontalScroll(scroll),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = stringResource(id = R.string.lbl_filter_by).uppercase(),
                color =
                    if (MaterialTheme.colors.isLight) ThemeDefaults.darkPrimary
                    else ThemeDefaults.hintGray,
                style = AppTypography.subtitle2,
            )
            Spacer(modifier = Modifier.widthIn(10.dp))
            chipButton(
                title = stringResource(id = R.string.text_bites),
                selected = bitesRange != BitesRange.NoRange,
                iconRes = R.drawable.vec_filter_close,
                onClick = { viewModel.onBitesFilterClicked() },
            )
            // One chip per category, in list order, each preceded by a 10dp spacer. A chip is
            // selected only if its category is in selectedCategories.
            categories.forEach { category ->
                Spacer(modifier = Modifier.widthIn(10.dp))
                chipButton(
                    title = category.name,
                    selected = selectedCategories.contains(category),
                    iconRes = R.drawable.vec_filter_close,
                    onClick = { CommunityActionThunk(6, this@SeeAllBrandFoodFragment, category)() },
                )
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun SearchResults(
        items: Map<String, List<FdcChipViewState>>,
        lossPlan: LossPlan,
        isRecipeBuilder: Boolean,
        selectedFoods: List<FdcChipViewState>,
        onItemClick: (FdcChipViewState) -> Unit,
        onItemLongClick: FoodLongClickListener,
    ) {
        // isPaging is collected here and passed to every row as isLoadingPlan, so a paging change
        // recomposes the visible rows.
        val scrollState = rememberLazyListState()
        val isPaging by viewModel.isPaging.collectAsState()

        LazyColumn(
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 110.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            state = scrollState,
        ) {
            // Each map key becomes a sticky header over its foods. Groups with no foods are
            // skipped, so a header never appears without rows beneath it.
            items.forEach { (seeAll, valuesViewState) ->
                if (valuesViewState.isEmpty()) return@forEach
                // The header paints the background colour so rows scrolling under the pinned
                // header do not show through it.
                stickyHeader {
                    SearchHeader(
                        headerTitle = seeAll,
                        modifier =
                            Modifier.background(MaterialTheme.colors.background).padding(bottom = 10.dp),
                    )
                }
                // itemsIndexed restarts at 0 for each group, so the first food of the second group
                // also gets index 0. Keys are item ids across the whole column, so an id repeated
                // in two groups breaks the list's unique-key rule.
                itemsIndexed(
                    items = valuesViewState,
                    key = { _, item -> item.id },
                    contentType = { _, _ -> "fdc_lazy_column" },
                ) { index, item ->
                    SearchItem(
                        index = index,
                        entry = item,
                        lossPlan = lossPlan,
                        isLoadingPlan = isPaging,
                        isRecipeBuilder = isRecipeBuilder,
                        selectedFoods = selectedFoods,
                        onFdcItemClick = onItemClick,
                        onFdcItemLongClick = onItemLongClick,
                    )
                }
            }
        }
    }

    @Composable
    fun EmptyState() {
        // The composition is null until the raw resource loads, so the animation area draws
        // nothing at first and then loops indefinitely.
        val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.search_empty))
        // The interop connection passes this column's scrolling to the enclosing View-based
        // nested-scroll parent, so the surrounding layout still reacts when only the empty state
        // is shown.
        val nestedScrollConnection = rememberViewInteropNestedScrollConnection()
        val dispatcher = remember { NestedScrollDispatcher() }
        // fillMaxHeight comes before verticalScroll, so the column fills the available height
        // while its content can still scroll on small screens.
        Column(
            modifier =
                Modifier.fillMaxHeight()
                    .fillMaxWidth()
                    .nestedScroll(nestedScrollConnection, dispatcher)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(200.dp, 180.dp),
                iterations = LottieConstants.IterateForever,
            )
            Text(
                text = stringResource(R.string.empty_brands_title),
                modifier =
                    Modifier.wrapContentWidth().align(Alignment.CenterHorizontally),
                style = AppTypography.title4,
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The message spans the full width minus 20dp on each side, and its text is centred
            // within that width.
            Text(
                text = stringResource(R.string.empty_brands_message),
                modifier =
                    Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = AppTypography.label1,
            )
        }
    }

    companion object
}
