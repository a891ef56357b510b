package com.evdanor.itb.business.utils

import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.comment.media.CommentDataMapper
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.ShareRequest
import api2.Loaders
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import com.evdanor.itb.common.utils.S3PhotoUploader
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import testing.resetWorkManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PostWorkerTest {
    private val server = StubServer()

    @After
    fun tearDown() {
        System.clearProperty("api.base.url")
        server.stop()
    }

    private fun signUp(email: String): User {
        val user = Loaders.loader.api.createAccount(User().apply { this.email = email; password = "pw-5" }).blockingFirst()
        ChecklistPrefsHolder.defaultInstance.apply { userAuthId = user.authId; userAuthSecret = user.authSecret }
        return user
    }

    private fun runWork(work: OneTimeWorkRequest): WorkInfo {
        val app = RuntimeEnvironment.getApplication()
        resetWorkManager()
        WorkManager.initialize(app, Configuration.Builder().build())
        WorkManager.getInstance(app).enqueue(work)
        var info = WorkManager.getInstance(app).getWorkInfoById(work.id).get()
        for (i in 0 until 600) {
            ShadowLooper.idleMainLooper()
            info = WorkManager.getInstance(app).getWorkInfoById(work.id).get()
            if (info.state.isFinished) break
            Thread.sleep(50)
        }
        return info
    }

    // J53: a comment goes up in the background under its post, which then counts it.
    @Test
    fun aCommentIsUploadedUnderItsPost() {
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
        signUp("author@example.com")
        val post = Loaders.loader.api.sharePost(ShareRequest().apply { message = "Week one done" }).blockingFirst()
        signUp("friend@example.com")

        val comment = Comment(null, post.id, "Well done!")
        val info = runWork(OneTimeWorkRequest.Builder(CommentWorker::class.java)
            .setInputData(CommentDataMapper.toData(comment, "Community - Post Detail")).build())
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)

        val comments = Loaders.loader.api.getComments(post.id!!, 1, 20).blockingFirst()
        assertEquals(listOf("Well done!"), comments.map { it.message })
        assertEquals(1, Loaders.loader.api.getPost(post.id).blockingFirst().commentAmount)
    }

    // J53: a post with text and a photo goes up in the background: the photo to the S3 store, the
    // post to the server, where the feed shows it with the photo's URL; the worker hands the
    // posted post on as its output.
    @Test
    fun aPostWithAPhotoIsUploadedAndShowsInTheFeed() {
        val app = RuntimeEnvironment.getApplication()
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
        signUp("poster@example.com")
        val photo = File(app.cacheDir, "salad.jpg").apply { writeText("salad") }

        val info = runWork(OneTimeWorkRequest.Builder(PostWorker::class.java).setInputData(workDataOf(
            "KEY_CONTENT" to "Lunch #salad",
            "KEY_FEED_TYPE" to FeedType.PHOTO.value,
            "KEY_PHOTOS_PATHS" to arrayOf(photo.path),
            "KEY_SOURCE" to "Community - Compose",
        )).build())
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)

        val feed = Loaders.loader.api.getFilteredPosts("0", "0", "0", 1, 20).blockingFirst()
        val post = feed.single()
        assertEquals("Lunch #salad", post.message)
        assertEquals(listOf("salad"), post.tags)
        assertEquals(post.id, info.outputData.getString("KEY_ID"))
        val url = post.media!!.photo!!.single()
        val uploader = GlobalContext.get().get<S3PhotoUploader>()
        assertTrue(url, url.startsWith(uploader.baseUrl) && url.endsWith(".jpg"))
        assertTrue(File(app.filesDir, "s3-uploads/${uploader.bucket}/${url.removePrefix(uploader.baseUrl)}").length() > 0)
    }
}
