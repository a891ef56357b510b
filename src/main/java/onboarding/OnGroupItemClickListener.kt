package onboarding

import com.evdanor.itb.common.entities.Group

/** A tap on a suggested group's join button. */
fun interface OnGroupItemClickListener {
    fun onClick(group: Group)
}
