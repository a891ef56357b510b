/*
 * Each instance hands out one value selected by index. Index 0 resolves the ImageLoader and index
 * 1 the EventBus from the fragment's Koin scope. Any other index returns the fragment itself, so
 * callers must cast the Any? result.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.community

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import app.imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus

class UserGroupsProvider(
    val fragment: UserGroupsFragment,
    // Selects which value this instance provides
    val index: Int
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> fragment.getKoinScope().get<ImageLoader>(ImageLoader::class, null, null)
        1 -> fragment.getKoinScope().get<EventBus>(EventBus::class, null, null)
        else -> fragment
    }
}
