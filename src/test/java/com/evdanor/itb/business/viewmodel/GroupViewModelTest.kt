package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.LiveData
import api2.Loaders
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.GroupBrief
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class GroupViewModelTest {
    private val server = StubServer()

    @After
    fun tearDown() {
        System.clearProperty("api.base.url")
        server.stop()
    }

    private fun <T> LiveData<Resource<T>>.await(): Resource<T> {
        var last: Resource<T>? = null
        observeForever { last = it }
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (last?.status == Status.SUCCESS || last?.status == Status.ERROR) break
            Thread.sleep(20)
        }
        return last!!
    }

    // J39: the invite panel lists the user's groups, the invited friend's not yet joined, and an
    // invitation reaches the friend's inbox as a group invite.
    @Test
    fun aFriendIsInvitedToAGroup() {
        RuntimeEnvironment.getApplication()
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
        fun signUp(email: String) = Loaders.loader.api.createAccount(User().apply { this.email = email; password = "pw-5" }).blockingFirst()
        fun signIn(user: User) = ChecklistPrefsHolder.defaultInstance.apply { userAuthId = user.authId; userAuthSecret = user.authSecret }
        val (owner, friend) = listOf(signUp("owner@example.com"), signUp("friend@example.com"))
        signIn(owner)
        val group = Loaders.loader.api.createGroup(GroupBrief(null, "Keto friends", "Low carb", null, true)).blockingFirst()
        val viewModel = GlobalContext.get().get<GroupViewModel>()

        val groups = viewModel.fetchGroupsForInvite(friend.id).await()
        assertEquals(listOf(group.id), groups.data!!.map { it.id })
        assertFalse(groups.data!!.single().isJoined)
        assertEquals(Status.SUCCESS, viewModel.inviteToGroup(friend.id, group.id).await().status)

        signIn(friend)
        val inbox = Loaders.loader.api.getNotifications(1, 20).blockingFirst().body()!!
        assertEquals(listOf("5" to group.id), inbox.map { it.type to it.params?.groupId })
    }
}
