/*
 * Shows the milestone step of onboarding. Its action button calls onBackPressed5, which waits for
 * a non-null user from CheckListViewModel, marks TRACK_FIRST_FOOD complete, updates the analytics
 * profile and opens the home screen. An analytics event is logged on view creation, but only for
 * logged-in users.
 */
package com.evdanor.itb.business.ui.onboarding

import app.analytics2.AnalyticsTracker2 as AnalyticsTracker
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentTrackMilestoneBinding
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.onThrottledClick
import livedata.filterNotNull
import androidx.lifecycle.LifecycleOwner
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrackMilestoneFragment : CoreFragment(R.layout.fragment_track_milestone) {
    private val binding: FragmentTrackMilestoneBinding by viewBinding(FragmentTrackMilestoneBinding::bind)
    /**
     * Holds the view lifecycle owner that already observes userFlow, so repeated presses add no
     * second observer for the same view.
     */
    private var observedOwner: LifecycleOwner? = null

    override fun onBackPressed5(): Boolean {
        // Returns true both when already observing and after registering, so every call reports
        // the press as handled. A recreated view has a new owner and subscribes again.
        if (observedOwner === viewLifecycleOwner) return true
        observedOwner = viewLifecycleOwner
        // Runs on every non-null emission while the view is active, not only on the first one.
        checkListViewModel.userFlow.filterNotNull().observe(viewLifecycleOwner) {
            it.completeTask(OnboardingTask.TRACK_FIRST_FOOD)
            AnalyticsTracker.updateUserProfile()
            FragmentsActivity.startHome(requireActivity())
        }
        return true
    }

    internal val checkListViewModel by viewModel<CheckListViewModel>()
    internal val preferences: AppPreferences by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.onThrottledClick { onBackPressed5() }
        if (preferences.isLoggedIn) {
            AnalyticsTracker.trackEvent("Tutorial: Milestone Achievement")
        }
    }

    companion object {
        fun newInstance() = TrackMilestoneFragment()
    }
}
