/*
 * Shows paged recipe results for one hub section, requested through the view model's shared filter
 * LiveData. initData writes the section's name and type into that filter, and a switchMap turns
 * each new filter value into a getRecipeFilter request whose responses reach
 * observeRecipeFilterResponse. Scrolling near the end raises the filter's page and sets it again,
 * which starts the next request; updateResults then clears the loading flags so another page or
 * retry can start. Pull to refresh, the error view and the footer reload call reloadRecipes(false)
 * instead. On tablets the list width is fixed per orientation.
 */
package com.evdanor.itb.business.ui.recipe

import android.content.res.Configuration
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evdanor.itb.common.utils.ArgumentDelegates
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.recipe.RecipeSeeAllAdapter
import com.evdanor.itb.business.bean.FilterRecipeBean
import com.evdanor.itb.business.databinding.RecipeResultsGatedBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.utils.RecipeClickListener
import com.evdanor.itb.business.viewmodel.MealViewModel
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.utils.click
import com.evdanor.itb.widget.decoration.SimpleDividerDecoration
import navigation.show
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode
import app.imageloader.ImageLoader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.evdanor.itb.common.utils.DisplayUtils

class RecipeResultsGatedFragment : BaseBindingFragment<RecipeResultsGatedBinding>(),
    RecipeClickListener {
    /**
     * Read from the "is-mealplan_add_remove" argument, false when absent.
     */
    private val isMealPlanAddRemove: Boolean by ArgumentDelegates.argument(false, "is-mealplan_add_remove")

    private val mealViewModel: MealViewModel by viewModel()

    private val imageLoader: ImageLoader by inject()

    private lateinit var mLayoutManager: VirtualLayoutManager

    private lateinit var mAdapter: RecipeSeeAllAdapter

    /**
     * isLoading guards footer reloads and isLoadingMore guards scroll paging; both stay true until
     * updateResults runs for the next response.
     */
    private var isLoading = false
    private var isLoadingMore = false

    /**
     * Set from each response's status; while true, scrolling does not request another page.
     */
    private var hasError = false
    private var status: Status? = null

    /**
     * Highest last-visible position seen while scrolling; it only grows.
     */
    private var lastVisiblePosition = RecyclerView.NO_POSITION

    override fun getLayoutId(): Int {
        return R.layout.fragment_recipe_results_gated
    }

    override fun initData() {
        val searchText = arguments?.getString("name")
        val category = arguments?.getString("type")
        // An existing filter holder is reused, so other filter fields already set in the view
        // model survive and only name and type are replaced.
        if (mealViewModel.filterLiveData == null) {
            mealViewModel.filterLiveData = MutableLiveData()
        }
        val filter = mealViewModel.filterLiveData.value ?: FilterRecipeBean()
        filter.name = searchText
        filter.type = category
        mealViewModel.filterLiveData.postValue(filter)

        if (mealViewModel.filterLiveData == null) {
            mealViewModel.filterLiveData = MutableLiveData<FilterRecipeBean>().apply {
                value = FilterRecipeBean()
            }
        }
        // Every value set on the filter, including page changes from scrolling, produces a new
        // getRecipeFilter source, observed for as long as this fragment's lifecycle allows.
        mealViewModel.filterLiveData.switchMap {
            mealViewModel.getRecipeFilter(it)
        }.observe(this, this::observeRecipeFilterResponse)
    }

    private fun observeRecipeFilterResponse(response: Resource<List<SpoonacularRecipe>>) {
        status = response.status
        // Rows are bound only for successful responses with data, along with whether the view
        // model is on page 1; every response, failed or not, still updates the layout.
        response.data?.takeIf { response.isSuccess }?.let {
            mAdapter.bindData(mealViewModel.page == 1, it)
        }
        updateResults()
    }

    private fun updateResults() {
        // Resetting both loading flags here is what lets the scroll listener or the reload
        // listener start another request.
        binding.layoutLoadingContainer.removeAllViews()
        binding.layoutRefresh.isRefreshing = false
        isLoadingMore = false
        isLoading = false
        hasError = status == Status.ERROR

        // An empty list shows the error or empty layout;
        // otherwise the load-more footer shows the error state.
        if (mAdapter.itemCount == 0) {
            // With no rows the load-more footer is disabled, so the error or empty view stands
            // alone.
            mAdapter.loadMoreAdapter.enabled = false
            mAdapter.loadMoreAdapter.notifyDataSetChanged()

            if (status == Status.ERROR) {
                binding.layoutContent.isVisible = false
                binding.vError.root.isVisible = true
            } else {
                binding.layoutContent.isVisible = true
                binding.vNoData.root.isVisible = true
            }
        } else {
            val showError = status == Status.ERROR
            mAdapter.loadMoreAdapter.enabled = true
            // With rows present, an error shows in the footer rather than replacing the list.
            mAdapter.loadMoreAdapter.loadFailed = showError
            mAdapter.loadMoreAdapter.notifyDataSetChanged()
            binding.layoutContent.isVisible = true
            binding.vNoData.root.isVisible = false
            binding.vError.root.isVisible = false
        }
    }

    override fun onRecipeClick(recipe: SpoonacularRecipe) {
        show(SpoonacularDetailFragment.newInstance(SpoonacularDetailMode.Spoonacular(recipe, null)))
    }

    /**
     * Fixes the refresh layout and loading container to 768 dp in landscape or 512 dp otherwise,
     * converted to pixels; their parents must be a FrameLayout and a LinearLayout for these casts
     * to hold.
     */
    private fun adjustWidth(orientation: Int) {
        val dstWidth = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            768
        } else {
            512
        }
        val width = DisplayUtils.dpToPx(dstWidth, requireContext())

        val swipeParams = binding.layoutRefresh
            .layoutParams as FrameLayout.LayoutParams
        swipeParams.width = width
        binding.layoutRefresh.layoutParams = swipeParams

        val containerParams = binding.layoutLoadingContainer
            .layoutParams as LinearLayout.LayoutParams
        containerParams.width = width
        binding.layoutLoadingContainer.layoutParams = containerParams
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Width is only fixed when isTablet() returns true; other devices keep the layout's own
        // widths.
        if (isTablet()) {
            adjustWidth(newConfig.orientation)
        }
    }

    override fun initView() {
        with(binding) {
            vToolbar.toolbar.title = arguments?.getString("name")
            vToolbar.toolbar.setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
            }

            layoutRefresh.setColorSchemeResources(R.color.color_main_blue)
            layoutRefresh.setOnRefreshListener {
                mealViewModel.reloadRecipes(false)
            }

            vError.retryView.click { mealViewModel.reloadRecipes(false) }
            vNoData.actionButton.click {
                parentFragmentManager.popBackStack()
            }

            if (isTablet()) {
                adjustWidth(resources.configuration.orientation)
            }

            mLayoutManager = VirtualLayoutManager(requireContext(), RecyclerView.VERTICAL)
            mAdapter = RecipeSeeAllAdapter(requireContext(), mLayoutManager, imageLoader)
            // The item adapter sends recipe clicks back here through onRecipeClick.
            mAdapter.itemAdapter.listener = this@RecipeResultsGatedFragment
            mAdapter.itemAdapter.user = mealViewModel.user
            mAdapter.itemAdapter.notifyDataSetChanged()
            mAdapter.setOnReloadListener {
                // The isLoading guard drops repeated reload taps until a response arrives;
                // clearing loadFailed first redraws the footer out of its error state.
                if (!isLoading) {
                    isLoading = true
                    mAdapter.loadMoreAdapter.loadFailed = false
                    mAdapter.loadMoreAdapter.notifyDataSetChanged()
                    mealViewModel.reloadRecipes(false)
                }
            }

            rvRecipes.adapter = mAdapter
            rvRecipes.layoutManager = mLayoutManager
            (rvRecipes.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            rvRecipes.addItemDecoration(SimpleDividerDecoration(requireContext()))
            rvRecipes.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val first = mLayoutManager.findFirstVisibleItemPosition()
                    val last = mLayoutManager.findLastVisibleItemPosition()
                    if (last > lastVisiblePosition) {
                        lastVisiblePosition = last
                    }
                    val totalCount = mLayoutManager.itemCount
                    val visibleCount = mLayoutManager.childCount

                    // Load more.
                    if (mAdapter.loadMoreAdapter.hasMore &&
                        !hasError && !isLoading && !isLoadingMore &&
                        first > 0 && first + visibleCount >= totalCount
                    ) {
                        // Reached only when more pages exist, nothing is in flight, the last
                        // response was not an error, the list is scrolled past its first item and
                        // the visible rows reach the end: with first 10, 6 children and 16 items,
                        // 10 + 6 >= 16 triggers.
                        isLoadingMore = true
                        // Requesting the next page re-triggers the filter observer.
                        val filter = mealViewModel.filterLiveData.value ?: FilterRecipeBean()
                        // The view model's page mirrors the filter's new page, so the observer
                        // flags this response as other than page 1.
                        mealViewModel.page = ++filter.page
                        mealViewModel.filterLiveData.value = filter
                    }
                }
            })
        }
    }

    companion object {
        /** A hub section's "see all": its name and type. */
        fun newInstance(name: String, type: String, isMealPlanAddRemove: Boolean, mealPlanData: MealPlanData?) =
            RecipeResultsGatedFragment().apply {
                // "name" becomes the toolbar title and the filter name, and "type" becomes the
                // filter type.
                arguments = bundleOf(
                    "name" to name,
                    "type" to type,
                    "is-mealplan_add_remove" to isMealPlanAddRemove,
                    "recipe-mealplan-data" to mealPlanData
                )
            }
    }
}
