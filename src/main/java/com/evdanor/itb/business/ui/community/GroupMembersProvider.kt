/*
 * Supplies the group members fragment with an ImageLoader, EventBus or AnalyticsDispatcher, chosen
 * by type and resolved from the fragment's Koin scope; any other type returns the fragment itself.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsDispatcher
import app.imageloader.ImageLoader
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.greenrobot.eventbus.EventBus

class GroupMembersProvider constructor(
    val fragment: GroupMembersFragment,
    private val type: Int
) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        // A null qualifier and null parameters ask for the default binding of each class.
        0 -> fragment.getKoinScope().get(ImageLoader::class, null, null)
        1 -> fragment.getKoinScope().get(EventBus::class, null, null)
        2 -> fragment.getKoinScope().get(AnalyticsDispatcher::class, null, null)
        else -> fragment
    }
}
