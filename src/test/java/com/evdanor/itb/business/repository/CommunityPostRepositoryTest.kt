package com.evdanor.itb.business.repository

import androidx.lifecycle.LiveData
import api2.Loaders
import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.business.bean.FilterPostBean
import community.PostHandler
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.ShareRequest
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class CommunityPostRepositoryTest {
    private val server = StubServer()

    @After
    fun tearDown() {
        System.clearProperty("api.base.url")
        server.stop()
    }

    private fun LiveData<*>.await(): Resource<*> {
        var last: Resource<*>? = null
        observeForever { last = it as Resource<*> }
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (last?.status == Status.SUCCESS || last?.status == Status.ERROR) break
            Thread.sleep(20)
        }
        return last!!
    }

    // J34: the feed shows both users' posts, newest first; a post is liked and reported through the
    // feed's PostHandler (the reported post leaves the reporter's feed), and the user's own post is deleted and leaves the feed.
    @Test
    fun theFeedShowsPostsThatAreLikedReportedAndDeleted() {
        RuntimeEnvironment.getApplication()
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
        val api = Loaders.loader.api
        fun signUp(email: String) = api.createAccount(User().apply { this.email = email; password = "pw-5" }).blockingFirst()
        fun signIn(user: User) = ChecklistPrefsHolder.defaultInstance.apply { userAuthId = user.authId; userAuthSecret = user.authSecret }
        val (me, other) = listOf(signUp("me@example.com"), signUp("other@example.com"))
        signIn(other)
        val theirs = api.sharePost(ShareRequest().apply { message = "Day 10 #keto" }).blockingFirst()
        signIn(me)
        val mine = api.sharePost(ShareRequest().apply { message = "First week done" }).blockingFirst()
        val repository = GlobalContext.get().get<CommunityRepository>()
        fun feed() = (repository.getPosts(FilterPostBean()).blockingFirst() as CommunityData).normalPosts!!
        assertEquals(listOf(mine.id, theirs.id), feed().map { it.id })

        val posts = GlobalContext.get().get<PostHandler>()
        assertEquals(Status.SUCCESS, posts.toggleLove(feed()[1]).await().status)
        assertEquals(1, feed()[1].loveAmount)
        assertEquals(true, feed()[1].isLove)
        assertEquals(Status.SUCCESS, posts.reportPost(theirs.id!!).await().status)
        assertEquals(theirs.id, server.store().reports().single().get("abusivediscussionid").asString)
        assertEquals(listOf(mine.id), feed().map { it.id })
        assertEquals(Status.SUCCESS, posts.deletePost(mine.id!!).await().status)
        assertEquals(emptyList<String>(), feed().map { it.id })
    }
}
