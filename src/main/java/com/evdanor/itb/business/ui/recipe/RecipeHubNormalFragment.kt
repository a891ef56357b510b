/*
 * Shows the recipe hub list. It combines the hub data with the user settings, switches between a
 * loading placeholder, the list and an error view according to the load status, and passes that
 * status to a view model shared with the host. Pull-to-refresh and retry both ask the meal view
 * model to reload, and the next SUCCESS or ERROR resets the refresh state. The adapter calls back
 * through RecipeHubListener to open screens or toggle favorites. The adapter is created in
 * initView, so nothing may touch it before onViewCreated has run.
 */
package com.evdanor.itb.business.ui.recipe

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.recipe.RecipeHubNormalAdapter
import com.evdanor.itb.business.databinding.FragmentRecipeHubNormalBinding
import com.evdanor.itb.business.databinding.RecipeHomeLoadingBinding
import com.evdanor.itb.business.eventbus.RecipeEvents
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.utils.RecipeHubListener
import com.evdanor.itb.business.viewmodel.MealViewModel
import com.evdanor.itb.business.viewmodel.RecipeProgressViewModel
import com.evdanor.itb.business.viewmodel.UserSettingsViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.RecipeHubData
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.GlobalEvent
import navigation.show as addFragment
import io.reactivex.rxkotlin.addTo
import com.evdanor.itb.common.ext.combine
import com.evdanor.itb.common.utils.ArgumentDelegates
import com.evdanor.itb.common.utils.GsonProvider
import com.evdanor.itb.common.utils.subscribeThrottledClicks as rxViewClick
import com.evdanor.itb.widget.decoration.RecipeHubDecoration
import com.evdanor.itb.widget.decoration.VerticalSpaceDecoration
import com.google.gson.reflect.TypeToken
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode
import app.imageloader.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecipeHubNormalFragment : CoreFragment(R.layout.fragment_recipe_hub_normal), RecipeHubListener {
    private val binding by viewBinding(FragmentRecipeHubNormalBinding::bind)

    /**
     * These keys must match the ones newInstance writes; the flag defaults to false when absent.
     */
    private val isMealPlanAddRemove by ArgumentDelegates.boolean("is-mealplan_add_remove", false)
    private val mealPlanData by ArgumentDelegates.parcelable<MealPlanData>("recipe-mealplan-data")

    private val mealModelProvider: MealViewModel by viewModel()
    private val userSettingsProvider: UserSettingsViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other screens see the status
     * pushed here.
     */
    private val recipeProgressProvider: RecipeProgressViewModel by sharedViewModel()

    private val imageLoader: ImageLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<ImageLoader>() }

    private lateinit var mRecipeAdapter: RecipeHubNormalAdapter

    /**
     * True from a pull-to-refresh until the next SUCCESS or ERROR is handled; while true,
     * showLoadingView adds no placeholder, so only the swipe spinner shows.
     */
    private var isRefreshing: Boolean = false
    /**
     * Stays null until the first user emission, which is only recorded; later emissions are
     * compared against it.
     */
    private var lossPlan: LossPlan? = null

    companion object Factory {
        fun newInstance(isMealPlanAddRemove: Boolean, data: MealPlanData?) = RecipeHubNormalFragment().apply {
            arguments = bundleOf(
                "is-mealplan_add_remove" to isMealPlanAddRemove,
                "recipe-mealplan-data" to data
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the hub spacing for the current data; with no data yet the empty list gives a
        // max count of 0.
        updateDecoration(mRecipeAdapter.data ?: emptyList())
        // A non-empty container means a placeholder is showing, so it is replaced by a freshly
        // inflated one.
        if (binding.loadingContainer.childCount > 0) {
            showLoadingView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModels()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecipeUpdated(event: RecipeEvents.UpdateEvent) {
        // Events without a recipe are ignored.
        event.recipe?.let { mRecipeAdapter.updateRecipe(it) }
    }

    private fun initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.color_main_blue)
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        // The throttled click subscription is disposed together with lifecycleDisposables.
        rxViewClick(binding.errorLoading.retryView) { onRetryClick() }.addTo(lifecycleDisposables)

        val layoutManager = VirtualLayoutManager(requireContext())
        mRecipeAdapter = RecipeHubNormalAdapter(requireContext(), layoutManager, imageLoader)
        binding.dataList.adapter = mRecipeAdapter
        (binding.dataList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.dataList.layoutManager = layoutManager
        // This decoration sits at index 0; updateDecoration relies on that and swaps only index 1.
        binding.dataList.addItemDecoration(VerticalSpaceDecoration(requireContext(), false))
    }

    private fun observeViewModels() {
        // Every emission from either source re-runs this block with the latest pair, and the
        // status reaches the shared view model before the UI reacts.
        combine(mealModelProvider.recipeHubData, userSettingsProvider.user) { content, user ->
            content to user
        }.observe(viewLifecycleOwner) { (content, user) ->
            recipeProgressProvider.updateStatus(content.status)
            when (content.status) {
                Status.START, Status.LOADING -> showLoadingView()
                Status.SUCCESS -> {
                    // The decoration is sized from the new data before the adapter receives it.
                    content.data?.let { updateDecoration(it) }
                    mRecipeAdapter.setItems(content.data, this@RecipeHubNormalFragment, user)
                    updateContentVisibility()
                }

                Status.ERROR -> {
                    // After an error the list stays visible if the adapter still holds earlier
                    // items; otherwise the error layout shows.
                    showError(content.message)
                    updateContentVisibility()
                }

                else -> {}
            }

        }

        userSettingsProvider.user.observe(viewLifecycleOwner) {
            if (lossPlan == null) {
                lossPlan = it.lossPlan
            } else {
                if (lossPlan != it.lossPlan) {
                    lossPlan = it.lossPlan
                    // A changed loss plan redraws every item, because the item content may depend
                    // on the plan.
                    mRecipeAdapter.notifyDataSetChanged()
                }
            }
            // The banner is hidden for pro users but never shown again from here.
            if (it.isPro) {
                mRecipeAdapter.hideUpgradeBanner()
            }
        }
    }

    private fun onRefresh() {
        isRefreshing = true
        mealModelProvider.refreshRecipeHub()
    }

    private fun onRetryClick() {
        // Unlike onRefresh this leaves isRefreshing false, so the full loading placeholder
        // appears.
        mealModelProvider.refreshRecipeHub()
    }

    private fun updateContentVisibility() {
        binding.loadingContainer.removeAllViews()
        binding.refreshLayout.isRefreshing = false
        isRefreshing = false

        // An empty adapter, for example after a SUCCESS with no sections, shows the error layout
        // with its retry button instead of the list.
        if (mRecipeAdapter.itemCount == 0) {
            binding.refreshLayout.visibility = View.GONE
            binding.errorLoading.root.visibility = View.VISIBLE
        } else {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.errorLoading.root.visibility = View.GONE
        }

    }

    // Largest number of recipes in one hub section; a single recipe object counts as one.
    private fun getMaxItemCount(items: List<RecipeHubData>): Int {
        return items
            .map {
                if ("recipe-object" == it.type) {
                    1
                } else {
                    // Non-object sections hold a JSON array of recipes; for example, sections with
                    // one object, 3 recipes and 5 recipes give 5, and no sections give 0.
                    val type = object : TypeToken<List<SpoonacularRecipe?>?>() {}.type
                    GsonProvider.getGson().fromJson<List<SpoonacularRecipe>>(it.json, type).size
                }
            }
            .maxOrNull() ?: 0
    }

    private fun updateDecoration(items: List<RecipeHubData>) {
        // Removing the old hub decoration keeps decorations from stacking on repeated loads, while
        // the spacing at index 0 stays in place.
        if (binding.dataList.itemDecorationCount > 1) {
            binding.dataList.removeItemDecorationAt(1)
        }
        binding.dataList.addItemDecoration(RecipeHubDecoration(requireContext(), getMaxItemCount(items)))
    }

    private fun showLoadingView() {
        if (!isRefreshing) {
            // Clears any previous placeholder so at most one is shown.
            binding.loadingContainer.removeAllViews()
            val loadingBinding = RecipeHomeLoadingBinding.inflate(LayoutInflater.from(requireContext()))
            binding.loadingContainer.addView(loadingBinding.root)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionUpgradeProEvent(event: GlobalEvent.UserActionEvent) {
        // Only user action events of type 30 hide the banner; all other types are ignored.
        if (event.type == 30) {
            mRecipeAdapter.hideUpgradeBanner()
        }
    }

    override fun openRecipeResults(name: String, type: String, recipeList: List<SpoonacularRecipe>) {
        // Opens the gated results screen for the section and forwards this screen's meal-plan
        // arguments.
        addFragment(
            RecipeResultsGatedFragment.newInstance(name, type, isMealPlanAddRemove, mealPlanData)
        )
    }

    override fun onFavoriteClick(recipe: SpoonacularRecipe, index: Int, size: Int) {
        (if (recipe.isFavorite) {
            mealModelProvider.removeFavoriteRecipe(recipe.id)
        } else {
            mealModelProvider.addFavoriteRecipe(recipe.id)
        })?.observe(this) { resource ->
            when (resource.status) {
                Status.START -> showMessage("Loading...")
                Status.SUCCESS -> {
                    hideLoading()
                    // The local flag flips only after the server call succeeds; the adapter then
                    // redraws that recipe.
                    recipe.apply {
                        isFavorite = !isFavorite
                    }
                    mRecipeAdapter.updateRecipe(recipe)
                }

                Status.ERROR -> {
                    hideLoading()
                    showError(resource.message)
                }

                else -> {}
            }
        }
    }

    override fun onUpgradeClick() {
        addFragment(
            UpgradeProFragment.newInstance(
                "Recipes - Recipe Hub",
                UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(UpgradeProFragment.FeatureDisplayMode.Feature.RECIPE_DATABASE)
            )
        )
    }

    override fun onRecipeClick(recipe: SpoonacularRecipe, index: Int, size: Int) {
        // Opens the detail screen in Spoonacular mode with the tapped recipe.
        addFragment(SpoonacularDetailFragment.newInstance(SpoonacularDetailMode.Spoonacular(recipe)))
    }
}
