package app.quavovo

import com.evdanor.itb.common.entities.Group

/** A discover list's group rows: a row's tap and its join label, each with the list it came from ("Suggested", "More Groups"). */
interface GroupClickListener {
    fun onGroupClick(group: Group, type: String)

    fun onJoinClick(group: Group, type: String)
}
