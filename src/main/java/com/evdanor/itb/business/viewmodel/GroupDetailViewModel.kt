package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.MutableLiveData
import app.comment.posting.CommentHandler
import app.extensions.subscribeIntoLiveData
import app.extensions.filterThenMap
import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.business.repository.GroupRequestRepo
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Post
import community.CommunityHandler
import community.GroupJoinHandler
import community.PostHandler
import community.SharingHandler
import io.reactivex.Observable
import app.extensions.observeIntoNewLiveData
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.common.entities.PostResponse
import org.koin.core.context.GlobalContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.profile.ApiCallback
import android.content.Context
import androidx.lifecycle.LiveData
import com.evdanor.itb.common.utils.ActionResult
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.exception.ApiException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.evdanor.itb.business.R
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.entities.GroupMedia
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.ShareRequest
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.upgradepro.UpgradeProCallbacks

open class GroupDetailViewModel(
    val userRepository: UserRepository,
    val groupRepository: GroupRequestRepo,
    postHandler: PostHandler,
    val commentHandlerDelegate: CommentHandler,
    communityHandler: CommunityHandler,
    sharingHandler: SharingHandler,
    joinGroupHandler: GroupJoinHandler,
) : BaseViewModel(),
    PostHandler by postHandler,
    CommentHandler by commentHandlerDelegate,
    CommunityHandler by communityHandler,
    SharingHandler by sharingHandler,
    GroupJoinHandler by joinGroupHandler {

    val groupLiveData = MutableLiveData<Resource<Group>>()
    val loadingLiveData = MutableLiveData(false)
    var isPrivate: Boolean = false

    var page = 1
    val communityData = CommunityData()
    var firstPage: Boolean = true
    val postsLiveData = MutableLiveData<Resource<CommunityData>>()

    var notificationsEnabled: Boolean = false
    var leaveInProgress: Boolean = false
    var joinInProgress: Boolean = false

    val joinedState = MutableStateFlow(false)
    val adminState = MutableStateFlow(false)
    val mutedState = MutableStateFlow(false)
    val pinnedState = MutableStateFlow(false)
    val loadingState = MutableStateFlow(false)

    fun loadGroupPosts() {
        val groupId = groupRepository.groupFlow.value?.id
        // Without a group id nothing is requested.
        if (groupId.isNullOrEmpty()) {
            return
        }
        val page = page

        // The latest posts are re-emitted whenever the user stream emits, and the user value
        // itself is dropped. Nothing reaches postsLiveData until that stream has emitted.
        Observable.combineLatest(
            Observable.zip(
                // The pinned posts are only requested together with the first page
                if (page == 1) groupRepository.requestManager.api.getGroupPinnedPosts(groupId)
                else Observable.just(listOf<Post>()),
                groupRepository.requestManager.api.getGroupPosts(groupId, page, 10),
                {
                        // Zip waits for both lists. Pinned posts come first, then the regular
                        // posts, requested 10 per page.
                        l1: List<Post>, l2: List<Post> ->
                    listOf(l1, l2).flatten()
                }
            )
                .map {
                    // Reads the field, not the snapshot above, when deciding whether to drop
                    // earlier pages.
                    if (this.page == 1) {
                        firstPage = false
                        communityData.clearAll()
                    }
                    communityData.addAllItems(it)
                    communityData
                },
            userRepository.userSubject.filterThenMap(),
            { data, user ->
                data
            }
        )
            .subscribeIntoLiveData(disposables, postsLiveData)
    }

    /** The signed-in user, or null before one has logged in. */
    fun currentUser(): User? = userRepository.user

    /** The group of [groupId] from the server; it becomes the repository's group. */
    fun fetchGroup(groupId: String?, callback: ApiCallback<Group>) {
        disposables.add(
            groupRepository.requestManager.api.getGroup(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { callback.onFinish() }
                .subscribe({ group ->
                    groupRepository.groupFlow.value = group
                    callback.onSuccess(null, group)
                }, { e -> callback.onFailure(e as? ApiException ?: ApiException(-1, e.message, e)) })
        )
    }

    /** A page of the group's posts, [size] a page; the first page also brings its pinned posts. */
    fun fetchGroupPosts(groupId: String?, page: Int, size: Int, callback: ApiCallback<CommunityData>) {
        val api = groupRepository.requestManager.api
        val pinned = if (page == 1) api.getGroupPinnedPosts(groupId) else Observable.just(listOf<Post>())
        disposables.add(
            Observable.zip(pinned, api.getGroupPosts(groupId, page, size),
                { pinnedPosts: List<Post>, posts: List<Post> ->
                    CommunityData().also {
                        it.pinnedPosts = pinnedPosts
                        it.normalPosts = posts
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { callback.onFinish() }
                .subscribe({ data -> callback.onSuccess(null, data) },
                    { e -> callback.onFailure(e as? ApiException ?: ApiException(-1, e.message, e)) })
        )
    }

    /**
     * Whether the user may act in the group: NON_PRO without Pro where [requiresPro] (the wider
     * community access check, app.util4.AppUtils.hasFeatureAccess, is out of the build),
     * INCOMPLETE without a username or a profile photo, else SUCCESS.
     */
    fun checkProfileStatus(context: Context, requiresPro: Boolean): LiveData<ActionResult> {
        return MutableLiveData(profileStatus(userRepository.user, requiresPro))
    }

    /** Deletes the group of [groupId] (its owner only); the callback hears whether it went. */
    fun deleteGroup(groupId: String?, callback: ApiCallback<Boolean>) {
        disposables.add(
            groupRepository.requestManager.api.deleteGroup(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { callback.onFinish() }
                .subscribe({ response -> callback.onSuccess(response.message, response.success) },
                    { e -> callback.onFailure(e as? ApiException ?: ApiException(-1, e.message, e)) })
        )
    }

    private val communityRepository: CommunityRepository by lazy { GlobalContext.get().get() }

    /** Reports the post (or comment) [postId] of [userId] as abuse. */
    fun reportAbuse(userId: String, postId: String?): LiveData<Resource<PostResponse>> =
        communityRepository.reportAbuse(userId, postId).subscribeOn(Schedulers.io()).observeIntoNewLiveData(disposables)

    fun blockUser(userId: String): LiveData<Resource<PostResponse>> =
        communityRepository.blockUser(userId).subscribeOn(Schedulers.io()).observeIntoNewLiveData(disposables)

    fun unblockUser(userId: String): LiveData<Resource<PostResponse>> =
        communityRepository.unblockUser(userId).subscribeOn(Schedulers.io()).observeIntoNewLiveData(disposables)

    // What GroupDetailsFragment, the other form of the group screen, reads: the status of the
    // group and of its posts (from their live data), and the flags of its five dialogs.
    val groupStatus: LiveData<Status> = groupLiveData.map { it.status }
    val postStatus: LiveData<Status> = postsLiveData.map { it.status }
    val friendsInvitedDialog = MutableStateFlow(false)
    val shareGroupDialog = MutableStateFlow(false)
    val requestSentDialog = MutableStateFlow(false)
    val requestPendingDialog = MutableStateFlow(false)
    val isGroupDeleted = MutableStateFlow(false)
    var friendsInvitedDialogShown = false

    /** Fetches [group] (else the group of [groupId]) into groupLiveData; a 404 marks it deleted. */
    fun loadGroup(group: Group?, groupId: String?) {
        groupLiveData.value = Resource.loading(group)
        fetchGroup(group?.id ?: groupId, object : ApiCallback<Group>() {
            override fun onSuccess(message: String?, data: Group) {
                groupLiveData.value = Resource.success(data)
            }

            override fun onFailure(e: ApiException) {
                isGroupDeleted.value = e.errorCode == 404
                groupLiveData.value = Resource.error(e.errorCode, e.errorMessage, group)
            }
        })
    }

    /** The owner of the held group, which GroupDetailCallback posts. */
    val ownerLiveData = MutableLiveData<User>()

    /**
     * The group owner of [ownerId] (GroupDetailsFragment shows him), loaded through GroupDetailCallback with the
     * repository's group: a failed look-up gives nothing; the owner found, the group's posts load.
     */
    fun loadOwner(ownerId: String): LiveData<User> {
        val group = groupRepository.groupFlow.value
        if (group?.ownerId == ownerId) {
            disposables.add(
                Observable.just(group)
                    .doOnSubscribe(UpgradeProCallbacks(GroupDetailCallback(false, this, 0), 20))
                    .flatMap(UpgradeProCallbacks(GroupDetailCallback(false, this, 1), 19) as io.reactivex.functions.Function<Group, Observable<User>>)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(UpgradeProCallbacks(GroupDetailCallback(this, false), 18))
            )
        }
        return ownerLiveData
    }

    /** Loads the group's posts, from the first page again when [refresh]; the answer comes in postsLiveData. */
    fun fetchPosts(context: Context, refresh: Boolean): LiveData<Resource<CommunityData>> {
        if (refresh) {
            page = 1
        }
        postsLiveData.value = Resource.loading(communityData)
        loadGroupPosts()
        return postsLiveData
    }

    /** Loads the first page again, so that posts added or changed elsewhere come in. */
    fun pullInPastUpdates() {
        page = 1
        loadGroupPosts()
    }

    /** Whether the screen's join bar shows: while the repository holds a group. */
    val groupEvents: Flow<Boolean> = groupRepository.groupFlow.map { it != null }

    /** Asked once after the first join: whether to turn on the group's notifications. */
    val notificationsPrompt = MutableStateFlow(false)

    /** Shown once when a private group's join request waits for the owner's agreement. */
    val privateGroupPrompt = MutableStateFlow(false)

    /** Empties the loaded posts, so that the next load starts again from the first page. */
    fun resetState() {
        page = 1
        firstPage = true
        communityData.clearAll()
    }

    /** Loads the group's posts again (after [resetState], from the first page). */
    fun reload() {
        loadGroupPosts()
    }

    /** Deletes the current group (its owner only): true in the resource when it went. */
    fun deleteGroup(): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>(Resource.loading(null))
        deleteGroup(groupRepository.groupFlow.value?.id, object : ApiCallback<Boolean>() {
            override fun onSuccess(message: String?, data: Boolean) {
                result.value = Resource.success(data)
            }

            override fun onFailure(e: ApiException) {
                result.value = Resource.error(e.errorCode, e.errorMessage, null)
            }
        })
        return result
    }

    /** Shares the current group to the community feed as a group post (the same post whichever button asks). */
    fun shareGroupPost(context: Context, fromMenu: Boolean): LiveData<Resource<Post>> {
        val group = groupRepository.groupFlow.value
            ?: return MutableLiveData(Resource.error(context.getString(R.string.text_error), null))
        val request = ShareRequest()
        request.feedType = FeedType.GROUP
        request.groupId = group.id
        request.media = Media().also { it.group = GroupMedia.fromGroup(group) }
        return groupRepository.requestManager.api.sharePost(request)
            .subscribeOn(Schedulers.io())
            .observeIntoNewLiveData(disposables)
    }

    /** Marks the group's posts read up to [postId] (the last one loaded). */
    fun deletePostCoroutine(postId: String) {
        viewModelScope.launch { DeletePostCoroutine(this@GroupDetailViewModel, postId) }
    }

    override fun onCleared() {
        commentHandlerDelegate.disposeAll()
        // Clearing the shared group flow makes later loadGroupPosts calls return early until a
        // group is set again.
        groupRepository.groupFlow.value = null
        super.onCleared()
    }
}

/** The profile check before acting in a group, as [GroupDetailViewModel.checkProfileStatus] and the group search give it. */
internal fun profileStatus(user: User?, requiresPro: Boolean): ActionResult = when {
    user == null -> ActionResult.CANCEL
    requiresPro && !user.isPro -> ActionResult.NON_PRO
    user.username.isNullOrEmpty() || user.profilePhotoUrl.isNullOrEmpty() -> ActionResult.INCOMPLETE
    else -> ActionResult.SUCCESS
}
