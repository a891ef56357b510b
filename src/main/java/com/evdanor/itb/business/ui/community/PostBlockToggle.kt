/*
 * Sets the blocked flag on a post's author, true for index 0 and false otherwise, then has
 * PostDetailFragment refresh its menu; a post without a user still gets the refresh.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.common.entities.Post

class PostBlockToggle(
    private val post: Post,
    private val fragment: PostDetailFragment,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        val d = fragment
        val c = post
        when (index) {
            0 -> {
                c.user?.blocked = true
                d.updateMenuState(c)
            }
            else -> {
                c.user?.blocked = false
                d.updateMenuState(c)
            }
        }
    }
}
