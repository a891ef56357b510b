package notification

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.braze.models.inappmessage.InAppMessageSlideup
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.evdanor.itb.business.ui.LauncherActivity
import org.junit.Assert.assertTrue
import org.junit.Test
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
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && "Track your lunch" !in texts(activity.window.decorView)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(texts(activity.window.decorView).toString(), "Track your lunch" in texts(activity.window.decorView))
    }
}
