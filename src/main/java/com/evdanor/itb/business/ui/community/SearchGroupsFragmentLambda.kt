/*
 * Resolves search dependencies on demand through the fragment's Koin scope: kind 0 yields an
 * ImageLoader, kind 1 an EventBus, and any other kind the fragment itself. The file-level opt-in
 * permits the internal getKoinScope API.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.community

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import app.imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus

class SearchGroupsFragmentLambda(
    @JvmField val fragment: SearchGroupsFragment,
    @JvmField val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return fragment.getKoinScope().get<ImageLoader>()
            }
            1 -> {
                return fragment.getKoinScope().get<EventBus>()
            }
            else -> {
                return fragment
            }
        }
    }
}
