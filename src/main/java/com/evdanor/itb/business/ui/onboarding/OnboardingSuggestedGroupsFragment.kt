/*
 * Lists the groups the server recommends during onboarding and lets the user join or leave each
 * one before moving on. initView wires the next, skip and back controls and the adapter, whose
 * group clicks reach onClick. initData loads the list and switches between the list and an error
 * layout through showErrorState. onDestroyView completes the community onboarding task if any
 * listed group is joined.
 */
package com.evdanor.itb.business.ui.onboarding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.onboarding.OnboardingSuggestedGroupsAdapter
import com.evdanor.itb.business.databinding.OnboardingSuggestedGroupsBinding
import com.evdanor.itb.business.databinding.RecipeErrorLoadingBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import com.evdanor.itb.business.viewmodel.GroupViewModel
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.common.utils.DisplayUtils
import app.imageloader.ImageLoader
import app.codeless.AppUtils.startFragment
import app.extensions.observableToLoadingLiveData
import io.reactivex.BackpressureStrategy
import onboarding.OnGroupItemClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingSuggestedGroupsFragment :
    BaseBindingFragment<OnboardingSuggestedGroupsBinding>(),
    OnGroupItemClickListener {

    val groupViewModel: GroupViewModel by viewModel()
    private val checkListViewModel: CheckListViewModel by activityViewModel()
    private val groupsProvider: ImageLoader by inject()
    /**
     * Assigned in initView; initData and onDestroyView both read it and need initView to have
     * assigned it first.
     */
    lateinit var mAdapter: OnboardingSuggestedGroupsAdapter
    override fun getLayoutId() = R.layout.fragment_onboarding_suggested_groups

    override fun initView() {
        binding.bottomAction.actionButton.run {
            isEnabled = true
            setText(R.string.action_next)
            // Next and skip both go on to the first-food step; back returns to the upgrade screen.
            setOnClickListener(SuggestedGroupsClickListener(this@OnboardingSuggestedGroupsFragment, 2))
        }

        binding.tvSkip.setOnClickListener(SuggestedGroupsClickListener(this, 0))

        binding.ivBack.setOnClickListener(SuggestedGroupsClickListener(this, 1))

        (binding.rvGroups.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false

        mAdapter = OnboardingSuggestedGroupsAdapter(requireContext(), groupsProvider)

        mAdapter.setOnItemClickListener { _ -> }

        // Group rows report clicks to onClick below, which joins or leaves the group.
        with(mAdapter) {
            setOnGroupItemClickListener(this@OnboardingSuggestedGroupsFragment)
        }

        with(binding.rvGroups) {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun initData() {
        val lastVisitedGroupsFlow = groupViewModel.groupRepository.requestManager.api.getOnboardingRecommendedGroups()
        // Each call sends a new request, including the retry from the error layout, and adds
        // another observer owned by the fragment; LATEST backpressure keeps only the newest
        // emission when the consumer falls behind.
        lastVisitedGroupsFlow.compose(RxSchedulers.applySchedulers()).observableToLoadingLiveData(BackpressureStrategy.LATEST)
            .observe(this) { resource ->
                val groups = resource.data ?: run {
                    // Loading comes first with no data; only a failed request shows the error layout.
                    if (resource.status == Status.ERROR) showErrorState(false)
                    return@observe
                }
                // The whole list is replaced and redrawn, then showErrorState(true) clears any
                // error layout and shows the list and bottom action.
                mAdapter.items = groups
                mAdapter.notifyDataSetChanged()
                showErrorState(true)
            }
    }

    override fun onDestroyView() {
        val items = mAdapter.items
        // Reads isJoined from the group objects the adapter holds when the view goes away; with at
        // least one joined and a known user the task is completed, and an empty or null list
        // completes nothing.
        if (items != null && items.any { (it as Group).isJoined }) {
            val user = groupViewModel.userRepository.user
            if (user != null) {
                checkListViewModel.completeCheckList(user, OnboardingTask.JOIN_COMMUNITY)
            }
        }
        super.onDestroyView()
    }

    fun showErrorState(showError: Boolean) {
        // Cleared first on both paths, so repeated errors never stack layouts and a later success
        // removes the error view. True shows the list and bottom action; false adds the error
        // layout.
        binding.layoutLoadingContainer.removeAllViews()
        if (showError) {
            binding.run {
                rvGroups.visibility = View.VISIBLE
                bottomAction.root.visibility = View.VISIBLE
            }
        } else {
            // Show error loading layout.
            val errorLayout =
                DataBindingUtil.inflate<RecipeErrorLoadingBinding>(LayoutInflater.from(requireContext()), R.layout.layout_recipe_error_loading, null, false)
            // Inflated without a parent, the root gets its layout params from the container when
            // added; the cast treats them as FrameLayout params, and reassigning them applies the
            // 80 dp top margin.
            binding.layoutLoadingContainer.addView(errorLayout.root)

            (errorLayout.root.layoutParams as FrameLayout.LayoutParams).run {
                topMargin = DisplayUtils.dpToPx(80, requireContext())
                errorLayout.root.layoutParams = this
            }

            // Tapping the error layout retries the whole load through initData.
            errorLayout.root.setOnClickListener { initData() }
        }
    }

    /** Joins a group not joined yet, or leaves a joined one, on the server. */
    override fun onClick(group: Group) {
        // The leave or join result is handed to SuggestedGroupJoinObserver, tagged 0 for leaving
        // and 1 for joining; SOURCE goes with each request.
        if (group.isJoined) {
            groupViewModel.leaveGroup(group, SOURCE).observe(this) { SuggestedGroupJoinObserver(this, group, 0)(it) }
        } else {
            groupViewModel.joinGroup(group, SOURCE).observe(this) { SuggestedGroupJoinObserver(this, group, 1)(it) }
        }
    }

    fun goBack() = l0()

    fun onContinueClicked() = startFragment(TrackFirstFoodFragment())

    companion object {
        private const val SOURCE = "Onboarding"

        fun newInstance() = OnboardingSuggestedGroupsFragment()
    }
}
