/*
 * Implements ObroRexService by opening SpoonacularSearchFragment from a Fragment given at
 * construction. The fragment is held weakly so the launcher does not keep it alive; once it is
 * collected, openSearch does nothing.
 */
package app.search

import androidx.fragment.app.Fragment
import app.codeless.AppUtils
import com.evdanor.itb.common.entities.MealPlanData
import com.quabetro.spoonacular.search.SpoonacularSearchFragment
import obrorex.ObroRexService
import java.lang.ref.WeakReference

class SpoonacularSearchLauncher(fragment: Fragment) : ObroRexService {
    val fragmentRef = WeakReference(fragment)

    override fun openSearch(data: MealPlanData?, query: String?, isRecipeAdd: Boolean) {
        fragmentRef.get()?.let { fragment ->
            with(AppUtils) {
                fragment.startFragment(
                    SpoonacularSearchFragment.newInstance(
                        data != null,
                        data,
                        query,
                        isRecipeAdd
                    )
                )
            }
        }
    }
}
