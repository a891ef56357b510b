/*
 * Turns a no-argument click into a call to the handler with the id read from data() at click time,
 * whatever the mode.
 */
package com.selrovan.account.publicprofile.followees

internal class FolloweeClickAdapter(
    private val onCtaClicked: SearchSubmitHandler,
    private val data: () -> FolloweeRowData,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> onCtaClicked.invoke(data().id)
            else -> onCtaClicked.invoke(data().id)

        }
    }
}
