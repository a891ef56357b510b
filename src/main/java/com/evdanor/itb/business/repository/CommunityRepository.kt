/*
 * Gives the community screens one place for server calls on posts, follows, notifications,
 * blocking, reporting, groups and shares; most methods hand back the requestManager.api stream
 * unchanged, and a few reshape or combine it. Construction wires the unread-notification pipeline:
 * each value sent on refreshSubject is paired with the latest userIdSubject value, filtered and
 * handed to a handler bound to this repository. One refresh is sent at once, and
 * refreshNotificationCount sends the later ones. getPosts zips pinned posts, recommended groups
 * and a page of posts into one item, choosing its sources from the filter bean. publishShare
 * uploads a share's videos, photos and before/after pair together, posts the request and reports
 * START, SUCCESS or ERROR through LiveData.
 */
package com.evdanor.itb.business.repository

import androidx.lifecycle.MutableLiveData
import api2.ApiClient
import com.evdanor.itb.business.bean.FilterFollowBean
import com.evdanor.itb.business.bean.FilterPostBean
import com.evdanor.itb.business.bean.PostType
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.Notification
import com.evdanor.itb.common.entities.BasicResponse
import com.evdanor.itb.common.entities.PostResponse
import community.getPosts
import com.evdanor.itb.common.entities.NotificationRead
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.CommunityMediaType
import contract.CommunityContract
import app.db.dao.NotificationReadDao
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.rx2.awaitLast
import app.lambdas.DefinitionDispatcher
import app.lambdas.LambdaDispatcher
import org.greenrobot.eventbus.EventBus
import notification.RxSchedulers
import app.callbacks4.UploadImageUseCase
import usecase.UploadVideoUseCase
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.business.bean.FilterBean
import com.evdanor.itb.business.bean.FilterCommentBean
import com.evdanor.itb.business.bean.FilterUserGroupBean
import com.evdanor.itb.business.bean.ShareBean
import com.evdanor.itb.common.entities.FavoriteType
import com.evdanor.itb.common.entities.PhotoProgress
import com.evdanor.itb.common.entities.ShareRequest
import com.evdanor.itb.common.entities.Status
import io.reactivex.schedulers.Schedulers

/**
 * Apart from init, publishShare and the two suspend follower lookups, no method here subscribes to
 * the streams it returns; the caller does.
 */
class CommunityRepository(
    @JvmField val preferenceUtil: AppPreferences,
    @JvmField val requestManager: ApiClient,
    @JvmField val notificationReadDao: NotificationReadDao,
    @JvmField val schedulers: RxSchedulers,
    @JvmField val eventBus: EventBus,
    @JvmField val uploadImageUseCase: UploadImageUseCase,
    @JvmField val uploadVideoUseCase: UploadVideoUseCase,
) : com.bugsnag.android.internal.dag.d(5), CommunityContract {

    @JvmField
    var subscription: io.reactivex.disposables.Disposable? = null

    @JvmField
    val pendingItems = ArrayList<Notification>()

    /**
     * Starts as success(0) so observers see 0 before any count arrives; notificationCount turns a
     * Resource without data into 0.
     */
    @JvmField
    val countLiveData = MutableLiveData<Resource<Int>>(Resource.success(0))

    /**
     * Hot and without replay: only refreshes sent while the init pipeline is subscribed reach it.
     */
    @JvmField
    val refreshSubject: PublishSubject<Boolean> = PublishSubject.create()

    /** The feed filter screen's selection (FilterViewModel.selectedFilters), which the feed's request reads (MainFeedViewModel.loadFeed). */
    val feedFilters = ArrayList<Any?>()

    /**
     * Created with a default so withLatestFrom has a value from the start, since withLatestFrom
     * drops every refresh that arrives before its other source has emitted; the default is read
     * once from preferenceUtil.hasSeenTutorial() at construction.
     */
    @JvmField
    val userIdSubject = BehaviorSubject.createDefault(preferenceUtil.hasSeenTutorial())

    /**
     * Order matters: subscribe the pipeline, prime it with one refresh, then register the
     * preference listener.
     */
    init {
        val listener = AuthPreferenceListener(this)

        // 监听数据变化
        val disposable = refreshSubject
            .withLatestFrom(userIdSubject, RxLambdaWrapper(DefinitionDispatcher(8), 26))
            .filter(RxLambdaWrapper(LambdaDispatcher(14), 28))
            .doOnNext(RxLambdaWrapper(LambdaDispatcher(15), 29))
            .subscribe(
                RxLambdaWrapper(PostFeedFunction(this, 5), 0),
                RxLambdaWrapper(LambdaDispatcher(16), 1)
            )

        (b as CompositeDisposable).add(disposable)

        // Sent only after the subscription above exists; sent earlier, the PublishSubject would
        // drop it and no count would load at start.
        refreshSubject.onNext(true)

        // 添加观察者
        preferenceUtil.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * 搜索@用户
     *
     * @param prefix 输入内容
     */
    fun searchByPrefix(prefix: String) = requestManager.api.getMentionUsers(prefix, null)

    /**
     * Packs the arguments into a FilterFollowBean and suspends until the follower stream
     * completes, returning its last item; a stream error is thrown into the caller, and a stream
     * that completes with no item throws NoSuchElementException.
     */
    suspend fun getFilterFollowers(userId: String, page: Int, key: String, size: Int): Any {
        val bean = FilterFollowBean()
        bean.userId = userId
        bean.page = page
        bean.key = key
        bean.size = size
        return getUserFollowers(bean).awaitLast()
    }

    /**
     * Same as getFilterFollowers, but through getUserFollowing.
     */
    suspend fun getFilterFollowing(userId: String, page: Int, key: String, size: Int): Any {
        val bean = FilterFollowBean()
        bean.userId = userId
        bean.page = page
        bean.key = key
        bean.size = size
        return getUserFollowing(bean).awaitLast()
    }

    /** The number of posts userId has written. */
    fun getUserPosts(userId: String): Observable<PostResponse> = requestManager.api.getPosts(userId)

    /** How many users follow userId (amount), and whether currentUserId is one of them (active). */
    fun getFollowers(userId: String, currentUserId: String?): Observable<PostResponse> =
        requestManager.api.getFollowers(userId, "", 1, Int.MAX_VALUE).map { followers ->
            PostResponse().apply { id = userId; amount = followers.size; active = followers.any { it.id == currentUserId }; success = true }
        }

    fun followersFlow(bean: FilterFollowBean) =
        requestManager.api.getFollowing(bean.userId, bean.key, bean.page, bean.size)

    fun followingFlow(bean: FilterFollowBean) =
        requestManager.api.getFollowers(bean.userId, bean.key, bean.page, bean.size)

    /**
     * Runs the server update and a local step side by side and zips them, so the result arrives
     * only when both have emitted, and an error in either fails it.
     */
    fun markNotificationsRead(ids: List<String>, isChecked: Boolean): Observable<*> {
        val api = requestManager.api.markNotificationRead(NotificationRead(ids, isChecked))
        // With isChecked the local step is built from the repository alone; otherwise the given
        // ids are passed to it.
        val localCb = if (isChecked) {
            Observable.create(RxLambdaWrapper(this, 3))
        } else {
            Observable.create(androidx.compose.foundation.text.b_2(29, this, ids))
        }

        // The merged value is what setNotificationsRead casts to Int.
        return Observable.zip(api, localCb, RxLambdaWrapper(NotificationMergeFunction2(this, 0), 20))
    }

    /** Blocks a user; the feeds drop the user's posts (BlockEvent). */
    fun blockUser(userId: String?): Observable<PostResponse> =
        requestManager.api.blockUser(userId).doOnNext(FunctionAdapter(BlockActionHandler(this, userId.orEmpty(), 1), 19))

    /**
     * Unlike blockUser, nothing is attached to the response; the call is passed straight through.
     */
    fun unblockUser(userId: String?): Observable<PostResponse> = requestManager.api.unblockUser(userId)

    fun reportUser(userId: String?, reason: String?): Observable<BasicResponse> = requestManager.api.reportUser(userId, reason)

    /** Reports a user's post or comment as abuse; the feeds drop it (BlockPostEvent). */
    fun reportAbuse(userId: String?, postId: String?): Observable<PostResponse> =
        requestManager.api.reportAbuse(userId, postId).doOnNext(FunctionAdapter(BlockActionHandler(this, postId.orEmpty(), 0), 19))

    /**
     * Single.defer builds the upload at subscription time rather than at this call, so each
     * subscriber starts its own upload of pathList as the given media type.
     */
    fun uploadMedia(pathList: List<*>, type: CommunityMediaType) =
        Single.defer(com.airbnb.lottie.PostMediaUploads(pathList, 2, this, type))

    /**
     * Builds three lists from videoInfo in the same order: files uploaded as videos, covers
     * uploaded as photos, and durations kept as they are.
     */
    fun uploadVideos(videoInfo: List<Media.VideoInfo>): Single<*> {
        val video = uploadMedia(videoInfo.map { it.url }, CommunityMediaType.COMMUNITY_VIDEO)
        val cover = uploadMedia(videoInfo.map { it.cover }, CommunityMediaType.COMMUNITY_PHOTO)
        // Durations need no upload; Single.just lets them take part in the zip.
        val duration = Single.just(videoInfo.map { it.duration })

        // Emits once all three have succeeded; a failure in either upload fails the whole result.
        return Single.zip(video, cover, duration, io.reactivex.functions.Function3(TripleArgMapper(1)::invoke))
    }

    /**
     * Maps each item of the given stream to an inner stream through PostFeedFunction(this, 0) and
     * merges the results; getPosts passes its pinned-post and post streams through here, but not
     * the recommended groups.
     */
    fun flatMapFeed(observable: Observable<*>) =
        observable.flatMap(RxLambdaWrapper(PostFeedFunction(this, 0), 14) as io.reactivex.functions.Function<Any?, io.reactivex.ObservableSource<Any>>)

    /**
     * Makes two independent choices: whether to load pinned posts and recommended groups, and
     * which single source supplies the page of posts.
     */
    fun getPosts(bean: FilterPostBean): Observable<*> {
        // 推荐group和置顶贴
        val topPosts: Observable<*>
        val recommendGroups: Observable<*>

        when {
            // Only the first page of the ALL feed carries pinned posts and recommended groups;
            // page 2 of ALL, or page 1 of MY_POSTS, gets empty lists instead.
            bean.postType === PostType.ALL && bean.page == 1 -> {
                topPosts = flatMapFeed(
                    requestManager.api.getTopPosts()
                        .map(RxLambdaWrapper(LambdaDispatcher(12), 18))
                )
                // 获取推荐group
                recommendGroups = requestManager.api.getRecommendedGroups()
            }
            else -> {
                // 非“所有”的帖子，不需要
                val empty = emptyList<Any>()
                // Observable.just of an empty list rather than an empty Observable: zip needs one
                // item from every source, and a source that completes without one would make zip
                // complete with no result.
                recommendGroups = Observable.just(empty)
                topPosts = Observable.just(empty)
            }
        }

        // 加载帖子
        val loadPost: Observable<*>
        // Sources are tried in the order category, tag, groupId; with category "a" and tag "b"
        // both set, only the category request is made.
        when {
            bean.category.isNotEmpty() -> {
                loadPost = flatMapFeed(requestManager.api.getPostsByCategory(bean.category, bean.page, bean.size))
            }
            bean.tag.isNotEmpty() -> {
                loadPost = flatMapFeed(requestManager.api.getPostsByTag(bean.tag, bean.page, bean.size))
            }
            bean.groupId.isNotEmpty() -> {
                loadPost = flatMapFeed(requestManager.api.getGroupPosts(bean.groupId, bean.page, bean.size))
            }
            else -> {
                // At most one flag is "1" because postType holds one value; MY_POSTS gives ("0",
                // "1", "0"), and ALL gives all "0".
                val usersLikeMe = if (bean.postType === PostType.USERS_LIKE_ME) "1" else "0"
                val myPost = if (bean.postType === PostType.MY_POSTS) "1" else "0"
                val favorites = if (bean.postType === PostType.FAVORITES) "1" else "0"
                loadPost = flatMapFeed(
                    requestManager.api.getFilteredPosts(usersLikeMe, myPost, favorites, bean.page, bean.size)
                )
            }
        }

        // Emits once each source has emitted one item, combined by TripleArgMapper(0);
        // getCommunityData casts that result to CommunityData.
        return Observable.zip(topPosts, recommendGroups, loadPost, io.reactivex.functions.Function3(TripleArgMapper(0)::invoke))
    }

    // The community view model's calls (CommunityViewModel), on the API.

    /** The signed-in user's groups. */
    val myGroups get() = requestManager.api.getMyGroups(1, Int.MAX_VALUE)

    /** One page of the feed as the filter picks it (pinned posts, recommended groups, posts). */
    fun getCommunityData(filter: FilterPostBean): Observable<CommunityData> = getPosts(filter).map { it as CommunityData }

    /**
     * A null tag becomes ""; only page and size are read from the filter.
     */
    fun getCommunityPostsByTag(filter: FilterPostBean, tag: String?) = requestManager.api.getPostsByTag(tag.orEmpty(), filter.page, filter.size)

    fun getPostById(postId: String?) = requestManager.api.getPost(postId)

    fun getPostComments(filter: FilterCommentBean) = requestManager.api.getComments(filter.parentId, filter.page, filter.size)

    /**
     * A response without a body becomes an empty list instead of null.
     */
    fun getNotifications(filter: FilterBean): Observable<List<Notification>> =
        requestManager.api.getNotifications(filter.page, filter.size).map { it.body() ?: emptyList() }

    /** Asks the notification pipeline (init) for the unread count again. */
    fun refreshNotificationCount() = refreshSubject.onNext(true)

    /** The unread count, 0 until it is known. */
    val notificationCount: LiveData<Int> get() = countLiveData.map { it.data ?: 0 }

    /** Marks [ids] read ([all]: every notification); emits the unread count left. */
    fun setNotificationsRead(ids: List<String>, all: Boolean): Observable<Int> = markNotificationsRead(ids, all).map { it as Int }

    fun getNotificationMetadata(postId: String) = requestManager.api.getNotificationMetadata(postId)

    fun getUserFollowers(filter: FilterFollowBean) = requestManager.api.getFollowers(filter.userId, filter.key, filter.page, filter.size)

    fun getUserFollowing(filter: FilterFollowBean) = requestManager.api.getFollowing(filter.userId, filter.key, filter.page, filter.size)

    fun followUser(userId: String?) = requestManager.api.followUser(userId)

    fun unFollowUser(userId: String?) = requestManager.api.unfollowUser(userId)

    /**
     * A null userId is sent as "".
     */
    fun getUserGroups(filter: FilterUserGroupBean) = requestManager.api.getUserGroups(filter.userId.orEmpty(), filter.page, filter.size)

    fun retrieveTags(tag: String) = requestManager.api.searchTags(tag)

    fun markLove(postId: String?) = requestManager.api.lovePost(postId)

    fun deleteLove(postId: String?) = requestManager.api.unlovePost(postId)

    /**
     * Converted with toObservable so it matches the other post actions; both favorite calls always
     * use FavoriteType.POST.
     */
    fun markFavorite(postId: String?) = requestManager.api.addFavorite(postId, FavoriteType.POST).toObservable()

    fun deleteFavorite(postId: String?) = requestManager.api.removeFavorite(postId, FavoriteType.POST).toObservable()

    /** The close answers a map ("success"), read as a PostResponse. */
    fun closePostComments(postId: String?): Observable<PostResponse> =
        requestManager.api.closeComment(postId).map { PostResponse().apply { success = it["success"] == true } }

    fun trackPost(postId: String?) = requestManager.api.trackView(postId)

    fun pinPost(postId: String?) = requestManager.api.pinPost(postId)

    fun unpinPost(postId: String?) = requestManager.api.unpinPost(postId)

    fun inviteUser2MyGroup(userId: String?, groupId: String?) = requestManager.api.inviteToGroup(userId, groupId)

    fun reply2GroupInvite(requestId: String?, status: Int) = requestManager.api.replyGroupInvite(requestId, status)

    /**
     * The before and after paths are uploaded as photos, in that order, as the third upload list;
     * no photos or videos are added.
     */
    fun uploadBeforeAfter(context: Context, bean: ShareBean) =
        publishShare(bean, emptyList(), emptyList(), listOf(bean.localBeforePath, bean.localAfterPath))

    /**
     * The local photo goes first, and only if it is non-null and non-empty; for example,
     * localPhotoPath "" with photos [a, b] uploads [a, b].
     */
    fun uploadPhoto(context: Context, bean: ShareBean) =
        publishShare(bean, listOfNotNull(bean.localPhotoPath?.takeIf { it.isNotEmpty() }) + bean.photos, bean.videos, emptyList())

    /**
     * The recorded video is placed before bean.videos, with a duration of 0L.
     */
    fun uploadVideo(context: Context, bean: ShareBean) =
        publishShare(bean, bean.photos, listOf(Media.VideoInfo(bean.videoPath, bean.videoCoverPath, 0L)) + bean.videos, emptyList())

    /**
     * No new local file: only the bean's existing photos and videos go through upload.
     */
    fun uploadText(bean: ShareBean) = publishShare(bean, bean.photos, bean.videos, emptyList())

    /**
     * Uploads a share's local files (videos with their covers, photos, the before/after pair) and posts it:
     * START, then SUCCESS with the post, or ERROR with the failure's message.
     */
    private fun publishShare(bean: ShareBean, photos: List<String>, videos: List<Media.VideoInfo>, beforeAfter: List<String>): LiveData<PhotoProgress> {
        // Starts at START so an observer sees it at once; the results use postValue because the
        // chain is subscribed on the io scheduler, off the main thread, where setValue would
        // throw.
        val progress = MutableLiveData(PhotoProgress(Status.START))
        // The three uploads run as one zip. Their results become a ShareRequest that is sent with
        // sharePost, and each item it emits is posted as SUCCESS. Any upload or post error is
        // posted as ERROR with its message, or "" when it has none.
        val disposable = Single.zip(
            uploadVideos(videos) as Single<Any?>,
            uploadMedia(photos, CommunityMediaType.COMMUNITY_PHOTO) as Single<Any?>,
            uploadMedia(beforeAfter, CommunityMediaType.COMMUNITY_PHOTO) as Single<Any?>,
            io.reactivex.functions.Function3<Any?, Any?, Any?, ShareRequest> { v, p, s ->
                androidx.compose.material3.carousel.ShareRequestMapper(bean, 16, "", "").invoke(v, p, s) as ShareRequest
            }
        )
            .flatMapObservable { requestManager.api.sharePost(it) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { progress.postValue(PhotoProgress(Status.SUCCESS, it)) },
                { progress.postValue(PhotoProgress(Status.ERROR, it.message ?: "")) }
            )
        (b as CompositeDisposable).add(disposable)
        // Returned at once, before any upload finishes; callers follow the outcome by observing
        // it.
        return progress
    }
}
