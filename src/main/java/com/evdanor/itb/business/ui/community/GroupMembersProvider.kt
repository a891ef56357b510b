package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsDispatcher
import app.imageloader.ImageLoader
import app.util5.ScopeUtils
import org.greenrobot.eventbus.EventBus

/**
 * Resolves a dependency from the fragment's Koin scope on each call, chosen by `type`; any other
 * value returns the fragment itself.
 */
class GroupMembersProvider constructor(
    private val fragment: GroupMembersFragment,
    private val type: Int
) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> ScopeUtils.getKoinScope(fragment).get(ImageLoader::class, null, null)
        1 -> ScopeUtils.getKoinScope(fragment).get(EventBus::class, null, null)
        2 -> ScopeUtils.getKoinScope(fragment).get(AnalyticsDispatcher::class, null, null)
        else -> fragment
    }
}
