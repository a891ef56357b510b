/*
 * Handles clicks on the create-activity screen, chosen by mode. Mode 0 opens the intensity dialog,
 * which is created on first use with the user's gender and kept on the fragment. Any other mode
 * validates and submits the form the same way the done action does. After a successful submit,
 * that mode also attaches ActionDoneListener to the duration field.
 */
package app.tracker

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.tracker.CreateActivityFragment
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.widget.dialog.ActivityIntensityDialog

class ActivityClickListener(
    private val fragment: CreateActivityFragment,
    private val user: User,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val activityIntensityDialog = fragment.intensityDialog
                // The dialog is built once and the same instance is reused on later clicks.
                if (activityIntensityDialog == null) {
                    fragment.intensityDialog =
                        ActivityIntensityDialog.newInstance(user.gender)
                }
                val addedDialog: DialogFragment? = fragment.intensityDialog
                var shouldShow = true
                val notAdded = addedDialog == null || !addedDialog.isAdded
                val visibleDialog: DialogFragment? = fragment.intensityDialog
                val notVisible = notAdded && (visibleDialog == null || !visibleDialog.isVisible)
                val removingDialog = fragment.intensityDialog
                // The dialog is shown only when it is not added, not visible and not being
                // removed, so a tap while it is already up or closing does nothing.
                if (!notVisible || (removingDialog != null && removingDialog.isRemoving)) {
                    shouldShow = false
                }
                if (shouldShow) {
                    val dialogFragment: DialogFragment? =
                        fragment.intensityDialog
                    dialogFragment?.show(fragment.childFragmentManager, "dialog")
                }
            }
            else -> {
                val activity = fragment.trackedActivity
                if (activity != null) {
                    activity.name = fragment.getNameLayout().text.toString().trim { it <= ' ' }
                }
                val activity2 = fragment.trackedActivity
                // Unlike the done-action path, a blank name here only shows a toast and does not
                // move focus.
                if (TextUtils.isEmpty(activity2?.name)) {
                    fragment.showToastRes(R.string.name_required, 1)
                    return
                }
                val activity3 = fragment.trackedActivity
                if (activity3 != null) {
                    activity3.description =
                        fragment.getBinding().rdlActivityDescription.text.toString().trim { it <= ' ' }
                }
                val activity4 = fragment.trackedActivity
                if (activity4 != null) {
                    activity4.duration =
                        NutritionHelper.parseQuantity(
                            fragment.getDurationLayout().text.toString().trim { it <= ' ' })
                }
                val activity5 = fragment.trackedActivity
                if (activity5?.duration == 0.0) {
                    fragment.showToastRes(R.string.duration_required, 1)
                    return
                }
                fragment.submitActivity(user)
                // The editor listener is attached only after a successful submit, and each later
                // submit attaches a fresh instance.
                fragment.getDurationLayout().edtText.setOnEditorActionListener(
                    ActionDoneListener(
                        fragment,
                        user
                    )
                )
            }
        }
    }
}
