package com.evdanor.itb.business.ui.recipe

import android.os.Looper
import api2.Loaders
import app.adapters.DateTimeAdapter
import callback.ResultCallback
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.viewmodel.RecipeViewModel
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.Report
import com.evdanor.itb.common.entities.Status
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.local.DatabaseProvider
import stubs.server.StubServer

/** The community recipe view's work (J29) through its view model as the app's Koin module builds it, on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecipeViewJobsTest {
    private val server = StubServer()

    @Before
    fun startServer() {
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
    }

    @After
    fun stopServer() {
        System.clearProperty("api.base.url")
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    // J29 (its screen RecipeViewFragment is not in the build yet, README): a hub recipe is loaded, favourited, rated,
    // reported and tracked.
    @Test
    fun recipeViewModelFavouritesRatesReportsAndTracksARecipe() {
        RuntimeEnvironment.getApplication()
        Loaders.loader.initialize()
        val account = User.createUserV2(1).apply { email = "viewer@example.com"; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(account).asJsonObject)
        val users = GlobalContext.get().get<UserRepository>()
        users.login("viewer@example.com", "pw-1", null).blockingGet()
        val user = users.getCachedUser()!!
        val id = server.store().hubRecipe("Bean chili", listOf("trending"), "main course", "mexican", "vegan", "",
            480.0, 22.0, 9.0, 70.0)
        val model = GlobalContext.get().get<RecipeViewModel>()

        var recipe: SpoonacularRecipe? = null
        model.loadRecipe(id, object : ResultCallback<SpoonacularRecipe>() {
            override fun onSuccess(message: String, data: SpoonacularRecipe?) {
                recipe = data
            }
        })
        waitFor { recipe != null }
        assertEquals("Bean chili", recipe!!.name)

        recipe!!.isFavorite = true
        var favourited = false
        model.favoriteRecipe(user.id, recipe) { favourited = true }
        waitFor { favourited }
        assertTrue(Loaders.loader.api.getSpoonacularRecipe(id).blockingFirst().isFavorite)

        var average: String? = null
        model.rateRecipe(id, 4, object : ResultCallback<HashMap<String, String>>() {
            override fun onSuccess(message: String, data: HashMap<String, String>?) {
                average = data?.get("average_rating")
            }
        })
        waitFor { average != null }
        assertEquals(4.0, average!!.toDouble(), 0.0)

        model.submitReport(Report.WrongPhoto(recipe!!))
        waitFor { model.reportResult.value?.status == Status.SUCCESS }
        val report = server.store().reports().single()
        assertEquals(id, report.get("id").asString)
        assertTrue(report.get("report").asString.contains("Incorrect Photo"))

        var tracked: String? = null
        val item = TrackerItem.createTrackerItemFromSpoonacularRecipe(DateTime.now(), DiaryEntryType.LUNCH, user, recipe!!)
        model.trackRecipe(item, recipe!!, object : ResultCallback<String>() {
            override fun onSuccess(message: String, data: String) {
                tracked = data
            }
        })
        waitFor { tracked != null }
        assertEquals(id, runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(user.id) }.single().trackedId)
    }
}
