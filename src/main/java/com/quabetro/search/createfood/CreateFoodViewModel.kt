/*
 * Holds the create-food form's shared state and its contract for subclasses. viewState is the
 * single mutable form state; stateFlow and the protected upcProductState are read-only views of it
 * and of upcProductFlow. Errors go through a rendezvous channel exposed as the `errors` flow.
 * createFoodItem turns the callback-based saveFood into a nullable result.
 */
package com.quabetro.search.createfood

import androidx.lifecycle.ViewModel
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.ServingInfo
import app.foodlog.EditableNutrition
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

public abstract class CreateFoodViewModel : ViewModel() {
    /**
     * The form starts empty with one serving, saving disabled, the override section shown, and
     * CALORIE_COMMAND as the plan.
     */
    public val viewState: MutableStateFlow<CreateFoodViewState> = MutableStateFlow(
        value = CreateFoodViewState(
            name = "",
            description = "",
            nutrition = EditableNutrition(),
            trackServingInfo = ServingInfo(1.0, "servings"),
            trackPoints = "",
            overrideBitesValue = "",
            isSaveButtonEnabled = false,
            showOverrideBitesSection = true,
            isZeroBites = false,
            carbsHasError = false,
            fatHasError = false,
            userLossPlan = MealPlan2.CALORIE_COMMAND,
            proteinHasError = false,
            useDecimals = false,
        )
    )
    public val upcProductFlow: MutableStateFlow<UpcData?> = MutableStateFlow(null)
    val stateFlow: StateFlow<CreateFoodViewState> = viewState

    protected val upcProductState: StateFlow<UpcData?> = upcProductFlow
    /**
     * receiveAsFlow hands each message to only one collector, even if several collect `errors`.
     */
    protected val errorChannel: Channel<String> = Channel()
    public val errors: Flow<String> = errorChannel.receiveAsFlow()

    public fun updateViewState(viewState: CreateFoodViewState) {
        this.viewState.value = viewState
    }

    public abstract suspend fun saveFood(
        validateMacros: Boolean,
        onMissingMacros: () -> Unit,
        onSaved: (Food) -> Unit,
    )

    /**
     * CreateFoodScreens' save: the form saved with its macros checked; a save that stops (macros
     * missing, an error sent to errorChannel) gives null.
     */
    suspend fun createFoodItem(): CreateFoodSaveResult.Success? {
        // This works only because saveFood calls onSaved before it returns. A callback that ran
        // later would leave `saved` null.
        var saved: Food? = null
        saveFood(true, {}, { saved = it })
        return saved?.let { CreateFoodSaveResult.Success(it) }
    }

    public abstract fun updateServingInfo(info: ServingInfo)

    public abstract fun pointsForServingSize(servingInfo: ServingInfo): Double
}
