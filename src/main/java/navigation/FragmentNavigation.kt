package navigation

import androidx.fragment.app.Fragment
import app.codeless.AppUtils

/** Leaves this screen: the app's screens stand in their activity's back stack, and the last one closes it. */
fun Fragment.navigateBack() = AppUtils.logOutFragment(this)

/** Opens [fragment] over this screen, in the activity's back stack. */
fun Fragment.show(fragment: Fragment) = with(AppUtils) { startFragment(fragment) }
