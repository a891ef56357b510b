package app.checklist

import android.view.View
import app.codeless.AppUtils.startFragment
import com.evdanor.itb.business.ui.checklist.CompleteTaskFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.quabetro.spoonacular.search.FragmentCallbackLambda

/**
 * One listener serves every checklist row. Action 0 is learn basics, 1 is profile, 2 is community,
 * 3 checks all tasks, and any other value is explore Pro.
 */
class CompleteTaskClickListener(private val action: Int, private val fragment: CompleteTaskFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0, 1, 2 -> error("No CompleteTaskClickListener body for action $action (CompleteTaskClickListenerRest.kt)")
            3 -> {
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
                    // The task is recorded through the view model before the upgrade screen opens,
                    // so the record does not depend on what happens there.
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
