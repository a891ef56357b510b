package com.evdanor.itb.business.ui.setting

import android.content.Intent
import android.os.Looper
import api2.Loaders
import app.adapters.DateTimeAdapter
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.db.entities.User
import com.google.gson.GsonBuilder
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** J42: a reminder switched on the reminders screen, as the program opens it, reaches the server's user. */
@RunWith(RobolectricTestRunner::class)
class RemindersJobTest {
    private val server = StubServer()

    @Before
    fun setUp() {
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
    }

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

    @Test
    fun lunchReminderIsSwitchedOn() {
        RuntimeEnvironment.getApplication()
        Loaders.loader.initialize()
        val account = User.createUserV2(1).apply { email = "remind@example.com"; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(account).asJsonObject)
        val users = GlobalContext.get().get<UserRepository>()
        users.login("remind@example.com", "pw-1", null).blockingGet()
        val userId = users.getCachedUser()!!.id

        val activity = Robolectric.buildActivity(FragmentsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FragmentsActivity::class.java)
                .putExtra("name_fragment", RemindersFragment::class.java.name)
        ).setup().get()
        idleUntil { false }
        val screen = activity.supportFragmentManager.fragments.last() as RemindersFragment
        val lunch = screen.binding.switchReminderLunch
        lunch.isChecked = !lunch.isChecked
        val wanted = lunch.isChecked
        idleUntil { Loaders.loader.api.getUserById(userId).blockingFirst().isLunchReminded == wanted }
        assertTrue(Loaders.loader.api.getUserById(userId).blockingFirst().isLunchReminded == wanted)
    }
}
