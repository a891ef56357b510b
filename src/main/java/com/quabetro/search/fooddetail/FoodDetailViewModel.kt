package com.quabetro.search.fooddetail

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.utils.ServingOptions
import com.quabetro.search.R
import java.time.LocalDate
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@StabilityInferred(parameters = 0)
abstract class FoodDetailViewModel : ViewModel() {
    @JvmField
    val events: Channel<Any> = Channel()

    /**
     * eventFlow is the read side of events.
     */
    @JvmField
    val eventFlow: Flow<Any> = events.receiveAsFlow()
    /**
     * Setting the flow also sets the action button title to match it (see onFlowSet).
     */
    open var flow: FoodDetailFlow? = null
        set(value) {
            field = value
            onFlowSet(value)
        }
    @JvmField
    var food: Food? = null

    abstract val uiState: StateFlow<FoodDetailViewState>

    abstract fun setDate(date: LocalDate)

    abstract fun setMealType(mealType: MealType)

    abstract fun setServing(info: ServingInfo)

    abstract fun pointsForServingSize(servingInfo: ServingInfo): Double

    abstract fun setZeroBites(zeroBites: Boolean)

    /**
     * Always true in this class. Subclasses may override it.
     */
    open fun isEditable(): Boolean {
        return true
    }

    abstract val isLoaded: Boolean

    /**
     * The food's serving unit of which one unit is the most food (by the food's conversion rate among
     * its serving options); "servings" while no food is set.
     */
    val highestQuantityServingSize: String
        get() {
            val food = food ?: return "servings"
            return ServingOptions.buildServingOptions(food.servingSize ?: "servings", food)
                .maxByOrNull { food.getConversionRate(it, 1.0) } ?: "servings"
        }

    abstract suspend fun loadFood()

    abstract suspend fun saveFood(title: String?, description: String?): TrackerItem?

    /**
     * Sets the action button title to match the flow. A null flow, or one not listed here, gets
     * plus_track.
     */
    private fun onFlowSet(flow: FoodDetailFlow?) {
        val actionButtonTitle = when (flow) {
            is FoodDetailFlow.Standard -> R.string.plus_track
            is FoodDetailFlow.TrackerItem -> R.string.save
            is FoodDetailFlow.AddToMealPlan -> R.string.plus_add_to_mealplan
            is FoodDetailFlow.EditFromMealPlan -> R.string.save
            // A recipe flow shows Save when isEditing is set and Add otherwise.
            is FoodDetailFlow.AddToRecipe -> if (flow.isEditing) R.string.save else R.string.add
            is FoodDetailFlow.VoiceSearch -> when (flow.voiceFlow) {
                FoodDetailMode.ADD -> R.string.add
                FoodDetailMode.UPDATE -> R.string.update
                FoodDetailMode.REPLACE -> R.string.replace
            }
            else -> R.string.plus_track
        }

        uiState.value.actionButtonTitle = actionButtonTitle
    }
}
