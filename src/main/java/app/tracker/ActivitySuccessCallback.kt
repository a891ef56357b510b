/*
 * Acts as the callback for batch updates started from the activity list, and on success it reloads
 * the fragment's list whatever mode was given.
 */
package app.tracker

import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import app.profile.ApiCallback2

class ActivitySuccessCallback constructor(
    @JvmField val fragment: ActivityListFragment,
    @JvmField val mode: Int
) :
    ApiCallback2<String?>() {

    override fun onSuccess(message: String, data: String?) {
        when (mode) {
            0 -> fragment.refreshActivities()
            else -> fragment.refreshActivities()
        }
    }

}
