/*
 * Backs a food detail screen whose behaviour is picked by `flow`. Setting `flow` seeds the food,
 * serving, meal type and derived text into `mutableUiState`, and later setters rebuild the derived
 * fields from that state. `saveFood` and `deleteFood` branch on the same flow and persist through
 * the tracker, food and meal plan repositories. Saving goes through `buildTrackerItem`,
 * `fillTrackerItem`, `resolveFoodId` and a repository save, then sends analytics and onboarding
 * events. The shared mutable state is `food`, `trackDate` and `mutableUiState`, so `flow` must be
 * set before anything is saved. Failures in load, save and delete are logged and their message
 * sent to `events` instead of being thrown.
 */
package com.quabetro.search.fooddetail

import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.FoodSource
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.db.enums.SecondaryMetric
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.MealPlanItem
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.eventbus.HomeEvents
import com.evdanor.itb.common.eventbus.TrackEvents
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.common.utils.NutritionalInfo
import com.evdanor.itb.common.utils.AndroidToaster as ResourceFetcher
import com.quabetro.search.R
import di.Logger
import points.getPointsForPlan
import app.util5.formatLossPlanValue
import kotlinx.coroutines.rx2.await
import lossplan.pointsUnitRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import foodmodel.FoodHolder
import com.evdanor.itb.business.repository.FoodRepository
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import user.UserProvider
import app.analytics2.EventBus2
import app.analytics2.FoodTracked
import app.analytics2.ScanTrackSuccess

class FoodDetailProdViewModel(
    internal val userProvider: UserProvider,
    private val resourceFetcher: ResourceFetcher,
    internal val foodRepository: FoodRepository,
    internal val trackerRepository: TrackerRepository,
    private val mealPlanUpdater: MealPlanRepository,
    private val eventBus: EventBus,
) : FoodDetailViewModel() {

    /** UI state. */
    internal val mutableUiState = MutableStateFlow(FoodDetailViewState(null))
    /**
     * Read-only view of `mutableUiState`. Every write in this class replaces the whole value
     * through `copy`, so collectors get a new state object on each change.
     */
    override val uiState: StateFlow<FoodDetailViewState> = mutableUiState
    private val alertData = MutableStateFlow(AlertData(null, false))

    /** Adjustable parameters. */
    internal var trackDate: LocalDateTime = LocalDateTime.now()

    init {
        // Runs before any flow is set, so the label first reflects the current time, which shows
        // the "today" string.
        updateTrackDateLabel()

        // Both collectors are launched in `viewModelScope`, so they are cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            CalorieCommandCollector(this@FoodDetailProdViewModel).collect()
        }
        viewModelScope.launch {
            collectLossPlan()
        }
    }

    /**
     * Every flow other than Standard counts as loaded, and so does any food that is not CUSTOM. A
     * CUSTOM food counts as loaded once any one of fat, carbs or protein is non-zero. For example,
     * a custom food with fat 0.0, carbs 0.0 and protein 0.0 gives false. With no food the first
     * null check already gives true.
     */
    override val isLoaded: Boolean
        get() {
            return when {
                flow !is FoodDetailFlow.Standard -> true
                food?.sourceType != FoodSource.CUSTOM -> true
                food?.totalFat != 0.0 -> true
                food?.carbs != 0.0 -> true
                food?.protein != 0.0 -> true
                else -> false
            }
        }

    /**
     * Only EditFromMealPlan does anything here, syncing the meal plan with the flow's food. Every
     * other flow returns without work.
     */
    override suspend fun loadFood() {
        val flow = flow
        if (flow is FoodDetailFlow.EditFromMealPlan) {
            try {
                mealPlanUpdater.syncMealPlan(
                    flow.food
                )
            } catch (ex: Exception) {
                Logger.e(ex)
                // `localizedMessage` may be null, so `toString` is the fallback and a non-null
                // message is always sent.
                val error = ex.localizedMessage ?: ex.toString()
                events.send(error)
            }
        }
    }


    /**
     * Adding to or editing from a meal plan is never editable. In every other flow, editing
     * depends only on whether the user's plan is a bites plan.
     */
    override fun isEditable(): Boolean {
        return when (flow) {
            is FoodDetailFlow.AddToMealPlan, is FoodDetailFlow.EditFromMealPlan -> false

            else -> userLossPlan.isBitesPlan
        }
    }

    /**
     * Returns the value from getPointsForPlan for the serving. It is 0.0 when no food is
     * set, or when a bites plan has zero bites turned on.
     */
    override fun pointsForServingSize(servingInfo: ServingInfo): Double {
        return when {
            // Returns before `getPointsForPlan` is called. For plans that are not bites plans the
            // zero flag is still passed through to `getPointsForPlan`.
            userLossPlan.isBitesPlan && uiState.value.isZeroBites -> 0.0

            else -> food?.let {
                it.getPointsForPlan(
                    userLossPlan,
                    uiState.value.isZeroBites,
                    servingInfo.servingSize,
                    servingInfo.servingQuantity
                )
            } ?: 0.0
        }
    }

    override fun setMealType(mealType: MealType) {
        // Only the meal type changes. Points and nutrition do not depend on it, so they are left
        // as they are.
        mutableUiState.value = mutableUiState.value.copy(trackMealType = mealType)
    }

    override fun setServing(info: ServingInfo) {
        // Keep the amount used in the recipe in sync with the chosen serving.
        if (flow is FoodDetailFlow.AddToRecipe) {
            // Changes the current food object in place, so anything else holding this food sees
            // the new amount.
            food?.apply {
                amountServingSize = info.servingSize
                amount = info.servingQuantity
            }
        }

        // With no food the nutrition falls back to an empty `NutritionalInfo` rather than null.
        val nutritionalInfo = food?.getNutritionalInfoForServings(
            info.servingSize,
            info.servingQuantity
        ) ?: NutritionalInfo()

        // `trackPoints` holds the formatted points followed by the unit string, as built by
        // `formatServingDescription`.
        mutableUiState.value = mutableUiState.value.copy(
            trackServingInfo = info,
            trackPoints = formatServingDescription(info),
            nutritionalInfo = nutritionalInfo
        )
    }

    override fun setDate(date: LocalDate) {
        // Keeps the picked day and uses the current time of day. Picking yesterday at 14:05 gives
        // yesterday at 14:05.
        trackDate = date.atTime(LocalTime.now())
        updateTrackDateLabel()
    }

    /**
     * Each branch sets `food` first, because `formatServingDescription` and `pointsForServingSize`
     * read it while the state is built. `refreshFood` reruns this setter with the same flow.
     */
    override var flow: FoodDetailFlow?
        get() = super.flow
        set(flow) {
        super.flow = flow

        // A local alias. Every write still goes to the same `mutableUiState`.
        val state = mutableUiState
        when (flow) {
            is FoodDetailFlow.Standard -> {
                this.food = flow.food
                // The serving falls back to the unit "servings" when the food has no serving size.
                val servingInfo = ServingInfo(
                    servingQuantity = flow.food.servingQuantity,
                    servingSize = flow.food.servingSize ?: "servings"
                )

                // Set state.
                trackDate = flow.date
                updateTrackDateLabel()
                // isZeroBites is set in its own copy first because formatServingDescription reads
                // uiState.value.isZeroBites through pointsForServingSize, and the arguments of the next
                // copy are evaluated after this assignment.
                state.value = state.value.copy(isZeroBites = food?.isZero == true)
                state.value = state.value.copy(
                    foodModel = FoodHolder(flow.food, userLossPlan, isDecimalsEnabled()),
                    trackServingInfo = servingInfo,
                    trackPoints = formatServingDescription(servingInfo),
                    trackMealType = flow.trackerType.toMealType(),
                    nutritionalInfo = food?.getNutritionalInfoForServings(
                        servingInfo.servingSize, servingInfo.servingQuantity
                    ) ?: NutritionalInfo()
                )
            }

            is FoodDetailFlow.TrackerItem -> {
                // Neither the food nor the state is changed here. The work runs in a coroutine, so
                // the setter returns before it completes.
                viewModelScope.launch {
                    loadTrackedFood(flow)
                }
            }

            is FoodDetailFlow.MealPlanView -> {
                this.food = flow.food

                // Set state.
                state.value = state.value.copy(isZeroBites = food?.isZero == true)
                // Uses the serving stored on the flow, not the food's default serving.
                state.value = state.value.copy(
                    foodModel = FoodHolder(flow.food, userLossPlan, isDecimalsEnabled()),
                    trackServingInfo = flow.servingInfo,
                    trackPoints = formatServingDescription(flow.servingInfo),
                    trackMealType = flow.trackerType.toMealType(),
                    nutritionalInfo = food?.getNutritionalInfoForServings(
                        flow.servingInfo.servingSize, flow.servingInfo.servingQuantity
                    ) ?: NutritionalInfo()
                )
            }

            is FoodDetailFlow.AddToMealPlan -> {
                this.food = flow.food

                // Set state.
                state.value = state.value.copy(isZeroBites = food?.isZero == true)
                state.value = state.value.copy(
                    foodModel = FoodHolder(flow.food, userLossPlan, isDecimalsEnabled()),
                    trackServingInfo = flow.servingInfo,
                    trackPoints = formatServingDescription(flow.servingInfo),
                    trackMealType = flow.trackerType.toMealType(),
                    nutritionalInfo = food?.getNutritionalInfoForServings(
                        flow.servingInfo.servingSize, flow.servingInfo.servingQuantity
                    ) ?: NutritionalInfo()
                )
            }

            is FoodDetailFlow.EditFromMealPlan -> {
                // The food in this flow is wrapped one level deeper, so it is read from
                // `flow.food.food`.
                this.food = flow.food.food

                // Set state.
                state.value = state.value.copy(isZeroBites = food?.isZero == true)
                state.value = state.value.copy(
                    foodModel = FoodHolder(flow.food.food, userLossPlan, isDecimalsEnabled()),
                    trackServingInfo = flow.servingInfo,
                    trackPoints = formatServingDescription(flow.servingInfo),
                    trackMealType = flow.trackerType.toMealType(),
                    nutritionalInfo = food?.getNutritionalInfoForServings(
                        flow.servingInfo.servingSize, flow.servingInfo.servingQuantity
                    ) ?: NutritionalInfo()
                )
            }

            is FoodDetailFlow.AddToRecipe -> {
                this.food = flow.food
                // When editing, the quantity already saved in the recipe (`amount`) is shown,
                // otherwise the food's default quantity is used. The size prefers
                // `amountServingSize`, then `servingSize`, then "servings". This branch sets no
                // meal type, so the previous `trackMealType` stays.
                val servingInfo = ServingInfo(
                    servingQuantity = if (flow.isEditing) flow.food.amount else flow.food.servingQuantity,
                    servingSize = flow.food.amountServingSize
                        ?: flow.food.servingSize ?: "servings"
                )

                // Set state.
                state.value = state.value.copy(isZeroBites = food?.isZero == true)
                state.value = state.value.copy(
                    foodModel = FoodHolder(flow.food, userLossPlan, isDecimalsEnabled()),
                    trackServingInfo = servingInfo,
                    trackPoints = formatServingDescription(servingInfo),
                    nutritionalInfo = food?.getNutritionalInfoForServings(
                        servingInfo.servingSize, servingInfo.servingQuantity
                    ) ?: NutritionalInfo()
                )
            }

            is FoodDetailFlow.RecipeView -> {
                this.food = flow.food

                // Set state.
                state.value = state.value.copy(isZeroBites = food?.isZero == true)
                // A recipe view always shows the amount stored in the recipe, never the food's
                // default quantity.
                val servingInfo = ServingInfo(
                    servingQuantity = flow.food.amount,
                    servingSize = flow.food.amountServingSize
                        ?: flow.food.servingSize ?: "servings"
                )
                state.value = state.value.copy(
                    foodModel = FoodHolder(flow.food, userLossPlan, isDecimalsEnabled()),
                    trackServingInfo = servingInfo,
                    trackPoints = formatServingDescription(servingInfo),
                    trackMealType = flow.trackerType.toMealType(),
                    nutritionalInfo = food?.getNutritionalInfoForServings(
                        servingInfo.servingSize, servingInfo.servingQuantity
                    ) ?: NutritionalInfo()
                )
            }

            is FoodDetailFlow.VoiceSearch -> {
                this.food = flow.food
                // Starts from the food's default serving. If the flow carries a tracker item, its
                // date, meal type and serving replace those defaults.
                var servingInfo = ServingInfo(
                    servingQuantity = flow.food.servingQuantity,
                    servingSize = flow.food.servingSize ?: "servings"
                )

                flow.trackerItem?.let {
                    // Update the current screen date.
                    it.trackerDate?.let { trackerDate ->
                        DbConverters.toLocalDateTime(trackerDate)?.let { day -> setDate(day.toLocalDate()) }
                    }

                    // Update the current meal type.
                    it.trackerType?.let { type -> setMealType(type.toMealType()) }

                    // Set the serving info.
                    servingInfo = ServingInfo(
                        servingQuantity = it.servingQuantity,
                        servingSize = it.servingSize ?: "servings"
                    )
                }

                // `setServing` runs before `isZeroBites` is updated for this food, so its
                // `trackPoints` may use the old flag. The two copies below recompute `trackPoints`
                // and overwrite it.
                setServing(servingInfo)
                state.value = state.value.copy(isZeroBites = food?.isZero == true)
                state.value = state.value.copy(
                    foodModel = FoodHolder(flow.food, userLossPlan, isDecimalsEnabled()),
                    trackServingInfo = servingInfo,
                    trackPoints = formatServingDescription(servingInfo),
                    nutritionalInfo = food?.getNutritionalInfoForServings(
                        servingInfo.servingSize, servingInfo.servingQuantity
                    ) ?: NutritionalInfo()
                )
            }

            else -> this.food = null
        }

        if (food != null) {
            viewModelScope.launch {
            }
        }
    }

    /** The edit screen saved changes into the food this flow holds: the state is built from it again. */
    fun refreshFood() {
        // Reassigning the same flow reruns the setter, which rebuilds the state from the food the
        // flow holds.
        flow = flow
    }

    override fun setZeroBites(zeroBites: Boolean) {
        // Two separate copies are needed because `formatServingDescription` reads
        // `uiState.value.isZeroBites`. The new flag has to be stored before the points text is
        // rebuilt.
        mutableUiState.value = mutableUiState.value.copy(isZeroBites = zeroBites)
        mutableUiState.value = mutableUiState.value.copy(
            trackPoints = formatServingDescription(uiState.value.trackServingInfo)
        )
    }

    /**
     * Returns the saved tracker item for the Standard, RecipeView, MealPlanView, TrackerItem and
     * VoiceSearch flows. Meal plan and recipe flows return null, and so does any failure. The
     * shared steps after the `when` run only when the flow-specific save succeeds.
     */
    override suspend fun saveFood(
        title: String?,
        description: String?,
    ): TrackerItem? {
        return try {
            val trackerItem: TrackerItem? = when (val flow = flow) {
                is FoodDetailFlow.Standard,
                is FoodDetailFlow.RecipeView -> {
                    val item = trackNewFood()
                    item
                }

                is FoodDetailFlow.TrackerItem -> {
                    // Copies the existing item, then overwrites it with the serving, meal type,
                    // points and nutrients from the UI.
                    val item = buildTrackerItem()
                    fillTrackerItem(item)
                    resolveFoodId(item)
                    trackerRepository.saveTrackerItem(item).await()
                    events.send(resourceFetcher.getString(R.string.text_saved))
                    item
                }

                is FoodDetailFlow.MealPlanView -> trackNewFood()

                is FoodDetailFlow.AddToMealPlan -> {
                    // Only adding sends the "added" message. Editing from a meal plan saves
                    // without any message.
                    addFoodToMealPlan(flow.mealPlanData)
                    events.send(resourceFetcher.getString(R.string.text_added))
                    null
                }

                is FoodDetailFlow.EditFromMealPlan -> {
                    addFoodToMealPlan(flow.mealPlanData)
                    null
                }

                is FoodDetailFlow.AddToRecipe -> {
                    // Ensures a partner food has an id, makes the result the current food, and
                    // saves it. Nothing is tracked.
                    val savedFood = resolveFoodId(null)
                    this.food = savedFood
                    foodRepository.saveFoods(listOf(savedFood))
                    null
                }

                is FoodDetailFlow.VoiceSearch -> {
                    // A missing sticky event throws here. The catch below reports it and returns
                    // null. The event is reposted with the same action and position, but with the
                    // saved food and the new item.
                    val stickyEvent = eventBus.getStickyEvent(TrackEvents.VoiceTrackingEvent::class.java)
                        ?: throw IllegalStateException("No Voice Tracking event when on VoiceSearch flow")
                    val item = buildTrackerItem()
                    fillTrackerItem(item)
                    val savedFood = resolveFoodId(item)
                    foodRepository.saveFoods(listOf(savedFood))
                    eventBus.post(
                        TrackEvents.VoiceTrackingEvent(stickyEvent.action, savedFood, item, stickyEvent.position)
                    )
                    item
                }

                // A flow that was never set becomes an exception, which is caught, reported and
                // turned into null.
                null -> throw IllegalStateException("No flow set to view model")
            }

            // A "Scanner" title also dispatches `ScanTrackSuccess`, on top of the `FoodTracked`
            // event that every successful save sends.
            if (title == "Scanner") {
                EventBus2.dispatchAll(ScanTrackSuccess(title))
            }
            val trackedFood = food
            val user = userProvider.getCachedUser()
            // Dispatched for every flow that saves without error. For meal plan and recipe flows
            // the tracker item and its serving size are null.
            EventBus2.dispatchAll(
                FoodTracked(
                    null,
                    null,
                    trackedFood,
                    1,
                    title,
                    null,
                    trackerItem,
                    description,
                    trackerItem?.servingSize,
                    user?.secondaryMetric ?: SecondaryMetric.NONE
                )
            )
            // The onboarding task is posted only when a cached user exists and has not yet
            // completed it.
            val currentUser = userProvider.getCachedUser()
            if (currentUser != null && !currentUser.hasCompleteTask(OnboardingTask.TRACK_FIRST_FOOD)) {
                eventBus.post(HomeEvents.CompleteTaskEvent(OnboardingTask.TRACK_FIRST_FOOD))
            }
            // Copies the on-screen zero flag back onto the food, so later reads of `food.isZero`
            // agree with the UI.
            food?.isZero = mutableUiState.value.isZeroBites
            trackerItem
        } catch (ex: Exception) {
            Logger.e(ex)
            val error = ex.localizedMessage ?: ex.toString()
            events.send(error)
            null
        }
    }

    /**
     * Returns the current food and creates it remotely only when needed. A food that already has
     * an id, or that has neither an id nor a partner id, is returned unchanged. For a partner food
     * with an empty id, `createFood` runs and the new id is copied onto the food. The id is also
     * copied onto `item.trackedId` when an item is passed, so a tracker item built before this
     * call points at the created food. A null food throws `NoFoodSetException`.
     */
    suspend fun resolveFoodId(item: TrackerItem?): Food {
        val food = food ?: throw NoFoodSetException.INSTANCE
        if (food.id.isNotEmpty()) return food

        // Only a partner food without an id has to be created first.
        val partnerId = food.partnerId
        if (partnerId.isNullOrEmpty()) return food

        // Save the food.
        val createdFood = foodRepository.createFood(food)
        food.id = createdFood.id
        item?.trackedId = createdFood.id
        return food
    }

    /**
     * Needs a cached user and a food, or it throws. It also copies the zero flag onto the food.
     * New items are dated by `trackDate`. The TrackerItem flow copies its existing item.
     * VoiceSearch UPDATE copies the flow's item only when that item tracks this food's id, and
     * otherwise makes a new one. REPLACE and ADD always make a new one.
     */
    fun buildTrackerItem(): TrackerItem {
        val user = userProvider.getCachedUser() ?: throw NoUserSetException.INSTANCE
        val food = this.food ?: throw NoFoodSetException.INSTANCE
        food.isZero = mutableUiState.value.isZeroBites
        return when (val flow = flow) {
            is FoodDetailFlow.Standard,
            is FoodDetailFlow.MealPlanView,
            is FoodDetailFlow.RecipeView,
            ->
                TrackerItem.createTrackerItemForFood(DbConverters.fromLocalDateTime(trackDate), user, food)

            is FoodDetailFlow.TrackerItem -> {
                TrackerItem.createTrackerItemFromOther(flow.trackerItem)
            }

            is FoodDetailFlow.VoiceSearch -> {
                when (flow.voiceFlow) {
                    FoodDetailMode.UPDATE -> {
                        val trackerItem = flow.trackerItem
                        if (trackerItem != null && trackerItem.trackedId == food.id) {
                            TrackerItem.createTrackerItemFromOther(trackerItem)
                        } else {
                            TrackerItem.createTrackerItemForFood(DbConverters.fromLocalDateTime(trackDate), user, food)
                        }
                    }

                    FoodDetailMode.REPLACE, FoodDetailMode.ADD ->
                        TrackerItem.createTrackerItemForFood(DbConverters.fromLocalDateTime(trackDate), user, food)
                }
            }

            is FoodDetailFlow.AddToMealPlan,
            is FoodDetailFlow.EditFromMealPlan,
            is FoodDetailFlow.AddToRecipe,
            null ->

                error("NOT IMPLEMENTED")
        }
    }

    /**
     * The TrackerItem flow hands its item to the tracker repository. Every other flow marks the
     * food TRASH and saves it. Errors are reported through `events` instead of thrown.
     */
    suspend fun deleteFood() {
        try {
            when (val flow = flow) {
                is FoodDetailFlow.TrackerItem -> trackerRepository.updateTrackerItemCoroutine(flow.trackerItem)
                // Mark the food as trashed.
                else -> {
                    // Resolves the id first, so a partner food without one is created before it is
                    // saved as trashed. `isSynced` is cleared so the change counts as unsynced.
                    val food = resolveFoodId(null)
                    food.sourceType = FoodSource.TRASH
                    food.isSynced = false
                    foodRepository.saveFoods(listOf(food))
                }
            }
        } catch (ex: Exception) {
            Logger.e(ex)
            val error = ex.localizedMessage ?: ex.toString()
            events.send(error)
        }
    }

    /**
     * False when no user is cached.
     */
    fun isDecimalsEnabled(): Boolean {
        val user = userProvider.getCachedUser()
        return user?.isUseDecimals == true
    }

    /**
     * Falls back to CONQUER_CRAVINGS when no user is cached, so callers always get a plan.
     */
    val userLossPlan: LossPlan
        get() = userProvider.getCachedUser()?.lossPlan ?: LossPlan.CONQUER_CRAVINGS

    /**
     * Formats the points for the serving with the user's plan and decimals setting, then appends
     * the plan's unit string with a space between.
     */
    fun formatServingDescription(info: ServingInfo): String {
        val points = formatLossPlanValue(
            pointsForServingSize(info),
            userLossPlan,
            isDecimalsEnabled()
        )
        val plan = resourceFetcher.getString(userLossPlan.pointsUnitRes())
        return "$points $plan"
    }

    /**
     * Updates the date string used to indicate which date the food log is being added to.
     */
    fun updateTrackDateLabel() {
        // Compares the start of each day, so any time on the current date shows the "today"
        // string. Other days use the pattern "dd MMM yyyy", with a two-digit day, short month and
        // four-digit year, in the default locale.
        val result = trackDate.toLocalDate().atStartOfDay()
        val resultText = if (result == LocalDate.now().atStartOfDay()) {
            resourceFetcher.getString(R.string.today)
        } else {
            trackDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        }
        mutableUiState.value = mutableUiState.value.copy(trackDate = resultText)
    }

    /**
     * The food is given an id and saved before the item is added, because the meal plan item
     * refers to `food.id`. The serving comes from the current UI state, not from the flow. The
     * third argument is 3 for CUSTOM foods and 1 otherwise.
     */
    suspend fun addFoodToMealPlan(data: MealPlanData) {
        val food = resolveFoodId(null)
        foodRepository.saveFoods(listOf(food))

        val servingInfo = mutableUiState.value.trackServingInfo
        mealPlanUpdater.addMealPlanItems(
            listOf(
                MealPlanItem(
                    data.mealPlanId,
                    food.id,
                    if (food.sourceType == FoodSource.CUSTOM) 3 else 1,
                    data.day,
                    MealType.fromInt(data.meal),
                    servingInfo.servingSize,
                    servingInfo.servingQuantity
                )
            )
        )
    }

    /**
     * The order matters. The item is filled from the UI before `resolveFoodId` sets its
     * `trackedId`, and both happen before the repository save.
     */
    suspend fun trackNewFood(): TrackerItem {
        val trackerItem = buildTrackerItem()
        fillTrackerItem(trackerItem)
        val food = resolveFoodId(trackerItem)
        trackerRepository.saveFoodTrackerItem(food, trackerItem).await()
        events.send(resourceFetcher.getString(R.string.text_tracked))

        val currentUser = userProvider.getCachedUser()

        if (currentUser != null && !currentUser.hasCompleteTask(OnboardingTask.TRACK_FIRST_FOOD)) {
            eventBus.post(HomeEvents.CompleteTaskEvent(OnboardingTask.TRACK_FIRST_FOOD))
        }

        return trackerItem
    }

    /**
     * Copies the current UI selection onto the item. Points use the plan stored in the UI state
     * (`uiState.userLossPlan`), not the `userLossPlan` getter.
     */
    fun fillTrackerItem(item: TrackerItem) {
        val food = food ?: throw NoFoodSetException.INSTANCE
        val uiState = mutableUiState.value

        item.run {
            servingQuantity = uiState.trackServingInfo.servingQuantity
            servingSize = uiState.trackServingInfo.servingSize
            trackerType = uiState.trackMealType.toTrackerType()

            // These locals shadow the item's own properties inside `run`, so the lines below read
            // the UI values.
            val servingSize = uiState.trackServingInfo.servingSize
            val servingQuantity = uiState.trackServingInfo.servingQuantity

            // Points for the chosen serving.
            points = food.getPointsForPlan(
                uiState.userLossPlan,
                uiState.isZeroBites,
                servingSize,
                servingQuantity
            )

            // The description text is built from the quantity, the size and the food.
            description = NutritionHelper.formatServingWithBrand(servingQuantity, servingSize, food)

            // Nutrients are the per-serving values scaled by this rate. For example, a food with
            // 200 calories and a rate of 1.5 gives 300 calories.
            val conversionRate = food.getConversionRate(
                servingSize,
                servingQuantity
            )

            // Nutrients.
            calories = food.calories * conversionRate
            protein = food.protein * conversionRate
            carbs = food.carbs * conversionRate
            fat = food.totalFat * conversionRate
            isZero = uiState.isZeroBites

            // Stamped with the current time on every fill, including when an existing item is
            // copied.
            dateModified = DateTime.now()
        }
    }
}
