/*
 * Supplies one dependency per instance for MainFeedFragment, chosen by serviceIndex and fetched
 * from the fragment's Koin scope only when invoked.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsDispatcher
import app.imageloader.ImageLoader
import app.imageloader.MatisseLauncher
import app.comment.media.VideoCompressor
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class MainFeedServiceLocator(
    val fragment: MainFeedFragment,
    private val serviceIndex: Int,
) : () -> Any {

    /**
     * Each call looks the service up again in the scope; an index outside 0 to 4 returns the
     * fragment itself.
     */
    override fun invoke(): Any =
        when (serviceIndex) {
            0 -> fragment.getKoinScope().get<EventBus>()
            1 -> fragment.getKoinScope().get<ImageLoader>()
            2 -> fragment.getKoinScope().get<MatisseLauncher>()
            3 -> fragment.getKoinScope().get<VideoCompressor>()
            4 -> fragment.getKoinScope().get<AnalyticsDispatcher>()
            else -> fragment
        }
}
