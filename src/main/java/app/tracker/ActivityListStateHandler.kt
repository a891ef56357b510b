/*
 * A function used as a callback by the activity list, with its mode fixed at construction. Mode 0
 * takes a loaded list of activities and hands it to the adapter. When that list is non-empty, it
 * also rebuilds the section headers and side index from it. Any other mode takes the current
 * search text, switches the fragment between normal and search mode, shows the cancel button only
 * while searching, runs the search and logs a search event.
 */
package app.tracker

import android.text.TextUtils
import android.view.View
import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import com.evdanor.itb.common.db.entities.Activity
import com.evdanor.itb.common.utils.AppHolder
import com.google.common.base.Strings
import app.analytics2.AnalyticsTracker2
import org.json.JSONException
import org.json.JSONObject

class ActivityListStateHandler(
    @JvmField val fragment: ActivityListFragment,
    @JvmField val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(ns: Any?): Any? {

        when (mode) {
                0 -> {
                val activities = ns as List<Activity>
                fragment.adapter?.updateDataList(activities)
                // An empty result leaves the headers and the index bar as they were.
                if (activities.size > 0) {
                    //拼音索引
                    fragment.suspensionDecoration?.setDataFromActivities(activities)
                    fragment.binding.ibIndexes.setSourceDataFromActivities(activities)
                        .requestLayout()
                }
                return Unit
            }
            else -> {
                val query = ns as CharSequence
                // Empty text means normal mode, while typing "ru", for example, sets search mode
                // and shows the cancel button.
                var mode: Int = fragment.normalMode
                if (!TextUtils.isEmpty(query)) {
                    mode = fragment.searchMode
                }
                fragment.mode = mode
                if (mode == fragment.normalMode) {
                    fragment.binding.searchLayout.ibSearchCancel.visibility = View.GONE
                } else {
                    fragment.binding.searchLayout.ibSearchCancel.visibility = View.VISIBLE
                }
                fragment.viewModel.searchActivities(query.toString(), AppHolder.getInstance().getUser())
                if (query.isNotEmpty()) {
                    val text = query.toString()
                    // Source is sent as an empty string when the fragment has no source.
                    val source = Strings.nullToEmpty(fragment.source)
                    val props = JSONObject()
                    try {
                        if (text.isNotEmpty()) {
                            props.put("Query", text)
                        }
                        props.put("Source", source)
                    } catch (e: JSONException) {
                    }
                    // A JSON error is swallowed, so the event is still sent with whatever props
                    // were already set.
                    AnalyticsTracker2.trackEventWithProps("Add: Activity Search", props)
                }
                return Unit
            }
        }
    }
}
