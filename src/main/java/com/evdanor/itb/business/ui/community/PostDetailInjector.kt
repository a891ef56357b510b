/*
 * Lazily resolves PostDetailFragment's dependencies from the fragment's Koin scope, one per mode:
 * image loader, event bus, preferences, analytics dispatcher, Matisse launcher and video
 * compressor for modes 0 to 5. Any other mode returns the fragment itself. The file-level opt-in
 * is there because the KoinInternalApi annotation marks calls that require it.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.common.utils.AppPreferences
import app.imageloader.ImageLoader
import app.imageloader.MatisseLauncher
import app.comment.media.VideoCompressor
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class PostDetailInjector(val fragment: PostDetailFragment, val mode: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (mode) {
        // Null qualifier and parameters make each lookup fetch the unqualified definition, and
        // Koin throws if the scope has none.
        0 -> fragment.getKoinScope().get(ImageLoader::class, null, null)
        1 -> fragment.getKoinScope().get(EventBus::class, null, null)
        2 -> fragment.getKoinScope().get(AppPreferences::class, null, null)
        3 -> fragment.getKoinScope().get(AnalyticsDispatcher::class, null, null)
        4 -> fragment.getKoinScope().get(MatisseLauncher::class, null, null)
        5 -> fragment.getKoinScope().get(VideoCompressor::class, null, null)
        else -> fragment
    }
}
