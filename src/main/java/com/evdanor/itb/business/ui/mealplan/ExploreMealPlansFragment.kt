/*
 * Builds the meal plan explore screen: a sectioned list of featured, popular, newest and creator
 * rows on a VirtualLayoutManager, a vertical list for search results, filter chips, and an empty
 * state. The first user emission sends Load once. Four loads are then zipped from
 * initialLoadSubject into one ExploreMealPlanData, turned into a page state and sent back to the
 * view model as UpdateState. The view model's uiState then fills the section adapters, drives the
 * refresh spinner and picks which adapter rvExplore shows. Taps and typing become view model
 * actions or ExploreMealPlansActions calls, and openScreen sends the view model's navigation
 * requests back here.
 */
package com.evdanor.itb.business.ui.mealplan

import app.analytics2.AnalyticsDispatcher
import app.analytics2.PageView
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.mealplan.ExploreMealPlanAdapter
import com.evdanor.itb.business.adapter.mealplan.FilterGroupAdapter
import com.evdanor.itb.business.adapter.mealplan.VerticalMealPlansAdapter
import com.evdanor.itb.business.databinding.FragmentExploreMealPlansBinding
import com.evdanor.itb.business.repository.ResultZipper
import com.evdanor.itb.business.ui.mealplan.models.ExploreMealPlanData
import com.evdanor.itb.business.utils.PagingListener
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.eventbus.GlobalEvent
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.widget.decoration.VerticalSpaceDecoration
import com.jakewharton.rxbinding2.widget.RxTextView.textChanges
import app.imageloader.ImageLoader
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import livedata.zipLiveData
import app.mealplan.callbacks.ExploreMealPlanNavigator
import app.mealplan.callbacks.ExploreMealPlansActions
import app.mealplan.callbacks.ExploreMealPlansUpgradeAction
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import navigation.show
import app.extensions.disposeWith
import app.extensions.observableToLoadingLiveData
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ExploreMealPlansFragment : CoreFragment(R.layout.fragment_explore_meal_plans) {
    val binding by viewBinding(FragmentExploreMealPlansBinding::bind)

    private val imageLoader by inject<ImageLoader>()

    val viewModel by viewModel<ExploreMealPlansViewModel>()

    val analyticsDispatcher by inject<AnalyticsDispatcher> { parametersOf(this) }

    lateinit var mealPlanAdapter: ExploreMealPlanAdapter
    lateinit var verticalMealPlansAdapter: VerticalMealPlansAdapter
    lateinit var filterGroupAdapter: FilterGroupAdapter

    /**
     * Makes sure Load is sent only once. It is a fragment field that onViewCreated never resets,
     * so a recreated view does not send Load again.
     */
    internal var isInitialized: Boolean = false

    /**
     * Runs on the main thread. When the event's type is 30, it hides the upgrade banner and
     * redraws every section and the outer adapter. It reads the lateinit adapters, so it must not
     * run before onViewCreated has set them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionUpgradeProEvent(event: GlobalEvent.UserActionEvent) {
        if (event.type == 30) {
            mealPlanAdapter.upgradeBannerAdapter.apply {
                visible = false
                notifyDataSetChanged()
            }
            mealPlanAdapter.featuredPlansAdapter.notifyDataSetChanged()
            mealPlanAdapter.popularPlansAdapter.notifyDataSetChanged()
            mealPlanAdapter.planCreatorsAdapter.notifyDataSetChanged()
            mealPlanAdapter.newestPlansAdapter.notifyDataSetChanged()
            mealPlanAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the create screen or the upgrade dialog logs
        // the page view again.
        analyticsDispatcher.dispatch(PageView("Meal Plans Explore"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Top bar
        binding.toolbar.toolbar.setNavigationOnClickListener { onBackPressed5() }

        // Setup swipe refresh
        binding.layoutRefresh.apply {
            setColorSchemeColors(R.color.color_main_blue)
            // Pull-to-refresh loads the sections again.
            setOnRefreshListener(ExploreMealPlansActions(this@ExploreMealPlansFragment, 0))
        }

        // The same instance goes to the adapter and becomes rvExplore's layoutManager below, so
        // both work on one layout.
        val virtualLayoutManager = VirtualLayoutManager(requireContext(), VirtualLayoutManager.VERTICAL)
        mealPlanAdapter = ExploreMealPlanAdapter(
            imageLoader,
            requireContext(),
            virtualLayoutManager,
            ExploreMealPlanNavigator(this)
        )
        // A banner tap goes through the view model and comes back as UpgradeMealPlan on
        // openScreen, which opens the dialog.
        mealPlanAdapter.upgradeBannerAdapter.upgradeListener = {
            viewModel.onAction(ExploreMealPlansViewModel.Action.UpgradeMealPlan)
        }
        verticalMealPlansAdapter = VerticalMealPlansAdapter(imageLoader) {
            viewModel.onAction(ExploreMealPlansViewModel.Action.OpenMealPlan(it))
        }
        filterGroupAdapter =
            FilterGroupAdapter().apply {
                // The first callback argument is ignored; a chip tap sends the same Sort action
                // that filterState emissions send.
                onFilterSelected = { _, group -> viewModel.onAction(ExploreMealPlansViewModel.Action.Sort(group, true)) }
            }

        // Recycler view
        binding.rvFilterContainer.apply {
            adapter = filterGroupAdapter
        }
        binding.rvExplore.apply {
            addItemDecoration(VerticalSpaceDecoration(requireContext(), true))
            adapter = mealPlanAdapter
            layoutManager = virtualLayoutManager
            // Scroll position is passed to the view model through PagingListener for paging.
            addOnScrollListener(PagingListener(viewModel))
        }

        // Search
        binding.searchBar.etSearch.setHint(R.string.hint_search_for_meal_plans)
        // Empty state
        binding.includeEmpty.apply {
            tvTitle.setText(R.string.no_meal_plans_yet)
            tvDescription.setText(R.string.add_mealplan_by_creating)
            btnCreate.setText(R.string.create_meal_plan)
        }
        binding.includeEmpty.btnCreate.setOnClickListener {
            viewModel.onAction(ExploreMealPlansViewModel.Action.CreateMealPlan)
        }

        viewModel.userLiveData
            .observe(viewLifecycleOwner) {
                // The upgrade banner shows only to users who are not Pro.
                mealPlanAdapter.upgradeBannerAdapter.visible = !it.isPro
                mealPlanAdapter.upgradeBannerAdapter.notifyDataSetChanged()
                if (!isInitialized) { // only emit it once
                    isInitialized = true
                    viewModel.onAction(ExploreMealPlansViewModel.Action.Load)
                }
            }

        // Every filterState emission sorts again, including the value LiveData delivers when this
        // observer is attached.
        viewModel.filterState
            .observe(viewLifecycleOwner) {
                viewModel.onAction(ExploreMealPlansViewModel.Action.Sort(it, true))
            }

        val exploreViewModel = viewModel
        // zip pairs the nth result of each of the four loads, so nothing comes out until all four
        // have one. switchMapSingle drops an unfinished load when initialLoadSubject emits again.
        // If the loads finish after 120, 400, 250 and 90 ms, one combined value forms at 400 ms
        // and reaches the observer after the 300 ms delay, at about 700 ms.
        Observable
            .zip(
                exploreViewModel.initialLoadSubject.switchMapSingle { exploreViewModel.loadFeaturedPlans() },
                exploreViewModel.initialLoadSubject.switchMapSingle { exploreViewModel.loadPopularPlans() },
                exploreViewModel.initialLoadSubject.switchMapSingle { exploreViewModel.loadNewestPlans() },
                exploreViewModel.initialLoadSubject.switchMapSingle { exploreViewModel.loadPlanCreators() },
                io.reactivex.functions.Function4 { a: Any, b: Any, c: Any, d: Any -> ResultZipper(3)(a, b, c, d) as ExploreMealPlanData }
            )
            .delay(300, TimeUnit.MILLISECONDS, Schedulers.computation())
            .compose(RxSchedulers.applySchedulers())
            .observableToLoadingLiveData(BackpressureStrategy.LATEST)
            .observe(viewLifecycleOwner) {
                // The fragment does not apply this state itself; the view model folds it into
                // uiState.
                val pageState = it.parseState(true)
                viewModel.onAction(ExploreMealPlansViewModel.Action.UpdateState(pageState))
            }

        viewModel
            .uiState
            .observe(viewLifecycleOwner) {
                // The spinner follows isLoading even when sections is null. In that case the
                // adapters keep their old data.
                binding.layoutRefresh.isRefreshing = it.isLoading
                it.sections?.let { sections ->
                    mealPlanAdapter.featuredPlansAdapter.setData(sections.featured)
                    mealPlanAdapter.popularPlansAdapter.setData(sections.popular)
                    mealPlanAdapter.newestPlansAdapter.setData(sections.newest)
                    mealPlanAdapter.planCreatorsAdapter.setData(sections.creators)
                    mealPlanAdapter.notifyDataSetChanged()
                }
                // A search shows its results in the list's place.
                val shown = if (it.isSearching) verticalMealPlansAdapter else mealPlanAdapter
                // Compares by identity, so the adapter is set only on a real switch and not on
                // every state. Setting it each time would make RecyclerView drop and rebind all
                // its views.
                if (binding.rvExplore.adapter !== shown) binding.rvExplore.adapter = shown
            }

        // Shows the search-empty view only once loading has stopped. For example, an empty page
        // while isLoading is true stays hidden and appears when isLoading turns false.
        zipLiveData(
            viewModel.mealPlansPaging,
            viewModel.uiState
        ) { paging, uiState -> paging to uiState }
            .observe(viewLifecycleOwner) { (paging, uiState) ->
                binding.svSearchEmpty.isVisible = paging?.data.isNullOrEmpty() && !uiState.isLoading
            }

        // Only CreateMealPlan and UpgradeMealPlan are handled; any other value returns early and
        // is left in place.
        viewModel.openScreen.observe(viewLifecycleOwner) {
            when (it) {
                ExploreMealPlansViewModel.Action.CreateMealPlan -> show(MealPlanCreateFragment.newInstance(null, true, false))
                ExploreMealPlansViewModel.Action.UpgradeMealPlan ->
                    MealPlanUpgradeDialogFragment()
                        .apply { upgradeCallback = { ExploreMealPlansUpgradeAction(this@ExploreMealPlansFragment, 2)() } }
                        .show(childFragmentManager, "meal_plan_upgrade_dialog")
                else -> return@observe
            }
            // LiveData gives its last value to each new observer, so clearing it stops a recreated
            // view from opening the same screen again.
            viewModel.openScreen.value = null
        }

        viewModel
            .mealPlans
            .observe(viewLifecycleOwner) {
                // Fills the search results list. That list is visible only while uiState says a
                // search is active.
                verticalMealPlansAdapter.setData(it)
            }

        // Don't auto resize
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Tapping the error view calls action 0, the same as pull-to-refresh. Each throttled click
        // subscription is disposed with lifecycleDisposables.
        binding.includeErrorLoading.root.subscribeThrottledClicks(ExploreMealPlansActions(this, 0)::accept)
            .disposeWith(lifecycleDisposables)
        binding.ibButtonAdd.subscribeThrottledClicks(ExploreMealPlansActions(this, 2)::accept)
            .disposeWith(lifecycleDisposables)
        binding.searchBar.etSearch
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Sends the current text and returns true to consume the IME search action.
                    // The debounce below may send the same query again.
                    viewModel.onAction(ExploreMealPlansViewModel.Action.Search.Search(binding.searchBar.etSearch.text.toString()))
                    true
                } else {
                    false
                }
            }
        // Focus is cleared before the listener is set, so this call sends no Focus action.
        binding.searchBar.etSearch.clearFocus()
        binding.searchBar.etSearch.setOnFocusChangeListener { _, hasFocus ->
            viewModel.onAction(ExploreMealPlansViewModel.Action.Search.Focus(hasFocus))
        }

        // The search bar is hidden only after action 3 has run.
        binding.searchBar.tvCancel.subscribeThrottledClicks { ExploreMealPlansActions(this, 3).accept(it); binding.searchBar.root.isVisible = false }
            .disposeWith(lifecycleDisposables)
        binding.searchBar.ivClear.subscribeThrottledClicks(ExploreMealPlansActions(this, 1)::accept)
            .disposeWith(lifecycleDisposables)
        binding.searchBar.ivBack.subscribeThrottledClicks { onBackPressed5() }
            .disposeWith(lifecycleDisposables)
        // RxBinding's textChanges emits the current text as soon as it is subscribed, so a search
        // with the starting text is sent about 300 ms after setup. Typing "egg" quickly sends one
        // Search("egg") 300 ms after the last key. Errors are only printed.
        textChanges(binding.searchBar.etSearch)
            .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(
                { viewModel.onAction(ExploreMealPlansViewModel.Action.Search.Search(it.toString())) },
                { it.printStackTrace() }
            )
            .disposeWith(lifecycleDisposables)
    }

    companion object
}
