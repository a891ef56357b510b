package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.TrackerRepository as HealthSyncRepository
import com.evdanor.itb.business.repository.LatestCheckQuery
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.RecipeRepository
import com.evdanor.itb.common.billing.BillingService
import com.evdanor.itb.common.db.entities.Checks
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.entities.Balance
import com.evdanor.itb.common.entities.DayMeals
import com.evdanor.itb.common.entities.MealState
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.ext.toLiveData
import com.evdanor.itb.business.ui.mealplan.models.MealPlanRepositories

import com.evdanor.itb.common.utils.livedata.CombinedLiveData3
import com.evdanor.itb.business.ui.community.CommunityActionHandler
import com.evdanor.itb.business.ui.upgradepro.UpgradeProCallbacks
import app.extensions.filterThenMap
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.selrovan.tracker.glp1.GLPBannerRepository
import com.selrovan.tracker.glp1.GLPBannerData
import app.db.dao.SubscriptionDao
import app.extensions.disposeWith
import androidx.lifecycle.LiveDataReactiveStreams
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import notification.RxSchedulers
import com.evdanor.itb.business.repository.UserRepository
import di.Logger2
import androidx.lifecycle.asLiveData
import androidx.room.InvalidationTracker
import com.evdanor.itb.common.db.ITrackBitesDB
import com.evdanor.itb.common.db.enums.FoodSource
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import storage.local.DatabaseProvider

/**
 * Home screen state: the meal plan combined with tracker items and the user, plus the checks and
 * tracker items for the selected date.
 */
class HomeViewModel(
    mealPlanRepository: MealPlanRepository,
    val trackerRepository: HealthSyncRepository,
    val checksRepository: LatestCheckQuery,
    private val foodRepository: FoodRepository,
    private val recipeRepository: RecipeRepository,
    val userRepository: UserRepository,
    val preferences: AppPreferences,
    val purchasesManager: BillingService,
    private val subscriptionDao: SubscriptionDao,
    val glP1Repository: GLPBannerRepository,
    schedulers: RxSchedulers,
) : ViewModel() {
    /**
     * Each stable mediator is fed by one swappable source. The old source is removed before a new
     * one is added, so a date change never leaves two queries feeding it.
     */
    private val trackerItemsLiveData = MediatorLiveData<List<TrackerItem>>()
    private var trackerItemsSource: LiveData<List<TrackerItem>>? = null
    private val pendingLiveData = MediatorLiveData<Any?>()
    private var pendingSource: MediatorLiveData<Any?>? = null
    var selectedDate: DateTime = DateTime.now()
    internal val checksLiveData = MediatorLiveData<Checks>()
    private var checksSource: LiveData<Checks>? = null
    internal val homeLiveData = MediatorLiveData<Any?>()
    /** The day's meals and the latest progress, as HomeUpdateHandler posts them. */
    val dayMealsData = MutableLiveData<DayMeals?>()
    val progressData = MutableLiveData<com.evdanor.itb.common.db.entities.Progress>()

    private var mealPlanLiveData: LiveData<MealPlan>? = null

    private val mealPlanRepositories = MealPlanRepositories(
        recipeRepository,
        foodRepository,
        trackerRepository,
    )


    private val disposables = CompositeDisposable()
    private val secondaryDisposables = CompositeDisposable()

    private val _loading = MutableStateFlow(false)

    private val statusLiveData = MutableLiveData<Any>()

    /** The tracker's GLP-1 banner from the server's banner experiments; null while none shows. */
    val glp1Banner = MutableLiveData<GLPBannerData?>()

    init {
        viewModelScope.launch { LoadQuabetroCareStatus(this@HomeViewModel).load() }
        userRepository.user?.let { user ->
            trackerRepository.loadPreviousDayStats(user, DateTime.now())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
                .disposeWith(disposables)
        }
        mealPlanLiveData?.let { source ->
            homeLiveData.removeSource(source)
        }
        mealPlanLiveData = mealPlanRepository.getEmptyMealPlanObservable().toLiveData(BackpressureStrategy.LATEST)

        mealPlanLiveData?.let { mealPlanSource ->
            val combined = CombinedLiveData3<MealPlan, List<TrackerItem>, User, MealPlan>(
                mealPlanSource,
                trackerItemsLiveData,
                userRepository.userSubject.filterThenMap().toLiveData(BackpressureStrategy.LATEST),
            ) { plan, _, _ ->
                mealPlan = plan
                // Only the plan is passed on. The tracker and user values are ignored here, and
                // the latest plan is kept in mealPlan.
                plan
            }
            homeLiveData.addSource(combined) { homeLiveData.value = it }
        }
        mealPlanRepository.refresh()
    }

    /**
     * This is initialized after the init block runs, so init cannot use this property.
     */
    private val schedulers: RxSchedulers = schedulers

    fun updateTrackerItems(user: User?, mDate: DateTime) {
        trackerItemsSource?.let {
            trackerItemsLiveData.removeSource(it)
        }
        // The date is stored even when there is no user. The old source is already detached, so
        // the list then keeps its last value.
        selectedDate = mDate
        if (user == null) return

        val source = trackerRepository.getTrackerItems(mDate, user.id, user.lossPlan)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .toFlowable(BackpressureStrategy.LATEST)
            .let { LiveDataReactiveStreams.fromPublisher(it) }
        trackerItemsSource = source
        // Each change of the day's items gives the day's balance again.
        trackerItemsLiveData.addSource(source) { trackerItemsLiveData.value = it; loadDailySummary(user, mDate) }
    }

    /** The selected day's items, as the tracker list shows them. */
    val trackerItems: LiveData<List<TrackerItem>> = trackerItemsLiveData

    /** The followed plan as the meal plan card last saw it (Pro users only). */
    var mealPlan: MealPlan? = null

    /** The followed plan's meals of the selected day, each marked when tracked; null hides the card. */
    val mealPlanStates: LiveData<DayMeals?> = CombinedLiveData3<Resource<MealPlan>, List<TrackerItem>, Resource<User>, DayMeals?>(
        mealPlanRepository.getEmptyMealPlanObservable().map { Resource.success(it) }.toLiveData(),
        trackerItemsLiveData,
        userRepository.userSubject.filterThenMap().map { Resource.success(it) }.toLiveData(),
        CommunityActionHandler(this, CommunityActionHandler.HandlerType.MEAL_PLAN_PROGRESS),
    )

    /** Tracks the plan's meal [state] on [date] for [user]; a meal already tracked has its items of that day deleted. */
    fun trackMeals(state: MealState, user: User?, date: DateTime, callback: (Result<Unit>) -> Unit) {
        if (user == null) return
        val meal = state.meal
        val type = meal.mealType.toTrackerType()
        val tracked = trackerItemsLiveData.value.orEmpty()
            .filter { it.trackerType == type && it.trackedId?.let(meal::containsAny) == true }
        viewModelScope.launch {
            callback(runCatching {
                withContext(Dispatchers.IO) {
                    if (state.isSelected) {
                        tracked.forEach { trackerRepository.updateTrackerItemCoroutine(it) }
                    } else {
                        (meal.foods + meal.customFoods).forEach {
                            trackerRepository.saveFoodTrackerItem(it.food, it.toTrackerItem(user, date)).await()
                        }
                        (meal.recipes + meal.customRecipes).forEach { trackerRepository.saveTrackerItem(it.toTrackerItem(user, date)).await() }
                    }
                }
            })
        }
    }

    /** The selected day's balance (allowance, consumed, remaining), as the header shows it. */
    val dailySummary = MutableLiveData<Balance>()

    /** The timer that fires after the next midnight; the screen clears it while stopped. */
    val midnightTimer = CompositeDisposable()

    /** Computes the day's balance from the stored items and hands it to the callback on the main thread. */
    fun loadBalance(date: DateTime, callback: (Result<Balance>) -> Unit) {
        val user = userRepository.user ?: return
        Single.fromCallable { Balance(date, user) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(Result.success(it)) }, { callback(Result.failure(it)) })
            .disposeWith(disposables)
    }

    fun getDailyBalance(date: DateTime, dayOffset: Int, callback: (Result<Balance>) -> Unit) = loadBalance(date, callback)

    fun loadDailySummary(user: User?, date: DateTime) {
        if (user == null) return
        loadBalance(date) { result -> result.onSuccess { dailySummary.value = it } }
    }

    /** Emits once, just after the next midnight. */
    fun getMidnight(): Observable<Long> {
        val delay = DateTime.now().plusDays(1).withTimeAtStartOfDay().millis - DateTime.now().millis + 1000
        return Observable.timer(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
    }

    fun setMidnightTimer(timer: Disposable) {
        midnightTimer.clear()
        midnightTimer.add(timer)
    }

    /** The tracker now shows this day: the items and balance follow it. */
    fun updateTrackerDate(date: DateTime, user: User) {
        selectedDate = date
        loadDailySummary(user, date)
        refreshHome(user, date)
    }

    /** The selected day's checks, as the water card shows them. */
    val checks: LiveData<Checks> = checksLiveData

    /** The selected day's checks again (the water card), once a default goal is set. */
    fun refreshHome(user: User?, date: DateTime) {
        selectedDate = date
        viewModelScope.launch {
            isWaterGoalReached()
        }
    }

    /** The water card's minus: one serving less, stored, then the day's checks again. */
    suspend fun loadContent() = HomeDataLoader(this).load()

    /** The water card's plus: one serving more, stored; true when the day's goal is reached with it. */
    suspend fun shouldShowWaterGoalFeedback(): Boolean {
        val checks = kotlin.jvm.internal.Ref.ObjectRef<Checks?>()
        withContext(Dispatchers.IO) {
            IncrementWaterCheckJob(checks, this@HomeViewModel)()
        }
        updateChecks(userRepository.user, selectedDate)
        return checks.element != null && checks.element?.waterByUnit == checks.element?.waterTrackGoal
    }

    /**
     * Returns the checks of the current user for the selected date, giving them a default
     * water goal when none is set yet.
     */
    suspend fun loadChecks(): Checks? {
        // Without a signed-in user there are no checks to load.
        val user: User = userRepository.user ?: return null
        val current = checksLiveData.value

        if (current != null) {
            // A non-zero goal is taken as already set.
            if (current.waterTrackGoal != 0) {
                return current
            }
            // Zero means no goal yet, so 6 is stored. A failed save is only logged, and the
            // updated object is still returned.
            current.waterTrackGoal = 6
            try {
                checksRepository.saveChecksData(current).await()
            } catch (e: Exception) {
                Logger2.d(e)
            }
            return current
        }
        // With nothing cached, the goal and unit come from the latest stored checks. If that
        // lookup fails, 6 cups is used.
        val latest: Checks = try {
            checksRepository.getLatestCheck(selectedDate, user.id).await() as Checks
        } catch (e: Exception) {
            Logger2.d(e)
            Checks.createChecks(selectedDate, user).apply {
                waterTrackGoal = 6
                waterTrackUnit = WaterTrackUnit.CUP
            }
        }
        // A new record for selectedDate is returned, so only the goal and unit are carried over
        // from latest.
        return Checks.createChecks(selectedDate, user).apply {
            waterTrackGoal = latest.waterTrackGoal
            waterTrackUnit = latest.waterTrackUnit
        }
    }

    suspend fun isWaterGoalReached(): Boolean {
        var checks: Checks? = null
        // Loading may read or write storage, so it runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            checks = loadChecks()
        }
        // Rebinds checksLiveData to the selected date after the goal may have been set.
        updateChecks(userRepository.user, selectedDate)
        // With no user both sides are null, so this returns true.
        return checks?.waterByUnit == checks?.waterTrackGoal
    }


    fun updateChecks(user: User?, time: DateTime) {
        checksSource?.let {
            checksLiveData.removeSource(it)
        }
        val userId: String? = user?.id
        val source = checksRepository.getChecksByDate(time, userId)
            .onErrorReturn { Checks.createChecks(time, user) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .toFlowable()
            .let { LiveDataReactiveStreams.fromPublisher(it) }
        checksSource = source
        checksLiveData.addSource(source) { checksLiveData.value = it }
    }

    /** Saves the changed user in the database and on the server; once saved, HomeUpdateHandler 1 marks the daily allowance updated. */
    fun updateUser(user: User?) {
        if (user == null) return
        userRepository.updateUser(user).subscribeOn(Schedulers.io())
            .subscribe(UpgradeProCallbacks(HomeUpdateHandler(this, 1), 27), { Logger2.d(it) }).disposeWith(disposables)
    }

    /**
     * The user's rows of [table] that the server has not had yet, loaded again on each change of the table (the tracker
     * starts a sync while any wait; the sync marks them synced, which empties the list).
     */
    private fun <T> unsynced(table: String, load: suspend ITrackBitesDB.() -> List<T>): LiveData<List<T>> {
        val database = DatabaseProvider.get()
        return callbackFlow {
            val observer = object : InvalidationTracker.Observer(table) {
                override fun onInvalidated(tables: Set<String>) { trySend(Unit) }
            }
            database.invalidationTracker.addObserver(observer)
            send(Unit)
            awaitClose { database.invalidationTracker.removeObserver(observer) }
        }.map { database.load() }.asLiveData()
    }

    fun getUnsyncedActivities(userId: String) = unsynced("Activity") { activityDao().getUnsyncedActivities(userId, FoodSource.CUSTOM) }
    fun getUnsyncedChecks(userId: String) = unsynced("Checks") { checkDao().findUnsyncedChecks(userId) }
    fun getUnsyncedFoods(userId: String) = unsynced("Food") { foodDao().getUnsyncedFoods(userId) }
    fun getUnsyncedGlobalActions(userId: String) = unsynced("GlobalAction") { globalActionDao().getUnsyncedGlobalActions(userId) }
    fun getUnsyncedProgress(userId: String) = unsynced("Progress") { progressDao().getUnsyncedProgress(userId) }
    fun getUnsyncedTrackerItems(userId: String) = unsynced("TrackerItem") { trackerItemDao().getUnsyncedItems(userId) }
    fun getUnsyncedRecipes(userId: String) = unsynced("Recipe") { recipeDao().getUnsyncedRecipes(userId) }

    override fun onCleared() {
        super.onCleared()
        Logger2.d("HomeViewModel:onCleared")
        disposables.dispose()
        midnightTimer.dispose()
        purchasesManager.dispose()
    }
}
