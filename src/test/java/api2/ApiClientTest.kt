package api2

import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import kotlinx.coroutines.runBlocking
import notification.ApplicationHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    @Test
    fun clientBuiltAtStartSignsUpAndReadsBackThroughTheServer() {
        ApplicationHolder.application = RuntimeEnvironment.getApplication()
        val server = StubServer()
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
        try {
            val api = Loaders.loader.api
            val created = api.createAccount(User().apply {
                email = "bo@example.com"
                password = "pw-2"
            }).blockingFirst()

            // The issued credentials sign every later call (RequestInterceptor).
            val prefs = ChecklistPrefsHolder.defaultInstance
            prefs.userAuthId = created.authId
            prefs.userAuthSecret = created.authSecret
            assertEquals("bo@example.com", api.getUserById(created.id).blockingFirst().email)
            val page = runBlocking { api.syncInit("food", 1) }
            assertEquals(1, page.currentPage)
        } finally {
            System.clearProperty("api.base.url")
            server.stop()
        }
    }
}
