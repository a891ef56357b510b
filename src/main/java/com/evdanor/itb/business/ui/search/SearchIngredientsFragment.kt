/*
 * Shows an ingredient search screen where every edit of the search field calls viewModel.search,
 * and Compose draws viewModel.stateFlow as either an error with retry or a list of foods. Tapping
 * a row, a result from the single-food or create-food screen, or an activity result with code 17
 * each pass a food to viewModel.onAddItem. Leaving by the toolbar or a back press publishes
 * viewModel.selectedIngredients to the parent fragment manager under SELECTED_INGREDIENTS_KEY,
 * then calls logOutFragment. Listeners are wired in onViewCreated, the text watcher is re-attached
 * on each onResume, and the camera permission launcher is registered at construction.
 */
package com.evdanor.itb.business.ui.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentResultListener
import app.callbacks2.adjustWindowForInput
import app.callbacks2.hideKeyboard
import app.codeless.AppUtils.setResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.viewmodel.SearchIngredientsViewModel
import com.evdanor.itb.business.viewmodel.SearchResult
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.MealPlan2
import app.analytics2.AnalyticsDispatcher
import org.greenrobot.eventbus.EventBus
import com.selrovan.compose.widgets.FoodItem
import navigation.logOutFragment
import org.koin.android.ext.android.inject
import theme2.AppTypography2
import theme2.ThemeDefaults

/**
 * Result key under which the back handler publishes the selection; a listener in the parent
 * fragment manager needs this same string to receive it.
 */
private const val SELECTED_INGREDIENTS_KEY = "requestCodeIngredientCreateRecipe"

class SearchIngredientsFragment :
    CoreFragment(R.layout.fragment_search_v2_add_ingredients) {
    val viewModel: SearchIngredientsViewModel by inject()

    /** The event bus and the analytics of SearchIngredientsProvider's lookups 1 and 2, for the result listener. */
    internal val eventBusLazy: Lazy<EventBus> = inject()
    internal val analyticsLazy: Lazy<AnalyticsDispatcher> = inject()

    /**
     * ViewBindingFactory builds the binding from requireView, so binding can only be used once the
     * fragment's view exists.
     */
    internal val binding by viewBinding(ViewBindingFactory())

    private val foodLogCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FoodRecentlyLoggedCache(requireActivity()) }

    private val navigator by lazy { Navigator(this) }

    /**
     * Built once at construction; the watcher reads binding only when the text changes, so it
     * never touches the view before it exists.
     */
    private val searchTextWatcher: TextWatcher = getSearchTextWatcher()

    /**
     * Enabled from the start and added in onViewCreated with viewLifecycleOwner, so it is dropped
     * when the view is destroyed; the toolbar's navigation button also calls it directly.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            parentFragmentManager.setFragmentResult(SELECTED_INGREDIENTS_KEY, Bundle().apply {
                // ArrayList copies the selection as it stands now, since putParcelableArrayList
                // takes an ArrayList; later changes to the view model's list don't reach the
                // result.
                putParcelableArrayList("food_list", ArrayList(viewModel.selectedIngredients))
            })
            logOutFragment()
            hideKeyboard()
        }
    }

    /**
     * Registered in a property initializer because AndroidX requires registerForActivityResult to
     * be called before the fragment is created; the scan button launches it asking for the camera
     * permission only.
     */
    internal val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            getShowCameraListener()
        )

    override fun onBackPressed5(): Boolean {
        // Routes the press through the activity's dispatcher, which reaches backPressedCallback
        // while this fragment's view is alive.
        requireActivity().onBackPressedDispatcher.onBackPressed()
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 17 with RESULT_OK is handled; a null intent or a missing "food" extra
        // is silently ignored.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            val food = data?.getParcelableExtra<Food>("food")
            food?.apply { viewModel.onAddItem(this) }
        }
    }

    override fun onResume() {
        super.onResume()
        adjustWindowForInput()
        // Removing before adding keeps exactly one registration, so repeated resumes don't make a
        // single edit trigger several searches.
        binding.editSearch.removeTextChangedListener(searchTextWatcher)
        binding.editSearch.addTextChangedListener(searchTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        resetStatusBars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Single Food
        setResultListener("singleFoodKey", getSingleFoodListener())

        // Create Food
        setResultListener("createFoodKey", getCreateFoodListener())

        // The same dark-mode preference, defaulting to false, feeds both the status bar call here
        // and the night mode below.
        setLightStatusBars(viewModel.preferenceUtil.getBoolean("isDarkModeEnabled", false))

        // setDefaultNightMode applies to the whole app, not just this fragment, and can recreate
        // running activities when the mode changes.
        AppCompatDelegate.setDefaultNightMode(
            if (viewModel.preferenceUtil.getBoolean("isDarkModeEnabled", false)) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
        )

        binding.toolbar.setNavigationOnClickListener { backPressedCallback.handleOnBackPressed() }
        // Clearing the text fires the watcher, which hides this button and runs search with an
        // empty string.
        binding.ibSearchCancel.setOnClickListener { binding.editSearch.setText("") }
        binding.editSearch.setOnKeyListener(getEnterKeyListener())
        binding.editSearch.onFocusChangeListener = getEditSearchFocusChangeListener()
        binding.btCreateQuick.setOnClickListener { onCreateQuickClick() }
        binding.btScan.setOnClickListener { permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA)) }


        // Create ComposeView
        binding.composeView.apply {
            // Disposes the composition when the view's lifecycle is destroyed, so it lives exactly
            // as long as the binding.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiValue by viewModel.stateFlow.collectAsState()
                // uiValue is a delegated local, so Kotlin cannot smart-cast it and the Success
                // branch casts explicitly; any state other than Error and Success draws nothing.
                when (uiValue) {
                    is UiValue.Error -> SearchError(
                        title = getString(R.string.label_error_something_wrong),
                        subtitle = getString(R.string.error_loading_search_result),
                        onClickRetry = { viewModel.retry() }
                    )
                    is UiValue.Success -> SearchResults((uiValue as UiValue.Success<SearchResult>).value,
                        viewModel.recentMeals,)
                    else -> Unit
                }
            }
        }

        // Back pressed
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            backPressedCallback)
    }

    /**
     * Draws nothing until recentIngredientsState holds a non-null value; after that it shows one
     * section built from searchResult.myHistory under historyTitleId.
     */
    @Composable
    fun SearchResults(
        searchResult: SearchResult,
        recentMeals: List<Food>,
    ) {
        val listState = rememberLazyListState()
        val food = viewModel.recentIngredientsState.collectAsState()

        // derivedStateOf inside remember makes recomposition follow the Boolean rather than every
        // new list the flow emits.
        val skipFirst by remember {
            derivedStateOf {
                food.value == null
            }
        }
        val isFoodEmpty by remember {
            derivedStateOf {
                // True only for a non-null empty list; null counts as not empty here.
                food.value?.isEmpty() == true
            }
        }
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(
                start = 20.dp,
                end = 20.dp,
                bottom = 110.dp,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            val history = searchResult.myHistory

            if (!skipFirst) {
                ingredientsSection(searchResult.mealType, isFoodEmpty, searchResult.historyTitleId, history, recentMeals)
            }
        }
    }

    // A title row followed by one row per food
    private fun LazyListScope.ingredientsSection(
        mealType: MealPlan2,
        isFoodEmpty: Boolean,
        titleId: Int,
        foods: List<Food>,
        recentMeals: List<Food>,
    ) {
        item {
            DisplayTitle(titleId)
        }
        // Every row gets the negation of isFoodEmpty and is marked when the food equals an entry
        // of recentMeals.
        items(foods) { food ->
            FoodItem(Modifier, { viewModel.onAddItem(food) }, food, mealType, false, !isFoodEmpty, food in recentMeals)
        }
    }

    /** A title row, then one row per food of [items] (MultiScreenLambda 1's sections); a food in [picked] shows checked. */
    fun foodSection(scope: LazyListScope, lossPlan: MealPlan2, isUseDecimals: Boolean, titleId: Int, items: List<*>, picked: List<Any?>) {
        scope.item { DisplayTitle(titleId) }
        // filterIsInstance drops entries that are not Food, so the title can stand above zero
        // rows; here the fifth FoodItem argument is always true, where ingredientsSection passes
        // !isFoodEmpty.
        scope.items(items.filterIsInstance<Food>()) { food ->
            FoodItem(Modifier, { viewModel.onAddItem(food) }, food, lossPlan, isUseDecimals, true, food in picked)
        }
    }

    private fun getEditSearchFocusChangeListener(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hideKeyboard()
            }
        }
    }

    private fun getEnterKeyListener(): View.OnKeyListener {
        return View.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                binding.editSearch.clearFocus()
                true
            } else {
                false
            }
        }
    }

    private fun getSearchTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // The cancel button shows only for non-blank text, e.g. "  " hides it while "egg"
                // shows it; every edit, programmatic setText included, calls search.
                binding.ibSearchCancel.isVisible = !s.isNullOrBlank()
                viewModel.search(s.toString())
            }
        }
    }

    private fun getSingleFoodListener(): FragmentResultListener {
        return FragmentResultListener { _, bundle ->
            val food: Food = bundle.getParcelable("food") ?: return@FragmentResultListener
            viewModel.onAddItem(food, true)
        }
    }

    private fun getCreateFoodListener(): FragmentResultListener {
        return FragmentResultListener { _, bundle ->
            val food: Food = bundle.getParcelable("food") ?: return@FragmentResultListener
            viewModel.onAddItem(food, true)
            // Adds the new food, then re-runs the search with its name, passing false as search's
            // second argument.
            viewModel.search(food.name, false)
        }
    }

    private fun onCreateQuickClick() {
        // Search term
        val name = binding.editSearch.text.toString().trim()
        val food = Food().apply {
            this.name = name
        }
        // Show CreateFoodFragment
        navigator.showCreateFood(food)
    }

    // -------------------------------------------------------------------------
    // Listeners
    // -------------------------------------------------------------------------

    private fun getShowCameraListener() = ActivityResultCallback<Map<String, Boolean>> {
        // A result map without the camera entry counts as denied, and a denial does nothing at
        // all.
        val isCameraGranted = it[Manifest.permission.CAMERA] ?: false
        if (isCameraGranted) {
            hideKeyboard()
            navigator.launchScanner()
        }
    }

    @Composable
    internal fun DisplayTitle(titleId: Int) {
        Text(
            text = stringResource(titleId),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 25.dp),
            style = AppTypography2.subtitle2.copy(
                color = if (MaterialTheme.colors.isLight) {
                    ThemeDefaults.darkPrimary
                } else {
                    ThemeDefaults.hintGray
                }
            )
        )
    }
}
