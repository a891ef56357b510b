/*
 * Handles a long press on an activity row by switching the owning fragment into its edit mode. It
 * reaches the fragment and list adapter through the long-click listener registered on the adapter.
 * It then checks the pressed item, adds it to the fragment's selection and updates the header
 * count. Finally it swaps the header containers, flags the list adapter as editing and animates
 * the create button away. A press made while already in edit mode changes nothing but still
 * consumes the event.
 */
package com.evdanor.itb.common.adapter

import android.view.View
import app.profile.OnItemLongClickListener
import com.evdanor.itb.business.adapter.ActivityListAdapter
import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import com.evdanor.itb.common.db.entities.Activity
import com.evdanor.itb.common.utils.DisplayUtils
import java.util.Locale

class ActivityLongClickListener(
    val adapter: BaseRecyclerAdapter,
    val holder: RecyclerViewHolder,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val listener = BaseRecyclerAdapter.getLongClickListener(adapter) as OnItemLongClickListener
        val pos = holder.layoutPosition
        val fragment: ActivityListFragment = listener.fragment
        val listAdapter = listener.adapter
        val mode = fragment.mode
        val editMode = fragment.editMode
        // Long press enters selection mode with the pressed activity selected
        if (mode != editMode) {
            // The holder's layout position is used as the index into the listener's adapter, not
            // into the adapter field of this class.
            val item = listAdapter.getItem(pos) as Activity
            fragment.favoriteView().isSelected = item.isFavorite
            item.isCheck = true
            val selected = fragment.selectedActivities
            selected.add(item)
            val tvActivityCount = fragment.requireBinding().layoutHeader.tvActivityCount
            val locale = Locale.getDefault()
            // The count is the selection size after this add, so an empty selection shows "1
            // Selected".
            tvActivityCount.text = String.format(locale, "%d Selected", selected.size)
            j3.d.b(fragment)
            if (fragment.mode != editMode) {
                val clActivityContainer = fragment.requireBinding().layoutHeader.clActivityContainer
                clActivityContainer.visibility = View.VISIBLE
                val rlActivityContainer = fragment.requireBinding().layoutHeader.rlActivityContainer
                rlActivityContainer.visibility = View.GONE
                val fadingContainer = fragment.requireBinding().layoutHeader.clActivityContainer
                // The header fades in over 500 ms while the create button slides down by 56 dp and
                // fades out over the same time.
                fadingContainer.animate().alphaBy(0.0f).alpha(1.0f).setDuration(500L)
                val activityListAdapter: ActivityListAdapter? = fragment.activityListAdapter
                if (activityListAdapter != null) {
                    // The editing flag is set before notifyDataSetChanged so the full rebind sees
                    // the new value.
                    activityListAdapter.editing = true
                }
                if (activityListAdapter != null) {
                    activityListAdapter.notifyDataSetChanged()
                }
                val fabCreateActivity = fragment.requireBinding().fabCreateActivity
                fabCreateActivity.animate()
                    .translationY(DisplayUtils.dpToPx(56, fragment.requireContext()))
                    .alphaBy(1.0f)
                    .alpha(0.0f)
                    .setDuration(500L)
            }
            // Setting the mode last is what makes later long presses skip this block.
            fragment.mode = editMode
        }
        // Returning true consumes the long press, so the view does not also treat it as a click.
        return true
    }
}
