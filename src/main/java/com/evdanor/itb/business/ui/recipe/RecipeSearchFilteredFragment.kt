/*
 * Shows a paged list of recipes that match the given filters and an optional search query, with
 * results taken from an activity-scoped MealViewModel. onViewCreated builds the adapter and layout
 * manager, passes the arguments' filters and query to the view model, then observes its filtered
 * recipes. On each emission it stores the status, feeds the adapter and calls updateListState to
 * pick the content, empty or error layout. The flags isRefreshing, isLoadingMore and isError are
 * shared by the refresh, reload and scroll listeners and updateListState, and they decide when the
 * scroll listener may request the next page.
 */
package com.evdanor.itb.business.ui.recipe

import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.recipe.RecipeSearchFilteredAdapter
import com.evdanor.itb.business.bean.FilterRecipeBean
import com.evdanor.itb.business.databinding.FragmentRecipeSearchFilteredBinding
import com.evdanor.itb.business.utils.RecipeClickListener
import com.evdanor.itb.business.viewmodel.MealViewModel
import com.evdanor.itb.business.viewmodel.UserSettingsViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.RecipeFilter
import com.evdanor.itb.common.db.enums.PendingType
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.utils.ArgumentDelegates.argument
import com.evdanor.itb.common.utils.NamedArgumentDelegate
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.evdanor.itb.widget.decoration.SimpleDividerTopBottomDecoration
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode
import app.imageloader.ImageLoader
import navigation.show
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecipeSearchFilteredFragment : CoreFragment(R.layout.fragment_recipe_search_filtered), RecipeClickListener {

    companion object {
        fun newInstance(filters: List<RecipeFilter>, isMealplanAddRemove: Boolean, mealPlanData: MealPlanData?) =
            RecipeSearchFilteredFragment().apply {
                // These keys must match the ones read back later: "filter" in onViewCreated, and
                // the other two by the argument delegates of isMealPlanAddRemove and mealPlanData.
                arguments = bundleOf(
                    "filter" to ArrayList(filters),
                    "is-mealplan_add_remove" to isMealplanAddRemove,
                    "recipe-mealplan-data" to mealPlanData
                )
            }

        /**
         * Runs after every result emission and resets all three paging flags. With zero recipes
         * and an ERROR status, content is hidden and the error layout is shown. With zero recipes
         * and any other status, content and the empty layout are shown. With one or more recipes,
         * the load-more footer is enabled and shows failure only when the status is ERROR.
         */
        fun updateListState(fragment: RecipeSearchFilteredFragment) {
            fragment.binding.headerContainer.removeAllViews()
            fragment.binding.refreshLayout.isRefreshing = false
            fragment.isLoadingMore = false
            fragment.isRefreshing = false
            // Keeping isError set stops the scroll listener from paging until the footer's reload
            // clears it.
            fragment.isError = fragment.status == Status.ERROR
            val adapter = fragment.mAdapter
            val recipeCount = adapter.itemAdapter.itemCount
            val loadMoreAdapter = adapter.loadMoreAdapter
            if (recipeCount == 0) {
                loadMoreAdapter.enabled = false
                loadMoreAdapter.notifyDataSetChanged()
                if (fragment.status == Status.ERROR) {
                    fragment.binding.contentLayout.visibility = View.GONE
                    fragment.binding.errorLayout.root.visibility = View.VISIBLE
                } else {
                    fragment.binding.contentLayout.visibility = View.VISIBLE
                    fragment.binding.emptyLayout.root.visibility = View.VISIBLE
                    fragment.binding.errorLayout.root.visibility = View.GONE
                }
            } else {
                val isError = fragment.status == Status.ERROR
                loadMoreAdapter.enabled = true
                loadMoreAdapter.loadFailed = isError
                loadMoreAdapter.notifyDataSetChanged()
                fragment.binding.contentLayout.visibility = View.VISIBLE
                fragment.binding.emptyLayout.root.visibility = View.GONE
                fragment.binding.errorLayout.root.visibility = View.GONE
            }
        }
    }

    /**
     * The search again with the tab's current filters.
     */
    fun updateFilters(filters: List<RecipeFilter>) {
        // The filters are stored before reloadRecipes(true) is called, so the reload uses the new
        // list.
        mealViewModel.setFilterList(filters)
        mealViewModel.reloadRecipes(true)
    }

    /** Shows [recipes] in place of the results (the search screen clears them before a new query). */
    fun getRecipeByQuery(recipes: List<SpoonacularRecipe>) {
        // The list is copied first, so later changes to the caller's list do not touch the
        // adapter's data.
        mAdapter.itemAdapter.setData(recipes.toMutableList())
        mAdapter.itemAdapter.notifyDataSetChanged()
    }

    /** Searches [query] (with [ingredient]) under the same filters. */
    fun getRecipeByQuery(query: String, ingredient: String) = mealViewModel.setSearchQuery(query, ingredient)

    lateinit var mLayoutManager: VirtualLayoutManager
    lateinit var mAdapter: RecipeSearchFilteredAdapter
    var isRefreshing: Boolean = false
    var isLoadingMore: Boolean = false
    var isError: Boolean = false
    var status: Status? = null
    var pendingType: PendingType? = null

    private val mealViewModel by activityViewModel<MealViewModel>()
    private val userSettingsViewModel by activityViewModel<UserSettingsViewModel>()
    private val parentViewModel by viewModel<ViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Largest last-visible position seen so far; stays -1 until the first scroll callback.
     */
    private var maxVisiblePosition: Int = -1

    private var isMealPlanAddRemove: Boolean by argument(false, "is-mealplan_add_remove")
    private val mealPlanData: MealPlanData? by NamedArgumentDelegate<MealPlanData>("recipe-mealplan-data", 0)
    private val imageLoader by inject<ImageLoader>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val binding by viewBinding(FragmentRecipeSearchFilteredBinding::bind)

    override fun onRecipeClick(recipe: SpoonacularRecipe) {
        val data = mealPlanData
        // Meal-plan mode needs both the flag and non-null meal-plan data; if either is missing,
        // the plain detail mode is used.
        val mode = if (isMealPlanAddRemove && data != null) {
            SpoonacularDetailMode.AddToMealPlan(recipe, data, null)
        } else {
            SpoonacularDetailMode.Spoonacular(recipe, null)
        }
        show(SpoonacularDetailFragment.newInstance(mode))

        // The recipe is passed to selectRecipe only when this list is hosted by
        // RecipeSearchFragment; the detail screen is shown in every case.
        if (parentFragment !is RecipeSearchFragment) return
        mealViewModel.selectRecipe(recipe)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only tablets get a fixed width, so it is worked out again for the new orientation.
        if (isTablet()) updateLayoutWidth(newConfig.orientation)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.refreshLayout.setColorSchemeResources(R.color.calorie_command_1)
        binding.refreshLayout.setOnRefreshListener {
            // Blocks scroll paging while the refresh runs; updateListState clears the flag when
            // the next result arrives.
            isRefreshing = true
            mealViewModel.reloadRecipes(true)
        }
        lifecycleDisposables.add(subscribeThrottledClicks(binding.errorLayout.retryView) { mealViewModel.reloadRecipes(true) })
        lifecycleDisposables.add(subscribeThrottledClicks(binding.emptyLayout.actionButton) { mealViewModel.reloadRecipes(true) })
        mLayoutManager = VirtualLayoutManager(requireContext(), RecyclerView.VERTICAL)

        mAdapter = RecipeSearchFilteredAdapter(mLayoutManager, imageLoader)
        mAdapter.itemAdapter.listener = this
        // Reload from the load-more footer: isError is cleared and isLoadingMore is set before
        // reloadRecipes(false) is called.
        mAdapter.setOnReloadListener {
            isError = false
            isLoadingMore = true
            mealViewModel.reloadRecipes(false)
        }
        // Sets the current user at once if one is known; the observer at the end keeps it up to
        // date later.
        userSettingsViewModel.getUser()?.let {
            mAdapter.itemAdapter.user = it
            mAdapter.itemAdapter.notifyDataSetChanged()
        }

        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = mLayoutManager
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.addItemDecoration(SimpleDividerTopBottomDecoration(requireContext()))
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItem = mLayoutManager.findLastVisibleItemPosition()
                    if (lastVisibleItem > maxVisiblePosition) {
                        maxVisiblePosition = lastVisibleItem
                    }
                    val totalItemCount = mLayoutManager.itemCount
                    val visibleItemCount = mLayoutManager.childCount

                    // Example: 40 items, 8 attached children and first visible position 32 gives
                    // 32 + 8 >= 40, so the next page is requested. firstVisibleItem > 0 means
                    // nothing is requested until the list has scrolled past its first item.
                    if (
                        mAdapter.loadMoreAdapter.hasMore &&
                        !isError &&
                        !isRefreshing &&
                        !isLoadingMore &&
                        firstVisibleItem > 0 &&
                        firstVisibleItem + visibleItemCount >= totalItemCount
                    ) {
                        isLoadingMore = true
                        // Request the next page by advancing the filter's page number
                        val model = mealViewModel
                        // The !! throws if filterLiveData is null. A null value is replaced by a
                        // new FilterRecipeBean.
                        val filter = model.filterLiveData!!.value ?: FilterRecipeBean()
                        // The page is raised in place and then copied to currentPage, for example
                        // from 1 to 2. Setting the value again makes observers of filterLiveData
                        // run once more.
                        model.currentPage = ++filter.page
                        model.filterLiveData!!.value = filter
                    }
                }
            }
        )

        if (isTablet()) {
            updateLayoutWidth(resources.configuration.orientation)
        }

        // Subscribe to data
        mealViewModel.setFilterList(arguments?.getParcelableArrayList("filter"))
        // The bundle made by newInstance has no "query" or "ingredient" keys, so both values are
        // null for fragments created that way.
        mealViewModel.setSearchQuery(
            arguments?.getString("query"),
            arguments?.getString("ingredient")
        )

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // cannot reach a stale binding.
        mealViewModel.getFilteredRecipes().observe(viewLifecycleOwner) {
            status = it.status
            mAdapter.update(it)
            updateListState(this)
        }

        userSettingsViewModel.getUserLiveData().observe(viewLifecycleOwner, {
            it?.let {
                mAdapter.itemAdapter.user = it
                mAdapter.itemAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Sets a fixed width of 768dp in landscape and 512dp otherwise. At density 2.0 that is 1536px
     * or 1024px. The casts assume refreshLayout sits in a FrameLayout and headerContainer in a
     * LinearLayout; any other parent throws ClassCastException.
     */
    private fun updateLayoutWidth(orientation: Int) {
        val context = requireContext()
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) 768f else 512f,
            context.resources.displayMetrics
        ).roundToInt()

        // The params are assigned back to the view so that it is laid out again with the new
        // width.
        binding.refreshLayout.layoutParams = (binding.refreshLayout.layoutParams as FrameLayout.LayoutParams).apply {
            width = px
        }
        binding.headerContainer.layoutParams = (binding.headerContainer.layoutParams as LinearLayout.LayoutParams).apply {
            width = px
        }
    }
}
