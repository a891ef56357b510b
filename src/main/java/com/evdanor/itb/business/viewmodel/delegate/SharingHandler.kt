/*
 * Holds an in-progress post draft and hands finished drafts to WorkManager as PostWorker jobs.
 * Setters edit one mutable ShareBean in place, while setPost, reset and setShareBean replace it
 * entirely. publishPost copies the current media selection from the delegated MediaHandler into
 * the bean, enqueues the job and keeps the returned LiveData so that getResult, clearResult and
 * hasNoResult can track it. enqueuePostWork turns WorkInfo states into Resource values carrying a
 * Post.
 */
package com.evdanor.itb.business.viewmodel.delegate

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.evdanor.itb.business.bean.ShareBean
import com.evdanor.itb.business.bean.toPost
import com.evdanor.itb.business.utils.MediaHandler
import com.evdanor.itb.business.utils.MediaItem
import com.evdanor.itb.business.utils.PostWorker
import com.evdanor.itb.business.utils.WorkDataUtils
import com.evdanor.itb.business.utils.WorkErrorParser
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.UploadAbleMedia
import com.evdanor.itb.common.ext.asMutable
import com.evdanor.itb.common.ext.mentions
import com.google.gson.Gson
import java.util.UUID
import share.ShareDelegate

class SharingHandler(
    private val gson: Gson,
    private val workManager: WorkManager,
    private val mediaHandler: MediaHandler
) :
    ShareDelegate,
    MediaHandler by mediaHandler {
    /**
     * Only publishPost stores a stream here; enqueuePost returns its stream without recording it,
     * so hasNoResult ignores such jobs.
     */
    private var resultLiveData: MutableLiveData<Resource<Post>>? = null

    private var shareBean: ShareBean = ShareBean().apply {
        // A fresh UUID is assigned only when the bean has no server id, so drafts still get a work
        // tag before they are saved.
        localId = if (id.isNullOrBlank()) UUID.randomUUID().toString() else null
    }

    override fun setPost(post: Post) {
        shareBean = ShareBean(post)
    }

    override fun setCategory(category: String) {
        shareBean.category = category
    }

    override fun setGroupId(groupId: String) {
        shareBean.groupId = groupId
    }

    override fun clearMedia() {
        mediaHandler.clearMedia()
    }

    override fun enqueuePost(post: Post, source: String): LiveData<Resource<Post>> {
        return enqueuePostWork(ShareBean(post), source)
    }

    override fun reset() {
        shareBean = ShareBean().apply {
            localId = if (id.isNullOrBlank()) UUID.randomUUID().toString() else null
        }
        clearMedia()
    }

    override fun updateMentions() {
        shareBean.mentions = shareBean.content.mentions.toList()
    }

    override fun publishPost(source: String): LiveData<Resource<Post>> {
        // Media comes from the delegated MediaHandler; a null list value yields empty photo and
        // video lists rather than an error.
        val items = getMediaItems().value.orEmpty()
        val photos = items.filterIsInstance<MediaItem.PhotoItem>().map { it.path }
        val videos = items.filterIsInstance<MediaItem.VideoItem>().map {
            Media.VideoInfo(it.thumbnailPath, it.path, it.duration)
        }

        shareBean.photos = photos.toList()
        shareBean.videos = videos.toList()

        // The bean passed on is the current field object, so later edits or a reset that swaps the
        // field do not alter the job's input data.
        val result = enqueuePostWork(shareBean, source).asMutable()
        resultLiveData = result
        // If asMutable yields null, the caller gets a LiveData that never emits and resultLiveData
        // stays null, so hasNoResult still reports true.
        return result ?: MutableLiveData()
    }

    override fun getResult(): LiveData<Resource<Post>>? {
        return resultLiveData
    }

    override fun clearResult() {
        resultLiveData = null
    }

    override fun hasNoResult(): Boolean {
        return resultLiveData == null
    }

    override fun setBeforeLbs(strValue: String) {
        if (strValue.isEmpty()) {
            shareBean.beforeLbs = 0.0
        } else {
            shareBean.beforeLbs = strValue.toDouble()
        }
    }

    override fun setAfterLbs(strValue: String) {
        if (strValue.isEmpty()) {
            shareBean.afterLbs = 0.0
        } else {
            shareBean.afterLbs = strValue.toDouble()
        }
    }

    override fun setBeforePath(path: String) {
        // Either path switches the bean to the before/after feed type, and only a new bean from
        // reset, setPost or setShareBean changes it back.
        shareBean.feedType = FeedType.BEFORE_AFTER
        shareBean.localBeforePath = path
    }

    override fun setAfterPath(path: String) {
        shareBean.feedType = FeedType.BEFORE_AFTER
        shareBean.localAfterPath = path
    }

    override fun getShareBean(): ShareBean {
        return shareBean
    }

    fun setShareBean(value: ShareBean) {
        this.shareBean = value
    }

    private fun enqueuePostWork(
        shareBean: ShareBean,
        source: String
    ): LiveData<Resource<Post>> {

        // Posts not yet saved on the server are tagged with their local id
        val postId = if (shareBean.id.isNullOrBlank()) {
            shareBean.localId.orEmpty()
        } else {
            shareBean.id
        }

        // Input data is serialized now, so the worker sees the bean as it was at enqueue time.
        val data = WorkDataUtils.createInputData(shareBean, source)
        val workRequest = OneTimeWorkRequest.Builder(PostWorker::class.java)
            .addTag(postId)
            .setInputData(data)
            .build()
        workManager.enqueue(workRequest)
        // The stream is looked up by the request's own id, not by the postId tag, so it follows
        // exactly this job.
        val info = workManager.getWorkInfoByIdLiveData(workRequest.id)

        // Emissions happen only while the result is observed. RUNNING and FAILED rebuild the Post
        // from the bean on each emission, while SUCCEEDED uses the post the worker returned.
        return info.map {
            when (it.state) {
                WorkInfo.State.BLOCKED,
                WorkInfo.State.ENQUEUED,
                WorkInfo.State.CANCELLED -> Resource.start()

                WorkInfo.State.RUNNING ->
                    Resource.loading<Post>(shareBean.toPost().apply {
                        state = UploadAbleMedia.State.Uploading
                    })

                WorkInfo.State.SUCCEEDED -> {
                    val result = WorkDataUtils.parsePost(it.outputData, gson)
                    Resource.success(result.apply {
                        state = UploadAbleMedia.State.Success
                    })
                }

                WorkInfo.State.FAILED -> {
                    // The parser splits the worker's output into an error value and its message;
                    // the message is also stored in the post's Error state.
                    val (err, errMsg) = WorkErrorParser.parseError(it.outputData)
                    Resource.error(
                        err,
                        errMsg,
                        shareBean.toPost().apply {
                            state = UploadAbleMedia.State.Error(errMsg)
                        })
                }
            }
        }
    }
}
