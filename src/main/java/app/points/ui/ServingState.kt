/*
 * Holds the serving being edited as Compose state, together with the plan, food and flags that
 * shape it. Screens read and replace the ServingInfo through this object, and updateServing turns
 * a whole-number text plus a fraction text into a new serving quantity.
 */
package app.points.ui

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evdanor.itb.common.R
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.utils.ServingOptions

class ServingState(
    val lossPlan: MealPlan2,
    val isFixed: Boolean,
    val food: Food? = null,
    val isCustom: Boolean,
    servingInfo: ServingInfo
) {

    /**
     * Backed by mutableStateOf, so composables that read it recompose when setServingInfo replaces
     * the value.
     */
    val servingInfoState: MutableState<ServingInfo> = mutableStateOf(servingInfo)
    val foodName: String = food?.name ?: ""

     fun getServingInfo(): ServingInfo = servingInfoState.value
    /**
     * Custom entries use the serving-type string array, with "servings" put first if it is
     * missing. Other entries build options from the food's servingSize, or from "servings" when
     * there is none.
     */
    fun getServingUnits(resources: Resources): List<String> {
        return if (isCustom) {
            resources.getStringArray(R.array.array_serving_type)
                .toList()
                .let {
                    return@let if (!it.contains("servings")) listOf("servings") + it else it
                }
        } else {
            val servingSize = food?.servingSize
            if (servingSize != null) {
                return ServingOptions.buildServingOptions(servingSize, food)
            }
            return ServingOptions.buildServingOptions("servings", food)
        }
    }

    fun setServingInfo(info: ServingInfo) {
        servingInfoState.value = info
    }

    fun updateServing(unit: String, fraction: String) {
        // Example: unit "2" with fraction "1/4" gives 2 + 0.25 = 2.25. The state stays unchanged
        // if the unit is not an integer, if the fraction does not split into exactly two non-empty
        // parts, or if either part is not an integer.
        val serving = unit.toIntOrNull() ?: return
        val fractionComponents = fraction
            .split("/")
            .filter { it.isNotEmpty() || it.isNotBlank() }
        if (fractionComponents.size == 2) {
            val numerator = fractionComponents[0].toIntOrNull() ?: return
            val denominator = fractionComponents[1]
                .toIntOrNull()
                ?.let {
                    // A zero or negative denominator adds nothing, so unit "3" with fraction "1/0"
                    // sets the quantity to 3.0.
                    return@let if (it > 0) numerator.toDouble() / it else 0
                } ?: return
            val final = serving + denominator.toDouble()
            // Only servingQuantity changes; every other ServingInfo field is carried over from the
            // current value.
            setServingInfo(getServingInfo().copy(servingQuantity = final))
        }
    }
}
