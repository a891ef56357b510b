/*
 * Backs a user profile screen. loadUser fetches the user into userLiveData, and handleUserProfile
 * then fills profileResult with one page of that user's posts, or with an empty success for a
 * blocked user. profileLiveData and mealPlansLiveData are derived from userIdSource and
 * userLiveData through switchMap. pageNumber is state shared by the loading methods: loadUser and
 * loadPosts reset it to 1, and loadMore advances it before requesting again. Post, comment,
 * community and sharing behaviour is delegated to the injected handlers. Block and report calls
 * report back through actionResult.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.RxSchedulers
import app.comment.posting.CommentHandler
import app.extensions.disposeWith
import app.extensions.observeIntoNewLiveData
import app.extensions.subscribeIntoLiveData
import com.evdanor.itb.common.entities.Post
import io.reactivex.Observable
import community.CommunityHandler
import community.PostHandler
import community.SharingHandler
import com.evdanor.itb.business.repository.UserRepository

open class UserProfileViewModel(
    val mealPlanRepository: MealPlanRepository,
    val userRepository: UserRepository,
    postHandler: PostHandler,
    commentHandler: CommentHandler,
    communityHandler: CommunityHandler,
    sharingHandler: SharingHandler
) : BaseViewModel(),
    PostHandler by postHandler,
    CommentHandler by commentHandler,
    CommunityHandler by communityHandler,
    SharingHandler by sharingHandler, repository.CommunityRepository {

    /**
     * The page that the next handleUserProfile call requests; loadMore raises it with no upper
     * check.
     */
    internal var pageNumber: Int = 1
    /**
     * Receives both the post pages and loadUser's errors; postsLiveData exposes it cast to a post
     * list.
     */
    val profileResult: MutableLiveData<Resource<Any?>> = MutableLiveData<Resource<Any?>>()
    val userIdSource: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Each id posted to userIdSource switches the output to that user's LiveData from
     * mealPlanRepository and drops the previous source.
     */
    val profileLiveData: LiveData<User> = userIdSource.switchMap { userId: String ->
        mealPlanRepository.getUser(userId)
    }

    /**
     * Requests page pageNumber of this user's posts, so callers must set pageNumber first.
     */
    internal fun handleUserProfile(user: User) {
        // A blocked user gets an empty success, so the post list empties without any API call.
        if (user.isBlocked) {
            profileResult.value = Resource.success(listOf<Any>())
        } else {
            (getUserPosts(pageNumber, user.id) as Observable<Any?>)
                .compose(RxSchedulers.applySchedulers())
                .subscribeIntoLiveData(disposables, profileResult)
        }
    }

    fun loadUser(userId: String) {
        // A newly loaded user always starts from the first page.
        pageNumber = 1
        // On success the user is published before its posts are requested. On failure both
        // userLiveData and profileResult get the error, so header observers and post observers
        // both see it.
        userRepository.loadUserById(userId).compose(RxSchedulers.applySingleSchedulers())
            .subscribe({ user -> userLiveData.value = Resource.success(user); handleUserProfile(user) }, {
                userLiveData.value = Resource.error(it.message, null)
                profileResult.value = Resource.error(it.message, null)
            })
            .disposeWith(disposables)
    }

    // Written from UserProfileFragment's calls: the loaded user (its follow button and header read it as
    // communityUserLiveData), its posts a page at a time, and the follow, block and report requests.
    val userLiveData = MutableLiveData<Resource<User>>()
    val communityUserLiveData: LiveData<Resource<User>> get() = userLiveData

    /** The loaded user's first meal plans (the profile's meal-plan row), through UserProfileViewModelCallback 2. */
    @Suppress("UNCHECKED_CAST")
    val mealPlansLiveData: LiveData<Any?> = userLiveData.switchMap { UserProfileViewModelCallback(this, 2).invoke(it) as LiveData<Any?> }
    /**
     * The cast is unchecked, so the element type is whatever getUserPosts emitted into
     * profileResult.
     */
    @Suppress("UNCHECKED_CAST")
    val postsLiveData: LiveData<Resource<List<Post>?>> get() = profileResult as LiveData<Resource<List<Post>?>>
    /**
     * Holds the outcome of the latest blockUser or reportUser call; each call overwrites it.
     */
    private val actionResult = MutableLiveData<Resource<Any?>>()
    val repository: UserProfileViewModel get() = this
    /**
     * Always returns actionResult; the nullable return type never yields null here.
     */
    fun actionLiveData(): LiveData<Resource<Any?>>? = actionResult

    /**
     * Restarts at page 1 for a user the caller already holds, without reloading that user.
     */
    fun loadPosts(user: User) {
        pageNumber = 1
        handleUserProfile(user)
    }

    /**
     * This does nothing unless userLiveData holds data, so after a failed loadUser (data null) it
     * is a no-op. Otherwise page 1 becomes 2, and the same user's next page is requested.
     */
    fun loadMore() {
        userLiveData.value?.data?.let { pageNumber++; handleUserProfile(it) }
    }

    /**
     * A null id becomes an empty string before it reaches follow.
     */
    @Suppress("UNCHECKED_CAST")
    fun followUser(userId: String?) = follow(userId.orEmpty()) as LiveData<Resource<Any?>>

    @Suppress("UNCHECKED_CAST")
    fun unfollowUser(userId: String?) = unfollow(userId.orEmpty()) as LiveData<Resource<Any?>>

    /**
     * A null id is passed to the API unchanged, and request publishes the result and runs onDone.
     */
    fun blockUser(userId: String?, onDone: () -> Any?) =
        request(mealPlanRepository.requestManager.api.blockUser(userId), onDone)

    /**
     * Every report sent from here carries the same fixed reason text.
     */
    fun reportUser(userId: String?, onDone: () -> Any?) =
        request(mealPlanRepository.requestManager.api.reportUser(userId, "Reported from the profile"), onDone)

    // The post rows' menu confirmations (PostCommentObserver, CommentAuthorObserver) call these on the
    // screen's view model, as on the feed's.
    override fun observeBlockUser(userId: String) = mealPlanRepository.requestManager.api.blockUser(userId)
        .compose(RxSchedulers.checkError()).observeIntoNewLiveData(disposables)

    /**
     * Errors are checked, and the result arrives in a new LiveData whose subscription is tied to
     * disposables.
     */
    override fun observeUnblockUser(userId: String) = mealPlanRepository.requestManager.api.unblockUser(userId)
        .compose(RxSchedulers.checkError()).observeIntoNewLiveData(disposables)

    override fun observeReportUser(userId: String) = unfollow(userId)

    override fun observeDeleteComment(userId: String, id: String) = mealPlanRepository.requestManager.api.reportAbuse(userId, id)
        .compose(RxSchedulers.checkError()).observeIntoNewLiveData(disposables)

    /**
     * On success the value is stored in actionResult before onDone runs. An error stores only its
     * message and skips onDone. The subscription is disposed along with disposables.
     */
    private fun request(call: Observable<*>, onDone: () -> Any?) {
        call.compose(RxSchedulers.applySchedulers()).subscribe({
            actionResult.value = Resource.success(it)
            onDone()
        }, { actionResult.value = Resource.error(it.message, null) }).disposeWith(disposables)
    }
}
