package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.HealthSyncRepository
import com.evdanor.itb.business.repository.LatestCheckQuery
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.RecipeRepository
import com.evdanor.itb.business.ui.mealplan.models.MealPlanRepositories
import com.evdanor.itb.common.billing.BillingService
import com.evdanor.itb.common.db.entities.Checks
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.RxUtil
import com.evdanor.itb.common.utils.livedata.CombinedLiveData3
import com.selrovan.tracker.glp1.GLPBannerRepository
import app.db.dao.SubscriptionDao
import extensions.disposeWith
import extensions.filterToUser
import extensions.toLiveData
import extensions.toSingleLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import livedata.asMediatorLiveData
import livedata.asSingleMediatorLiveData
import org.joda.time.DateTime
import schedulers.RxSchedulers
import users.UserRepository

/**
 * Home screen state: the meal plan combined with tracker items and the user, plus the checks and
 * tracker items for the selected date.
 */
class HomeViewModel(
    mealPlanRepository: MealPlanRepository,
    private val trackerRepository: HealthSyncRepository,
    private val checksRepository: LatestCheckQuery,
    private val foodRepository: FoodRepository,
    private val recipeRepository: RecipeRepository,
    private val userRepository: UserRepository,
    private val preferences: AppPreferences,
    private val purchasesManager: BillingService,
    private val subscriptionDao: SubscriptionDao,
    private val glP1Repository: GLPBannerRepository,
    schedulers: RxSchedulers,
) : ViewModel() {
    /**
     * Each stable mediator is fed by one swappable source. The old source is removed before a new
     * one is added, so a date change never leaves two queries feeding it.
     */
    private val trackerItemsLiveData = MediatorLiveData<List<TrackerItem>>()
    private var trackerItemsSource: MediatorLiveData<List<TrackerItem>>? = null
    private val pendingLiveData = MediatorLiveData<Any?>()
    private var pendingSource: MediatorLiveData<Any?>? = null
    private val checksLiveData = MediatorLiveData<Checks>()
    private var checksSource: MediatorLiveData<Checks>? = null
    private val homeLiveData = MediatorLiveData<Any?>()

    private var mealPlanLiveData: LiveData<MealPlan>? = null
    private var selectedDate: DateTime = DateTime.now()

    private var mealPlan: MealPlan? = null

    private val mealPlanRepositories = MealPlanRepositories(
        recipeRepository,
        foodRepository,
        trackerRepository,
    )

    private val disposables = CompositeDisposable()
    private val secondaryDisposables = CompositeDisposable()

    private val _loading = MutableStateFlow(false)

    private val statusLiveData = MutableLiveData<Any>()

    init {
        userRepository.user?.let { user ->
            trackerRepository.loadPreviousDayStats(user, DateTime.now())
                .compose(RxUtil.applySchedulers())
                .subscribe({ }, { })
                .disposeWith(disposables)
        }
        viewModelScope.launch {
            isWaterGoalReached()
        }
        mealPlanLiveData?.let { source ->
            homeLiveData.removeSource(source)
        }
        mealPlanLiveData = mealPlanRepository.emptyMealPlanObservable.toLiveData(BackpressureStrategy.LATEST)

        mealPlanLiveData?.let { mealPlanSource ->
            val combined = CombinedLiveData3(
                mealPlanSource,
                trackerItemsLiveData,
                userRepository.userSubject.filterToUser().toLiveData(BackpressureStrategy.LATEST),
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

    /**
     * Returns the checks of the current user for the selected date, giving them a default
     * water goal when none is set yet.
     */
    private suspend fun loadChecks(): Checks? {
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
                di.c.c(e)
            }
            return current
        }
        // With nothing cached, the goal and unit come from the latest stored checks. If that
        // lookup fails, 6 cups is used.
        val latest: Checks = try {
            checksRepository.getLatest(selectedDate, user.id).await()
        } catch (e: Exception) {
            di.c.c(e)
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

    fun updateTrackerItems(user: User?, mDate: DateTime) {
        trackerItemsSource?.let {
            trackerItemsLiveData.removeSource(it)
        }
        // The date is stored even when there is no user. The old source is already detached, so
        // the list then keeps its last value.
        selectedDate = mDate
        if (user == null) return

        val source = trackerRepository.getTrackerItems(mDate, user.id, user.lossPlan)
            .compose(RxUtil.applySchedulers())
            .toLiveData(BackpressureStrategy.LATEST)
            .asMediatorLiveData()
        trackerItemsSource = source
        trackerItemsLiveData.addSource(source) { trackerItemsLiveData.value = it }
    }

    fun updateChecks(user: User?, time: DateTime) {
        checksSource?.let {
            checksLiveData.removeSource(it)
        }
        val userId: String? = user?.id
        val source = checksRepository.getChecksByDate(time, userId)
            .onErrorReturn { Checks.createChecks(time, user) }
            .compose(RxUtil.applySchedulers())
            .toSingleLiveData()
            .asSingleMediatorLiveData()
        checksSource = source
        checksLiveData.addSource(source) { checksLiveData.value = it }
    }

    override fun onCleared() {
        super.onCleared()
        di.c.a("HomeViewModel:%s", "onCleared")
        trackerRepository.release()
        recipeRepository.release()
        foodRepository.release()
        disposables.dispose()
        purchasesManager.dispose()
    }
}
