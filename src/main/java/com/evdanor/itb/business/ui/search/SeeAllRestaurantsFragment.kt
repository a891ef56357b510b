/*
 * Shows a searchable, tabbed restaurant list backed by SeeAllRestaurantsViewModel. Typing calls
 * search, and the view model's state flow drives both the text field and a Compose section list. A
 * collector copies the selected tab's items into pendingItems, and commitSearch receives them on
 * Enter or when a "singleFoodKey" result arrives. Clicking a restaurant opens its single result
 * screen, and clicking an A–Z or header entry opens the A–Z list for that title. The
 * "isDarkModeEnabled" preference sets the night mode, the status bars and the theme.
 */
package com.evdanor.itb.business.ui.search

import android.os.Bundle
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.callbacks2.hideKeyboard
import app.codeless.AppUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import callbacks.RestaurantClickListener
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentSeeAllRestaurantsBinding
import com.evdanor.itb.business.viewmodel.SeeAllRestaurantsViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.selrovan.compose.widgets.SectionIndexItem
import com.selrovan.compose.widgets.SectionListWidgets
import fragmentargs.argument
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme2.ProvideQuabetroTheme

class SeeAllRestaurantsFragment : CoreFragment(R.layout.fragment_see_all_restaurants) {

    val viewModel: SeeAllRestaurantsViewModel by viewModel()
    val binding: FragmentSeeAllRestaurantsBinding by viewBinding(FragmentSeeAllRestaurantsBinding::bind)
    private val isModifyRecipe: Boolean by argument()
    /**
     * Flattened items of the selected tab. They are rebuilt on every state emission and passed to
     * commitSearch.
     */
    private val pendingItems = ArrayList<Any>()

    /**
     * Kept so onResume can remove the listener added on the previous resume. Without it, each
     * resume would stack another watcher, and every text change would call search once per
     * watcher.
     */
    private var searchWatcher: TextWatcher? = null

    override fun onResume() {
        super.onResume()
        searchWatcher?.let { binding.editSearch.removeTextChangedListener(it) }
        // Every text change calls search, including setText from the state collector below.
        searchWatcher = binding.editSearch.addTextChangedListener(onTextChanged = { text, _, _, _ ->
            viewModel.search(text.toString())
        })
    }

    override fun onStop() {
        super.onStop()
        resetStatusBars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLightStatusBars(viewModel.preferenceUtil.getBoolean("isDarkModeEnabled", false))

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Applies the same preference app-wide as the default night mode. AppCompat may recreate
        // started activities when this mode changes.
        AppCompatDelegate.setDefaultNightMode(if (viewModel.preferenceUtil.getBoolean("isDarkModeEnabled", false))
            AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)

        binding.ibSearchCancel.setOnClickListener {
            hideKeyboard()
        }

        binding.editSearch.setOnKeyListener { _, keyCode, event ->
            if (keyCode == 0 || keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) viewModel.commitSearch(pendingItems)
                // Returns true for both down and up events of these keys, so the key is consumed,
                // but commitSearch runs only on ACTION_DOWN.
                true
            } else {
                false
            }
        }

        binding.editSearch.setOnFocusChangeListener { _, focused ->
            binding.ibSearchCancel.isVisible = focused
        }

        // Runs only while started. Each state updates the search text when it differs and rebuilds pendingItems.
        lifecycleScope.launchWhenStarted {
            viewModel.state
                .onEach { state ->
                    if (binding.editSearch.text.toString() != state.query) {
                        binding.editSearch.setText(state.query)
                    }

                    pendingItems.clear()
                    // The when is exhaustive over the three tabs. Each section maps keys to lists,
                    // and flatten joins them in map order, so {"A": [r1, r2], "B": [r3]} becomes
                    // [r1, r2, r3].
                    pendingItems.addAll(
                        when (state.selectedTab) {
                            SearchSectionsHolder.SearchTab.BY_AZ -> state.restaurantsByAzSection.items
                            SearchSectionsHolder.SearchTab.BY_LOCATION -> state.restaurantsByLocationSection.items
                            SearchSectionsHolder.SearchTab.POPULAR -> state.popularRestaurantsSection.items
                        }.values.flatten()
                    )
                }
                .collect()
        }

        // A result delivered under "singleFoodKey" commits the search with whatever pendingItems
        // holds at that moment.
        with(AppUtils) { setResultListener("singleFoodKey") { _, _ ->
            viewModel.commitSearch(pendingItems)
        } }

        binding.composeView.apply {
            // Disposes the composition when the view lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                ProvideQuabetroTheme(viewModel.preferenceUtil.getBoolean("isDarkModeEnabled", false)) {
                    // Updates only while the lifecycle is at least started, which causes a
                    // recomposition on each new state.
                    val state by viewModel.state.collectAsStateWithLifecycle()
                    Surface(color = MaterialTheme.colors.background) {
                        // Selects the tab section the same way as the collector above, so the
                        // rendered items and pendingItems come from the same tab.
                        val items = when (state.selectedTab) {
                            SearchSectionsHolder.SearchTab.BY_AZ -> state.restaurantsByAzSection
                            SearchSectionsHolder.SearchTab.BY_LOCATION -> state.restaurantsByLocationSection
                            SearchSectionsHolder.SearchTab.POPULAR -> state.popularRestaurantsSection
                        }.items

                        renderRestaurants(
                            restaurants = items,
                            sectionIndexItems = state.sectionIndexItems,
                            onClick = {
                                when (it) {
                                    is SearchSectionsHolder.RestaurantItem -> {
                                        val key = "singleFoodKey"
                                        // Registers the same "singleFoodKey" listener again right
                                        // before navigating to the restaurant screen.
                                        with(AppUtils) { this@SeeAllRestaurantsFragment.setResultListener(key) { _, _ ->
                                            viewModel.commitSearch(pendingItems)
                                        } }

                                        // The restaurant is passed in the bundle under
                                        // "restaurantKey", with the search's context from this screen's arguments.
                                        findNavController().safeNavigate(
                                            SeeAllRestaurantsFragmentDirections
                                                .actionToSingle(SingleSearchResultType.RESTAURANT, bundleOf("restaurantKey" to it.restaurant).apply { putAll(requireArguments()) })
                                        )
                                    }

                                    is SearchSectionsHolder.AZItem -> {
                                        // A–Z items and header items both open the A–Z restaurant
                                        // list for their title.
                                        findNavController().safeNavigate(
                                            SeeAllRestaurantsFragmentDirections.actionToAZRestaurants(
                                                it.title
                                            )
                                        )
                                    }

                                    is SearchSectionsHolder.HeaderItem -> {
                                        findNavController().safeNavigate(
                                            SeeAllRestaurantsFragmentDirections.actionToAZRestaurants(
                                                it.title
                                            )
                                        )
                                    }

                                    else -> {}
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the restaurants inside a section list and gives one LazyListState to both the section
     * index and SearchResultsContent, so both work with the same scroll position.
     */
    @Composable
    fun renderRestaurants(
        restaurants: Map<String, List<SearchSectionsHolder.RestaurantItem>>,
        sectionIndexItems: List<SectionIndexItem>,
        onClick: RestaurantClickListener,
    ) {
        // Remembered across recompositions, so the scroll position survives state updates but
        // resets when this composable leaves the composition.
        val state = rememberLazyListState()
        SectionListWidgets.SectionList(
            listState = state,
            sections = sectionIndexItems,
        ) {
            SearchResultsContent(
                state = state,
                restaurants = restaurants,
                onClick = onClick
            )
        }
    }

    companion object
}
