package com.evdanor.itb.business.ui.community

/** The result extra the friends list sets when it is left through its up button. */
object BusinessConstants {
    const val IS_UP = "is_up"
}
