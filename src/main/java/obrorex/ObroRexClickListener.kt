/*
 * Handles a click by branching on the mode set at construction. Mode 0 calls
 * AppUtils.logOutFragment with the hub fragment, 1 opens meal plans, 2 opens search, and any other
 * value opens favorites. The clicked view is never read; every branch works from the hub fragment.
 */
package obrorex

import android.view.View
import com.evdanor.itb.business.ui.mealplan.HomeMealPlansFragment
import com.quabetro.spoonacular.favorites.FavoritesFragment
import com.quabetro.spoonacular.hub.ObroRexFragment
import com.quabetro.spoonacular.hub.ObroRexMode
import app.codeless.AppUtils
import app.search.SpoonacularSearchLauncher

class ObroRexClickListener(
    private val hubFragment: ObroRexFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val hub = hubFragment
        when (mode) {
            0 -> {
                AppUtils.logOutFragment(hub)
            }

            1 -> {
                // The cast throws if the view model is not a SpoonacularSearchLauncher. If the
                // fragment reference yields null, nothing is opened.
                val fragment = (hub.hubViewModel as SpoonacularSearchLauncher).fragmentRef.get()
                if (fragment != null) {
                    with(AppUtils) { fragment.startFragment(HomeMealPlansFragment()) }
                }
            }

            // Passes the hub mode's meal plan data, no query text, and whether the hub is in
            // add-to-recipe mode.
            2 -> {
                (hub.hubViewModel as SpoonacularSearchLauncher).openSearch(
                    hub.hubMode.mealPlanData,
                    null,
                    hub.hubMode is ObroRexMode.AddToRecipe
                )
            }

            else -> {
                // Same null check as mode 1: favorites opens only if the reference still yields a
                // fragment.
                val fragment = (hub.hubViewModel as SpoonacularSearchLauncher).fragmentRef.get()
                if (fragment != null) {
                    with(AppUtils) { fragment.startFragment(FavoritesFragment()) }
                }
            }
        }
    }
}
