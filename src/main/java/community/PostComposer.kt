/*
 * Keeps the draft of a post being composed in a ShareBean and turns it into a background upload
 * through WorkManager. Setters write straight into the current shareBean, and media selection is
 * delegated to mediaHandler by interface delegation. composeCommunityPost copies the chosen media
 * into the bean, then enqueueShareWork flattens the bean into WorkManager Data for PostWorker and
 * maps the work state to a Resource. The compose result stays in composeResult until cleared, and
 * resetShareBean starts a fresh draft with a new local id and empty media.
 */
package community

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.comment.media.CommentImage
import app.comment.media.CommentVideo
import app.comment.media.MediaHandler
import app.comment.media.putGroupMedia
import mentions.AppUtils
import com.evdanor.itb.business.bean.ShareBean
import com.evdanor.itb.business.utils.PostWorker
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Resource
import com.google.gson.Gson
import java.util.UUID

class PostComposer(
    private val gson: Gson,
    private val workManager: WorkManager,
    private val mediaHandler: MediaHandler
) : MediaHandler by mediaHandler, SharingHandler {

    /**
     * A bean with no server id gets a random UUID as localId, so its work can be tagged before the
     * post exists on the server.
     */
    private var shareBean = ShareBean().apply {
        localId = if (id.isNullOrBlank()) UUID.randomUUID().toString() else null
    }
    /**
     * Null until composeCommunityPost runs and again after clearComposeResult, which is exactly
     * what isComposeEmpty reports.
     */
    private var composeResult: MediatorLiveData<Any?>? = null

    override fun getComposeResult(): LiveData<*>? {
        return composeResult
    }

    override fun isComposeEmpty(): Boolean {
        return composeResult == null
    }

    override fun clearComposeResult() {
        composeResult = null
    }

    override fun setGroupId(groupId: String) {
        shareBean.groupId = groupId
    }

    override fun setCategory(category: String) {
        shareBean.category = category
    }

    override fun setMediaIndex(index: Int) {
        mediaHandler.setMediaIndex(index)
    }

    override fun getMediaIndex(): Int {
        return mediaHandler.getMediaIndex()
    }

    override fun loadFromPost(post: Post) {
        // Replaces the whole draft with one built from the post, dropping any edits made to the
        // previous bean.
        shareBean = ShareBean(post)
    }

    override fun getShareBean(): ShareBean {
        return shareBean
    }

    override fun parseMentions() {
        shareBean.apply {
            // Recomputed from content on each call, replacing any earlier list.
            mentions = AppUtils.findMatchedGroups(content).toMutableList()
        }
    }

    override fun setBeforeLbs(strValue: String) {
        if (strValue.isEmpty()) shareBean.beforeLbs = 0.0
        else shareBean.beforeLbs = strValue.toDouble()
    }

    override fun setAfterLbs(strValue: String) {
        if (strValue.isEmpty()) shareBean.afterLbs = 0.0
        else shareBean.afterLbs = strValue.toDouble()
    }

    override fun setBeforePath(path: String) {
        shareBean.apply {
            // Setting either path switches the draft to BEFORE_AFTER.
            feedType = FeedType.BEFORE_AFTER
            localBeforePath = path
        }
    }

    override fun setAfterPath(path: String) {
        shareBean.apply {
            feedType = FeedType.BEFORE_AFTER
            localAfterPath = path
        }
    }

    override fun resetShareBean() {
        shareBean = ShareBean().apply {
            localId = if (id.isNullOrBlank()) UUID.randomUUID().toString() else null
        }
        // clearMedia comes from the delegated MediaHandler, so the selected media is dropped
        // together with the draft.
        clearMedia()
    }

    override fun shareFromPost(post: Post, source: String): LiveData<*> {
        // Builds a separate bean from the post, leaving the current draft untouched, and the
        // result is not stored in composeResult.
        return enqueueShareWork(shareBean = ShareBean(post), source = source)
    }

    // Compose the post the user has created
    override fun composeCommunityPost(): LiveData<*> {
        // A null media value is treated as an empty selection.
        val media = mediaHandler.media.value ?: emptyList<Media>()
        // Images contribute only their paths, while videos keep path, cover and duration for
        // enqueueShareWork to split later.
        val photos = media.filterIsInstance<CommentImage>().map { it.path }
        val videos = media.filterIsInstance<CommentVideo>().map {
            Media.VideoInfo(it.path, it.cover, it.duration)
        }
        shareBean.apply {
            this.photos = photos.toMutableList()
            this.videos = videos.toMutableList()
        }

        val result = enqueueShareWork(shareBean, source = "Community - Compose")
        // Holding the mediator in a field lets getComposeResult hand the same stream to later
        // observers, and it re-emits each value of the work LiveData.
        composeResult = MediatorLiveData<Any?>().apply {
            addSource(result) { value = it }
        }
        return composeResult!!
    }

    fun enqueueShareWork(shareBean: ShareBean, source: String): LiveData<*> {
        // Work is tagged with the server id, or the local id for posts not yet uploaded
        val workId = shareBean.id.takeIf { it.isNullOrBlank().not() } ?: shareBean.localId.orEmpty()
        val requestData = Data.Builder()
            .putString("KEY_ID", shareBean.id)
            .putString("KEY_GROUP_ID", shareBean.groupId)
            .putString("KEY_LOCAL_ID", shareBean.localId)
            .putString("KEY_CONTENT", shareBean.content)
            .putString("KEY_CATEGORY", shareBean.category)
            .putInt(
                "KEY_FEED_TYPE",
                shareBean.feedType?.ordinal ?: -1
            )
            .putString("KEY_LOCAL_BEFORE_PATH", shareBean.localBeforePath)
            .putString("KEY_LOCAL_AFTER_PATH", shareBean.localAfterPath)
            .putDouble("KEY_BEFORE_LBS", shareBean.beforeLbs)
            .putDouble("KEY_AFTER_LBS", shareBean.afterLbs)
            .putString("KEY_MEAL_PLAN_ID", shareBean.mealPlan?.id)
            .putString("KEY_RECIPE_ID", shareBean.recipe?.id)
            .putString("KEY_SPOONACULAR_RECIPE_ID", shareBean.spoonacularRecipe?.id)
            .putInt("KEY_MILESTONE_TYPE", shareBean.milestoneType?.ordinal ?: -1)
            .putInt("KEY_WEIGHT_UNIT", shareBean.weightUnit?.ordinal ?: -1)
            .putStringArray("KEY_MENTIONS", shareBean.mentions?.toTypedArray() ?: emptyArray<String>())
            .putBoolean("KEY_IS_LOCKED", shareBean.isLocked)
            .putStringArray("KEY_PHOTOS_PATHS", shareBean.photos.toTypedArray())
            .putStringArray("KEY_VIDEOS_PATHS", shareBean.videos.map { it.url }.toTypedArray())
            .putStringArray("KEY_THUMBNAIL_PATHS", shareBean.videos.map { it.cover }.toTypedArray())
            .putLongArray(
                "KEY_DURATIONS", shareBean.videos.map { it.duration }.toLongArray()
            )
            .putString("KEY_SOURCE", source)
            .putString("KEY_POST_TYPE", "Post")
            .putInt("KEY_STREAK_LENGTH", shareBean.streakLength ?: -1)
            .putGroupMedia(shareBean.groupMedia)
            .build()

        val workRequest = OneTimeWorkRequest.Builder(PostWorker::class.java)
            .addTag(workId)
            .setInputData(requestData)
            .build()
        workManager.enqueue(workRequest)
        // SUCCEEDED yields success carrying the bean passed in. FAILED or CANCELLED yield an error
        // with no data. ENQUEUED, RUNNING, BLOCKED or a null WorkInfo count as loading.
        return workManager.getWorkInfoByIdLiveData(workRequest.id).map {
            when (it?.state) {
                WorkInfo.State.SUCCEEDED -> Resource.success(shareBean)
                WorkInfo.State.FAILED,
                WorkInfo.State.CANCELLED -> Resource.error(null, null)
                else -> Resource.loading(null)
            }
        }
    }
}
