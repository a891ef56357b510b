/*
 * Implements PostHandler by forwarding each post action to the API behind
 * communityRepository.requestManager and adapting the Rx result for the UI. Most actions pass
 * through RxSchedulers.checkError() and observeIntoNewLiveData, which register their subscriptions
 * in the shared disposables container, while reactions and followers pick io and main schedulers
 * explicitly and use singleToLiveData. Other methods edit the in-memory list
 * communityData.normalPosts with no network call, some mutating it in place and some replacing it
 * with a filtered copy. getUserPosts hands back the raw Observable, and getPost yields a
 * loading-aware LiveData.
 */
package community

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.common.entities.Resource
import app.analytics2.AnalyticsDispatcher
import app.analytics2.PostViewed
import app.extensions.observableToLoadingLiveData
import app.extensions.observeIntoNewLiveData
import app.extensions.singleToLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.business.bean.FilterPostBean
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.common.entities.FavoriteType
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.PostResponse
import com.evdanor.itb.common.utils.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import notification.ioScheduler
import notification.mainScheduler

class CommunityPostRepository(
    private val communityRepository: CommunityRepository,
    private val analytics: AnalyticsDispatcher
) : PostHandler {

    /**
     * Receives the subscriptions created by observeIntoNewLiveData and singleToLiveData so they
     * can be cleared as one group.
     */
    private val disposables = CompositeDisposable()
    /**
     * Local feed state whose normalPosts may be null, in which case every list-editing method
     * below does nothing.
     */
    private val communityData = CommunityData()
    private val searchRecentEvent = MutableLiveData(FilterPostBean())

    override fun getUserPosts(page: Int, userId: String): Observable<*> {
        // Only page is set, so size keeps the FilterPostBean default, and both are read back from
        // the bean for the request.
        val bean = FilterPostBean().apply {
            this.page = page
        }
        return communityRepository.requestManager.api.getUserPosts(userId, bean.page, bean.size).toObservable()
    }

    override fun replacePost(post: Post) {
        // Replace post in feed
        communityData.normalPosts?.let { normalPosts ->
            val index = normalPosts.indexOfFirst { it.id == post.id }
            // indexOfFirst gives -1 when no post shares the id, so an unknown post is ignored
            // rather than appended.
            if (index != -1) {
                normalPosts[index] = post
            }
        }
    }

    override fun removePost(post: Post) {
        // Removes in place every entry with a matching id, so duplicates go as well.
        communityData.normalPosts?.removeIf { it.id == post.id }
    }

    override fun toggleLove(post: Post): LiveData<*> {
        // Sends the opposite of the current flag: a post with isLove true is unloved, otherwise
        // loved, and the post object itself is not changed here.
        val req = if (post.isLove) {
            communityRepository.requestManager.api.unlovePost(post.id)
        } else {
            communityRepository.requestManager.api.lovePost(post.id)
        }
        return req.compose(RxSchedulers.checkError())
            .observeIntoNewLiveData(disposables)
    }

    override fun getLoveStatus(id: String): LiveData<*> {
        return communityRepository.requestManager.api.getLoveUrl(id)
            .map { loveMap -> loveMap[id] == true }
            .compose(RxSchedulers.checkError())
            .observeIntoNewLiveData(disposables)
    }

    override fun getPostReactions(postId: String): LiveData<*> {
        return communityRepository.requestManager.api.getPostReactions(postId, "4")
            .subscribeOn(ioScheduler())
            .observeOn(mainScheduler())
            .singleToLiveData(disposables)
    }

    override fun getPostFollowers(postId: String): LiveData<*> {
        return communityRepository.requestManager.api.getPostFollowers(postId, "4")
            .subscribeOn(ioScheduler())
            .observeOn(mainScheduler())
            .singleToLiveData(disposables)
    }

    override fun deletePost(postId: String): LiveData<*> {
        return communityRepository.requestManager.api.deletePost(postId)
            .compose(RxSchedulers.checkError())
            .observeIntoNewLiveData(disposables)
    }

    override fun getPost(postId: String?): LiveData<*> {
        return communityRepository.requestManager.api.getPost(postId)
            .flatMap { communityRepository.flatMapFeed(Observable.just(listOf(it))).map { (it as List<*>)[0]!! } }
            .compose(RxSchedulers.checkError())
            .observableToLoadingLiveData(BackpressureStrategy.LATEST)
    }

    override fun closeComment(postId: String): LiveData<Resource<Any?>> {
        // The close answers a map ("success"); its observer (PostPinCallback 0) reads a PostResponse.
        return communityRepository.requestManager.api.closeComment(postId)
            .map { PostResponse().apply { success = it["success"] == true } }
            .compose(RxSchedulers.checkError())
            .observeIntoNewLiveData(disposables) as LiveData<Resource<Any?>>
    }

    override fun togglePin(postId: String): LiveData<Resource<Any?>> {
        // This always calls pinPost, while unpinning goes through unpinPost.
        return communityRepository.requestManager.api.pinPost(postId)
            .compose(RxSchedulers.checkError())
            .observeIntoNewLiveData(disposables) as LiveData<Resource<Any?>>
    }

    override fun unpinPost(postId: String): LiveData<Resource<Any?>> {
        return communityRepository.requestManager.api.unpinPost(postId)
            .compose(RxSchedulers.checkError())
            .observeIntoNewLiveData(disposables) as LiveData<Resource<Any?>>
    }

    override fun favoritePost(postId: String): LiveData<*> {
        // toObservable lets the favorite call reuse the same error check and LiveData path as the
        // other actions.
        return communityRepository.requestManager.api.addFavorite(postId, FavoriteType.POST).toObservable()
            .compose(RxSchedulers.checkError())
            .observeIntoNewLiveData(disposables)
    }

    override fun unfavoritePost(postId: String): LiveData<*> {
        return communityRepository.requestManager.api.removeFavorite(postId, FavoriteType.POST).toObservable()
            .compose(RxSchedulers.checkError())
            .observeIntoNewLiveData(disposables)
    }

    override fun reportPost(postId: String): LiveData<*> {
        return communityRepository.requestManager.api.reportAbuse(null, postId)
            .compose(RxSchedulers.checkError())
            .observeIntoNewLiveData(disposables)
    }

    override fun removePostsByUser(userId: String) {
        // Replaces the list with a filtered copy. Posts whose user is null are kept because a null
        // id never equals userId.
        communityData.normalPosts = communityData.normalPosts?.filter {
            it.user?.id != userId
        }
    }

    override fun trackPostView(post: Post, source: String): LiveData<*> {
        // The analytics event is sent before the request and regardless of its outcome.
        analytics.dispatch(PostViewed(source))
        // Unlike the other actions, this result skips RxSchedulers.checkError().
        return communityRepository.requestManager.api.trackView(post.id)
            .observeIntoNewLiveData(disposables)
    }

    override fun prependPost(post: Post) {
        // Inserts at the top of the feed.
        communityData.normalPosts?.add(0, post)
    }

    override fun removePostById(postId: String) {
        // Like removePostsByUser, this swaps in a new list instead of editing the old one.
        communityData.normalPosts = communityData.normalPosts?.filterNot {
            it.id == postId
        }
    }
}
