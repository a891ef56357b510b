package navigation

import androidx.fragment.app.Fragment
import app.codeless.AppUtils

/** Leaves this screen: the app's screens stand in their activity's back stack, and the last one closes it. */
fun Fragment.navigateBack() = AppUtils.logOutFragment(this)

/** Opens [fragment] over this screen, in the activity's back stack. */
fun Fragment.show(fragment: Fragment) = with(AppUtils) { startFragment(fragment) }

/** Whether this screen may pop its back stack now (resumed, state not saved). */
fun Fragment.canPopBackStack() = AppUtils.canPopBackStack(this)

/** Leaves this screen, as [navigateBack]. */
fun Fragment.logOutFragment() = AppUtils.logOutFragment(this)

/** Opens [fragment] over [from]: [show] in the two-argument form the group screen's listeners call. */
fun startFragment(from: Fragment, fragment: Fragment) = from.show(fragment)
