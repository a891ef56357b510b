package com.evdanor.itb.common.sharing

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evdanor.itb.common.entities.ShareEntity
import com.evdanor.itb.common.utils.ShareHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import upload.AmplitudeHolder

/** The share panel lists the apps that take text; the picked one gets the shared text, the share is tracked and the panel closes. */
@RunWith(RobolectricTestRunner::class)
class SharePanelDialogTest {

    @Test
    fun aPickedAppGetsTheSharedTextAndThePanelCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val chat = ResolveInfo().apply {
            nonLocalizedLabel = "Chat"
            activityInfo = ActivityInfo().apply {
                packageName = "org.example.chat"
                name = "org.example.chat.ShareActivity"
                applicationInfo = ApplicationInfo().apply { packageName = "org.example.chat" }
            }
        }
        @Suppress("DEPRECATION")
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), chat)
        val entity = ShareEntity.createNewInstance("Lentil soup", "Try this soup", "https://links.example/p/1", null)
        val bundle = Bundle().apply { putString("type", "Share Post"); putString("postId", "p1") }

        ShareHelper.showSharePanel(activity.supportFragmentManager, host, entity, bundle)
        shadowOf(Looper.getMainLooper()).idle()
        val panel = activity.supportFragmentManager.findFragmentByTag("share-panel") as SharePanelDialog
        assertEquals("Lentil soup", panel.subjectView.text.toString())
        panel.shareContainer.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("org.example.chat.ShareActivity", sent.component!!.className)
        assertEquals("Try this soup https://links.example/p/1", sent.getStringExtra(Intent.EXTRA_TEXT))
        val (event, props) = AmplitudeHolder.client().events.last()
        assertEquals("Community: Post Shared", event)
        assertEquals("p1", props!!.getString("Post ID"))
        assertNull(activity.supportFragmentManager.findFragmentByTag("share-panel"))
    }
}
