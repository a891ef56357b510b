package com.evdanor.itb.business.utils

import androidx.lifecycle.LiveData
import androidx.work.Configuration
import androidx.work.WorkManager
import app.comment.media.MediaHandler
import app.comment.posting.CommentHandler
import community.SharingHandler
import api2.Loaders
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.ShareRequest
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

    @Before
    fun setUp() {
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
        resetWorkManager()
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
    }

    @After
    fun tearDown() {
        ChecklistPrefsHolder.defaultInstance.clear()
        System.clearProperty("api.base.url")
        server.stop()
    }

    private fun logIn(email: String) {
        Loaders.loader.api.createAccount(User.createUserV2(1).apply { this.email = email; password = "pw-5"; birthDate = DateTime(1990, 5, 17, 0, 0) }).blockingFirst()
        GlobalContext.get().get<UserRepository>().login(email, "pw-5", null).blockingGet()
    }

    /** The last state the app's upload [work] reports once it has ended (or after 30 seconds). */
    private fun finished(work: LiveData<*>): Any? {
        var last: Any? = null
        work.observeForever { last = it }
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && (last as? Resource<*>)?.status?.name.let { it == null || it == "LOADING" || it == "START" }) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        return last
    }

    // J53: a comment written under a post goes up in the background through the app's comment handler and its
    // worker; the post then counts it.
    @Test
    fun aCommentIsUploadedUnderItsPost() {
        logIn("author@example.com")
        val post = Loaders.loader.api.sharePost(ShareRequest().apply { message = "Week one done" }).blockingFirst()
        logIn("friend@example.com")

        val comments = GlobalContext.get().get<CommentHandler>()
        comments.setDraftMessage("Well done!")
        val state = finished(comments.createComment(post.id, null, "Well done!", "Community - Post Detail")) as Resource<*>
        assertEquals("SUCCESS", state.status.name)

        assertEquals(listOf("Well done!"), Loaders.loader.api.getComments(post.id!!, 1, 20).blockingFirst().map { it.message })
        assertEquals(1, Loaders.loader.api.getPost(post.id).blockingFirst().commentAmount)
    }

    // J53: a post with text and a photo, composed through the app's share handler, goes up in the background: the
    // photo to the S3 store, the post to the server, where the feed shows it with the photo's URL.
    @Test
    fun aPostWithAPhotoIsUploadedAndShowsInTheFeed() {
        val app = RuntimeEnvironment.getApplication()
        logIn("poster@example.com")
        val photo = File(app.cacheDir, "salad.jpg").apply { writeText("salad") }

        val composer = GlobalContext.get().get<SharingHandler>()
        composer.getShareBean().apply { content = "Lunch #salad"; feedType = FeedType.PHOTO }
        // The draft's media: the singleton that the composer hands its media calls on to.
        GlobalContext.get().get<MediaHandler>().setPhotosAndVideos(listOf(photo.path), emptyList())
        ShadowLooper.idleMainLooper()
        val state = finished(composer.composeCommunityPost()) as Resource<*>
        assertEquals("SUCCESS", state.status.name)

        val post = Loaders.loader.api.getFilteredPosts("0", "0", "0", 1, 20).blockingFirst().single()
        assertEquals("Lunch #salad", post.message)
        assertEquals(listOf("salad"), post.tags)
        val url = post.media!!.photo!!.single()
        val uploader = GlobalContext.get().get<S3PhotoUploader>()
        assertTrue(url, url.startsWith(uploader.baseUrl) && url.endsWith(".jpg"))
        assertTrue(File(app.filesDir, "s3-uploads/${uploader.bucket}/${url.removePrefix(uploader.baseUrl)}").length() > 0)
    }

    // J53: the user's post of a meal plan, edited through the share handler, goes up again with its plan.
    @Test
    fun anEditedMealPlanPostKeepsItsPlan() {
        logIn("planner@example.com")
        val plan = MealPlan(id = "oat-week", title = "Oat week", startDate = null, tags = null)
        GlobalContext.get().get<MealPlanRepository>().saveItems(listOf(plan)).blockingAwait()
        val post = Loaders.loader.api.sharePost(ShareRequest().apply {
            message = "My plan"; feedType = FeedType.MEAL_PLAN; media = Media().apply { mealPlan = plan }
        }).blockingFirst()

        val composer = GlobalContext.get().get<SharingHandler>()
        composer.loadFromPost(post)
        composer.getShareBean().content = "My plan, week two"
        assertEquals("SUCCESS", (finished(composer.composeCommunityPost()) as Resource<*>).status.name)

        val edited = Loaders.loader.api.getPost(post.id).blockingFirst()
        assertEquals("My plan, week two", edited.message)
        assertEquals("oat-week", edited.media?.mealPlan?.id)
    }
}
