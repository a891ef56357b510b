package com.evdanor.itb.common.utils.analytics

import app.analytics2.AnalyticsDispatcher
import app.analytics2.CommentClosed
import app.analytics2.PostLiked
import app.analytics2.PostPinnedEvent
import app.analytics2.ReportAbuse
import app.analytics2.UserBlock
import app.analytics2.UserFollow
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

    fun trackUserFollowed(source: String) = dispatcher.dispatch(UserFollow(true, source))

    fun trackUserUnfollowed(source: String) = dispatcher.dispatch(UserFollow(false, source))

    fun trackUserBlocked(source: String) = dispatcher.dispatch(UserBlock(source))

    fun trackAbuseReported(source: String, postId: String, posterId: String) =
        dispatcher.dispatch(ReportAbuse(postId, posterId, source))

    fun trackCommentsClosed(post: Post, source: String) = dispatcher.dispatch(CommentClosed(post, source))

    /** The old forms' page views and other events, handed to the app's dispatch as [app.analytics2.EventBus2] sends them. */
    fun track(event: app.analytics2.TrackingEvent) = app.analytics2.EventBus2.dispatchAll(event)

    fun trackPostLoved(post: Post, source: String) = dispatcher.dispatch(PostLiked(post, source))
}
