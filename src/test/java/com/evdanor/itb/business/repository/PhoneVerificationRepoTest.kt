package com.evdanor.itb.business.repository

import api2.ApiClient
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import kotlinx.coroutines.runBlocking
import notification.ApplicationHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PhoneVerificationRepoTest {

    @Test
    fun wrongCodeKeepsTheNumberAndTheSentCodeVerifiesIt() {
        ApplicationHolder.application = RuntimeEnvironment.getApplication()
        val server = StubServer()
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        try {
            // A client of its own: the shared one keeps the base URL of the first test that built it.
            val client = ApiClient().apply { initialize() }
            val created = client.api.createAccount(User().apply {
                email = "phone@example.com"
                password = "pw-3"
            }).blockingFirst()
            val prefs = ChecklistPrefsHolder.defaultInstance
            prefs.userAuthId = created.authId
            prefs.userAuthSecret = created.authSecret
            val repo = PhoneVerificationRepo(client)

            runBlocking {
                // No number set yet: refused before any call.
                assertEquals("Empty country code", repo.verifyCode("000000").errMessage)

                assertTrue(repo.requestVerificationCode("+15551234567").success)
                val sent = server.store().pendingPhoneCode("+15551234567")
                repo.countryCode = "+1"
                repo.phoneNumber = "5551234567"
                val wrong = if (sent == "111111") "222222" else "111111"
                assertFalse(repo.verifyCode(wrong).success)
                assertEquals("", repo.code.value)

                // The number is still held, so the right code can follow without setting it again.
                assertTrue(repo.verifyCode(sent).success)
                assertEquals("5551234567", repo.code.value)
                assertEquals("Empty country code", repo.verifyCode(sent).errMessage)
            }
        } finally {
            System.clearProperty("api.base.url")
            server.stop()
        }
    }
}
