/*
 * Drives a recipe detail screen backed by a recipe repository, a meal-plan saver and the cached
 * user. onModeChanged stores the screen mode, then seeds recipeFlow and the serving info from it
 * and starts a fresh load of the recipe. Coroutines started in init derive the serving text and
 * nutrition whenever recipe or serving info changes. The actions canRate, deleteFromMealPlan,
 * refresh and track branch on the stored mode. They signal loading through eventChannel, which is
 * fed by isProcessing or sent to directly.
 */
package com.quabetro.spoonacular.detail.viewmodels

import actionstate.MealPlanState
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.eventbus.HomeEvents
import com.evdanor.itb.common.exception.ErrorHandler
import com.evdanor.itb.common.utils.AndroidToaster
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.NutritionalInfo
import com.quabetro.spoonacular.R
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode
import di.Logger2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import experiment.glp.MealPlanSaver
import org.greenrobot.eventbus.EventBus
import spoonacular.SpoonacularRepository
import user.UserProvider
import java.time.LocalDate

class SpoonacularDetailProdViewModel(
    internal val spoonacularRepository: SpoonacularRepository,
    internal val userProvider: UserProvider,
    preferenceUtil: AppPreferences,
    internal val resourceFetcher: AndroidToaster,
    private val eventBus: EventBus,
    private val mealPlanModifier: MealPlanSaver,
) : SpoonacularDetailViewModel() {

    /**
     * Current recipe. It is seeded from the mode and replaced when loadRecipe finishes.
     * setServingInfo also edits it in place, so the same object can carry new meal-plan values
     * without a new emission.
     */
    internal val recipeFlow = MutableStateFlow<SpoonacularRecipe?>(null)

    // Inputs
    private var mode: SpoonacularDetailMode? = null
    /**
     * Display text for the serving quantity. The init block rewrites it from servingInfoState, so
     * values written here directly are overwritten on the next serving change.
     */
    private var servingsInput = MutableStateFlow("0")
    private var selectedDate = MutableStateFlow(LocalDate.now())
    /**
     * Backs editEnabled and is written only through setEditEnabled.
     */
    internal val isBusy = MutableStateFlow(false)
    private val isProcessing = MutableStateFlow(false)
    /**
     * Carries loading flags to the single collector in loading. With the default capacity, each
     * send suspends until that collector takes it.
     */
    internal val eventChannel = Channel<Boolean>()

    // Outputs
    internal val servingInfoFlow = MutableStateFlow(NutritionalInfo())
    override val nutrition: StateFlow<NutritionalInfo?> = servingInfoFlow
    private val mutableRecipeState = MutableStateFlow<SpoonacularRecipe?>(null)
    override val widgets: StateFlow<SpoonacularRecipe?> = mutableRecipeState
    override val servingText: StateFlow<String> = servingsInput
    /** The serving's points with the plan's unit, as collectNutritionSummary formats them. */
    internal val pointsLabel = MutableStateFlow("0")
    /**
     * Starts as the localized "today" string and is replaced by DateLabelFormatter's output each
     * time setDate changes selectedDate.
     */
    override val dateText: StateFlow<String> = selectedDate
        .transform { DateLabelFormatter(this, this@SpoonacularDetailProdViewModel).emit(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, resourceFetcher.getString(R.string.today))
    override val loading: StateFlow<Boolean> = eventChannel.receiveAsFlow().stateIn(viewModelScope, SharingStarted.Eagerly, false)
    override val editEnabled: StateFlow<Boolean> = isBusy
    /**
     * Falls back to CONQUER_CRAVINGS both when no user is cached and when the user has no
     * lossPlan.
     */
    override val trackingType: MealPlan2
        get() {
            val user = userProvider.getCachedUser()
            return if (user != null) {
                user.lossPlan ?: MealPlan2.CONQUER_CRAVINGS
            } else {
                MealPlan2.CONQUER_CRAVINGS
            }
        }
    /**
     * Only true when a cached user exists and has isUseDecimals set, so a missing user counts as
     * not editable.
     */
    override val isEditable: Boolean
        get() {
            val user = userProvider.getCachedUser()
            return user?.isUseDecimals == true
        }

    init {
        viewModelScope.launch {
            // Mirrors every recipe, including null, into the widgets output.
            recipeFlow.collect { recipe -> mutableRecipeState.value = recipe }
        }
        viewModelScope.launch {
            servingInfoState.collect { info ->
                servingsInput.value = String.format("%1.02f", info.servingQuantity)
            }
        }
        viewModelScope.launch {
            // Recomputes nutrition whenever serving info changes, or once a non-null recipe
            // arrives. Before any recipe is loaded, nutrition stays the empty NutritionalInfo.
            combine(recipeFlow.filterNotNull(), servingInfoState) { recipe, info ->
                recipe.getNutritionalInfoForServings(info.servingQuantity)
            }.collect { servingInfoFlow.value = it }
        }
        // The user's Pro status enables the screen's actions (editEnabled).
        viewModelScope.launch { collectProStatus() }
        viewModelScope.launch {
            // The busy flag drives the loading state
            isProcessing.collect { eventChannel.send(it) }
        }
    }

    /**
     * Returns false without setting isProcessing when no recipe or user is cached. In the
     * FromMealPlanEdit and AddToMealPlan modes, it saves the recipe for the user, adds it to the
     * mode's meal plan, sends the "added" message and returns true. Every other mode falls through
     * and returns false. Failures are logged, reported as a message, and give false.
     */
    override suspend fun canRate(): Boolean {
        val recipe = recipeFlow.value ?: return false
        val user = userProvider.getCachedUser() ?: return false
        isProcessing.value = true
        var result = false
        try {
            when (val modePost = mode) {
                is SpoonacularDetailMode.FromMealPlanEdit -> {
                    spoonacularRepository.saveSpoonacular(user.id, recipe)
                    mealPlanModifier.addRecipeToMealPlan(recipe, modePost.mealPlan)
                    events.send(resourceFetcher.getString(R.string.added))
                    result = true
                }
                is SpoonacularDetailMode.AddToMealPlan -> {
                    spoonacularRepository.saveSpoonacular(user.id, recipe)
                    mealPlanModifier.addRecipeToMealPlan(recipe, modePost.mealPlan)
                    events.send(resourceFetcher.getString(R.string.added))
                    result = true
                }
                else -> {
                }
            }
        } catch (unmanaged: Exception) {
            Logger2.error(unmanaged)
            val handled = ErrorHandler.handleException(unmanaged)
            // Message fallback order: the handler's errorMessage, then the handled exception's
            // localizedMessage, then the raw exception's toString.
            events.send(handled.errorMessage ?: handled.localizedMessage ?: unmanaged.toString())
        } finally {
            // Clears the busy state on success and on failure alike, so loading never stays stuck
            // on.
            isProcessing.value = false
        }
        return result
    }

    /**
     * Only FromMealPlanEdit is accepted, where it passes the mode's servingsRecipe to
     * updateServings and sends the "removed" message. Any other mode throws inside the try, so the
     * error is sent as a message instead of escaping.
     */
    override suspend fun deleteFromMealPlan() {
        isProcessing.value = true
        try {
            when (val modePost = mode) {
                is SpoonacularDetailMode.FromMealPlanEdit -> {
                    mealPlanModifier.updateServings(modePost.servingsRecipe)
                    events.send(resourceFetcher.getString(R.string.removed))
                }
                else -> throw IllegalStateException("Cannot delete from meal plan on mode: $modePost")
            }
        } catch (unmanaged: Exception) {
            Logger2.error(unmanaged)
            val handled = ErrorHandler.handleException(unmanaged)
            events.send(handled.errorMessage ?: handled.localizedMessage ?: unmanaged.toString())
        } finally {
            isProcessing.value = false
        }
    }

    /**
     * Gives 0.0 until a recipe is present. Otherwise it passes the recipe, the current plan from
     * trackingType and the requested quantity to b_2.p.
     */
    override fun calculatePoints(servingInfo: ServingInfo): Double {
        val recipe = recipeFlow.value
        return if (recipe != null) {
            io.reactivex.exceptions.b_2.p(recipe, trackingType, servingInfo.servingQuantity)
        } else {
            0.0
        }
    }

    override fun onModeChanged(mode: SpoonacularDetailMode?) {
        // The mode must be stored before setServingInfo runs below, because setServingInfo decides
        // what to write into the recipe from this field.
        this.mode = mode
        when (mode) {
            is SpoonacularDetailMode.ById -> loadRecipe(mode.spoonacularId)
            is SpoonacularDetailMode.Spoonacular -> {
                // Shows the passed recipe at once, while loadRecipe fetches a fresh copy that
                // later replaces it.
                recipeFlow.value = mode.recipe
                loadRecipe(mode.recipe.id)
            }
            is SpoonacularDetailMode.FromTrackerItem -> {
                // Only loads when the tracker item has a trackedId. The unit defaults to
                // "servings" and the meal type to BREAKFAST.
                mode.trackerItem.trackedId?.let { loadRecipe(it) }
                setServingInfo(
                    ServingInfo(
                        mode.trackerItem.servingQuantity,
                        mode.trackerItem.servingSize ?: "servings"
                    )
                )
                mealTypeState.value = mode.trackerItem.trackerType?.toMealType() ?: MealType.BREAKFAST
                actionState = MealPlanState.Saved
            }
            is SpoonacularDetailMode.FromMealPlanEdit -> {
                // recipeFlow is set first so that setServingInfo writes the meal plan item's unit
                // and quantity onto this recipe.
                recipeFlow.value = mode.servingsRecipe.spoonacularRecipe
                loadRecipe(mode.servingsRecipe.spoonacularRecipe.id)
                setServingInfo(
                    ServingInfo(
                        mode.servingsRecipe.mealPlanItem.mealPlanServingQuantity,
                        mode.servingsRecipe.mealPlanItem.mealPlanServingUnit
                    )
                )
                actionState = MealPlanState.Success(true)
            }
            is SpoonacularDetailMode.SpoonacularFromMealPlan -> {
                recipeFlow.value = mode.recipe
                loadRecipe(mode.recipe.id)
                // Missing meal-plan values default to 1.0 "servings".
                setServingInfo(
                    ServingInfo(
                        mode.recipe.mealPlanServingQuantity ?: 1.0,
                        mode.recipe.mealPlanServingUnit ?: "servings"
                    )
                )
                mealTypeState.value = mode.mealType
            }
            is SpoonacularDetailMode.AddToMealPlan -> {
                recipeFlow.value = mode.recipe
                loadRecipe(mode.recipe.id)
                setServingInfo(
                    ServingInfo(
                        mode.recipe.mealPlanServingQuantity ?: 1.0,
                        mode.recipe.mealPlanServingUnit ?: "servings"
                    )
                )
                // Falls back to BREAKFAST when the plan's meal number maps to no MealType.
                mealTypeState.value = MealType.fromInt(mode.mealPlan.meal) ?: MealType.BREAKFAST
                actionState = MealPlanState.Success(false)
            }
            is SpoonacularDetailMode.AddToRecipe -> {
                recipeFlow.value = mode.recipe
                loadRecipe(mode.recipe.id)
                // Only the recipe's amount is used. The unit is always "servings", with 1.0 when
                // amount is null.
                setServingInfo(
                    ServingInfo(mode.recipe.amount ?: 1.0, "servings")
                )
                actionState = MealPlanState.Error(mode.isEditing)
            }
            else -> Logger2.debug("Null SpoonacularDetailMode was set")
        }
    }

    /**
     * Returns quietly when there is no recipe or no logged user. Otherwise it favorites the recipe
     * in the background and sends the failure message, or an empty string, if the call fails.
     */
    override fun refresh() {
        val recipe = recipeFlow.value ?: return
        val userId = userProvider.getCachedUser()?.id ?: run {
            Logger2.info("No logged user")
            return
        }
        viewModelScope.launch {
            isProcessing.value = true
            runCatching { spoonacularRepository.favoriteSpoonacularRecipe(recipe, userId) }.onFailure { error ->
                events.send(error.message ?: "")
            }
            isProcessing.value = false
        }
    }

    /**
     * Does nothing without a cached user and a recipe. The three browsing modes create a new
     * tracker item, and FromTrackerItem copies the existing one. The meal-plan and AddToRecipe
     * modes throw to the caller, since this method has no catch. A null mode only logs.
     */
    override suspend fun track() {
        val user = userProvider.getCachedUser() ?: return
        val recipe = recipeFlow.value ?: return
        when (val modePost = mode) {
            is SpoonacularDetailMode.Spoonacular -> trackItem(user, recipe)
            is SpoonacularDetailMode.ById -> trackItem(user, recipe)
            is SpoonacularDetailMode.SpoonacularFromMealPlan -> trackItem(user, recipe)
            is SpoonacularDetailMode.FromTrackerItem -> trackTrackerItem(user, recipe, modePost.trackerItem)
            is SpoonacularDetailMode.FromMealPlanEdit -> throw IllegalStateException("Cannot track in FromMealEdit mode")
            is SpoonacularDetailMode.AddToMealPlan -> throw IllegalStateException("Cannot track in FromMealEdit mode")
            is SpoonacularDetailMode.AddToRecipe -> throw IllegalStateException("Cannot track in AddToRecipe mode")
            else -> Logger2.debug("Nothing")
        }
    }

    /**
     * Errors are only logged, and the recipe already shown stays in place.
     */
    fun loadRecipe(id: String) {
        viewModelScope.launch {
            try {
                recipeFlow.value = spoonacularRepository.getRecipe(id)
                // Reapply the current serving info so the loaded copy keeps unit and quantity.
                setServingInfo(servingInfoState.value)
            } catch (unmanaged: Exception) {
                Logger2.error(unmanaged)
            }
        }
    }

    /**
     * In the two meal-plan modes, the unit and quantity are also written onto the current recipe.
     * AddToRecipe writes only the quantity into amount. Every mode finally publishes the value to
     * servingInfoState, which triggers the text and nutrition updates in init.
     */
    override fun setServingInfo(value: ServingInfo) {
        when (mode) {
            is SpoonacularDetailMode.FromMealPlanEdit -> {
                // Update serving and quantity only
                recipeFlow.value?.apply {
                    mealPlanServingUnit = value.servingSize
                    mealPlanServingQuantity = value.servingQuantity
                }
                servingInfoState.value = value
            }
            is SpoonacularDetailMode.AddToMealPlan -> {
                recipeFlow.value?.apply {
                    mealPlanServingUnit = value.servingSize
                    mealPlanServingQuantity = value.servingQuantity
                }
                servingInfoState.value = value
            }
            is SpoonacularDetailMode.AddToRecipe -> {
                recipeFlow.value?.apply {
                    amount = value.servingQuantity
                }
                servingInfoState.value = value
            }
            else -> {
                servingInfoState.value = value
            }
        }
    }

    override fun dismissNoNutritionalData() {
        // Clears the loading state without touching isProcessing.
        viewModelScope.launch { eventChannel.send(false) }
    }

    override fun setDate(value: LocalDate) {
        selectedDate.value = value
    }

    override fun setEditEnabled(value: Boolean) {
        viewModelScope.launch {
            isBusy.emit(value)
        }
    }

    /**
     * Logs a warning and skips when no recipe is loaded. Otherwise the rating is sent in the
     * background.
     */
    override fun onRatingChanged(rating: Int) {
        val recipe = recipeFlow.value
        if (recipe == null) {
            Logger2.warn("No recipe loaded")
            return
        }
        viewModelScope.launch {
            spoonacularRepository.rateRecipe(recipe, rating)
        }
    }

    /**
     * Loading is shown while the diary entry and then the nutrition label are saved, and cleared
     * in finally even when a save fails. The onboarding check below runs right away and does not
     * wait for the launched saves.
     */
    private fun finishTracking(user: User, recipe: SpoonacularRecipe, trackerItem: TrackerItem) {
        viewModelScope.launch {
            eventChannel.send(true)
            try {
                spoonacularRepository.createRecipeDiary(trackerItem)
                spoonacularRepository.addNutritionLabel(recipe)
            } catch (unmanaged: Exception) {
                Logger2.error(unmanaged)
            } finally {
                eventChannel.send(false)
            }
        }

        // Complete onboarding track task.
        val firstTrackTask = OnboardingTask.TRACK_FIRST_FOOD
        // Posts the completion event only while the user has not yet completed the first-track
        // task.
        if (!user.hasCompleteTask(firstTrackTask)) {
            eventBus.post(HomeEvents.CompleteTaskEvent(firstTrackTask))
        }
    }

    private fun trackItem(user: User, recipe: SpoonacularRecipe) {
        // Dates the entry to the start of the selected day and uses the current meal type and
        // serving quantity.
        val createDate = DateUtils.toStartOfDay(selectedDate.value)
        val diaryType = mealTypeState.value.toTrackerType()
        val trackerItem = TrackerItem.createTrackerItemFromSpoonacularRecipe(createDate, diaryType, user, recipe, servingInfoState.value.servingQuantity)
        trackerItem.updateServingInfo(servingInfoState.value, recipe, trackingType)
        finishTracking(user, recipe, trackerItem)
    }

    private fun trackTrackerItem(
        user: User,
        recipe: SpoonacularRecipe,
        trackerRecipe: TrackerItem
    ) {
        // Copies the existing tracker item, then overrides its date, meal type and serving info
        // with the screen's current selections.
        val trackerItem = TrackerItem.createTrackerItemFromOther(trackerRecipe)
        trackerItem.trackerDate = DateUtils.toStartOfDay(selectedDate.value)
        trackerItem.trackerType = mealTypeState.value.toTrackerType()
        trackerItem.updateServingInfo(servingInfoState.value, recipe, trackingType)
        finishTracking(user, recipe, trackerItem)
    }
}
