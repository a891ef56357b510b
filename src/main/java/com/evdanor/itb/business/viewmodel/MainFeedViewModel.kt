package com.evdanor.itb.business.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.business.bean.FilterPostBean
import com.evdanor.itb.business.bean.PostType
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.utils.AppPreferences
import app.comment.posting.CommentHandler
import community.CommunityHandler
import community.PostHandler
import community.SharingHandler
import app.extensions.filterThenMap
import app.extensions.subscribeIntoLiveData
import app.extensions.observeIntoNewLiveData
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.common.entities.Resource
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.disposables.CompositeDisposable
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.User

/**
 * Open so it can be subclassed; each handler interface is forwarded to its injected instance.
 */
open class MainFeedViewModel(
    val userRepository: UserRepository,
    private val communityRepository: CommunityRepository,
    val preferences: AppPreferences,
    private val postHandler: PostHandler,
    private val commentHandlerDelegate: CommentHandler,
    private val communityHandler: CommunityHandler,
    private val sharingHandler: SharingHandler
) : BaseViewModel(), PostHandler by postHandler,
    CommentHandler by commentHandlerDelegate,
    CommunityHandler by communityHandler,
    SharingHandler by sharingHandler, repository.CommunityRepository {
    /**
     * Reset from the emptiness of each loaded page.
     */
    var hasMore: Boolean = true
    private val communityData: CommunityData = CommunityData()
    /**
     * loadFeed requests whichever page this holds, starting at 1.
     */
    var page: Int = 1

    val feedState = MutableLiveData<Resource<PostsWithUser>>()

    private val feedDisposables = CompositeDisposable()


    init {
        // The first page is requested as soon as the view model is created.
        loadFeed()
    }

    // Loads the current page of posts together with the user state into the feed
    fun loadFeed() {
        val feedObservable = communityRepository.getPosts(
            FilterPostBean().apply {
                page = this@MainFeedViewModel.page
                // The feed filter screen's latest pick, a category or a group, narrows the feed.
                when (val filter = communityRepository.feedFilters.lastOrNull { it is String || it is Group }) {
                    is String -> { postType = PostType.NONE; category = filter }
                    is Group -> { postType = PostType.NONE; groupId = filter.id.orEmpty() }
                }
            }
        ).map { data ->
            // An empty page means there is nothing more to load
            hasMore = !(data as CommunityData).normalPosts.isNullOrEmpty()
            data
        }

        val userObservable = userRepository.userSubject.filterThenMap()

        // Emits only after both sources have emitted, then re-emits the same posts whenever the
        // user subject emits, paired with that user.
        val combined = Observable.combineLatest(
            feedObservable,
            userObservable,
            BiFunction<CommunityData, Any, PostsWithUser> { posts, user -> PostsWithUser(posts, user as User) }
        )

        feedDisposables.clear()
        combined.subscribeIntoLiveData(feedDisposables, feedState)
    }

    /**
     * Asks for the community counts again and gives a LiveData that, once it holds a value, tells the screen to
     * load the feed again from page 1.
     */
    fun fetch(context: Context): LiveData<Boolean> {
        communityRepository.refreshSubject.onNext(true)
        return MutableLiveData(true)
    }

    override fun observeBlockUser(userId: String) =
        communityRepository.blockUser(userId).compose(RxSchedulers.checkError()).observeIntoNewLiveData(disposables)

    override fun observeUnblockUser(userId: String) =
        communityRepository.unblockUser(userId).compose(RxSchedulers.checkError()).observeIntoNewLiveData(disposables)

    /** The Unfollow dialog's confirm (CommentAuthorObserver's other type; its result is the unfollow's). */
    override fun observeReportUser(userId: String) = unfollow(userId)

    override fun observeDeleteComment(userId: String, id: String) =
        communityRepository.reportAbuse(userId, id).compose(RxSchedulers.checkError()).observeIntoNewLiveData(disposables)

    override fun onCleared() {
        // Only the comment delegate is released explicitly, before the base class clears its own
        // state.
        commentHandlerDelegate.disposeAll()
        feedDisposables.dispose()
        super.onCleared()
    }
}
