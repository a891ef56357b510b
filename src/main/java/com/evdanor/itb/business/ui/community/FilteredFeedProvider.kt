/*
 * Supplies a value on demand, chosen by kind: kind 0 resolves an ImageLoader and kind 1 an
 * EventBus from the fragment's Koin scope, with no qualifier or parameters. Any other kind returns
 * the fragment itself.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.community

import app.imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class FilteredFeedProvider(
    val fragment: FilteredFeedFragment,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            fragment.getKoinScope().get(ImageLoader::class, null, null)
        }

        1 -> {
            fragment.getKoinScope().get(EventBus::class, null, null)
        }

        else -> fragment
    }
}
