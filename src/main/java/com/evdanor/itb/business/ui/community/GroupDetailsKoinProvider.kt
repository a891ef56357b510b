package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsDispatcher
import app.imageloader.ImageLoader
import app.imageloader.MatisseLauncher
import koinext.KoinUtils
import app.comment.media.VideoCompressor
import org.greenrobot.eventbus.EventBus

/**
 * `kind` picks which dependency to resolve from this fragment's Koin scope. Any kind other than 0
 * to 4 returns the fragment itself.
 */
class GroupDetailsKoinProvider(val fragment: GroupDetailsFragment, val kind: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        return when (kind) {
            0 -> KoinUtils.getKoinScope(fragment).get(ImageLoader::class, null, null)
            1 -> KoinUtils.getKoinScope(fragment).get(MatisseLauncher::class, null, null)
            2 -> KoinUtils.getKoinScope(fragment).get(VideoCompressor::class, null, null)
            3 -> KoinUtils.getKoinScope(fragment).get(AnalyticsDispatcher::class, null, null)
            4 -> KoinUtils.getKoinScope(fragment).get(EventBus::class, null, null)
            else -> fragment
        }
    }
}
