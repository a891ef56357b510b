/*
 * Backs the community screens: the post feed with its filters and paging, comments, notifications,
 * composing a share, follow lists, user groups, tag and mention search, and one-off post and user
 * actions. Most lists work the same way: a filter bean in a MutableLiveData is changed and set
 * again, and a switchMap turns each value into a repository query on the io and main schedulers,
 * exposed as LiveData of Resource. Feed pages build up in one shared CommunityData, so every
 * filter change must replace that object before the new query runs. Comment uploads go to the
 * injected CommentUploadHandler, and onCleared cancels uploads and clears the disposables that the
 * action calls register with.
 */
package com.evdanor.itb.business.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.comment.media.CommentListItem
import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.business.bean.FilterBean
import com.evdanor.itb.business.bean.FilterCommentBean
import com.evdanor.itb.business.bean.FilterFollowBean
import com.evdanor.itb.business.bean.FilterHashTagBean
import com.evdanor.itb.business.bean.FilterPostBean
import com.evdanor.itb.business.bean.FilterUserGroupBean
import com.evdanor.itb.business.bean.PostType
import com.evdanor.itb.business.bean.ShareBean
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.ContactRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.entities.BasicResponse
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.MentionUser
import com.evdanor.itb.common.entities.Notification
import com.evdanor.itb.common.entities.NotificationMetadata
import com.evdanor.itb.common.entities.PhotoProgress
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.PostResponse
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.entities.Tag
import com.evdanor.itb.common.ext.dataOnly
import mentions.AppUtils
import com.evdanor.itb.common.ext.liveData
import com.evdanor.itb.common.ext.readOnly
import com.evdanor.itb.common.utils.FileUtils
import com.evdanor.itb.common.utils.RxUtil
import com.evdanor.itb.common.entities.MilestoneType
import app.analytics2.EventBus2
import app.analytics2.FeedFiltered
import app.analytics2.PostViewed
import com.evdanor.itb.common.utils.analytics.Analytics2
import com.evdanor.itb.common.BaseApplication
import comment.CommentUploadHandler
import io.reactivex.disposables.CompositeDisposable
import paging.PageUtils
import livedata.LiveDataConsumer
import rx.ResourceObserver

/**
 * Implements CommentUploadHandler by delegating to commentUploadHandler, and also overrides the
 * members below by hand so that they forward to the same object.
 */
class CommunityViewModel(
    private val repository: CommunityRepository,
    private val contactRepository: ContactRepository,
    baseApplication: BaseApplication,
    private val userRepository: UserRepository,
    private val commentUploadHandler: CommentUploadHandler,
    private val analytics: Analytics2
) : AndroidViewModel(baseApplication), CommentUploadHandler by commentUploadHandler {

    /**
     * Streams subscribed through liveData(disposables) are added here and disposed in onCleared;
     * calls that use the plain liveData() overload are not added.
     */
    private val disposables = CompositeDisposable()
    /**
     * Starts with a default FilterPostBean, so the non-null reads in setCategoryFilter and
     * setTagFilter cannot fail before any filter is chosen; communityDataLiveData and
     * getPostsByQuery both switchMap on this same LiveData.
     */
    private val filterPostLiveData = MutableLiveData(FilterPostBean())
    /**
     * These filters start empty, so the switchMaps built on them emit nothing until a getter or
     * setter below assigns a first value.
     */
    private val commentFilter = MutableLiveData<FilterCommentBean>()
    private val notificationFilter = MutableLiveData<FilterBean>()
    private val shareData = MutableLiveData<ShareBean>()
    private val hashTagFilter = MutableLiveData<FilterHashTagBean>()
    private val followFilter = MutableLiveData<FilterFollowBean>()
    private val userGroupFilter = MutableLiveData<FilterUserGroupBean>()

    /**
     * Each counter records the last page requested, so the matching restore method can write it
     * back into the current filter through PageUtils.getPage, with 1 as the fallback.
     */
    private var postPage = 0
    private var commentPage = 0
    private var notificationPage = 0
    private var followPage = 0
    /**
     * Collects feed pages: loadCommunityData adds each successful page into it and emits this same
     * object. The filter setters, resetPostPage and getPostsByQuery swap in a new empty one so
     * that a new query does not append to old posts.
     */
    private var communityData = CommunityData()
    /**
     * Every new filter value runs loadCommunityData again; switchMap stops forwarding the previous
     * query's LiveData once a newer filter arrives.
     */
    private val communityDataLiveData = filterPostLiveData.switchMap(this::loadCommunityData).readOnly()
    /**
     * Filled only by searchTags and searchMentionUsers through a LiveDataConsumer, and exposed
     * read-only by getTags and getMentionUsers.
     */
    private val tagsData = MutableLiveData<Resource<List<Tag>>>()
    private val mentionUsersData = MutableLiveData<Resource<List<MentionUser>>>()

    override val items: LiveData<List<CommentListItem>> get() = commentUploadHandler.items

    /**
     * Rebuilt on every emission of observeUser, so a change in pro status changes the result. For
     * a user who is not pro, the map throws inside the stream, so the caller gets the stream's
     * error path instead of the emoji.
     */
    fun getProEmojiForUser(emoji: String): LiveData<Resource<String>> {
        return userRepository.observeUser()
            .map { user ->
                if (!user.isPro) {
                    throw IllegalStateException("User not pro")
                }
                emoji
            }
            .liveData()
    }

    fun getMyGroups(): LiveData<Resource<List<Group>>> {
        return repository.myGroups
            .compose(RxUtil.io_main())
            .liveData()
    }

    /**
     * This call and the other one-off actions below are added to disposables, so a request still
     * running is disposed when the view model is cleared.
     */
    fun reportAbuse(userId: String?, postId: String?): LiveData<Resource<PostResponse>> {
        return repository.reportAbuse(userId, postId)
            .compose(RxUtil.io_main())
            .liveData(disposables)
    }

    fun blockUser(userId: String?): LiveData<Resource<PostResponse>> {
        return repository.blockUser(userId)
            .compose(RxUtil.io_main())
            .liveData(disposables)
    }

    fun unblockUser(userId: String?): LiveData<Resource<PostResponse>> {
        return repository.unblockUser(userId)
            .compose(RxUtil.io_main())
            .liveData(disposables)
    }

    fun reportUser(userId: String?, reason: String?): LiveData<Resource<BasicResponse>> {
        return repository.reportUser(userId, reason)
            .compose(RxUtil.io_main())
            .liveData(disposables)
    }

    /**
     * Resets the filter to a new FilterBean on each call and returns a new switchMap. The page
     * methods below change and set that filter again, which refetches on the LiveData returned
     * here, so callers should keep and observe the instance they got.
     */
    fun getNotifications(): LiveData<Resource<List<Notification>>> {
        notificationFilter.value = FilterBean()
        return notificationFilter.switchMap { filter ->
            repository.getNotifications(filter)
                .compose(RxUtil.io_main())
                .liveData()
        }
    }

    /**
     * Every read of this property starts a count refresh before it returns the repository's
     * LiveData, so reading it in a loop sends repeated refreshes.
     */
    val notificationCount: LiveData<Int>
        get() {
            repository.refreshNotificationCount()
            return repository.notificationCount
        }

    fun markNotificationsRead(ids: List<String>): LiveData<Resource<Int>> {
        // Sends the given ids with false; markAllNotificationsRead sends an empty list with true
        // instead of ids.
        return repository.setNotificationsRead(ids, false)
            .compose(RxUtil.io_main())
            .liveData(disposables)

    }

    fun markAllNotificationsRead(): LiveData<Resource<Int>> {
        return repository.setNotificationsRead(ArrayList(), true)
            .compose(RxUtil.io_main())
            .liveData(disposables)
    }

    /**
     * Changes the same bean and assigns it again; setValue dispatches even when the instance is
     * unchanged, so this always triggers a refetch of page 1.
     */
    fun resetNotificationPage() {
        val filter = notificationFilter.value ?: FilterBean()
        filter.page = 1
        notificationPage = filter.page
        notificationFilter.value = filter
    }

    fun nextNotificationPage() {
        val filter = notificationFilter.value ?: FilterBean()
        // The prefix increment stores the new page in both places: page 3 becomes 4, and
        // notificationPage is set to 4.
        notificationPage = ++filter.page
        notificationFilter.value = filter
    }

    fun restoreNotificationPage() {
        val filter = notificationFilter.value ?: FilterBean()
        // Writes the recorded page back into the bean, with 1 as the fallback that
        // PageUtils.getPage is given, and emits it to reload that page.
        filter.page = PageUtils.getPage(notificationPage, 1)
        notificationFilter.value = filter
    }

    /** Filter posts starting here  */
    val postFilter: LiveData<FilterPostBean>
        get() = filterPostLiveData

    /**
     * Acts only when the category really changes. It clears postType and tag so that one filter
     * dimension is active at a time, restarts at page 1 and replaces communityData before
     * emitting, so the first page of the new query lands in an empty container, then dispatches a
     * FeedFiltered event.
     */
    fun setCategoryFilter(category: String) {
        val filter = filterPostLiveData.value!!
        if (category != filter.category) {
            filter.postType = PostType.NONE
            filter.category = category
            filter.tag = ""
            filter.page = 1
            communityData = CommunityData()
            filterPostLiveData.value = filter

            EventBus2.dispatchAll(FeedFiltered(category))
        }
    }

    fun setTagFilter(tag: String) {
        val filter = filterPostLiveData.value!!
        // The comparison ignores case, so switching from "Food" to "food" neither refetches nor
        // clears the feed; unlike the category and post type setters, this sends no analytics
        // event.
        if (!tag.equals(filter.tag, ignoreCase = true)) {
            filter.postType = PostType.NONE
            filter.category = ""
            filter.tag = tag
            filter.page = 1
            communityData = CommunityData()
            filterPostLiveData.value = filter
        }
    }

    fun setPostTypeFilter(postType: PostType) {
        // Unlike the two setters above, this one does nothing when no filter is set instead of
        // failing.
        val filter = filterPostLiveData.value
        if (filter != null && postType != filter.postType) {
            filter.postType = postType
            filter.category = ""
            filter.tag = ""
            filter.page = 1
            communityData = CommunityData()
            filterPostLiveData.value = filter

            EventBus2.dispatchAll(FeedFiltered(postType.title))
        }
    }

    /**
     * Always clears the accumulated posts and refetches page 1, even if the filter was already on
     * page 1.
     */
    fun resetPostPage() {
        val filter = filterPostLiveData.value ?: FilterPostBean()
        filter.page = 1
        postPage = filter.page
        communityData = CommunityData()
        filterPostLiveData.value = filter
    }

    /**
     * Leaves communityData as it is, so the page that arrives is appended to the posts already
     * loaded; for example, page 1 becomes 2.
     */
    fun nextPostPage() {
        val filter = filterPostLiveData.value ?: FilterPostBean()
        postPage = ++filter.page
        filterPostLiveData.value = filter
    }

    fun restorePostPage() {
        val filter = filterPostLiveData.value ?: FilterPostBean()
        filter.page = PageUtils.getPage(postPage, 1)
        filterPostLiveData.value = filter
    }

    /**
     * This method and the two below change the accumulated list in place without emitting, so
     * observers see the change only when the list is read again or a later page re-emits it; each
     * does nothing while normalPosts is null.
     */
    fun addPostToTop(post: Post) {
        communityData.normalPosts?.add(0, post)
    }

    fun removePost(post: Post) {
        communityData.normalPosts?.removeIf { p -> p.id == post.id }
    }

    /**
     * Keeps the post's position in the list; if no post has a matching id, nothing changes.
     */
    fun replacePost(post: Post) {
        communityData.normalPosts?.apply {
            val index = indexOfFirst { it.id == post.id }
            if (index != -1) {
                set(index, post)
            }
        }
    }

    /**
     * Builds a new list without that user's posts, with posts whose user is null kept, and posts
     * the whole container as a success so observers redraw at once.
     */
    fun removePostsByUser(userId: String) {
        val newPosts = communityData.normalPosts.filter {
            it.user?.id != userId
        }
        communityData.normalPosts = newPosts
        communityDataLiveData.postValue(Resource.success(communityData))
    }

    /**
     * On success, the page's data is merged into communityData and the emitted Resource wraps the
     * whole container, not just that page. A success with null data still re-emits the container,
     * and any other status passes through unchanged.
     */
    private fun loadCommunityData(filter: FilterPostBean): LiveData<Resource<CommunityData>> {
        return repository.getCommunityData(filter)
            .compose(RxUtil.io_main())
            .liveData(disposables)
            .map {
                if (it.status == Status.SUCCESS) {
                    it.data?.run { communityData.add(this) }
                    Resource.success(communityData)
                } else {
                    it
                }
            }
    }
    /** Filter posts ends here  */

    // Comment filter starts here
    fun loadCommentsPage(
        postId: String?,
        curPage: Int
    ): LiveData<Resource<List<Comment>>> {
        // A null postId becomes an empty string. Like getNotifications, each call sets the filter
        // and returns a new switchMap that the paging methods below drive.
        val filterCommentBean = FilterCommentBean(postId ?: "")
            .apply {
                page = curPage
            }

        commentFilter.value = filterCommentBean
        return commentFilter.switchMap { filter: FilterCommentBean ->
            repository.getPostComments(filter)
                .compose(RxUtil.io_main())
                .liveData()
        }
    }

    /**
     * The argument is the page the caller last loaded, so page 2 requests 3 and marks the request
     * as loading more. This method and the one below do nothing until loadCommentsPage has set a
     * filter.
     */
    fun loadNextCommentPage(page: Int) {
        val value = commentFilter.value ?: return

        value.page = page + 1
        value.isloadingMore = true
        commentPage = value.page

        commentFilter.value = value
    }

    fun loadPreviousCommentPage(page: Int) {
        val value = commentFilter.value ?: return
        // Requests the page before the given one (page 3 requests 2) and clears isloadingMore, so
        // isLoadingMore reports false for this load.
        value.page = page - 1
        value.isloadingMore = false
        commentPage = value.page
        commentFilter.value = value
    }

    fun isCommentPage(page: Int): Boolean {
        return commentFilter.value?.page == page
    }

    /**
     * Answers true when no comment filter has been set yet.
     */
    fun isLoadingMore(): Boolean {
        return commentFilter.value?.isloadingMore ?: true
    }

    /**
     * Sets the flag and emits the same bean again, which refetches the current comment page
     * through the switchMap.
     */
    fun startLoadingMore() {
        commentFilter.value?.apply {
            isloadingMore = true
            commentFilter.value = this
        }
    }
    // Comment filter ends here

    // Shared playground starts here
    override fun addComment(
        postId: String?,
        content: String?,
        replyToId: String?,
        source: String
    ): LiveData<Resource<Comment>> {
        // Each override in this section only forwards to commentUploadHandler; the behavior lives
        // there.
        return commentUploadHandler.addComment(postId, content, replyToId, source)
    }

    override fun editComment(comment: Comment, source: String): LiveData<Resource<Comment>> {
        return commentUploadHandler.editComment(comment, source)
    }

    override fun replyToComment(comment: Comment, source: String): LiveData<Resource<PostResponse>> {
        return commentUploadHandler.replyToComment(comment, source)
    }

    override fun showMessage(message: String) {
        commentUploadHandler.showMessage(message)
    }

    override fun uploadPhotoPaths(mediaPaths: List<String>, isAutoMessage: Boolean) {
        commentUploadHandler.uploadPhotoPaths(mediaPaths, isAutoMessage)
    }

    override fun uploadVideoPaths(mediaPaths: List<String>, isAutoMessage: Boolean) {
        commentUploadHandler.uploadVideoPaths(mediaPaths, isAutoMessage)
    }

    override fun uploadMedia(photos: List<String>, videos: List<Media.VideoInfo>) {
        commentUploadHandler.uploadMedia(photos, videos)
    }

    override fun isUploading(): Boolean {
        return commentUploadHandler.isUploading()
    }

    override fun getStatus(): Int {
        return commentUploadHandler.getStatus()
    }

    override fun getProgress(): Int {
        return commentUploadHandler.getProgress()
    }

    override fun setProgress(progress: Int) {
        commentUploadHandler.setProgress(progress)
    }

    override fun cancelUpload() {
        commentUploadHandler.cancelUpload()
    }

    /**
     * Cancels any comment upload first, then disposes every registered subscription;
     * CompositeDisposable.clear leaves the container usable afterwards.
     */
    override fun onCleared() {
        cancelUpload()
        disposables.clear()
    }
    // Shared playground end here

    fun getCommunityDataLiveData(): LiveData<Resource<CommunityData>> {
        return communityDataLiveData
    }

    /** Share starts from here  */
    val shareLiveData: LiveData<ShareBean>
        get() = shareData

    /**
     * Share setters merge into the current bean, or into a new one if none exists, and emit it.
     * This one uses setValue, so it must run on the main thread.
     */
    fun setPhotoShare(type: FeedType?, path: String?) {
        shareData.value = (shareData.value ?: ShareBean()).apply {
            feedType = type
            localPhotoPath = path
        }
    }

    fun setVideoShare(videoUri: Uri, videoCoverPath: String?) {
        // Uses postValue, so it may be called from a background thread. The bean is changed at
        // once, but observers are told on a later main-thread pass, and a null cover path is
        // stored as an empty string.
        shareData.postValue((shareData.value ?: ShareBean()).apply {
            feedType = FeedType.VIDEO
            videoPath = videoUri.path ?: ""
            this.videoCoverPath = videoCoverPath ?: ""
        })
    }

    fun setVideoShareFromUri(videoUri: Uri) {
        // Resolves a file path for the video's own Uri through FileUtils and passes it as the
        // cover path.
        val context = getApplication<BaseApplication>().applicationContext
        val videoCoverPath = FileUtils.getPath(context, videoUri)
        setVideoShare(videoUri, videoCoverPath)
    }

    fun setLocalBeforePath(path: String?) {
        shareData.value = (shareData.value ?: ShareBean()).apply {
            feedType = FeedType.BEFORE_AFTER
            localBeforePath = path ?: ""
        }
    }

    fun setLocalAfterPath(path: String?) {
        shareData.value = (shareData.value ?: ShareBean()).apply {
            feedType = FeedType.BEFORE_AFTER
            localAfterPath = path ?: ""
        }
    }

    /**
     * Weights are always stored in pounds. A null or empty value stores 0.0. A user who uses
     * kilograms has "70" passed as 70.0 through toPounds, while a user who uses pounds has "154"
     * stored as 154.0 directly.
     */
    fun setBeforeWeight(beforeWeight: String?) {
        shareData.value = (shareData.value ?: ShareBean()).apply {
            if (beforeWeight.isNullOrEmpty()) {
                this.beforeLbs = 0.0
            } else {
                val beforeWeightDouble = beforeWeight.toDouble()
                this.beforeLbs =
                    if (getCurrentUser()!!.weightUnit == WeightUnit.KILOGRAMS) {
                        app.util.AppUtils.toPounds(beforeWeightDouble, WeightUnit.KILOGRAMS)
                    } else {
                        beforeWeightDouble
                    }
            }
        }
    }

    fun setAfterWeight(afterWeight: String?) {
        shareData.value = (shareData.value ?: ShareBean()).apply {
            if (afterWeight.isNullOrEmpty()) {
                this.afterLbs = 0.0
            } else {
                val afterWeightDouble = afterWeight.toDouble()
                this.afterLbs =
                    if (getCurrentUser()!!.weightUnit == WeightUnit.KILOGRAMS) {
                        app.util.AppUtils.toPounds(afterWeightDouble, WeightUnit.KILOGRAMS)
                    } else {
                        afterWeightDouble
                    }
            }
        }
    }

    fun setShareContent(content: String?) {
        shareData.value = (shareData.value ?: ShareBean()).apply {
            this.content = content ?: ""
        }
    }

    fun setShareCategory(category: String?) {
        shareData.value = (shareData.value ?: ShareBean()).apply {
            this.category = category ?: ""
        }
    }

    /**
     * Replaces the whole bean instead of merging, so any content, media or category set earlier is
     * dropped and only groupId remains.
     */
    fun shareToGroup(groupId: String?) {
        shareData.value = ShareBean().apply {
            this.groupId = groupId ?: ""
        }
    }

    /**
     * Rebuilds the mention list from the current content through findMatchedGroups and emits the
     * bean; does nothing if no share has been started.
     */
    fun updateMentions() {
        shareData.value?.apply {
            this.mentions = AppUtils.findMatchedGroups(content).toMutableList()
            shareData.value = this
        }
    }

    fun setRecipeShare(recipe: Recipe?, locked: Boolean) {
        shareData.postValue((shareData.value ?: ShareBean()).apply {
            feedType = FeedType.RECIPE
            category = "Recipe"
            this.recipe = recipe
            this.isLocked = locked
        })
    }

    /**
     * Meal plan shares are always locked, and uploadShare sends the MEAL_PLAN feed type to
     * uploadPhoto.
     */
    fun setMealPlanShare(mealPlan: MealPlan?) {
        shareData.value = (shareData.value ?: ShareBean()).apply {
            feedType = FeedType.MEAL_PLAN
            category = "Meal Plan"
            this.mealPlan = mealPlan
            isLocked = true
        }
    }

    fun setSpoonacularShare(spoonacularRecipe: SpoonacularRecipe?) {
        shareData.postValue((shareData.value ?: ShareBean()).apply {
            feedType = FeedType.SPOONACULAR_RECIPE
            category = "Spoonacular Recipe"
            this.spoonacularRecipe = spoonacularRecipe
            isLocked = true
        })
    }

    /**
     * Converts the ordinal into a MilestoneType through fromOrdinal; postValue lets this run off
     * the main thread.
     */
    fun setMilestoneShare(milestone: Int, weightUnit: WeightUnit, locked: Boolean) {
        shareData.postValue((shareData.value ?: ShareBean()).apply {
            feedType = FeedType.MILESTONE
            milestoneType = MilestoneType.fromOrdinal(milestone)
            this.weightUnit = weightUnit
            this.isLocked = locked
        })
    }

    /**
     * A null post is ignored; otherwise the share is rebuilt from the post through the
     * ShareBean(post) constructor, replacing any current share.
     */
    fun setSharePost(post: Post?) {
        post?.also {
            shareData.value = ShareBean(it)
        }
    }

    /**
     * Also resets the hashtag filter, so starting a new share clears both.
     */
    fun clearShareData() {
        shareData.value = ShareBean()
        hashTagFilter.value = FilterHashTagBean()
    }

    /**
     * Every emission of shareLiveData, including each setter call above, calls uploadShare again
     * with that bean and the context captured here, so callers should observe this only once the
     * share is ready to send.
     */
    fun getShareProgress(context: Context): LiveData<PhotoProgress> {
        return shareLiveData.switchMap {
            uploadShare(context, it)
        }
    }
    /** Share ends here  */

    fun getCurrentUser(): User? {
        // A synchronous read from the repository that can be null, which the weight setters'
        // non-null reads depend on.
        return userRepository.user
    }

    fun getCurrentUserLiveData(): LiveData<User> {
        // Keeps only the data of each Resource, so only User values reach observers.
        return userRepository.observeUser().liveData().dataOnly()
    }

    fun loadUserByName(userName: String): LiveData<Resource<User>> {
        // The Single is turned into an Observable so that the same liveData extension applies.
        return userRepository.loadUserByName(userName)
            .compose(RxUtil.single_io_main())
            .toObservable()
            .liveData()
    }

    /** Follow starting here  */
    fun setFollowFilter(userId: String?, type: String?) {
        // Changing the user or list type clears the search key and restarts at page 1, and the
        // page is recorded for restoreFollowPage.
        followFilter.value = (followFilter.value ?: FilterFollowBean()).apply {
            this.userId = userId
            this.type = type
            key = ""
            page = 1
            followPage = page
        }
    }

    fun setFollowKey(key: String?) {
        followFilter.value = (followFilter.value ?: FilterFollowBean()).apply {
            this.key = key
            page = 1
            followPage = page
        }
    }

    fun getFollowList(): LiveData<Resource<List<CommunityUser>>> {
        val filter = followFilter.value ?: FilterFollowBean()
        // The endpoint is chosen once, from the filter's current type: "1" selects followers, and
        // any other value, including null, selects following. Call setFollowFilter before this,
        // because later type changes do not switch the endpoint of the returned LiveData.
        return if (filter.type == "1") {
            followFilter.switchMap {
                repository.getUserFollowers(it)
                    .compose(RxUtil.io_main())
                    .liveData()
            }
        } else {
            followFilter.switchMap {
                repository.getUserFollowing(it)
                    .compose(RxUtil.io_main())
                    .liveData()
            }
        }
    }

    fun followUser(userId: String?): LiveData<Resource<BasicResponse>> {
        return repository.followUser(userId)
            .compose(RxUtil.io_main())
            .liveData(disposables)
    }

    fun unfollowUser(userId: String?): LiveData<Resource<BasicResponse>> {
        return repository.unFollowUser(userId)
            .compose(RxUtil.io_main())
            .liveData(disposables)
    }

    fun resetFollowPage() {
        val value = followFilter.value ?: FilterFollowBean()
        value.page = 1
        followPage = 1
        followFilter.value = value
    }

    fun nextFollowPage() {
        val value = followFilter.value ?: FilterFollowBean()
        followPage = ++value.page
        followFilter.value = value
    }

    fun restoreFollowPage() {
        val value = followFilter.value ?: FilterFollowBean()
        value.page = PageUtils.getPage(followPage, 1)
        followFilter.value = value
    }
    /** Follow ends here  */

    /** User groups stats here  */
    fun setUserGroupFilter(userId: String?) {
        userGroupFilter.apply {
            value = (value ?: FilterUserGroupBean()).apply {
                this.userId = userId
                key = ""
                page = 1
            }
        }
    }

    fun resetUserGroupPage() {
        userGroupFilter.apply {
            value = (value ?: FilterUserGroupBean()).apply {
                page = 1
            }
        }
    }

    fun getUserGroups(): LiveData<Resource<List<Group>>> {
        // No value is set here, so nothing loads until setUserGroupFilter or resetUserGroupPage
        // assigns a filter.
        return userGroupFilter.switchMap {
            // Each emission refetches with the emitted bean.
            repository.getUserGroups(it)
                .compose(RxUtil.io_main())
                .liveData()
        }
    }
    /** User groups ends here  */

    fun getMentionUsers(): LiveData<Resource<List<MentionUser>>> {
        return mentionUsersData
    }

    fun getTags(): LiveData<Resource<List<Tag>>> {
        return tagsData
    }

    /**
     * A null or empty query publishes an empty success without calling the repository; otherwise
     * the results land in tagsData when the request completes.
     */
    fun searchTags(tag: String?) {
        if (tag.isNullOrEmpty()) {
            tagsData.value = Resource.success(emptyList())
        } else {
            repository.retrieveTags(tag)
                .compose(RxUtil.io_main())
                .subscribe(ResourceObserver(LiveDataConsumer(tagsData)))
        }
    }

    fun searchMentionUsers(key: String?) {
        if (key.isNullOrEmpty()) {
            mentionUsersData.value = Resource.success(emptyList())
        } else {
            repository.searchByPrefix(key)
                .compose(RxUtil.io_main())
                .subscribe(ResourceObserver(LiveDataConsumer(mentionUsersData)))
        }
    }

    fun getPostById(postId: String?): LiveData<Resource<Post>> {
        return repository.getPostById(postId)
            .compose(RxUtil.io_main())
            .liveData()
    }

    fun getPostsByQuery(query: String?): LiveData<Resource<List<Post>>> {
        // Clears the accumulated feed and resets the shared post filter, which also triggers
        // communityDataLiveData if it is observed. The query string is fixed for the returned
        // LiveData, while later filter changes refetch with it.
        communityData = CommunityData()
        filterPostLiveData.value = FilterPostBean()
        return filterPostLiveData.switchMap { filterPostBean: FilterPostBean ->
            repository.getCommunityPostsByTag(filterPostBean, query)
                .compose(RxUtil.io_main())
                .liveData()
        }
    }

    // Picks the upload for the share's feed type; plain text shares use the current share data
    private fun uploadShare(context: Context, shareBean: ShareBean): LiveData<PhotoProgress> {
        // Feed types are compared by identity, which is enough for enum constants. Every type not
        // listed here, including RECIPE, MILESTONE, SPOONACULAR_RECIPE and a null feedType, falls
        // through to uploadText.
        return when {
            shareBean.feedType === FeedType.BEFORE_AFTER -> {
                repository.uploadBeforeAfter(context, shareBean)
            }
            shareBean.feedType === FeedType.PHOTO || shareBean.feedType === FeedType.MEAL_PLAN -> {
                repository.uploadPhoto(context, shareBean)
            }
            shareBean.feedType === FeedType.VIDEO -> {
                repository.uploadVideo(context, shareBean)
            }
            else -> {
                repository.uploadText(shareData.value ?: ShareBean())
            }
        }

    }

    fun markLove(postId: String?): LiveData<Resource<PostResponse>> {
        return repository.markLove(postId)
            .compose(RxUtil.io_main())
            .liveData(disposables)
    }

    fun deleteLove(postId: String?): LiveData<Resource<PostResponse>> {
        return repository.deleteLove(postId)
            .compose(RxUtil.io_main())
            .liveData(disposables)
    }

    fun markFavorite(postId: String?): LiveData<Resource<PostResponse>> {
        return repository.markFavorite(postId)
            .compose(RxUtil.io_main())
            .liveData(disposables)
    }

    fun deleteFavorite(postId: String?): LiveData<Resource<PostResponse>> {
        return repository.deleteFavorite(postId)
            .compose(RxUtil.io_main())
            .liveData(disposables)
    }

    fun closePostComments(postId: String?): LiveData<Resource<PostResponse>> {
        return repository.closePostComments(postId)
            .compose(RxUtil.io_main())
            .liveData(disposables)
    }

    // Post analytics
    fun trackPostAction(post: Post, source: String): LiveData<Resource<PostResponse>> {
        // The analytics event is recorded before the request is made. The stream is used without
        // the io_main composition applied elsewhere, so it runs on whatever schedulers trackPost
        // sets up.
        analytics.track(PostViewed(source))
        return repository.trackPost(post.id)
            .liveData(disposables)
    }

    /** Group invitation starts here  */
    // Invite a user to your group
    fun inviteUserToMyGroup(userId: String?, groupId: String?): LiveData<Resource<BasicResponse>> {
        return repository.inviteUser2MyGroup(userId, groupId)
            .compose(RxUtil.io_main())
            .liveData(disposables)
    }

    fun replyToGroupInvite(requestId: String?, status: Int): LiveData<Resource<BasicResponse>> {
        return repository.reply2GroupInvite(requestId, status)
            .compose(RxUtil.io_main())
            .liveData(disposables)
    }
    /** Group invitation ends here  */

    fun getNotificationMetadata(postId: String): LiveData<Resource<NotificationMetadata>> {
        return repository.getNotificationMetadata(postId)
            .compose(RxUtil.single_io_main())
            .liveData()
    }

    fun pinPost(postId: String?): LiveData<Resource<BasicResponse>> {
        return repository.pinPost(postId)
            .compose(RxUtil.io_main())
            .liveData(disposables)
    }

    fun unpinPost(postId: String?): LiveData<Resource<BasicResponse>> {
        return repository.unpinPost(postId)
            .compose(RxUtil.io_main())
            .liveData(disposables)
    }

    class GetUserById1 : Observer<User> {
        /**
         * The caller must set viewModel, userId and result before this observer receives a value,
         * or onChanged throws UninitializedPropertyAccessException.
         */
        lateinit var viewModel: CommunityViewModel

        lateinit var userId: String
        lateinit var result: MediatorLiveData<Resource<User>>

        private var source: LiveData<Resource<User>>? = null

        /**
         * On every user emission it starts a new loadUserById request and swaps it in as the only
         * source of result, so only the latest request forwards its values.
         */
        override fun onChanged(user: User) {
            val newSource = viewModel.userRepository.loadUserById(userId)
                .compose(RxUtil.single_io_main())
                .liveData()

            if (source === newSource) {
                return
            }

            // The old source is removed before the new one is added, so responses from a previous
            // request stop reaching result.
            source?.apply { result.removeSource(this) }
            source = newSource

            source?.apply {
                result.addSource(this) { result.postValue(it) }
            }
        }
    }

    class GetUserById2 : Observer<FilterPostBean> {
        lateinit var userId: String
        lateinit var result: MediatorLiveData<Resource<User>>
        lateinit var viewModel: CommunityViewModel

        private var source: LiveData<Resource<User>>? = null

        override fun onChanged(filterPostBean: FilterPostBean) {
            val newSource = viewModel.userRepository.loadUserById(userId)
                .compose(RxUtil.single_io_main())
                .liveData()

            // Swaps in the new request only when the filter is null or on page 1 or lower, so page
            // 1 reloads the user while page 3 keeps the current source; the null check covers a
            // null passed from Java.
            if (source !== newSource && (filterPostBean == null || filterPostBean.page <= 1)) {
                source?.apply { result.removeSource(this) }
                source = newSource

                source?.apply {
                    result.addSource(this) { result.postValue(it) }
                }
            }
        }
    }
}
