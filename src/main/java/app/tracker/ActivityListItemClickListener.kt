/*
 * Routes taps on activity list rows. In select mode a tap toggles the row's check flag, keeps the
 * fragment's selected list in step and updates the count label. Otherwise it opens the tracking
 * screen for that activity with the fragment's date and source.
 */
package app.tracker

import android.view.View
import app.codeless.AppUtils
import app.profile.OnItemClickListener2
import app.profile.OnItemLongClickListener
import com.evdanor.itb.business.adapter.ActivityListAdapter
import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import com.evdanor.itb.business.ui.tracker.TrackActivityFragment
import java.util.Locale

class ActivityListItemClickListener(
    @JvmField val fragment: ActivityListFragment, @JvmField val adapter: ActivityListAdapter
) : OnItemClickListener2, OnItemLongClickListener {

    /**
     * Builds the same listener with the arguments in the other order.
     */
    constructor(adapter: ActivityListAdapter, fragment: ActivityListFragment) : this(fragment, adapter)

    override fun onItemClick(position: Int, view: View?) {
        val activity = adapter.getItem(position)
        if (fragment.mode == fragment.selectMode) {
            val isCheck = activity.isCheck
            activity.isCheck = !isCheck
            val actives = fragment.selectedActivities
            // isCheck holds the state before the toggle, so false means the row was just checked
            // and is added.
            if (!isCheck) {
                actives.add(activity)
            } else {
                actives.remove(activity)
            }
            // The whole list is redrawn so the row's check mark follows the new flag, and the
            // label then reads, for example, "3 Selected" after a third pick.
            adapter.notifyDataSetChanged()
            fragment.binding.searchLayout.tvActivityCount.text =
                String.format(Locale.getDefault(), "%d Selected", actives.size)
        } else {
            AppUtils.startFragment(
                fragment, TrackActivityFragment.newInstance(
                    fragment.selectedDate, activity, fragment.source
                )
            )
        }
    }

}
