/*
 * Resolves ShareFragment's dependencies from its Koin scope by mode: Matisse launcher, image
 * loader, video compressor and analytics dispatcher for modes 0 to 3, or the fragment itself for
 * any other mode. The numbering differs from PostDetailInjector, so the same mode does not mean
 * the same dependency in both.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsDispatcher
import app.imageloader.ImageLoader
import app.imageloader.MatisseLauncher
import app.comment.media.VideoCompressor
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class ShareInjector(val fragment: ShareFragment, val mode: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (mode) {
        0 -> fragment.getKoinScope().get(MatisseLauncher::class, null, null)
        1 -> fragment.getKoinScope().get(ImageLoader::class, null, null)
        2 -> fragment.getKoinScope().get(VideoCompressor::class, null, null)
        3 -> fragment.getKoinScope().get(AnalyticsDispatcher::class, null, null)
        else -> fragment
    }
}
