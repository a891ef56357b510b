/*
 * Resolves GroupDetailsFragment's dependencies on demand: each instance is fixed to one kind, and
 * invoking it fetches that type from the fragment's Koin scope. Kinds 0 to 4 give ImageLoader,
 * MatisseLauncher, VideoCompressor, AnalyticsDispatcher and EventBus, and any other kind returns
 * the fragment itself.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsDispatcher
import app.imageloader.ImageLoader
import app.imageloader.MatisseLauncher
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import app.comment.media.VideoCompressor
import org.greenrobot.eventbus.EventBus

class GroupDetailsKoinProvider(val fragment: GroupDetailsFragment, val kind: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        return when (kind) {
            0 -> fragment.getKoinScope().get<ImageLoader>()
            1 -> fragment.getKoinScope().get<MatisseLauncher>()
            2 -> fragment.getKoinScope().get<VideoCompressor>()
            3 -> fragment.getKoinScope().get<AnalyticsDispatcher>()
            4 -> fragment.getKoinScope().get<EventBus>()
            else -> fragment
        }
    }
}
