/*
 * Shows a pull-to-refresh, paged vertical list of meal plans for one category or one public user,
 * driven by MealPlansCategoryViewModel. The list type arrives as a fragment argument, is handed to
 * the view model in onCreate before the first refresh, and also sets the toolbar title. Scrolling
 * pages through the view model, and each successful page either replaces the adapter data or is
 * appended to it. A sticky UserMealPlanDeleted event found on resume forces a reload and is
 * forwarded as ForwardUserMealPlanDeleted.
 */
package com.evdanor.itb.business.ui.mealplan

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import fragmentargs.argument
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.mealplan.VerticalMealPlansAdapter
import com.evdanor.itb.business.databinding.MealPlansCategoryViewBinding
import com.evdanor.itb.business.eventbus.ForwardUserMealPlanDeleted
import com.evdanor.itb.business.eventbus.UserMealPlanDeleted
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.common.entities.MealPlanCategory as Category
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.business.ui.mealplan.models.MealPlanListType
import com.evdanor.itb.business.utils.PagingListener
import com.evdanor.itb.common.ext.gone
import com.evdanor.itb.common.ext.show
import app.imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MealPlansCategoryFragment : BaseBindingFragment<MealPlansCategoryViewBinding>() {
    /**
     * Set only through newInstance; every later use reads it back from the fragment arguments.
     */
    private var category: MealPlanListType by argument()

    private val viewModel: MealPlansCategoryViewModel by viewModel()
    private val imageLoader: ImageLoader by inject()

    lateinit var adapter: VerticalMealPlansAdapter
    /**
     * Holds this fragment so a tapped card can show the details screen from here.
     */
    private val listener = CategoryMealPlanListener(this)

    override fun getLayoutId(): Int = R.layout.meal_plans_category_fragment

    override fun initView() {
        binding.toolbar.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        // Both whens cover every case, so a new list type or category needs its own title branch;
        // a public username "x" gives "x's Meal Plans".
        binding.toolbar.toolbar.title = when (category) {
            is MealPlanListType.Category -> when ((category as MealPlanListType.Category).category) {
                Category.FEATURED -> "Featured"
                Category.MINE -> "Mine"
                Category.FOLLOWING -> "Following"
                Category.POPULAR -> "Popular"
                Category.NEWEST -> "Newest"
            }
            is MealPlanListType.Public -> {
                "${(category as MealPlanListType.Public).username}'s Meal Plans"
            }
        }

        // Refresh
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.color_main_blue))
        // Pulling down reloads from page 1 through the view model.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        // Setup RV
        binding.rvMealPlans.layoutManager = VirtualLayoutManager(requireContext(), VirtualLayoutManager.VERTICAL)
        // The view model implements Pageable, so scrolling asks it for further pages.
        binding.rvMealPlans.addOnScrollListener(PagingListener(viewModel))
        adapter = VerticalMealPlansAdapter(imageLoader, listener)
        binding.rvMealPlans.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // category must be set before refresh, because each page request in the view model reads
        // it with !! and would throw on null.
        viewModel.category = category
        viewModel.refresh()
        // Drops any deletion event left from before this screen existed, so only later deletions
        // trigger the reload in onResume.
        EventBus.getDefault().removeStickyEvent(UserMealPlanDeleted::class.java)
    }

    override fun onResume() {
        super.onResume()
        val event = EventBus.getDefault().getStickyEvent(UserMealPlanDeleted::class.java)
        if (event != null) {
            // Removing the event first stops the same deletion from reloading again on later
            // resumes.
            EventBus.getDefault().removeStickyEvent(event)
            viewModel.refresh()
            // The forward event is posted only when none is pending, so at most one stays sticky.
            if (EventBus.getDefault().getStickyEvent(ForwardUserMealPlanDeleted::class.java) == null) {
                EventBus.getDefault().postSticky(ForwardUserMealPlanDeleted())
            }
        }
    }

    override fun initData() {
        viewModel.pagingData.observe(this, Observer { uiModel ->
            when (uiModel?.status) {
                Status.START, Status.LOADING -> binding.refreshLayout.isRefreshing = true
                Status.ERROR -> {
                    // The error view appears but the plans already shown are kept.
                    binding.errorLoading.root.show()
                    binding.refreshLayout.isRefreshing = false
                }
                Status.SUCCESS -> {
                    // pageIndex is the page last requested, so page 1 replaces the list and later
                    // pages append: 20 plans shown plus 20 from page 2 leaves 40. The empty
                    // success that refresh posts also lands here with page 1 and clears the list.
                    if (viewModel.pageIndex == 1) {
                        adapter.setData(uiModel.data.orEmpty())
                    } else {
                        adapter.setData(adapter.data + uiModel.data.orEmpty())
                    }
                    binding.errorLoading.root.gone()
                    binding.refreshLayout.isRefreshing = false
                }
                else -> Unit
            }
        })
    }

    companion object {
        /**
         * The only way to build this fragment with its list type.
         */
        fun newInstance(category: MealPlanListType): MealPlansCategoryFragment =
            MealPlansCategoryFragment().apply { this.category = category }
    }
}
