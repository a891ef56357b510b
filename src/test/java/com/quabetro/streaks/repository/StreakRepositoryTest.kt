package com.quabetro.streaks.repository

import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selrovan.tracker.glp1.GLPBannerRepository
import kotlinx.coroutines.runBlocking
import notification.ApplicationHolder
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/** The home screen's server reads, through the app's Koin-built repositories: the streak and the GLP-1 banner. */
@RunWith(RobolectricTestRunner::class)
class StreakRepositoryTest {

    private fun signedIn(server: StubServer, email: String): String {
        val created = server.store().createAccount(JsonObject().apply {
            addProperty("email", email)
            addProperty("password", "pw-9")
        })
        val prefs = ChecklistPrefsHolder.defaultInstance
        prefs.userAuthId = created.get("authId").asString
        prefs.userAuthSecret = created.get("authSecret").asString
        return created.get("id").asString
    }

    @Test
    fun theStreakCountsTheTrackedDaysInARowAndKeepsItsRecordWhileNoDaysIsAnError() {
        ApplicationHolder.application = RuntimeEnvironment.getApplication()
        val server = StubServer()
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        try {
            signedIn(server, "streak@example.com")
            val prefs = ChecklistPrefsHolder.defaultInstance
            val session = server.store().authenticate(prefs.userAuthId, prefs.userAuthSecret)
            val items = JsonArray()
            // Today, yesterday and the day before, then a gap: a streak of three days.
            for (daysAgo in listOf(0, 1, 2, 4)) {
                items.add(JsonObject().apply {
                    addProperty("trackerDate", DateTime.now().minusDays(daysAgo).toString("yyyy-MM-dd HH:mm:ss"))
                })
            }
            server.store().sync(session, JsonObject().apply { add("packet", JsonObject().apply { add("trackerItem", items) }) })
            val repository = GlobalContext.get().get<StreakRepository>()
            runBlocking {
                val first = repository.getStreakInfo()
                assertEquals(3, first.streakLength)
                // The first read records the longer streak and gives the record that the stand-in answers.
                assertEquals(3, first.record)
                assertEquals(3, repository.getStreakInfo().record)
            }

            signedIn(server, "nostreak@example.com")
            val error = runCatching { runBlocking { repository.getStreakInfo() } }.exceptionOrNull()
            assertTrue(error is StreakError.NoStreak)
        } finally {
            ChecklistPrefsHolder.defaultInstance.apply { userAuthId = ""; userAuthSecret = "" }
            System.clearProperty("api.base.url")
            server.stop()
        }
    }

    @Test
    fun theBannerRepositoryGivesTheServersGlp1Banner() {
        ApplicationHolder.application = RuntimeEnvironment.getApplication()
        val server = StubServer()
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        try {
            val userId = signedIn(server, "banner@example.com")
            val repository = GlobalContext.get().get<GLPBannerRepository>()
            runBlocking { assertEquals(false, repository.fetchBanners().showBanner) }
            server.store().setBanners(userId, JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("show_banner", true)
                    addProperty("title", "GLP-1 care")
                    addProperty("cta_link", "https://care.example/glp1")
                })
            })
            val banner = runBlocking { repository.fetchBanners() }
            assertEquals(true, banner.showBanner)
            assertEquals("GLP-1 care", banner.title)
            assertEquals("https://care.example/glp1", banner.url)
        } finally {
            ChecklistPrefsHolder.defaultInstance.apply { userAuthId = ""; userAuthSecret = "" }
            System.clearProperty("api.base.url")
            server.stop()
        }
    }
}
