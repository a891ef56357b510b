package com.evdanor.itb.business.ui.community

import org.greenrobot.eventbus.EventBus

/**
 * Supplies the dependencies injected into [GroupsHomeFragment]; any other kind returns the fragment itself.
 */
internal class GroupsHomeDependencyProvider(
    private val kind: Int,
    private val fragment: GroupsHomeFragment,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The lookup runs on every invoke, not at construction, so each request resolves again.
        0 -> j0.a_2.j(fragment).b(EventBus::class, null, null)
        1 -> j0.a_2.j(fragment).b(l3.j_2::class, null, null)
        else -> fragment
    }
}
