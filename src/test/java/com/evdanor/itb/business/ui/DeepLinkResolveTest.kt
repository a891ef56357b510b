package com.evdanor.itb.business.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.common.R as CommonR
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import upload.AlertMessage

@RunWith(RobolectricTestRunner::class)
class DeepLinkResolveTest {

    @Test
    fun linkPathsBecomeTheirDeepLinks() {
        val group = DeepLinkActivity.resolveDeepLink("community/group/42", hashMapOf(), false)
        assertEquals(303, group.deepLinkType)
        assertEquals("42", group.paramsId)

        val recipe = DeepLinkActivity.resolveDeepLink("home", hashMapOf("deep_link_value" to "recipe", "rid" to "77"), false)
        assertEquals(4, recipe.deepLinkType)
        assertEquals("77", recipe.paramsId)
    }

    @Test
    fun aLinkTheHostDeliversWhileTheAppIsOpenRunsOnHome() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = ChecklistPrefsHolder.defaultInstance
        prefs.userAuthId = "auth"
        prefs.userAuthSecret = "secret"
        val amplitude = AlertMessage.getInstance().events
        amplitude.clear()
        try {
            val open = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("${app.getString(CommonR.string.app_scheme)}://apprating/donotlove"))
            val host = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
            assertTrue(host.isFinishing && open.isFinishing)
            val started = shadowOf(app).nextStartedActivity
            assertEquals(FragmentsActivity::class.java.name, started.component?.className)
            val screen = Robolectric.buildActivity(FragmentsActivity::class.java, started).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // HomeFragmentRunnable took the link (type 1001) and dispatched its event to the trackers.
            val home = screen.supportFragmentManager.findFragmentById(CommonR.id.activity_container) as HomeFragment
            assertNull(home.deepLink)
            assertTrue(amplitude.any { it.first == "DeepLinkAnalyticsEvent" })
        } finally {
            prefs.clear()
        }
    }
}
