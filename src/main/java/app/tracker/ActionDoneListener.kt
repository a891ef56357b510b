/*
 * Handles the keyboard action on the duration field. On the done action it copies the trimmed
 * name, description and parsed duration into the fragment's tracked activity. It rejects a blank
 * name or a zero duration with a toast, and otherwise asks the fragment to submit for the given
 * user.
 */
package app.tracker

import android.text.TextUtils
import android.view.KeyEvent
import android.widget.TextView
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.tracker.CreateActivityFragment
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.NutritionHelper

class ActionDoneListener(private val fragment: CreateActivityFragment, private val user: User) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        // 6 is EditorInfo.IME_ACTION_DONE; every other action falls through and returns false.
        if (i == 6) {
            val activity = fragment.trackedActivity
            if (activity != null) {
                activity.name = fragment.getNameLayout().text.toString().trim { it <= ' ' }
            }
            val activity2 = fragment.trackedActivity
            // isEmpty is also true for a null name, so a missing tracked activity stops here and
            // focus goes back to the name field.
            if (TextUtils.isEmpty(activity2?.name)) {
                fragment.getNameLayout().setEditFocusable()
                fragment.showToastRes(R.string.name_required, 1)
                return true
            }
            val activity3 = fragment.trackedActivity
            if (activity3 != null) {
                activity3.description =
                    fragment.getBinding().rdlActivityDescription.text.toString().trim { it <= ' ' }
            }
            val activity4 = fragment.trackedActivity
            if (activity4 != null) {
                activity4.duration =
                    NutritionHelper.parseQuantity(fragment.getDurationLayout().text.toString().trim { it <= ' ' })
            }
            val activity5 = fragment.trackedActivity
            if (activity5?.duration == 0.0) {
                fragment.showToastRes(R.string.duration_required, 1)
                return true
            }
            fragment.submitActivity(user)
        }
        // After a submit the method still returns false, so the system's default done handling is
        // not consumed.
        return false
    }
}
