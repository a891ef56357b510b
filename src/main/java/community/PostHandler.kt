package community

import androidx.lifecycle.LiveData
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Post
import io.reactivex.Observable

/** The actions on posts that the feed, detail and profile view models hand on; CommunityPostRepository does the work. */
interface PostHandler {
    fun getUserPosts(page: Int, userId: String): Observable<*>
    fun replacePost(post: Post)
    fun removePost(post: Post)
    fun toggleLove(post: Post): LiveData<*>
    fun getLoveStatus(id: String): LiveData<*>
    fun getPostReactions(postId: String): LiveData<*>
    fun getPostFollowers(postId: String): LiveData<*>
    fun deletePost(postId: String): LiveData<*>
    fun getPost(postId: String?): LiveData<*>
    fun reportPost(postId: String): LiveData<*>
    fun removePostsByUser(userId: String)
    fun trackPostView(post: Post, source: String): LiveData<*>
    fun prependPost(post: Post)
    fun removePostById(postId: String)

    /** Closes the post to new comments (the post's menu, PostOptionsHandler 0). */
    fun closeComment(postId: String): LiveData<Resource<Any?>>

    /** Pins the post in its group (the menu's "Pin Post", PostPinCallback 1). */
    fun togglePin(postId: String): LiveData<Resource<Any?>>

    fun unpinPost(postId: String): LiveData<Resource<Any?>>

    /** Favourites the post (the row's star and the detail menu's Favorite, PostActionHandler.toggleFavorite). */
    fun favoritePost(postId: String): LiveData<*>

    fun unfavoritePost(postId: String): LiveData<*>
}
