/*
 * Takes a result whose type depends on the mode. In mode 0 it is a SpoonacularRecipe, which opens
 * in a detail screen built for the hub fragment's current mode. Otherwise it is a HubWidgetItem:
 * its title string is sent as a FilterEvent and then used as the search query. A result of the
 * wrong type makes its cast throw ClassCastException, as does a hub view model that is not a
 * SpoonacularSearchLauncher.
 */
package obrorex

import app.analytics2.EventBus2
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode
import com.quabetro.spoonacular.hub.ObroRexFragment
import com.quabetro.spoonacular.hub.ObroRexMode
import com.quabetro.spoonacular.hub.widgets.HubWidgetItem
import filters.FilterEvent
import app.codeless.AppUtils
import app.search.SpoonacularSearchLauncher

class ObroRexResultHandler(
    private val hubFragment: ObroRexFragment,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                val recipe = result as SpoonacularRecipe
                val hub = hubFragment
                val hubMode = hub.hubMode
                // Standard shows the plain recipe, AddToMealPlan carries the hub's meal plan data,
                // and AddToRecipe passes false. Any other hub mode throws.
                val mode: com.quabetro.spoonacular.detail.models.SpoonacularDetailMode =
                    if (hubMode == ObroRexMode.Standard) {
                        SpoonacularDetailMode.Spoonacular(
                            recipe,
                            null
                        )
                    } else if (hubMode is ObroRexMode.AddToMealPlan) {
                        val mealPlanData = hubMode.mealPlanData
                        SpoonacularDetailMode.AddToMealPlan(
                            recipe,
                            mealPlanData,
                            null
                        )
                    } else if (hubMode is ObroRexMode.AddToRecipe) {
                        SpoonacularDetailMode.AddToRecipe(recipe, false, null)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                val launcher = hub.hubViewModel as SpoonacularSearchLauncher
                val fragment = launcher.fragmentRef.get()
                // No detail screen opens when the fragment reference yields null.
                if (fragment != null) {
                    with(AppUtils) { fragment.startFragment(SpoonacularDetailFragment.newInstance(mode)) }
                }
            }

            else -> {
                val item = result as HubWidgetItem
                val hub = hubFragment
                // The event goes out before search opens. The same resolved title becomes the
                // query, and no meal plan data is passed.
                EventBus2.dispatchAll(FilterEvent(hub.getString(item.title)))
                (hub.hubViewModel as SpoonacularSearchLauncher).openSearch(
                    null,
                    hub.getString(item.title),
                    hub.hubMode == ObroRexMode.AddToRecipe
                )
            }
        }
    }
}
