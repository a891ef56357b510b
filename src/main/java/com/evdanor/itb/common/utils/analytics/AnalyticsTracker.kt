package com.evdanor.itb.common.utils.analytics

import app.analytics2.AnalyticsDispatcher
import app.analytics2.PostPinnedEvent
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Post
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * The group screen's analytics calls, handed to the app's [AnalyticsDispatcher] where an event
 * stands for them. Written from GroupDetailFragment's calls.
 */
object AnalyticsTracker {
    private val dispatcher get() = GlobalContext.get().get<AnalyticsDispatcher>()

    /** No event of the app stands for a viewed group: the view is logged. */
    fun trackGroupViewed(group: Group, source: String) {
        Timber.d("Group viewed: %s from %s", group.id, source)
    }

    fun trackPostPinned(post: Post, source: String, pinned: Boolean) {
        dispatcher.dispatch(PostPinnedEvent(post, source, pinned))
    }
}
