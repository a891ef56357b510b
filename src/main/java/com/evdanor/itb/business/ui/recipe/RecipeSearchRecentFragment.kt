/*
 * Shows the recent-search list inside a parent recipe search screen and shares that parent's
 * MealViewModel. When the profile LiveData emits, initData builds the layout manager and adapter,
 * then loads the recipe and plain-text history lists together. The lists load again each time the
 * fragment is shown. Tapping a recipe entry opens its detail screen, in add-to-meal-plan mode when
 * both the flag and the meal-plan data are set. Tapping a text entry records it again and asks the
 * parent RecipeSearchFragment to search its name.
 */
package com.evdanor.itb.business.ui.recipe

import android.content.res.Configuration
import android.widget.FrameLayout
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evdanor.itb.common.utils.ArgumentDelegates.argument
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.common.utils.analytics.AnalyticsHelper
import com.evdanor.itb.business.adapter.recipe.RecipeSearchRecentAdapter
import com.evdanor.itb.business.databinding.RecipeSearchRecentBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.viewmodel.MealViewModel
import com.evdanor.itb.common.db.entities.SearchHistory
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.ItemType2 as SearchType
import com.evdanor.itb.common.entities.RecipeSuggestion
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.widget.decoration.SimpleDividerDecoration
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode
import navigation.show
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.common.utils.NamedArgumentDelegate
import app.imageloader.ImageLoader
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import recipesearch.OnRecipeSearchItemClickListener as OnSearchHistoryClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Recipe search recent page
 */
class RecipeSearchRecentFragment : BaseBindingFragment<RecipeSearchRecentBinding>(), OnSearchHistoryClickListener {

    /**
     * Scoped to the parent fragment, so this fragment and its parent share one MealViewModel. The
     * fragment must sit inside a parent fragment, or requireParentFragment throws.
     */
    private val viewModel by viewModel<MealViewModel>(ownerProducer = { requireParentFragment() })
    private val dependency: ImageLoader by inject()
    private val isMealPlanAddRemove by argument(false, "is-mealplan_add_remove")
    /**
     * Nullable. It is only read in onHistoryClick, together with isMealPlanAddRemove.
     */
    private val mealPlanData: MealPlanData? by NamedArgumentDelegate<MealPlanData>("recipe-mealplan-data", 0)

    private lateinit var mLayoutManager: VirtualLayoutManager
    /**
     * Set only after the first profile emission, which is why onHiddenChanged checks isInitialized
     * before reloading.
     */
    private lateinit var mAdapter: RecipeSearchRecentAdapter

    companion object {}

    override fun getLayoutId(): Int = R.layout.fragment_recipe_search_recent


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (binding != null) {
            updateLayoutWidth(newConfig.orientation)
        }
    }

    override fun initView() {
        if (binding != null) {
            updateLayoutWidth(resources.configuration.orientation)
        }
    }

    override fun initData() {
        // Every profile emission builds a new layout manager and adapter in place of the old ones.
        // mUser!! throws if the emitted profile is null.
        viewModel.observeProfile().observe(this) { mUser ->
            mLayoutManager = VirtualLayoutManager(requireContext(), VirtualLayoutManager.VERTICAL)
            // adapter
            mAdapter =
                RecipeSearchRecentAdapter(this, mLayoutManager, dependency, mUser!!)
            binding.recyclerView.adapter = mAdapter
            binding.recyclerView.layoutManager = mLayoutManager
            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Without this check, each profile emission would add another divider.
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(SimpleDividerDecoration(requireContext()))
            }
            loadRecentSearches()
        }
    }

    /** The recent searches from the history table (recipes opened and plain searches), newest first. */
    private fun loadRecentSearches() {
        // Returns without loading if the profile has not emitted a value yet.
        val user = viewModel.observeProfile().value ?: return
        // zip waits for both queries on the io scheduler and delivers the pair on the main thread.
        // If either query fails, the error is only printed and the adapter keeps its old lists.
        Single.zip(viewModel.getRecipeSearchHistory(user.id), viewModel.getPlainSearchHistory(user.id)) { recipes, plain -> recipes to plain }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (recipes, plain) ->
                mAdapter.recentWrapperAdapter.recipeList = recipes
                mAdapter.recentWrapperAdapter.plainTextList = plain
                // The section shows if either list has entries. For example, 0 recipes and 2 plain
                // searches still shows it.
                mAdapter.setRecentVisible(recipes.isNotEmpty() || plain.isNotEmpty())
            }) { it.printStackTrace() }
            .addTo(destroyTasks)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads each time the fragment becomes visible again, but not before the adapter exists.
        if (!hidden && ::mAdapter.isInitialized) loadRecentSearches()
    }

    /**
     * Runs a search for the suggestion's title in the parent. Does nothing if the parent is not a
     * RecipeSearchFragment.
     */
    fun onSuggestClick(suggestion: RecipeSuggestion, query: String) {
        (parentFragment as? RecipeSearchFragment)?.let { RecipeSearchFragment.searchWith(it, suggestion.title) }
    }


    private fun updateLayoutWidth(orientation: Int) {
        // 768 dp in landscape and 512 dp otherwise, converted to pixels. The width only changes
        // when the RecyclerView's params are FrameLayout params.
        val width = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 768 else 512
        val dp = DisplayUtils.dpToPx(width, requireContext())
        val params = binding.recyclerView.layoutParams
        if (params is FrameLayout.LayoutParams) {
            params.width = dp
            binding.recyclerView.layoutParams = params
        }
    }


    override fun onHistoryClick(history: SearchHistory) {
        // RECIPE entries open the detail screen. Every other type is treated as a text query.
        if (history.type == SearchType.RECIPE) {
            AnalyticsHelper.trackRecipeSearchSource("Results")
            val mpData = mealPlanData
            val mpAddRemove = isMealPlanAddRemove

            // Both conditions must hold. The meal-plan mode gets a SpoonacularRecipe with only its
            // id set; otherwise the detail screen is opened by id.
            val detailMode = if (mpAddRemove && mpData != null) {
                SpoonacularRecipe().apply { id = history.recipeId }.let {
                    SpoonacularDetailMode.AddToMealPlan(it, mpData, null)
                }
            } else {
                SpoonacularDetailMode.ById(history.recipeId, null)
            }
            SpoonacularDetailFragment
                .newInstance(detailMode)
                .let { show(it) }
        } else {
            AnalyticsHelper.trackRecipeSearchSource("Recent")
            // Records the entry again before searching its name in the parent.
            viewModel.insertSearchHistory(history)
                .subscribe()
            (parentFragment as? RecipeSearchFragment)?.let { RecipeSearchFragment.searchWith(it, history.name) }
        }
    }

}
