/*
 * Shows the recipe home screen: it fetches filter types, builds a horizontal filter menu and a
 * horizontal dish list, and swaps a child container between a normal hub fragment and a filtered
 * search fragment. onCreateView reattaches restored children by tag and registers the
 * filter-result listener. onViewCreated then runs initView, which starts the filter fetch, shows
 * the normal child and links progress status to a main-thread handler. Every filter change,
 * whether from the menu adapter, the single-filter sheet, the dish adapter or the filter result,
 * ends in updateFilterFragments, which picks the child to show. On tablets the card width follows
 * orientation.
 */
package com.evdanor.itb.business.ui.home

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import callback.ResultCallback
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.recipe.RecipeDishAdapter
import com.evdanor.itb.business.adapter.recipe.RecipeMenuFilterAdapter
import com.evdanor.itb.business.databinding.RecipeHomeBinding
import com.evdanor.itb.business.ui.home.FilterChangedListener
import com.evdanor.itb.business.ui.recipe.RecipeFilterFragment
import com.evdanor.itb.business.ui.recipe.RecipeHubNormalFragment
import com.evdanor.itb.business.ui.recipe.RecipeSearchFragment
import com.evdanor.itb.business.ui.recipe.RecipeSearchFilteredFragment
import com.evdanor.itb.business.ui.recipe.RecipeSingleFilterFragment
import com.evdanor.itb.business.viewmodel.RecipeProgressViewModel
import com.evdanor.itb.business.viewmodel.RecipeViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.RecipeFilter
import com.evdanor.itb.common.entities.Status
import app.codeless.AppUtils.setResultListener
import navigation.show as showFragment
import com.evdanor.itb.common.utils.Preferences
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.common.utils.analytics.EventTracker
import com.evdanor.itb.common.utils.click as clicks
import listener.OnDishFilterUpdatedListener
import listener.OnMenuItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeRecipeFragment : CoreFragment(R.layout.fragment_home_recipe) {

    /**
     * Bound through requireView, so it is only usable between onViewCreated and onDestroyView; the
     * handler and the fetch callback depend on that window.
     */
    private val binding: RecipeHomeBinding by viewBinding { fragment -> RecipeHomeBinding.bind(fragment.requireView()) }
    private val recipeViewModel: RecipeViewModel by viewModel()
    private val progressViewModel: RecipeProgressViewModel by viewModel()
    /**
     * Read through the Preferences delegate under this key and passed unchanged to the search,
     * normal and filtered child fragments.
     */
    private val mealPlanData: MealPlanData by Preferences.delegate("recipe-mealplan-data")

    /**
     * Both adapters are assigned only in setupMenuFilters, after the filter fetch succeeds;
     * updateFilterFragments and onFiltersResult must not run before then.
     */
    private lateinit var mFilterMenuAdapter: RecipeMenuFilterAdapter
    private lateinit var mFilterDishAdapter: RecipeDishAdapter

    /**
     * Kept so later calls hide or show the same instances; onCreateView refills them from the
     * "Normal" and "Filtered" tags after restore, so no duplicate child is added.
     */
    private var normalFragment: RecipeHubNormalFragment? = null
    private var filteredFragment: RecipeSearchFilteredFragment? = null
    /**
     * Read from the arguments in initView, defaulting to false, and forwarded to every child that
     * is created here.
     */
    private var isMealplanAddRemove = false

    // 1 shows the progress bar, 2 schedules hiding it, anything else hides it
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> binding.progressBar.visibility = View.VISIBLE
                // Clearing first drops a queued 1 or an earlier 3, so a burst of non-START
                // statuses leaves one hide, 200 ms after the last of them.
                2 -> {
                    this.removeCallbacksAndMessages(null)
                    this.sendEmptyMessageDelayed(3, 200)
                }
                else -> binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Runs on each view creation, so adapters, observers and the normal child are set up again
     * after the view is recreated.
     */
    private fun initView() {
        arguments?.let {
            isMealplanAddRemove = it.getBoolean("is-mealplan_add_remove", false)
        }

        // With touch-mode focus off, a tap fires the click handler below instead of giving the
        // field focus.
        binding.etSearch.isFocusableInTouchMode = false
        binding.progressBar.visibility = View.GONE

        loadFilters()
        binding.etSearch.clicks {
            showFragment(RecipeSearchFragment.newInstance(isMealplanAddRemove, mealPlanData))
        }
        showNormalFragment()

        // Any status other than START, null included, sends 2, which hides the bar after the
        // delay.
        progressViewModel.getStatus().observe(viewLifecycleOwner) {
            if (it == Status.START) {
                handler.sendEmptyMessage(1)
            } else {
                handler.sendEmptyMessage(2)
            }
        }

        EventTracker.trackScreenView()
        if (isTablet()) {
            updateLayoutWidth(resources.configuration.orientation)
        }
    }

    /**
     * Builds new adapters on every call. The menu adapter holds the list it is given, and later
     * edits go into these same RecipeFilter objects.
     */
    private fun setupMenuFilters(listFilter: MutableList<RecipeFilter>) {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvFilterContainer.layoutManager = layoutManager
        mFilterMenuAdapter = RecipeMenuFilterAdapter(
            requireContext(),
            listFilter
        )
        mFilterMenuAdapter.setOnMenuItemClickListener(object : OnMenuItemClickListener {
            override fun onMoreFiltersClick(filterData: List<RecipeFilter>) {
                showFragment(RecipeFilterFragment.newInstance(filterData))
            }

            // The dish selection is cleared before updateFilterFragments, so the menu adapter
            // receives an empty dish list.
            override fun onResetClick() {
                mFilterDishAdapter.clearSelection()
                mFilterMenuAdapter.notifyDataSetChanged()
                updateFilterFragments()
            }

            override fun onFilterClick(recipeFilter: RecipeFilter) {
                val filterFragment = RecipeSingleFilterFragment.newInstance(recipeFilter)
                filterFragment.setOnFilterChangedListener(object : FilterChangedListener {
                    override fun onFilterChanged(filter: RecipeFilter?) {
                        // The tapped filter's data is replaced in place, so the menu adapter sees
                        // the new values on refresh. A null result leaves it empty, and if its
                        // data is null nothing is stored.
                        recipeFilter.data?.clear()
                        filter?.data?.let { recipeFilter.data?.addAll(it) }
                        mFilterMenuAdapter.notifyDataSetChanged()
                        updateFilterFragments()
                    }
                })
                filterFragment.show(childFragmentManager, "recipe-filter")
            }
        })
        binding.rvFilterContainer.adapter = mFilterMenuAdapter

        mFilterDishAdapter = RecipeDishAdapter()
        mFilterDishAdapter.setOnDishFilterUpdatedListener(object : OnDishFilterUpdatedListener {
            override fun onDishFilterUpdated(selectedDishes: List<String>) {
                updateFilterFragments()
            }
        })
        val linearLayoutManagerDish = LinearLayoutManager(context)
        linearLayoutManagerDish.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvFilterDish.layoutManager = linearLayoutManagerDish
        binding.rvFilterDish.adapter = mFilterDishAdapter
    }

    /**
     * Example: a landscape tablet sets the card to 768 dp converted to pixels, and any other
     * orientation to 512 dp. The cast requires the card's parent to be a RelativeLayout.
     */
    private fun updateLayoutWidth(orientation: Int) {
        val context = requireContext()
        val width = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DisplayUtils.dpToPx(768, context)
        } else {
            DisplayUtils.dpToPx(512, context)
        }
        val layoutParams = binding.cvRecipeCard.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = width
        binding.cvRecipeCard.layoutParams = layoutParams
    }

    /**
     * Dish choices are pushed into the menu adapter before the check. For example, if every menu
     * filter is selected the filtered child is shown, and if one is missing the normal child
     * returns.
     */
    private fun updateFilterFragments() {
        mFilterMenuAdapter.setSelectedDishes(mFilterDishAdapter.getSelectedDishes())
        if (mFilterMenuAdapter.areAllFiltersSelected()) {
            showFilteredFragment()
        } else {
            showNormalFragment()
        }
    }

    /**
     * Results under other keys are ignored. The list must be non-empty because its first entry
     * goes to the dish adapter, and an empty list throws on that index.
     */
    private fun onFiltersResult(key: String, bundle: Bundle) {
        if (key == FILTERS_REQUEST_KEY) {
            val listFilter =
                bundle.getSerializable("key_filter_data") as List<RecipeFilter>
            mFilterMenuAdapter.replaceFilters(listFilter)
            mFilterDishAdapter.applyFilter(listFilter[0])
            updateFilterFragments()
        }
    }

    /**
     * Both children are hidden first, and then the filtered one is added or shown again in the
     * same transaction. allowStateLoss lets the commit run after state is saved without throwing.
     */
    private fun showFilteredFragment() {
        childFragmentManager.commit(allowStateLoss = true) {
            normalFragment?.let { hide(it) }
            filteredFragment?.let { hide(it) }
            if (filteredFragment == null) {
                filteredFragment = RecipeSearchFilteredFragment.newInstance(
                    mFilterMenuAdapter.getSelectedFilters(),
                    isMealplanAddRemove = isMealplanAddRemove,
                    mealPlanData = mealPlanData
                )
                add(R.id.layout_container, filteredFragment!!, "Filtered")
            } else {
                show(filteredFragment!!)
                // A reused filtered child receives the current selection here; a new one receives
                // it through newInstance.
                filteredFragment!!.updateFilters(mFilterMenuAdapter.getSelectedFilters())
            }
        }
    }

    /**
     * Unlike the filtered child, a reused normal child is shown without any update.
     */
    private fun showNormalFragment() {
        childFragmentManager.commit(allowStateLoss = true) {
            normalFragment?.let { hide(it) }
            filteredFragment?.let { hide(it) }
            if (normalFragment == null) {
                normalFragment =
                    RecipeHubNormalFragment.newInstance(isMealplanAddRemove, mealPlanData)
                add(R.id.layout_container, normalFragment!!, "Normal")
            } else {
                show(normalFragment!!)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isTablet()) {
            updateLayoutWidth(newConfig.orientation)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) {
            if (childFragmentManager.findFragmentByTag("Normal") != null) {
                normalFragment =
                    childFragmentManager.findFragmentByTag("Normal") as RecipeHubNormalFragment
            }
            if (childFragmentManager.findFragmentByTag("Filtered") != null) {
                filteredFragment =
                    childFragmentManager.findFragmentByTag("Filtered") as RecipeSearchFilteredFragment
            }
        }
        // Registered here, before the view exists, so a result that arrives early is still passed
        // to onFiltersResult.
        setResultListener(FILTERS_REQUEST_KEY) { key, bundle -> onFiltersResult(key, bundle) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A queued show or hide would reach the binding without a view; initView sets the bar again.
        handler.removeCallbacksAndMessages(null)
    }

    private fun loadFilters() {
        recipeViewModel.fetchFilters(object : ResultCallback<List<RecipeFilter>>() {
            override fun onSuccess(message: String, result: List<RecipeFilter>?) {
                super.onSuccess(message, result)
                // The callback can return after the view is gone, and setupMenuFilters would then
                // touch a binding with no view.
                if (isDetached || view == null) {
                    return
                }
                val listFilter = mutableListOf<RecipeFilter>()
                result?.forEach {
                    // Only type and isMulti are copied into fresh instances, so each filter starts
                    // without selected data.
                    listFilter.add(RecipeFilter.newInstance(it.type, it.isMulti))
                }
                setupMenuFilters(listFilter)
            }
        })
    }

    /**
     * A screen view is logged again each time the fragment becomes visible after being hidden, in
     * addition to the one from initView.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            EventTracker.trackScreenView()
        }
    }

    companion object {
        /**
         * The same key is used to register the listener and to filter results in onFiltersResult.
         */
        val FILTERS_REQUEST_KEY = "filters-request-key"
    }
}
