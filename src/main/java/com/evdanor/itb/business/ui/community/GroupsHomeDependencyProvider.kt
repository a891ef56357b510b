@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.community

import app.imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/**
 * Supplies the dependencies injected into [GroupsHomeFragment]; any other kind returns the fragment itself.
 */
internal class GroupsHomeDependencyProvider(
    private val kind: Int,
    val fragment: GroupsHomeFragment,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The lookup runs on every invoke, not at construction, so each request resolves again.
        0 -> fragment.getKoinScope().get<EventBus>()
        1 -> fragment.getKoinScope().get<ImageLoader>()
        else -> fragment
    }
}
