package helpers

import androidx.fragment.app.Fragment
import app.codeless.AppUtils

/** Screen steps of one fragment. */
class FragmentHelper(private val fragment: Fragment) {
    /** Leaves the screen: back to the one under it, or closes the activity when it is the last. */
    fun finishFragment() = AppUtils.logOutFragment(fragment)
}
