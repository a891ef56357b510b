/*
 * Handles taps on a CompleteTaskFragment's checklist rows, and the constructor's action code picks
 * the task: 0 is learn basics, 1 is complete profile, 2 is join community, 3 is check all tasks,
 * and any other code is explore pro. Each task branch reads the fragment's mUser and does nothing
 * if that task is already done. The learn, community and profile branches store fragment.source
 * under "checklist_from_source" before they navigate. The community branch's profile dialog calls
 * back into this class with action 1, so both routes share one profile flow.
 */
package app.checklist

import android.os.Bundle
import android.view.View
import app.codeless.AppUtils.startFragment
import com.evdanor.itb.business.ui.checklist.CheckProfileFragment
import com.evdanor.itb.business.ui.checklist.CompleteProfileIntroFragment
import com.evdanor.itb.business.ui.checklist.CompleteTaskFragment
import com.evdanor.itb.business.ui.checklist.JoinFirstGroupFragment
import com.evdanor.itb.business.ui.onboarding.LearnBasicsFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.google.common.base.Strings
import com.quabetro.spoonacular.search.FragmentCallbackLambda

/**
 * The action is fixed at construction and onClick never reads its view, so onClick(null) is a
 * valid call.
 */
class CompleteTaskClickListener(private val action: Int, private val fragment: CompleteTaskFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val user: User = fragment.mUser
                if (!user.hasCompleteTask(OnboardingTask.LEARN_BASICS)) {
                    ChecklistPrefsHolder.defaultInstance
                        .putString("checklist_from_source", fragment.source)
                    // The walkthrough that LearningBasicFragment's begin leads to; its last page ticks the task.
                    fragment.startFragment(LearnBasicsFragment().apply {
                        arguments = Bundle()
                    })
                }
            }
            2 -> {
                if (!fragment.mUser.hasCompleteTask(OnboardingTask.JOIN_COMMUNITY)) {
                    // Joining needs both a username and a profile photo, and Strings.isNullOrEmpty
                    // treats null and empty the same.
                    val isUserNameEmpty = fragment.mUser.username.let {
                        Strings.isNullOrEmpty(it)
                    }
                    val isAvatarEmpty = fragment.mUser.profilePhotoUrl.let {
                        Strings.isNullOrEmpty(it)
                    }
                    // If either is missing, the profile check dialog opens instead, and the return
                    // skips the preference write and the navigation below.
                    if (isUserNameEmpty || isAvatarEmpty) {
                        val fragmentChecklistProfile = CheckProfileFragment().apply {
                            // BillingMultiHandler 23 holds no body for it: the dialog's profile button goes on as the profile row does.
                            setOnProfileDialogListener { CompleteTaskClickListener(1, fragment).onClick(null) }
                        }
                        fragmentChecklistProfile.show(
                            fragment.childFragmentManager,
                            "check-profile"
                        )
                        return
                    }
                    val prefsHolder = ChecklistPrefsHolder.defaultInstance
                    prefsHolder.putString("checklist_from_source", fragment.source)
                    prefsHolder.getBoolean(
                        "get_started"
                                + fragment.mUser.id
                                + OnboardingTask.JOIN_COMMUNITY.enumValue(),
                        false
                    )
                    fragment.startFragment(JoinFirstGroupFragment().apply { arguments = Bundle() })
                }
            }
            1 -> {
                // The branch also runs when the task flag is set but isProfileComplete() reports
                // false.
                if (!fragment.mUser.hasCompleteTask(OnboardingTask.COMPLETE_PROFILE) || !fragment.isProfileComplete()) {
                    val prefsHolder = ChecklistPrefsHolder.defaultInstance
                    prefsHolder.putString("checklist_from_source", fragment.source)
                    // The key is "get_started" plus the user id plus the task's enumValue(), so
                    // the flag is per user and per task, and a missing key reads as false.
                    val isDetailedCompleted = prefsHolder.preferences.getBoolean(
                        "get_started"
                                + fragment.mUser.id
                                + OnboardingTask.COMPLETE_PROFILE.enumValue(),
                        false
                    )
                    // With the flag set, the fragment shows its completion step directly;
                    // otherwise the intro screen opens first and returns its result under request
                    // code 100.
                    if (isDetailedCompleted) {
                        fragment.showProfileCompletionStep()
                    } else {
                        fragment.startFragmentForResult(CompleteProfileIntroFragment().apply {
                            arguments = Bundle()
                        }, 100)
                    }
                }
            }
            3 -> {
                // This runs without any task check, and passes a FragmentCallbackLambda built with
                // this fragment and 27.
                fragment.checkAllTasksCompleted(
                    FragmentCallbackLambda(
                        fragment,
                        27
                    )
                )
            }
            else -> {
                val user: User = fragment.mUser
                if (!user.hasCompleteTask(OnboardingTask.EXPLORE_PRO)) {
                    // completeCheckList runs on the tap, before the upgrade screen opens, so it
                    // does not depend on anything done in that screen.
                    fragment.viewModel.apply {
                        completeCheckList(fragment.mUser, OnboardingTask.EXPLORE_PRO)
                    }
                    fragment.startFragment(
                        UpgradeProFragment.newInstance(
                            "Complete Task",
                            UpgradeProFragment.FeatureDisplayMode.AllFeatures(true)
                        )
                    )
                }
            }
        }
    }
}
