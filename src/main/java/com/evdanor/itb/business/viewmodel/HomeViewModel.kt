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
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.selrovan.tracker.glp1.GLPBannerRepository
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

/**
 * Home screen state: the meal plan combined with tracker items and the user, plus the checks and
 * tracker items for the selected date.
 */
class HomeViewModel(
    mealPlanRepository: MealPlanRepository,
    val trackerRepository: HealthSyncRepository,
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
    private var trackerItemsSource: LiveData<List<TrackerItem>>? = null
    private val pendingLiveData = MediatorLiveData<Any?>()
    private var pendingSource: MediatorLiveData<Any?>? = null
    private var selectedDate: DateTime = DateTime.now()


    private val disposables = CompositeDisposable()
    private val secondaryDisposables = CompositeDisposable()

    private val _loading = MutableStateFlow(false)

    private val statusLiveData = MutableLiveData<Any>()

    init {
        userRepository.user?.let { user ->
            trackerRepository.loadPreviousDayStats(user, DateTime.now())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
                .disposeWith(disposables)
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
    }

    /** Saves the changed user in the database and on the server. */
    fun updateUser(user: User?) {
        if (user == null) return
        userRepository.updateUser(user).subscribeOn(Schedulers.io())
            .subscribe({ }, { Logger2.d(it) }).disposeWith(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        Logger2.d("HomeViewModel:onCleared")
        disposables.dispose()
        midnightTimer.dispose()
        purchasesManager.dispose()
    }
}
