/*
 * Reacts to an RxJava event from the check-profile dialog by dismissing it, and for kind 0 also
 * resumes the checklist flow in the task fragment reached through the dialog's listener. That task
 * fragment shows the profile completion step when a per-user preference flag says the profile task
 * is done. Otherwise it opens the intro fragment for a result.
 */
package app.checklist

import android.os.Bundle
import com.evdanor.itb.business.ui.checklist.CheckProfileFragment
import com.evdanor.itb.business.ui.checklist.CompleteProfileIntroFragment
import com.evdanor.itb.business.ui.checklist.CompleteTaskFragment
import com.evdanor.itb.common.billing.BillingMultiHandler
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import io.reactivex.functions.Consumer

class CheckProfileResultConsumer(
    private val fragment: CheckProfileFragment,
    private val kind: Int
) : Consumer<Any?> {

    override fun accept(item: Any?) {
        when (kind) {
            0 -> {
                fragment.dismiss()

                // With no listener there is nothing to resume, so only the dismiss happens.
                val listener = fragment.profileDialogListener ?: return
                // Both casts require the listener to be a BillingMultiHandler whose target is the
                // task fragment; anything else throws ClassCastException.
                val completeTaskFragment = (listener as BillingMultiHandler).target as CompleteTaskFragment

               val holder = ChecklistPrefsHolder.defaultInstance


                holder.putString("checklist_from_source", completeTaskFragment.source)

                // The flag is keyed by both user id and task, so a flag saved for another user is
                // not read.
                val key = "get_started" + completeTaskFragment.mUser.id + OnboardingTask.COMPLETE_PROFILE.enumValue()
                val isCompleted =  holder.
                preferences.getBoolean(key, false)

                if (isCompleted) {
                    completeTaskFragment.showProfileCompletionStep()
                } else {
                    val introFragment = CompleteProfileIntroFragment()
                    introFragment.arguments = Bundle()
                    // Request code 100 tags the intro's result when it comes back to the task
                    // fragment.
                    completeTaskFragment.startFragmentForResult(introFragment, 100)
                }
            }

            else -> {
                fragment.dismiss()
            }
        }
    }
}
