/*
 * Handles clicks on the activity-tracking screen, where the constructor's action code picks the
 * behaviour: 0 saves the activity and any other code hides the keyboard and leaves the fragment.
 */
package app.tracker

import android.view.View
import app.callbacks2.hideKeyboard
import app.codeless.AppUtils
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.tracker.TrackActivityFragment

class TrackActivityClickListener(val fragment: TrackActivityFragment, val action : Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action)
        {
            0 ->
            {
                // A duration of exactly zero blocks saving with a toast, but a null tracker item
                // does not equal 0.0, so the save still goes ahead.
                if (fragment.trackerItem?.duration == 0.0) {
                    fragment.showToastRes(R.string.duration_required, 1)
                    return;
                }
                fragment.saveActivity()
            }
            else->
            {
                fragment.hideKeyboard()
                AppUtils.logOutFragment(fragment)
            }
        }
    }
}
