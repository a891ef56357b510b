/*
 * Applies the result of a like or favorite toggle to a Post and broadcasts a PostEvent UPDATE on
 * the presenter's event bus. The private primary constructor is reached only through the two
 * public ones, which differ only in argument order. Passing (post, presenter) gives the like case,
 * type 0, and passing (presenter, post) gives the favorite case, type 1.
 */
package app.comment.media

import app.analytics2.PostLiked
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.PostResponse
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import app.callbacks2.showErrorToast

// Type 0 handles the result of a like toggle, any other type the result of a favorite toggle.
class PostToggleResultCallback private constructor(
    val type: Int,
    val presenter: PostActionHandler,
    val post: Post
) : (Any?) -> Unit {
    constructor(post: Post, presenter: PostActionHandler) : this(0, presenter, post)

    constructor(presenter: PostActionHandler, post: Post) : this(1, presenter, post)

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The like flag is flipped locally rather than read from the response. loveAmount
                // takes response.amount, or 0 when the response is null. For example, isLove false
                // with an amount of 12 becomes isLove true and loveAmount 12.
                val response = value as PostResponse?
                post.isLove = !post.isLove
                post.loveAmount = if (response != null) response.amount else 0
                presenter.eventBus.post(
                    CommunityEvents.PostEvent(
                        CommunityEvents.Status.UPDATE,
                        post
                    )
                )
                // PostLiked is dispatched only when the toggle has just turned the like on.
                if (post.isLove) {
                    presenter.analytics.dispatch(PostLiked(post, presenter.source))
                }
            }
            else -> {
                // In this case value must be a Resource rather than a bare response, so a null
                // value fails the cast.
                val resource = value as Resource<PostResponse>
                val status = resource.status
                // The favorite flag flips and the update is broadcast only on SUCCESS with
                // non-null data. ERROR shows resource.message through presenter.fragment when that
                // is non-null, and any other status does nothing.
                if (status == Status.SUCCESS) {
                    val response = resource.data
                    if (response != null) {
                        post.isFavorite = !post.isFavorite
                        presenter.eventBus.post(
                            CommunityEvents.PostEvent(
                                CommunityEvents.Status.UPDATE,
                                post
                            )
                        )
                    }
                } else if (status == Status.ERROR) {
                    presenter.fragment?.showErrorToast(resource.message)
                }
            }
        }
    }
}
