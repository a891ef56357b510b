/*
 * Sets the contract for the recipe detail screen's view model. Subclasses supply the loading,
 * nutrition, recipe, date and serving flows and the tracking, rating, edit and meal plan actions.
 * This base class holds the serving info, meal type, button label and a one-shot message channel.
 * Setting actionState also updates buttonText, so the label follows the state. Messages sent on
 * events are read once through eventFlow.
 */
package com.quabetro.spoonacular.detail.viewmodels

import actionstate.MealPlanState
import androidx.lifecycle.ViewModel
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.utils.NutritionalInfo
import com.quabetro.spoonacular.R
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode
import java.time.LocalDate
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class SpoonacularDetailViewModel : ViewModel() {
    abstract val loading: StateFlow<Boolean>
    abstract val nutrition: StateFlow<NutritionalInfo?>
    abstract val widgets: StateFlow<SpoonacularRecipe?>

    abstract val dateText: StateFlow<String>

    // Serving size.
    abstract val servingText: StateFlow<String>
    /**
     * Returns the protected MutableStateFlow itself, so callers of this base version can also
     * write to it.
     */
    open fun getServingInfo() = this.servingInfoState

    // Points for the serving.
    abstract fun calculatePoints(servingInfo: ServingInfo): Double

    abstract val trackingType: MealPlan2
    abstract fun setEditEnabled(enabled: Boolean)

    /**
     * Starts at 1.0 "servings" until setServingInfo replaces it.
     */
    protected val servingInfoState = MutableStateFlow(ServingInfo(1.0, "servings"))

    fun setMealType(mealType: MealType) {
        this.mealTypeState.value = mealType
    }

    open fun setServingInfo(info: ServingInfo) {
        servingInfoState.value = info
    }

    abstract fun onRatingChanged(rating: Int)

    abstract suspend fun canRate(): Boolean

    abstract val isEditable: Boolean
    abstract val editEnabled: StateFlow<Boolean>
    abstract fun setDate(date: LocalDate)
    /**
     * The setter maps each state to a string resource id in buttonText. Idle shows plus_track and
     * Saved shows save. Success and Error show edit_serving_size when isEdit is true; otherwise
     * Success shows plus_add_to_mealplan and Error shows plus_add_to_recipe. Only subclasses can
     * assign it.
     */
    var actionState: MealPlanState = MealPlanState.Idle
        protected set(value) {
            field = value
            buttonText.value = when (value) {
                MealPlanState.Idle -> R.string.plus_track
                MealPlanState.Saved -> R.string.save
                is MealPlanState.Success -> if (value.isEdit)
                    R.string.edit_serving_size
                else
                    R.string.plus_add_to_mealplan

                is MealPlanState.Error -> if (value.isEdit)
                    R.string.edit_serving_size
                else
                    R.string.plus_add_to_recipe
            }
        }
    val mealTypeState = MutableStateFlow(MealType.BREAKFAST)
    /**
     * Holds a string resource id, not text. It starts at plus_track to match the Idle default,
     * because the initializer of actionState does not run its setter.
     */
    val buttonText = MutableStateFlow(R.string.plus_track)
    /**
     * A rendezvous channel with no buffer: send suspends until a collector of eventFlow takes the
     * message. With receiveAsFlow, each message reaches only one collector.
     */
    val events = Channel<String>()
    val eventFlow = events.receiveAsFlow()

    abstract suspend fun track()

    open fun onModeChanged(mode: SpoonacularDetailMode?) {}
    abstract fun refresh()

    abstract suspend fun deleteFromMealPlan()

    /** Closes the no-nutritional-data dialog, which shows while [loading] is true. */
    abstract fun dismissNoNutritionalData()
}
