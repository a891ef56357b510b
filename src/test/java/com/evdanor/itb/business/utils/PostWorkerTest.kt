package com.evdanor.itb.business.utils

import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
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

    // J53: a post with text and a photo goes up in the background: the photo to the S3 store, the
    // post to the server, where the feed shows it with the photo's URL; the worker hands the
    // posted post on as its output.
    @Test
    fun aPostWithAPhotoIsUploadedAndShowsInTheFeed() {
        val app = RuntimeEnvironment.getApplication()
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
        val user = Loaders.loader.api.createAccount(User().apply { email = "poster@example.com"; password = "pw-5" }).blockingFirst()
        ChecklistPrefsHolder.defaultInstance.apply { userAuthId = user.authId; userAuthSecret = user.authSecret }
        val photo = File(app.cacheDir, "salad.jpg").apply { writeText("salad") }

        resetWorkManager()
        WorkManager.initialize(app, Configuration.Builder().build())
        val work = OneTimeWorkRequest.Builder(PostWorker::class.java).setInputData(workDataOf(
            "KEY_CONTENT" to "Lunch #salad",
            "KEY_FEED_TYPE" to FeedType.PHOTO.value,
            "KEY_PHOTOS_PATHS" to arrayOf(photo.path),
            "KEY_SOURCE" to "Community - Compose",
        )).build()
        WorkManager.getInstance(app).enqueue(work)
        var info: WorkInfo? = null
        for (i in 0 until 600) {
            ShadowLooper.idleMainLooper()
            info = WorkManager.getInstance(app).getWorkInfoById(work.id).get()
            if (info!!.state.isFinished) break
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info!!.state)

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
