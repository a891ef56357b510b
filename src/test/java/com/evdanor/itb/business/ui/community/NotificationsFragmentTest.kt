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
import com.evdanor.itb.business.databinding.FragmentLoginBinding
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.widget.MainFragmentTypes
import androidx.fragment.app.FragmentActivity
import org.joda.time.DateTime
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
        ChecklistPrefsHolder.defaultInstance.clear()
        System.clearProperty("api.base.url")
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** On the stand-in, another account (olly) comments on the user's (meg's, me@example.com) post; meg is signed in. */
    private fun anotherAccountCommentsOnMyPost() {
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
        val api = Loaders.loader.api
        fun signUp(email: String, name: String) = api.createAccount(User.createUserV2(1).apply {
            this.email = email; password = "pw-5"; username = name; birthDate = DateTime(1990, 5, 17, 0, 0); startWeightLbs = 190.0
        }).blockingFirst()
        fun signIn(user: User) = ChecklistPrefsHolder.defaultInstance.apply { userAuthId = user.authId; userAuthSecret = user.authSecret }
        val (me, other) = listOf(signUp("me@example.com", "meg"), signUp("other@example.com", "olly"))
        signIn(me)
        val post = api.sharePost(ShareRequest().apply { message = "First week done" }).blockingFirst()
        signIn(other)
        api.postComment(Comment(null, post.id, "Well done!")).blockingGet()
        signIn(me)
    }

    // J41: another account comments on the user's post; the user's inbox, opened in the program's host
    // activity, shows it unread, and marking all read clears the dot and is stored on the server.
    @Test
    fun theInboxShowsAnotherAccountsCommentAndMarksItRead() {
        anotherAccountCommentsOnMyPost()
        val api = Loaders.loader.api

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

    // J41: from the logged-in start, the Community tab's inbox button shows another account's comment on the user's
    // post; tapping it opens that post (fetched by the id the notification names) and marks the notification read.
    @Test
    fun aTappedNotificationOpensThePostItNames() {
        anotherAccountCommentsOnMyPost()
        val api = Loaders.loader.api
        ChecklistPrefsHolder.defaultInstance.clear()

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        fun follow(first: Intent?): FragmentActivity {
            var intent = first
            var screen: android.app.Activity? = null
            while (intent != null) {
                screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).setup().get()
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
                intent = shadowOf(app).nextStartedActivity
            }
            return screen as FragmentActivity
        }
        fun shown(host: FragmentActivity) = host.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container)!!
        val landing = follow(app.packageManager.getLaunchIntentForPackage(app.packageName))
        shown(landing).requireView().findViewById<View>(R.id.landing_login)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        FragmentLoginBinding.bind(shown(landing).requireView()).apply { etEmail.setText("me@example.com"); edtPassword.setText("pw-5"); btnLogin.performClick() }
        idleUntil { shadowOf(landing).peekNextStartedActivity() != null }
        val host = follow(shadowOf(landing).nextStartedActivity).also { testing.skipQuickTip(it) }
        val home = shown(host) as HomeFragment
        home.switchTab(MainFragmentTypes.COMMUNITY)
        idleUntil { home.childFragmentManager.findFragmentByTag(MainFragmentTypes.COMMUNITY.tag)?.view != null }
        home.childFragmentManager.findFragmentByTag(MainFragmentTypes.COMMUNITY.tag)!!.requireView().findViewById<View>(R.id.ib_notifications)!!.performClick()
        val list = host.findViewById<RecyclerView>(R.id.rv_notification)!!
        idleUntil { list.findViewById<View>(R.id.tv_message) != null }
        // Row 0 is the header, row 1 the notification.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        idleUntil { (shown(host) as? PostDetailFragment)?.let { "First week done" in testing.shownTexts(it.view) } == true }
        assertEquals(true, "First week done" in testing.shownTexts(shown(host).view))
        idleUntil { api.getNotifications(1, 20).blockingFirst().body()!!.single().read }
        assertEquals(true, api.getNotifications(1, 20).blockingFirst().body()!!.single().read)
    }

    // The account was deleted on another device: the server answers the inbox with an error status, which is shown, not an empty inbox.
    @Test
    fun anInboxTheServerRefusesShowsTheError() {
        anotherAccountCommentsOnMyPost()
        val prefs = ChecklistPrefsHolder.defaultInstance
        server.store().deleteAccount(server.store().authenticate(prefs.userAuthId, prefs.userAuthSecret))

        val activity = Robolectric.buildActivity(
            FragmentsActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), FragmentsActivity::class.java)
                .putExtra("name_fragment", NotificationsFragment::class.java.name)
        ).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>().single()
        idleUntil { fragment.status == com.evdanor.itb.common.entities.Status.SUCCESS || fragment.status == com.evdanor.itb.common.entities.Status.ERROR }
        assertEquals(com.evdanor.itb.common.entities.Status.ERROR, fragment.status)
        assertEquals("Invalid credentials.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
