package com.evdanor.itb.business.repository

import api2.ApiClient
import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.GroupBrief
import com.evdanor.itb.common.entities.ShareRequest
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class GroupUnreadRepositoryTest {
    private val server = StubServer()

    @After
    fun tearDown() {
        System.clearProperty("api.base.url")
        server.stop()
    }

    // J38 groups: a joined group is listed among the user's groups with the posts made in it since
    // the join as unread; a left group is no longer listed.
    @Test
    fun joinedGroupIsListedWithItsUnreadPostsUntilLeft() {
        RuntimeEnvironment.getApplication()
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        // A client of its own: the shared one keeps the base URL of the first test that built it.
        val client = ApiClient().apply { initialize() }
        val prefs = ChecklistPrefsHolder.defaultInstance
        fun signUp(email: String) = client.api.createAccount(User().apply { this.email = email; password = "pw-5" }).blockingFirst()
        fun signIn(user: User) { prefs.userAuthId = user.authId; prefs.userAuthSecret = user.authSecret }
        val (owner, member) = listOf(signUp("owner@example.com"), signUp("member@example.com"))
        val repository = GroupUnreadRepository(client, GlobalContext.get().get<AnalyticsDispatcher>())

        signIn(owner)
        val group = client.api.createGroup(GroupBrief(null, "Keto friends", "Low carb", null, true)).blockingFirst()
        fun post() = client.api.sharePost(ShareRequest().apply { groupId = group.id; message = "Hi" }).blockingFirst()
        post()

        signIn(member)
        runBlocking {
            assertTrue(repository.getUserGroups(member.id, "", 1, 30).isEmpty())
            assertTrue(repository.awaitReadStatus(group, "Group - Profile"))
            signIn(owner)
            post()
            post()
            signIn(member)
            val mine = repository.getUserGroups(member.id, "", 1, 30).single()
            assertEquals(group.id, mine.group.id)
            assertTrue(mine.group.isJoined)
            assertEquals(2, mine.count)

            assertTrue(repository.awaitUnreadPosts(group, "Group - Profile"))
            assertTrue(repository.getUserGroups(member.id, "", 1, 30).isEmpty())
        }
    }
}
