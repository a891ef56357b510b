/*
 * Runs a recipe detail screen. initFlow stores which RecipeDetailFlow opened the screen, sets the
 * action button label and fills the shared state (serving, points label, meal type, date,
 * nutrition) from that flow's recipe. performAction later branches on the same flow to track,
 * save, add to a meal plan or answer a voice tracking request. The `recipe` field and
 * `state.value` are shared by all of them: setServing and setDate change the state, and
 * fillTrackerItem copies it onto a TrackerItem before it is saved. updateRecipe, performAction,
 * deleteRecipe and createRecipeCopy catch exceptions, log them and show a toast instead of
 * rethrowing.
 */
package com.quabetro.search.recipedetail

import user.UserProvider
import app.analytics2.EventBus2
import app.analytics2.FoodTracked
import app.analytics2.VoiceFoodUpdated
import app.analytics2.VoiceRecipeAdded
import app.analytics2.VoiceRecipeReplaced
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.repository.DeleteRecipeFromMealPlanCoroutine
import com.evdanor.itb.business.repository.DeleteRecipeSuspend
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.SaveTrackerItemAndRecipeCoroutine
import com.evdanor.itb.business.repository.SaveTrackerItemCoroutine2
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.entities.MealPlanItem
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.eventbus.HomeEvents
import com.evdanor.itb.common.eventbus.TrackEvents
import com.evdanor.itb.common.exception.ErrorHandler
import com.evdanor.itb.common.utils.AndroidToaster
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.common.utils.NutritionalInfo
import com.quabetro.search.R
import com.quabetro.search.fooddetail.FoodDetailMode
import app.util5.formatLossPlanValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import lossplan.pointsUnitRes
import org.greenrobot.eventbus.EventBus
import points.calculatePoints
import recipemodel.RecipeDetailModel
import domain.RecipeDataSource as RecipesRepository
import com.evdanor.itb.business.repository.MealPlanDataSource as MealPlanUpdater
import contracts.TrackerApi as TrackerSyncer
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Several dependencies are declared by their data-source interfaces and cast to FoodRepository,
 * TrackerRepository or MealPlanRepository where they are used. The injected objects must be those
 * concrete types, or the cast throws ClassCastException at the point of use.
 */
@StabilityInferred(parameters = 0)
class RecipeDetailProdViewModel(
    val userProvider: UserProvider,
    val resourceFetcher: AndroidToaster,
    val recipesRepository: RecipesRepository,
    val trackerRepository: TrackerSyncer,
    val mealPlanUpdater: MealPlanUpdater,
    val eventBus: EventBus
) : RecipeDetailViewModel() {

    /**
     * Set by initFlow for flows that carry a recipe. The ViewById and TrackerItem branches of
     * initFlow do not assign it themselves. While it is null, getCost returns 0.0 and rate,
     * performAction, deleteRecipe, createRecipeCopy and fillTrackerItem return early.
     */
    var recipe: Recipe? = null

    override fun getCost(servingInfo: ServingInfo): Double {
        // With no recipe loaded the cost is 0.0, so getPointsLabel still builds a label from a
        // zero value.
        val recipe = recipe ?: return 0.0
        return recipe.calculatePoints(
            lossPlan,
            servingInfo.servingQuantity,
        )
    }

    override fun rate(rating: Int) {
        // Returns without saving when no user is signed in, or when no recipe is loaded or its
        // copy() yields null.
        val userId = userProvider.currentUser()?.id ?: return
        val recipe = recipe?.copy() ?: return
        // The save runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch {
            RecipeRatingSaver(
                recipe,
                this@RecipeDetailProdViewModel,
                rating,
                userId
            ).save()
        }
    }

    override suspend fun updateRecipe() {
        try {
            // Reads the property into a local so the is-check below can smart cast it.
            val flow = flow
            if (flow is RecipeDetailFlow.MealPlanEdit) {
                val recipe = flow.recipe
                // The meal plan deletion runs on the IO dispatcher, off the caller's thread.
                withContext(Dispatchers.IO) {
                    DeleteRecipeFromMealPlanCoroutine(
                        mealPlanUpdater as MealPlanRepository,
                        recipe
                    ).run()
                }
            }
            resourceFetcher.showResourceToast(R.string.text_removed)
        } catch (ex: Exception) {
            // The toast text prefers the handler's errorMessage, then the exception's localized
            // message, then its toString.
            val error = ErrorHandler.handleException(ex)
            Logger2.logError(ex)
            resourceFetcher.showToast(
                error.errorMessage ?: ex.localizedMessage ?: ex.toString()
            )
        }
    }

    override suspend fun performAction() {
        // Without a recipe or a user this returns at once, so it skips both the action and the
        // onboarding event at the end.
        val recipe = recipe ?: return
        val user = userProvider.currentUser() ?: return
        // A snapshot of the state taken once. The date, meal type and serving used below come from
        // this value.
        val value = state.value
        try {
            when (val flow = flow) {
                is RecipeDetailFlow.View,
                is RecipeDetailFlow.RecipeMealPlanView,
                is RecipeDetailFlow.ViewById -> {
                    // Builds a new tracker entry for the recipe from the chosen date and meal
                    // type, converted with DbConverters.
                    val trackerItem = TrackerItem.createTrackerItemForRecipe(
                        DbConverters.toDateTime(value.trackDate),
                        value.trackMealType.toTrackerType(),
                        user,
                        recipe
                    )
                    // Overwrites the serving, points, meal type, description and nutrient fields
                    // with the current screen state before saving.
                    fillTrackerItem(trackerItem)
                    withContext(Dispatchers.IO) {
                        // Saves the tracker item and the recipe together on the IO dispatcher.
                        SaveTrackerItemAndRecipeCoroutine(
                            trackerItem,
                            trackerRepository as TrackerRepository,
                            recipe
                        ).run()
                    }
                    resourceFetcher.showResourceToast(R.string.text_tracked)
                    // Analytics event for the tracked recipe, carrying the new tracker item and
                    // the user's secondary metric.
                    EventBus2.dispatchAll(
                        FoodTracked(recipe, null, null, 1, null, null, trackerItem, null, secondaryMetric = user.secondaryMetric)
                    )
                }
                is RecipeDetailFlow.TrackerItem -> {
                    // The flow's existing tracker item is updated in place and saved again, not
                    // replaced by a new one.
                    val trackerItem = flow.trackerItem
                    fillTrackerItem(trackerItem)
                    withContext(Dispatchers.IO) {
                        SaveTrackerItemCoroutine2(
                            trackerItem,
                            trackerRepository as TrackerRepository
                        ).run()
                    }
                    resourceFetcher.showResourceToast(R.string.text_saved)
                }
                is RecipeDetailFlow.MealPlanEdit -> {
                    (recipesRepository as FoodRepository).saveRecipe(recipe, user.id)
                    // The recipe is saved for the user before a meal plan item that points to it
                    // by recipe.id is added. The item takes its plan id, day and meal from the
                    // flow's mealPlanData and its size and quantity from the current serving
                    // state.
                    val servingInfo = state.value.trackServingInfo
                    (mealPlanUpdater as MealPlanRepository).addMealPlanItems(
                        listOf(
                            MealPlanItem(
                                flow.mealPlanData.mealPlanId,
                                recipe.id,
                                0,
                                flow.mealPlanData.day,
                                MealType.fromInt(flow.mealPlanData.meal),
                                servingInfo.servingSize,
                                servingInfo.servingQuantity
                            )
                        )
                    )
                    resourceFetcher.showResourceToast(R.string.text_added)
                }
                is RecipeDetailFlow.MealPlanAdd -> {
                    (recipesRepository as FoodRepository).saveRecipe(recipe, user.id)
                    // Same steps as the MealPlanEdit branch: save the recipe, then add one
                    // MealPlanItem built from mealPlanData and the current serving.
                    val servingInfo = state.value.trackServingInfo
                    (mealPlanUpdater as MealPlanRepository).addMealPlanItems(
                        listOf(
                            MealPlanItem(
                                flow.mealPlanData.mealPlanId,
                                recipe.id,
                                0,
                                flow.mealPlanData.day,
                                MealType.fromInt(flow.mealPlanData.meal),
                                servingInfo.servingSize,
                                servingInfo.servingQuantity
                            )
                        )
                    )
                    resourceFetcher.showResourceToast(R.string.text_added)
                }
                is RecipeDetailFlow.ModifyCustomRecipe -> {
                    // Only sets the amount on the recipe object that initFlow took from the flow,
                    // so whoever holds that flow sees the new amount. Nothing is written to a
                    // repository in this branch.
                    recipe.amount = value.trackServingInfo.servingQuantity
                    resourceFetcher.showResourceToast(R.string.text_saved)
                }
                is RecipeDetailFlow.VoiceSearch -> {
                    // This flow requires a sticky VoiceTrackingEvent. If none is posted, the
                    // IllegalStateException is caught below and shown as a toast.
                    val stickyEvent = eventBus.getStickyEvent(TrackEvents.VoiceTrackingEvent::class.java)
                        ?: throw IllegalStateException("No Voice Tracking event when on VoiceSearch flow")
                    // Reuse the existing tracker item when it already points at this recipe
                    val trackerItem = flow.trackerItem?.let {
                        // When the flow has no tracker item, or its item tracks a different id, a
                        // fresh item is built from the state's date and meal type instead.
                        if (it.trackedId == recipe.id) {
                            TrackerItem.createTrackerItemFromOther(it)
                        } else {
                            TrackerItem.createTrackerItemForRecipe(
                                DbConverters.toDateTime(value.trackDate),
                                value.trackMealType.toTrackerType(),
                                user,
                                recipe
                            )
                        }
                    } ?: TrackerItem.createTrackerItemForRecipe(
                        DbConverters.toDateTime(value.trackDate),
                        value.trackMealType.toTrackerType(),
                        user,
                        recipe
                    )
                    // The recipe is saved for the user after the tracker item is filled and before
                    // the voice events go out.
                    fillTrackerItem(trackerItem)
                    (recipesRepository as FoodRepository).saveRecipe(recipe, user.id)
                    // The sticky event's action selects the analytics event: 0 dispatches
                    // VoiceRecipeAdded, 1 VoiceFoodUpdated and 2 VoiceRecipeReplaced. Any other
                    // value dispatches none, but the result is still posted below.
                    when (stickyEvent.action) {
                        0 -> EventBus2.dispatchAll(VoiceRecipeAdded(food = recipe, trackerItem = stickyEvent.trackerItem))
                        1 -> EventBus2.dispatchAll(
                            VoiceFoodUpdated(stickyEvent.trackerItem, trackerItem)
                        )
                        2 -> {
                            // A null trackedId or name on the replaced item is passed on as an
                            // empty string.
                            val replacedItem = stickyEvent.trackerItem
                            EventBus2.dispatchAll(
                                VoiceRecipeReplaced(
                                    "Row",
                                    replacedItem.trackedId ?: "",
                                    replacedItem.name ?: "",
                                    recipe,
                                    replacedItem
                                )
                            )
                        }
                    }
                    // Hand the result back to the voice tracking screen
                    eventBus.post(
                        TrackEvents.VoiceTrackingEvent(
                            stickyEvent.action,
                            recipe,
                            trackerItem,
                            stickyEvent.position
                        )
                    )
                }
                // A null flow performs no action but still reaches the onboarding check below.
                null -> Unit
            }
        } catch (ex: Exception) {
            val error = ErrorHandler.handleException(ex)
            Logger2.logError(ex)
            resourceFetcher.showToast(
                error.errorMessage ?: ex.localizedMessage ?: ex.toString()
            )
        }

        // Completing an action counts towards the first-food onboarding task
        val task = OnboardingTask.TRACK_FIRST_FOOD
        // This sits after the try/catch, so it is reached whether or not the action succeeded. The
        // event is posted only while the user has not yet completed the task.
        if (!user.hasCompleteTask(task)) {
            eventBus.post(HomeEvents.CompleteTaskEvent(task))
        }
    }

    override suspend fun deleteRecipe() {
        try {
            // These early returns sit inside the try, so a missing recipe or user ends the call
            // quietly with no toast.
            val recipe = recipe ?: return
            val userId = userProvider.currentUser()?.id ?: return

            withContext(Dispatchers.IO) {
                // DeleteRecipeSuspend is invoked as a function on the IO dispatcher. The deleted
                // toast is shown only if that call does not throw.
                DeleteRecipeSuspend(
                    recipe,
                    recipesRepository as FoodRepository,
                    userId
                )()
            }
            resourceFetcher.showResourceToast(R.string.text_deleted)

        } catch (ex: Exception) {
            val error = ErrorHandler.handleException(ex)
            Logger2.logError(ex)
            resourceFetcher.showToast(
                error.errorMessage ?: ex.localizedMessage ?: ex.toString()
            )
        }
    }

    /**
     * Returns the repository's synced copy of the loaded recipe. It returns null when there is no
     * recipe, copy, user or user id, or when an exception was caught and shown as a toast.
     */
    suspend fun createRecipeCopy(): Recipe? {
        try {
            val recipe = recipe ?: return null
            val copy = recipe.copy() ?: return null
            // The copy gets a blank id and the current user's id as its owner before it is synced.
            copy.id = ""
            copy.userId = userProvider.currentUser()?.id
            val user = userProvider.currentUser() ?: return null
            return (recipesRepository as FoodRepository).syncRecipe(copy, user.id ?: return null)
        } catch (ex: Exception) {
            val error = ErrorHandler.handleException(ex)
            Logger2.logError(ex)
            resourceFetcher.showToast(
                error.errorMessage ?: ex.localizedMessage ?: ex.toString()
            )
        }

        return null
    }

    override fun setServing(servingInfo: ServingInfo) {
        // Nutrition is scaled to the chosen quantity. With no recipe it falls back to an empty
        // NutritionalInfo.
        val nutritionalInfo: NutritionalInfo = recipe
            ?.getNutritionalInfoForServings(servingInfo.servingQuantity)
            ?: NutritionalInfo()

        // The serving, the points label and the nutrition are replaced in one copy, so the state
        // never holds a serving with stale points.
        state.value = state.value.copy(
            trackServingInfo = servingInfo,
            trackPoints = getPointsLabel(servingInfo),
            nutrition = nutritionalInfo
        )
    }

    override fun setDate(date: LocalDate) {
        // Today's date shows the localized "today" string. Any other date uses a day, abbreviated
        // month and four-digit year in the default locale.
        val dateText: String = if (date == LocalDate.now()) {
            resourceFetcher.getString(R.string.today)
        } else {
            date.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        }

        // The date is stored at the start of that day (midnight), and performAction tracks with
        // that time.
        state.value = state.value.copy(
            trackDate = date.atStartOfDay(),
            trackDateString = dateText
        )
    }

    /**
     * False when no user is signed in.
     */
    val shouldUseDecimals: Boolean
        get() = userProvider.currentUser()?.isUseDecimals ?: false

    /**
     * Falls back to MealPlan2.CONQUER_CRAVINGS when no user is signed in, and this plan then
     * drives every points value.
     */
    val lossPlan: MealPlan2
        get() = userProvider.currentUser()?.lossPlan ?: MealPlan2.CONQUER_CRAVINGS

    /**
     * Formats getCost for the serving under the loss plan and decimal setting, then appends a
     * space and the plan's points unit string.
     */
    fun getPointsLabel(servingInfo: ServingInfo): String {
        val formattedPoints = formatLossPlanValue(
            getCost(servingInfo),
            lossPlan,
            shouldUseDecimals
        )
        val result = "$formattedPoints ${
            resourceFetcher.getString(lossPlan.pointsUnitRes())
        }"
        return result
    }

    /**
     * Must run before performAction and the other actions, since it sets both the flow they branch
     * on and, for most flows, the recipe.
     */
    fun initFlow(flow: RecipeDetailFlow?) {
        this.flow = flow

        // The three view-style flows all get the "track" label. The other flows pick their label
        // below.
        val isViewFlow = (
            flow is RecipeDetailFlow.View
                || flow is RecipeDetailFlow.RecipeMealPlanView
                || flow is RecipeDetailFlow.ViewById
            )

        state.value = state.value.copy(
            actionButtonTitle = if (isViewFlow) {
                R.string.track
            } else {
                when (flow) {
                    is RecipeDetailFlow.TrackerItem -> R.string.save
                    is RecipeDetailFlow.MealPlanEdit -> R.string.done
                    is RecipeDetailFlow.MealPlanAdd -> R.string.plus_add_to_mealplan
                    is RecipeDetailFlow.ModifyCustomRecipe ->
                        if (flow.isEditing) R.string.done else R.string.plus_add_to_recipe
                    is RecipeDetailFlow.VoiceSearch -> {
                        // Voice search labels follow the voice mode: add, replace or update.
                        when (flow.voiceFlow) {
                            FoodDetailMode.ADD -> R.string.add
                            FoodDetailMode.REPLACE -> R.string.replace
                            FoodDetailMode.UPDATE -> R.string.update
                        }
                    }
                    else -> R.string.track
                }
            }
        )

        // Each branch that carries a recipe stores it, picks a starting serving and fills the
        // model, points label, meal type, pro flag, scaled nutrition and points unit.
        when {
            flow is RecipeDetailFlow.View -> {
                flow as RecipeDetailFlow.View
                recipe = flow.recipe

                val recipe = flow.recipe
                // A plain view starts at one serving. For example, nutrition is times(1.0) of the
                // recipe's values and the label shows the points for one serving.
                val servingInfo = ServingInfo(1.0, "servings")

                state.value = state.value.copy(
                    model = RecipeDetailModel(recipe, lossPlan, shouldUseDecimals),
                    trackServingInfo = servingInfo,
                    trackPoints = getPointsLabel(servingInfo),
                    trackMealType = flow.mealType ?: MealType.fromHour(),
                    isPro = userProvider.currentUser()?.isPro ?: false,
                    nutrition = recipe.nutritionalInfo.times(servingInfo.servingQuantity),
                    pointsUnit = resourceFetcher.getString(
                        lossPlan.pointsUnitRes()
                    )
                )
            }

            flow is RecipeDetailFlow.ViewById -> {
                // Throws out of initFlow itself when no user is signed in. Nothing here catches
                // it.
                val userId = userProvider.currentUser()?.id
                    ?: throw IllegalStateException("No user available")
                val servingInfo = ServingInfo(1.0, "servings")
                // The recipe loads asynchronously, so the state is not filled in this call and
                // recipe stays as it was until the load code sets it.
                viewModelScope.launch {
                    loadRecipe(
                        flow,
                        userId,
                        servingInfo
                    )
                }
            }
            flow is RecipeDetailFlow.TrackerItem -> {
                // LoadRecipeCoroutine receives this view model and is launched in viewModelScope,
                // so its work finishes after initFlow returns.
                viewModelScope.launch {
                    LoadRecipeCoroutine(
                        flow,
                        this@RecipeDetailProdViewModel
                    )()
                }
            }
            flow is RecipeDetailFlow.RecipeMealPlanView -> {
                recipe = flow.recipe

                val recipe = flow.recipe
                // Starts from the recipe's meal plan serving quantity, or one serving when that is
                // null.
                val servingInfo = ServingInfo(flow.recipe.mealPlanServingQuantity ?: 1.0, "servings")

                state.value = state.value.copy(
                    model = RecipeDetailModel(recipe, lossPlan, shouldUseDecimals),
                    trackServingInfo = servingInfo,
                    trackPoints = getPointsLabel(servingInfo),
                    trackMealType = flow.mealType ?: MealType.fromHour(),
                    isPro = userProvider.currentUser()?.isPro ?: false,
                    nutrition = recipe.nutritionalInfo.times(servingInfo.servingQuantity),
                    pointsUnit = resourceFetcher.getString(
                        lossPlan.pointsUnitRes()
                    )
                )
            }
            flow is RecipeDetailFlow.MealPlanEdit -> {
                flow as RecipeDetailFlow.MealPlanEdit
                recipe = flow.recipe.recipe

                val recipe = flow.recipe.recipe
                // Starts from the quantity the meal plan entry already holds, carried on the flow.
                val servingInfo = ServingInfo(flow.servingQuantity, "servings")

                state.value = state.value.copy(
                    model = RecipeDetailModel(recipe, lossPlan, shouldUseDecimals),
                    trackServingInfo = servingInfo,
                    trackPoints = getPointsLabel(servingInfo),
                    trackMealType = flow.mealType ?: MealType.fromHour(),
                    isPro = userProvider.currentUser()?.isPro ?: false,
                    nutrition = recipe.nutritionalInfo.times(servingInfo.servingQuantity),
                    pointsUnit = resourceFetcher.getString(
                        lossPlan.pointsUnitRes()
                    )
                )
            }
            flow is RecipeDetailFlow.MealPlanAdd -> {
                flow as RecipeDetailFlow.MealPlanAdd
                recipe = flow.recipe

                val recipe = flow.recipe
                val servingInfo = ServingInfo(flow.servingQuantity, "servings")

                state.value = state.value.copy(
                    model = RecipeDetailModel(recipe, lossPlan, shouldUseDecimals),
                    trackServingInfo = servingInfo,
                    trackPoints = getPointsLabel(servingInfo),
                    trackMealType = flow.mealType ?: MealType.fromHour(),
                    isPro = userProvider.currentUser()?.isPro ?: false,
                    nutrition = recipe.nutritionalInfo.times(servingInfo.servingQuantity),
                    pointsUnit = resourceFetcher.getString(
                        lossPlan.pointsUnitRes()
                    )
                )
            }
            flow is RecipeDetailFlow.ModifyCustomRecipe -> {
                flow as RecipeDetailFlow.ModifyCustomRecipe
                recipe = flow.recipe

                val recipe = flow.recipe
                // Starts from the recipe's own amount, or one when it is null. The meal type comes
                // from the recipe's stored mealType, not from the flow or the hour.
                val servingInfo = ServingInfo(recipe.amount ?: 1.0, "servings")

                state.value = state.value.copy(
                    model = RecipeDetailModel(recipe, lossPlan, shouldUseDecimals),
                    trackServingInfo = servingInfo,
                    trackPoints = getPointsLabel(servingInfo),
                    trackMealType = MealType.fromInt(recipe.mealType),
                    isPro = userProvider.currentUser()?.isPro ?: false,
                    nutrition = recipe.nutritionalInfo.times(servingInfo.servingQuantity),
                    pointsUnit = resourceFetcher.getString(
                        lossPlan.pointsUnitRes()
                    )
                )
            }
            flow is RecipeDetailFlow.VoiceSearch -> {
                flow as RecipeDetailFlow.VoiceSearch
                recipe = flow.recipe

                val recipe = flow.recipe
                val trackerItem = flow.trackerItem
                // With an existing tracker item, its quantity, meal type and date seed the screen.
                // Without one it is one serving, a meal type from the current hour and the current
                // date-time.
                val servingInfo = ServingInfo(trackerItem?.servingQuantity ?: 1.0, "servings")

                state.value = state.value.copy(
                    model = RecipeDetailModel(recipe, lossPlan, shouldUseDecimals),
                    trackServingInfo = servingInfo,
                    trackPoints = getPointsLabel(servingInfo),
                    trackMealType = trackerItem?.trackerType?.toMealType()
                        ?: MealType.fromHour(),
                    trackDate = trackerItem?.trackerDate?.let { DbConverters.toLocalDateTime(it) }
                        ?: LocalDateTime.now(),
                    isPro = userProvider.currentUser()?.isPro ?: false,
                    nutrition = recipe.nutritionalInfo.times(servingInfo.servingQuantity),
                    pointsUnit = resourceFetcher.getString(
                        lossPlan.pointsUnitRes()
                    )
                )
            }
        }
    }

    /** The detail menu's favourite: toggles the recipe on the server and shows the new flag. */
    suspend fun favoriteRecipe(recipe: Recipe) = RecipeUpdateCoroutine(this, recipe)()

    fun saveRecipe(recipe: Recipe) {
        val user = userProvider.currentUser() ?: return
        // Returns without saving when no user is signed in. Otherwise SaveRecipeCoroutine runs in
        // viewModelScope with this view model, the recipe and the user.
        viewModelScope.launch {
            SaveRecipeCoroutine(
                this@RecipeDetailProdViewModel,
                recipe,
                user
            )()
        }
    }

    fun fillTrackerItem(trackerItem: TrackerItem) {
        // With no recipe loaded, the tracker item is left unchanged.
        val recipe = recipe ?: return
        state.value.run {
            // Nutrition is read from the state rather than recomputed, so it must already match
            // the serving, as setServing and initFlow keep it.
            val nutritionalInfo = nutrition
            trackerItem.apply {
                servingQuantity = trackServingInfo.servingQuantity
                servingSize = trackServingInfo.servingSize
                trackerType = trackMealType.toTrackerType()
                // Points are recalculated for the serving quantity under the current loss plan.
                points = recipe.calculatePoints(
                    lossPlan,
                    trackServingInfo.servingQuantity,
                )
                // The description is the serving quantity formatted in "servings".
                description = NutritionHelper.formatServings(
                    trackServingInfo.servingQuantity,
                    "servings",
                    true
                )
                // A missing nutrient value is stored as 0.0.
                calories = nutritionalInfo.calories ?: 0.0
                protein = nutritionalInfo.protein ?: 0.0
                carbs = nutritionalInfo.carbs ?: 0.0
                fat = nutritionalInfo.totalFat ?: 0.0
            }
        }
    }
}
