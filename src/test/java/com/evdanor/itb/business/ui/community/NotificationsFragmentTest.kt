package com.evdanor.itb.business.ui.community

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api2.Loaders
import com.evdanor.itb.business.R
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.ShareRequest
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {
    private val server = StubServer()

    @After
    fun tearDown() {
        System.clearProperty("api.base.url")
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    // J41: another account comments on the user's post; the user's inbox, opened in the program's host
    // activity, shows it unread, and marking all read clears the dot and is stored on the server.
    @Test
    fun theInboxShowsAnotherAccountsCommentAndMarksItRead() {
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
        val api = Loaders.loader.api
        fun signUp(email: String, name: String) =
            api.createAccount(User().apply { this.email = email; password = "pw-5"; username = name }).blockingFirst()
        fun signIn(user: User) = ChecklistPrefsHolder.defaultInstance.apply { userAuthId = user.authId; userAuthSecret = user.authSecret }
        val (me, other) = listOf(signUp("me@example.com", "meg"), signUp("other@example.com", "olly"))
        signIn(me)
        val post = api.sharePost(ShareRequest().apply { message = "First week done" }).blockingFirst()
        signIn(other)
        api.postComment(Comment(null, post.id, "Well done!")).blockingGet()
        signIn(me)

        val activity = Robolectric.buildActivity(
            FragmentsActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), FragmentsActivity::class.java)
                .putExtra("name_fragment", NotificationsFragment::class.java.name)
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_notification)!!
        fun <V : View> view(id: Int): V? = list.findViewById(id)
        idleUntil { view<View>(R.id.tv_message) != null }
        assertEquals("commented on your post", view<TextView>(R.id.tv_message)!!.text.toString())
        assertEquals("olly", view<TextView>(R.id.tv_user_username)!!.text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.dot)!!.visibility)

        // Row 0 is the header, row 1 the notification.
        fun dot() = list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.dot)?.visibility
        view<View>(R.id.mb_mark_all_read)!!.performClick()
        idleUntil { dot() == View.GONE }
        assertEquals(View.GONE, dot())
        assertEquals(true, api.getNotifications(1, 20).blockingFirst().body()!!.single().read)
    }
}
