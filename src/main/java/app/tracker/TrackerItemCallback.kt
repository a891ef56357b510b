/*
 * Builds the activity screen's tracker item once a progress request finishes: from the returned
 * progress on success, or with no progress on failure. The view refreshes either way, even when no
 * activity is selected and so no item is built.
 */
package app.tracker

import app.profile.ApiCallback
import com.evdanor.itb.business.ui.tracker.TrackActivityFragment
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.exception.ApiException
import org.joda.time.DateTime

class TrackerItemCallback(
    val fragment: TrackActivityFragment,
    val date: DateTime,
    val user: User
) : ApiCallback<Progress>() {
    override fun onFailure(e: ApiException) {
        fragment.selectedActivity?.let {
            // Failure uses the fragment's own date, while success uses the date passed to this
            // callback.
            fragment.trackerItem = TrackerItem.createTrackerItemForActivity(fragment.date, user, it, null)
        }
        fragment.refreshView()
    }

    override fun onSuccess(message: String?, data: Progress) {
        fragment.selectedActivity?.let {
            fragment.trackerItem = TrackerItem.createTrackerItemForActivity(date, user, it, data)
        }
        fragment.refreshView()
    }

}
