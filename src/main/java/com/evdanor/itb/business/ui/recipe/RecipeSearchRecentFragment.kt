package com.evdanor.itb.business.ui.recipe

import android.content.res.Configuration
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import args.argument
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.recipe.RecipeSearchRecentAdapter
import com.evdanor.itb.business.databinding.RecipeSearchRecentBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.viewmodel.MealViewModel
import com.evdanor.itb.common.db.entities.SearchHistory
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.SearchType
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.utils.analytics.AnalyticsHelper
import com.evdanor.itb.widget.decoration.SimpleDividerDecoration
import com.facebook.share.internal.r0_2
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode
import display.CommonUtils
import image.ImageLoader
import listener.OnSearchHistoryClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Recipe search recent page
 */
class RecipeSearchRecentFragment : BaseBindingFragment<RecipeSearchRecentBinding>(), OnSearchHistoryClickListener {

    /**
     * Shares the parent fragment's MealViewModel instance, so requireParentFragment throws if this
     * fragment is not hosted inside another fragment.
     */
    private val viewModel by viewModel<MealViewModel>(ownerProducer = { requireParentFragment() })
    private val dependency: ImageLoader by inject()
    private val isMealPlanAddRemove by argument(false, "is-mealplan_add_remove")
    private val mealPlanData by com.android.billingclient.api.a_2<MealPlanData>("recipe-mealplan-data")

    private lateinit var mLayoutManager: VirtualLayoutManager
    private lateinit var mAdapter: RecipeSearchRecentAdapter

    companion object

    override fun getLayoutResId(): Int = R.layout.fragment_recipe_search_recent


    /**
     * The width is only changed once the view exists, because updateLayoutWidth reads the binding.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isViewCreated) {
            updateLayoutWidth(newConfig.orientation)
        }
    }

    override fun initView() {
        if (isViewCreated) {
            updateLayoutWidth(resources.configuration.orientation)
        }
    }

    override fun initDataObserve() {
        // This block runs on every profile emission, and the !! below requires a non-null profile.
        viewModel.observeProfile().observe(this) { mUser ->
            mLayoutManager = VirtualLayoutManager(mContext, VirtualLayoutManager.VERTICAL)
            // adapter
            mAdapter =
                RecipeSearchRecentAdapter(this, mLayoutManager, dependency, mUser!!)
            binding.recyclerView.adapter = mAdapter
            binding.recyclerView.layoutManager = mLayoutManager
            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            binding.recyclerView.addItemDecoration(SimpleDividerDecoration(mContext))
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only vertical movement triggers the update. Horizontal scrolls are ignored.
                    if (dy != 0) {
                        updateSearchKey()
                    }
                }
            })
        }
    }


    private fun updateLayoutWidth(orientation: Int) {
        // Widths are in dp: 768 in landscape, and 512 in portrait or an undefined orientation. At
        // density 2.0, 512 dp becomes 1024 px.
        val width = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 768 else 512
        val dp = CommonUtils.dip2px(width, mContext)
        val params = binding.recyclerView.layoutParams
        // The width only changes under a FrameLayout parent. Any other LayoutParams are left as
        // they are.
        if (params is FrameLayout.LayoutParams) {
            params.width = dp
            binding.recyclerView.layoutParams = params
        }
    }


    override fun onHistoryClick(history: SearchHistory) {
        if (history.type == SearchType.RECIPE) {
            AnalyticsHelper.trackRecipeSearchSource("Results")
            val mpData = mealPlanData
            val mpAddRemove = isMealPlanAddRemove

            // The meal-plan mode needs both the flag and the plan data. If either is missing, the
            // recipe opens by id. In the meal-plan mode, the recipe object carries only its id.
            val detailMode = if (mpAddRemove && mpData != null) {
                SpoonacularRecipe().apply { id = history.recipeId }.let {
                    SpoonacularDetailMode.AddToMealPlan(it, mpData, null)
                }
            } else {
                SpoonacularDetailMode.ById(history.recipeId, null)
            }
            SpoonacularDetailFragment
                .newInstance(detailMode)
                .let { r0_2.K(this, it) }
        } else {
            // Non-recipe history is recorded and searched again, but only a RecipeSearchFragment
            // parent runs the search.
            AnalyticsHelper.trackRecipeSearchSource("Recent")
            viewModel.insertSearchHistory(history)
                .subscribe()
            (parentFragment as? RecipeSearchFragment)?.searchWith(history.name)
        }
    }

}
