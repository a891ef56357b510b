/*
 * Works as a no-argument function whose result depends on the mode set at construction. Mode 0
 * returns Koin parameters that hold the hub fragment. Every other mode opens the upgrade screen
 * with the recipe database feature highlighted and returns Unit.
 */
package obrorex

import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.quabetro.spoonacular.hub.ObroRexFragment
import app.codeless.AppUtils
import org.koin.core.parameter.parametersOf
import app.search.SpoonacularSearchLauncher

class ObroRexAction(
    private val hubFragment: ObroRexFragment,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val hub = hubFragment
        when (mode) {
            0 -> {
                return parametersOf(hub)
            }

            else -> {
                // Throws ClassCastException if the hub's view model is not a
                // SpoonacularSearchLauncher.
                val launcher = hub.hubViewModel as SpoonacularSearchLauncher
                val fragment = launcher.fragmentRef.get()
                // When get() yields null, no screen is started, but Unit is still returned.
                if (fragment != null) {
                    val highlight = UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                        UpgradeProFragment.FeatureDisplayMode.Feature.RECIPE_DATABASE
                    )
                    // builds the upgrade screen highlighting the recipe database feature
                    with(AppUtils) { fragment.startFragment(UpgradeProFragment.newInstance(displayMode = highlight, source = "Recipes - Recipe Hub")) }
                }
                return Unit
            }
        }
    }
}
