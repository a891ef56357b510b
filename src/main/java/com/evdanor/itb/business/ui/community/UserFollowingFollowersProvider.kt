package com.evdanor.itb.business.ui.community

import schedulers.SchedulerProvider

class UserFollowingFollowersProvider(
    val fragment: UserFollowingFollowersFragment,
    val mode: Int
) : Function0<Any> {

    /**
     * Any mode other than 0 returns the fragment itself.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> j0.a_2.j(fragment).b(SchedulerProvider::class, null, null)
            else -> fragment
        }
    }
}
