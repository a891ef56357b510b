/*
 * Handles the activity list screen's buttons, and the action code fixed at construction picks the
 * behaviour. Code 0 reloads or closes the screen, 1 clears the search text, 2 opens the create
 * screen for the selected date, and 3 reloads. Code 4 and any other code change every selected
 * activity, save the batch on the io scheduler and observe the result on main, and
 * ActivitySuccessCallback then reloads the list.
 */
package app.tracker

import android.view.View
import app.analytics2.AnalyticsTracker2
import app.codeless.AppUtils
import app.notification.ioScheduler
import androidx.media3.datasource.cache.CacheUtils
import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import com.evdanor.itb.business.ui.tracker.CreateActivityFragment
import com.evdanor.itb.common.db.enums.FoodSource
import kotlinx.serialization.internal.MultiRoleHandler

class ActivityListClickListener(
    @JvmField val fragment: ActivityListFragment,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // In select mode the back action reloads the list instead of closing the fragment.
                if (fragment.mode == fragment.selectMode) {
                    fragment.refreshActivities()
                } else {
                    AppUtils.logOutFragment(fragment)
                }
            }
            1 -> fragment.searchField().setText("")
            2 -> AppUtils.startFragment(
                fragment,
                CreateActivityFragment.newInstance(
                    null,
                    fragment.selectedDate
                )
            )
            3 -> fragment.refreshActivities()
            4 -> {
                // The select button's new toggled state decides the direction: selected marks all
                // chosen activities as favourites, and unselected clears the flag.
                fragment.selectButton().isSelected = !fragment.selectButton().isSelected
                val viewModel = fragment.viewModel
                val actives = fragment.selectedActivities
                val favorite = fragment.selectButton().isSelected
                val callback = ActivitySuccessCallback(fragment, 0)
                for (active in actives) {
                    // isSynced is cleared on each edited row so that it counts as changed since
                    // the last sync.
                    active.isSynced = false
                    active.isFavorite = favorite
                    if (favorite) {
                        // Only additions are tracked, so removing a favourite sends no analytics
                        // event.
                        AnalyticsTracker2.trackFavorite(active.id, active.name, "Multi-Select")
                    }
                }
                CacheUtils.observeOnMain(
                    viewModel.activityRepository.updateActivities(actives)
                        .subscribeOn(ioScheduler())
                ).subscribe(MultiRoleHandler(callback, 14))
            }
            else -> {
                val viewModel = fragment.viewModel
                val actives = fragment.selectedActivities
                val callback = ActivitySuccessCallback(fragment, 1)
                for (active in actives) {
                    active.isSynced = false
                    // Any action code other than 0 to 4 lands here, and rows are not deleted but
                    // retagged with the TRASH source and saved.
                    active.sourceType = FoodSource.TRASH
                }
                CacheUtils.observeOnMain(
                    viewModel.activityRepository.updateActivities(actives)
                        .subscribeOn(ioScheduler())
                ).subscribe(MultiRoleHandler(callback, 14))
            }
        }
    }

}
