package app.comment.media

import com.evdanor.itb.common.base.CoreViewModel
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents

/**
 * The result of a post's favourite toggle (PostActionHandler.toggleFavorite): once the server took it, the post
 * flips its favourite flag and the lists showing it redraw it; a failure shows its message.
 */
class FavoriteToggleCallback(private val presenter: PostActionHandler, private val post: Post) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val res = value as Resource<*>? ?: return Unit
        when (res.status) {
            Status.SUCCESS -> {
                post.isFavorite = !post.isFavorite
                presenter.eventBus.post(CommunityEvents.PostEvent(CommunityEvents.Status.UPDATE, post))
            }
            Status.ERROR -> (presenter.notifier as? CoreViewModel)?.showError(res.message)
            else -> Unit
        }
        return Unit
    }
}
