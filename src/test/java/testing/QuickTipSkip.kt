package testing

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.checklist.QuickTipFragment
import org.robolectric.Shadows.shadowOf

/**
 * A fresh user's first home opens the quick tip over it (home's first-launch rule): the user closes it through
 * its own Skip, and home is on top again. Does nothing where no quick tip shows; tells whether one showed.
 */
fun skipQuickTip(screen: FragmentActivity): Boolean {
    shadowOf(Looper.getMainLooper()).idle()
    val tip = screen.supportFragmentManager.findFragmentById(com.evdanor.itb.common.R.id.activity_container)
        as? QuickTipFragment ?: return false
    tip.requireView().findViewById<View>(R.id.checklist_skip)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return true
}
