package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.business.bean.FilterPostBean
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.utils.AppPreferences
import app.comment.posting.CommentHandler
import community.CommunityHandler
import community.PostHandler
import community.SharingHandler
import extensions.filterThenMap
import extensions.subscribeIntoLiveData
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import user.UserRepository

/**
 * Open so it can be subclassed; each handler interface is forwarded to its injected instance.
 */
open class MainFeedViewModel(
    private val userRepository: UserRepository,
    private val communityRepository: CommunityRepository,
    private val preferenceUtil: AppPreferences,
    private val postHandler: PostHandler,
    private val commentHandlerDelegate: CommentHandler,
    private val communityHandler: CommunityHandler,
    private val sharingHandler: SharingHandler
) : BaseViewModel(), PostHandler by postHandler,
    CommentHandler by commentHandlerDelegate,
    CommunityHandler by communityHandler,
    SharingHandler by sharingHandler {
    /**
     * Reset from the emptiness of each loaded page.
     */
    private var hasMore: Boolean = true
    private val communityData: CommunityData = CommunityData()
    /**
     * loadFeed requests whichever page this holds, starting at 1.
     */
    private var page: Int = 1

    private val feed = MutableLiveData<List<Post>>()


    init {
        // The first page is requested as soon as the view model is created.
        loadFeed()
    }

    // Loads the current page of posts together with the user state into the feed
    fun loadFeed() {
        val feedObservable = communityRepository.getPosts(
            FilterPostBean().apply { page = this@MainFeedViewModel.page }
        ).map { posts: List<Post> ->
            // An empty page means there is nothing more to load
            hasMore = posts.isNotEmpty()
            posts
        }

        val userObservable = userRepository.userSubject.filterThenMap()

        // Emits only after both sources have emitted, then re-emits the same posts whenever the
        // user subject emits; the user value itself is ignored.
        val combined = Observable.combineLatest(
            feedObservable,
            userObservable,
            BiFunction<List<Post>, Any, List<Post>> { posts, _ -> posts }
        )

        subscribeIntoLiveData(combined, compositeDisposable, feed)
    }

    override fun onCleared() {
        // Only the comment delegate is released explicitly, before the base class clears its own
        // state.
        commentHandlerDelegate.release()
        super.onCleared()
    }
}
