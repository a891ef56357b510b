/*
 * Turns a selected menu item into navigation from the hub fragment. The meal plan, search and
 * favorites items do what modes 1, 2 and the fallback do in ObroRexClickListener. Any other item
 * id is ignored.
 */
package obrorex

import android.view.MenuItem
import com.evdanor.itb.business.ui.mealplan.HomeMealPlansFragment
import com.quabetro.spoonacular.R
import com.quabetro.spoonacular.favorites.FavoritesFragment
import com.quabetro.spoonacular.hub.ObroRexFragment
import com.quabetro.spoonacular.hub.ObroRexMode
import app.codeless.AppUtils
import app.search.SpoonacularSearchLauncher

class ObroRexMenuHandler(private val receiver: ObroRexFragment) :
    (MenuItem) -> Unit {
    override fun invoke(value: MenuItem) {
        val menuItem: MenuItem = value
        val itemId = menuItem.getItemId()
        if (itemId == R.id.open_mealplan) {
            // Throws if the view model is not a SpoonacularSearchLauncher. If the reference yields
            // null, no screen opens.
            val fragment = (receiver.hubViewModel as SpoonacularSearchLauncher).fragmentRef.get()
            if (fragment != null) {
                with(AppUtils) { fragment.startFragment(HomeMealPlansFragment()) }
            }
        } else if (itemId == R.id.open_search) {
            (receiver.hubViewModel as SpoonacularSearchLauncher).openSearch(
                receiver.hubMode.mealPlanData,
                null,
                receiver.hubMode is ObroRexMode.AddToRecipe
            )
        } else if (itemId == R.id.open_favorites) {
            val fragment = (receiver.hubViewModel as SpoonacularSearchLauncher).fragmentRef.get()
            if (fragment != null) {
                with(AppUtils) { fragment.startFragment(FavoritesFragment()) }
            }
        }
    }
}
