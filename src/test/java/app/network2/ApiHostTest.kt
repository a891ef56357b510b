package app.network2

import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.google.gson.JsonObject
import notification.ApplicationHolder
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ApiHostTest {

    @Test
    fun clientSignsRequestsAndMovesOnlyTheApiHost() {
        ApplicationHolder.application = RuntimeEnvironment.getApplication()
        val server = StubServer()
        server.start(0)
        try {
            val account = server.store().createAccount(JsonObject().apply {
                addProperty("email", "ann@example.com")
                addProperty("password", "pw-1")
            })
            val prefs = ChecklistPrefsHolder.defaultInstance
            prefs.userAuthId = account.get("authId").asString
            prefs.userAuthSecret = account.get("authSecret").asString
            prefs.setFlag("isStaging", true)

            // The interceptors in ApiClient's order; only the loopback stand-in is really called.
            val sent = ArrayList<Request>()
            val client = OkHttpClient.Builder()
                .addInterceptor(RequestInterceptor(1))
                .addInterceptor(RequestInterceptor(0))
                .addInterceptor(StagingUrlInterceptor(prefs))
                .addInterceptor { chain ->
                    sent.add(chain.request())
                    if (chain.request().url.host == "127.0.0.1") chain.proceed(chain.request())
                    else Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body("{}".toResponseBody()).build()
                }
                .build()
            fun get(url: String) = client.newCall(Request.Builder().url(url).build()).execute()

            get(server.baseUrl() + "user-info?id=" + account.get("id").asString).use {
                assertEquals(200, it.code)
                assertTrue(it.body!!.string().contains("ann@example.com"))
            }
            get("https://api.foodlog.example/api/v2/user-info?id=7").close()

            assertTrue(sent[0].header("Authorization")!!.startsWith("Basic "))
            assertEquals("staging-api.foodlog.example", sent[1].url.host)
            assertEquals("/api/v2/user-info", sent[1].url.encodedPath)
        } finally {
            server.stop()
        }
    }
}
