package com.evdanor.itb.business.ui.onboarding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.onboarding.OnboardingSuggestedGroupsAdapter
import com.evdanor.itb.business.databinding.OnboardingSuggestedGroupsBinding
import com.evdanor.itb.business.databinding.RecipeErrorLoadingBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.repository.UserDataRepository
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import com.evdanor.itb.business.viewmodel.GroupViewModel
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.utils.RxUtils
import com.evdanor.itb.common.utils.ScreenUtils
import com.evdanor.itb.widget.decoration.SimpleDividerDecoration
import app.imageloader.ImageLoader
import io.reactivex.BackpressureStrategy
import listeners.OnGroupItemClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.observeLiveData

/**
 * Onboarding step listing suggested groups. Leaving the view marks the join-community task done
 * when any listed group is joined.
 */
class OnboardingSuggestedGroupsFragment :
    BaseBindingFragment<OnboardingSuggestedGroupsBinding>(),
    OnGroupItemClickListener {

    private val groupViewModel: GroupViewModel by viewModel()
    private val checkListViewModel: CheckListViewModel by activityViewModel()
    private val groupsProvider: ImageLoader by inject()
    lateinit var mAdapter: OnboardingSuggestedGroupsAdapter
    override fun getLayoutId() = R.layout.fragment_onboarding_suggested_groups

    override fun initView() {
        binding.bottomBar.btnNext.run {
            isEnabled = true
            setText(R.string.action_next)
            setOnClickListener {
                it.emitEvent()
                // The click event is emitted before navigating to the community rules screen.
                activity.navigateTo(CommunityRulesFragment::class)
            }
        }

        binding.layoutChat.setOnClickListener {
            it.emitEvent()
            activity.navigateTo(Y3ChatFragment::class)
        }

        binding.layoutSelfReset.setOnClickListener {
            it.emitEvent()
            activity.navigateToSelfReset()
        }

        (binding.rvGroups.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false

        mAdapter = OnboardingSuggestedGroupsAdapter(mContext, groupsProvider)

        // Row taps do nothing. Group actions arrive through OnGroupItemClickListener.
        mAdapter.setOnItemClickListener { _, _, _ -> }

        with(mAdapter) {
            setOnGroupItemClickListener(this@OnboardingSuggestedGroupsFragment)
        }

        with(binding.rvGroups) {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(SimpleDividerDecoration(mContext))
        }
    }

    override fun initData() {
        val lastVisitedGroupsFlow = groupViewModel.groupRepository.remoteSource.api.getOnboardingRecommendedGroups()
        // With LATEST, only the newest group list is kept if the observer falls behind.
        observeLiveData(lastVisitedGroupsFlow.compose(RxUtils.applySchedulers()), BackpressureStrategy.LATEST)
            .observe(this) { groups ->
                mAdapter.submitList(groups)
                // Passing true clears the error container and shows the list and bottom bar.
                showErrorState(true)
            }
    }

    override fun onDestroyView() {
        val items = mAdapter.items
        // The check runs before super.onDestroyView(), while the adapter is still reachable. A
        // null item list or a null current user skips the check-list update.
        if (items != null && items.any { it.isJoined }) {
            val user = (groupViewModel.userRepository as UserDataRepository).currentUser
            if (user != null) {
                checkListViewModel.completeCheckList(user, OnboardingTask.JOIN_COMMUNITY)
            }
        }
        super.onDestroyView()
    }

    fun showErrorState(showError: Boolean) {
        // Clearing first means repeated calls never stack more than one error layout.
        binding.errorContainer.removeAllViews()
        if (showError) {
            binding.run {
                rvGroups.visibility = View.VISIBLE
                bottomBar.root.visibility = View.VISIBLE
            }
        } else {
            // Show error loading layout.
            val errorLayout =
                RecipeErrorLoadingBinding.inflate(LayoutInflater.from(mContext), null, false)
            binding.errorContainer.addView(errorLayout.root)

            (errorLayout.root.layoutParams as FrameLayout.LayoutParams).run {
                topMargin = ScreenUtils.dpToPx(80, mContext)
                errorLayout.root.layoutParams = this
            }

            // Retry runs initData again, which starts a fresh request and a new observer.
            errorLayout.btnRetry.setOnClickListener { initData() }
        }
    }
}
