package com.quabetro.search.createfood

import com.selrovan.account.R
import com.selrovan.account.publicprofile.followees.FolloweeRowData

// Shared callback wrapper; kind 10 maps the follow state to a label, 11 and 12 tolerate a missing callback.
class ClickHandler(
    private val onClick: Function0<*>?,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * Returns a string resource id for kind 10. Every other kind returns Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            10 ->
                return if ((onClick!!.invoke() as FolloweeRowData).isFollowing) {
                    R.string.text_following
                } else {
                    R.string.text_follow
                }

            // A null callback is skipped here.
            11,
            12,
            -> onClick?.invoke()
            else -> onClick!!.invoke()
        }
        return Unit
    }
}
