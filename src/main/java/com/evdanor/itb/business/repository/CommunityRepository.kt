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

    @JvmField
    val countLiveData = MutableLiveData<Resource<Int>>(Resource.success(0))

    @JvmField
    val refreshSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Seeded with hasSeenTutorial(), so withLatestFrom already holds a value when the first
     * refresh arrives. Without a seed, that refresh would be dropped.
     */
    @JvmField
    val userIdSubject = BehaviorSubject.createDefault(preferenceUtil.hasSeenTutorial())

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

        // This must follow the subscribe above. A PublishSubject drops items sent before anyone
        // subscribes, so the initial load would be lost.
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
     * awaitLast suspends until the request completes and returns its last item. It throws if the
     * request completes without emitting.
     */
    suspend fun getFilterFollowers(userId: String, page: Int, key: String, size: Int): Any {
        val bean = FilterFollowBean()
        bean.userId = userId
        bean.page = page
        bean.key = key
        bean.size = size
        return followersFlow(bean).awaitLast()
    }

    suspend fun getFilterFollowing(userId: String, page: Int, key: String, size: Int): Any {
        val bean = FilterFollowBean()
        bean.userId = userId
        bean.page = page
        bean.key = key
        bean.size = size
        return followingFlow(bean).awaitLast()
    }

    /** The number of posts userId has written. */
    fun getUserPosts(userId: String): Observable<PostResponse> = requestManager.api.getPosts(userId)

    /** How many users follow userId (amount), and whether currentUserId is one of them (active). */
    fun getFollowers(userId: String, currentUserId: String?): Observable<PostResponse> =
        requestManager.api.getFollowers(userId, "", 1, Int.MAX_VALUE).map { followers ->
            PostResponse().apply { id = userId; amount = followers.size; active = followers.any { it.id == currentUserId }; success = true }
        }

    /**
     * Requests getFollowing with this bean's user, key, page and size.
     */
    fun followersFlow(bean: FilterFollowBean) =
        requestManager.api.getFollowing(bean.userId, bean.key, bean.page, bean.size)

    /**
     * Requests getFollowers with this bean's user, key, page and size.
     */
    fun followingFlow(bean: FilterFollowBean) =
        requestManager.api.getFollowers(bean.userId, bean.key, bean.page, bean.size)

    /**
     * The server call and the local update are zipped. The result emits only when both emit, and
     * an error from either fails it.
     */
    fun markNotificationsRead(ids: List<String>, isChecked: Boolean): Observable<*> {
        val api = requestManager.api.markNotificationRead(NotificationRead(ids, isChecked))
        val localCb = if (isChecked) {
            Observable.create(RxLambdaWrapper(this, 3))
        } else {
            Observable.create(androidx.compose.foundation.text.b_2(29, this, ids))
        }

        return Observable.zip(api, localCb, RxLambdaWrapper(NotificationMergeFunction2(this, 0), 20))
    }

    /**
     * Deferred, so the upload starts on each subscription, not when this method is called.
     */
    /** Blocks a user; the feeds drop the user's posts (BlockEvent). */
    fun blockUser(userId: String?): Observable<PostResponse> =
        requestManager.api.blockUser(userId).doOnNext(FunctionAdapter(BlockActionHandler(this, userId.orEmpty(), 1), 19))

    fun unblockUser(userId: String?): Observable<PostResponse> = requestManager.api.unblockUser(userId)

    fun reportUser(userId: String?, reason: String?): Observable<BasicResponse> = requestManager.api.reportUser(userId, reason)

    /** Reports a user's post or comment as abuse; the feeds drop it (BlockPostEvent). */
    fun reportAbuse(userId: String?, postId: String?): Observable<PostResponse> =
        requestManager.api.reportAbuse(userId, postId).doOnNext(FunctionAdapter(BlockActionHandler(this, postId.orEmpty(), 0), 19))

    fun uploadMedia(pathList: List<*>, type: CommunityMediaType) =
        Single.defer(com.airbnb.lottie.l_2(pathList, 2, this, type))

    /**
     * All three lists are built from videoInfo in the same order. Index i in each refers to the
     * same video, and an empty input gives three empty lists.
     */
    fun uploadVideos(videoInfo: List<Media.VideoInfo>): Single<*> {
        val video = uploadMedia(videoInfo.map { it.url }, CommunityMediaType.COMMUNITY_VIDEO)
        val cover = uploadMedia(videoInfo.map { it.cover }, CommunityMediaType.COMMUNITY_PHOTO)
        // Durations need no upload, so they are wrapped as they are.
        val duration = Single.just(videoInfo.map { it.duration })

        return Single.zip(video, cover, duration, io.reactivex.functions.Function3(TripleArgMapper(1)::invoke))
    }

    fun flatMapFeed(observable: Observable<*>) =
        observable.flatMap(RxLambdaWrapper(PostFeedFunction(this, 0), 14) as io.reactivex.functions.Function<Any?, io.reactivex.ObservableSource<Any>>)

    fun getPosts(bean: FilterPostBean): Observable<*> {
        // 推荐group和置顶贴
        val topPosts: Observable<*>
        val recommendGroups: Observable<*>

        when {
            // Top posts and recommended groups are fetched only for the first page of the ALL
            // feed.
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
                // Uses just(empty) rather than an empty stream. The zip below needs one item from
                // every source, or it completes without emitting.
                recommendGroups = Observable.just(empty)
                topPosts = Observable.just(empty)
            }
        }

        // 加载帖子
        val loadPost: Observable<*>
        when {
            // Category wins over tag, and tag wins over the post-type flags.
            bean.category.isNotEmpty() -> {
                loadPost = flatMapFeed(requestManager.api.getPostsByCategory(bean.category, bean.page, bean.size))
            }
            bean.tag.isNotEmpty() -> {
                loadPost = flatMapFeed(requestManager.api.getPostsByTag(bean.tag, bean.page, bean.size))
            }
            else -> {
                // Flags are sent as "1" or "0". Since postType is one value, at most one flag is
                // "1", and ALL sends all "0".
                val usersLikeMe = if (bean.postType === PostType.USERS_LIKE_ME) "1" else "0"
                val myPost = if (bean.postType === PostType.MY_POSTS) "1" else "0"
                val favorites = if (bean.postType === PostType.FAVORITES) "1" else "0"
                loadPost = flatMapFeed(
                    requestManager.api.getFilteredPosts(usersLikeMe, myPost, favorites, bean.page, bean.size)
                )
            }
        }

        // Items are combined by position: the first of each source together, and so on.
        return Observable.zip(topPosts, recommendGroups, loadPost, io.reactivex.functions.Function3(TripleArgMapper(0)::invoke))
    }
}
