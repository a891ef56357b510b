package notification

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.braze.enums.CardKey
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.TextAnnouncementCard
import com.braze.models.inappmessage.InAppMessageSlideup
import com.braze.ui.activities.ContentCardsActivity
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.evdanor.itb.business.ui.LauncherActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAppMessageTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anInAppMessageShowsOnTheOpenScreen() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        BrazeInAppMessageManager.getInstance().addInAppMessage(InAppMessageSlideup().apply { message = "Track your lunch" })
        BrazeInAppMessageManager.getInstance().requestDisplayInAppMessage()
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && "Track your lunch" !in texts(activity.window.decorView)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(texts(activity.window.decorView).toString(), "Track your lunch" in texts(activity.window.decorView))
    }

    // A content card the Braze stand-in hands the app shows in the UI SDK's card feed, the host its card views are made for.
    @Test
    fun aContentCardShowsInTheCardFeed() {
        val screen = Robolectric.buildActivity(ContentCardsActivity::class.java).setup()
        val activity = screen.get()
        val feed = activity.supportFragmentManager.findFragmentById(com.braze.ui.R.id.com_braze_content_cards) as ContentCardsFragment
        val card = TextAnnouncementCard(JSONObject(
            """{"id":"c-1","tp":"text_announcement","tt":"Lunch ideas","ds":"Try a lentil soup","ca":${System.currentTimeMillis() / 1000},"ea":-1,"v":false,"cl":false,"p":false,"d":false,"db":true}"""),
            CardKey.Provider(true))
        ContentCardsFragment::class.java.getDeclaredMethod("handleContentCardsUpdatedEvent", ContentCardsUpdatedEvent::class.java)
            .apply { isAccessible = true }.invoke(feed, ContentCardsUpdatedEvent(listOf(card), null, System.currentTimeMillis() / 1000, false))
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && "Lunch ideas" !in texts(activity.window.decorView)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(texts(activity.window.decorView).toString(), "Try a lentil soup" in texts(activity.window.decorView))
        screen.pause().stop().destroy()
    }
}
