/*
 * Drives the settings and weight-loss plan screens. It keeps the user being edited in memory,
 * applies each edit to that object and pushes the derived goals and allowances back to the
 * attached view. Users arrive through userSubject, whose subscriber stores each one and sets its
 * daily allowance. Edits stay in memory until setHealthKitConnected, refreshMacros or
 * savePlanSettings saves them through the repository. attach must run before any method that adds
 * to disposables, because attach creates it; detachView drops the view and clears those
 * subscriptions. Koin dependencies are lazy and are resolved on first access to value.
 */
package com.evdanor.itb.business.ui.setting

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.util.AppUtils
import app.callbacks3.SyncController
import app.callbacks3.UpgradeCallback
import com.evdanor.itb.business.service.SyncHealthWorker
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.FitnessGoal
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.enums.SecondaryMetric
import com.evdanor.itb.common.db.enums.StepTrackingType
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.NutritionHelper
import com.google.common.base.Strings
import com.selrovan.health.HealthConnectRepository
import com.evdanor.itb.business.repository.UserRepository
import org.koin.java.KoinJavaComponent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import app.callbacks4.GlobalActionRepository
import app.callbacks4.ProgressRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import notification.ioScheduler
import app.analytics2.AnalyticsTracker2
import app.analytics2.AnalyticsDispatcher
import app.analytics2.SettingsUpdated
import org.greenrobot.eventbus.EventBus
import tracking.HealthKitConnectionEvent
import app.profile.ApiCallback
import com.evdanor.itb.business.repository.RepositoryActions
import com.evdanor.itb.common.exception.ApiException
import export.LogExportSource
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * userRepository overrides LogExportSource's property, and exportLogs hands this presenter to
 * RepositoryActions as that source.
 */
open class SettingsPresenter(override val userRepository: UserRepository) : LogExportSource {

    /**
     * Built over the same user repository and used for Fitbit linking and for loading connections.
     */
    val repository = SyncController(userRepository)
    /**
     * inject returns a Lazy, so each dependency is looked up on the first read of value, not when
     * the presenter is built.
     */
    val eventTracker = KoinJavaComponent.inject<AnalyticsDispatcher>(AnalyticsDispatcher::class.java)
    val preferencesProvider = KoinJavaComponent.inject<ProgressRepository>(ProgressRepository::class.java)
    val healthManager = KoinJavaComponent.inject<HealthConnectRepository>(HealthConnectRepository::class.java)
    val healthSyncProvider = KoinJavaComponent.inject<GlobalActionRepository>(GlobalActionRepository::class.java)
    val featureToggles = KoinJavaComponent.inject<AppPreferences>(AppPreferences::class.java)

    var view: SettingsView? = null
    /**
     * Created in attach; detachView checks isInitialized so that it can run even if attach never
     * did.
     */
    lateinit var disposables: CompositeDisposable
    var user: User? = null
    /**
     * A PublishSubject only delivers users emitted after attach subscribes; anything emitted
     * earlier is lost.
     */
    val userSubject: PublishSubject<User> = PublishSubject.create()
    @JvmField
    var subscription: Disposable? = null
    /**
     * Baseline plan that isLossPlanChanged compares against the user's plan; nothing in this class
     * assigns it.
     */
    var lossPlan: MealPlan2? = null

    /**
     * Checks permissions on the caller's dispatcher, then applies the result on Main. If only the
     * stored user exists, setHealthKitConnected still finds this.user null and does nothing, while
     * the updater still receives the state.
     */
    suspend fun refreshHealthSync() {
        // Falls back to the saved user when none has been loaded yet
        val user = this.user ?: userRepository.user ?: return
        val activeState = healthManager.value.checkPermissionsIfConnected(user)

        withContext(Dispatchers.Main) {
            setHealthKitConnected(activeState)
            SettingsActiveStateUpdater(this@SettingsPresenter, activeState).invoke()
        }
    }

    fun updateAllowances() {
        // The three computed allowances are passed to the view together with the user's manual
        // figure and the isManualAllowance flag.
        val dailyCalorieAllowance = NutritionHelper.getDailyAllowance(this.user)
        val weeklyCalorieAllowance = NutritionHelper.getWeeklyAllowance(this.user)
        val activityBasedAllowance = NutritionHelper.getActivityAllowance(this.user)
        val user = this.user ?: return

        val manualCalorieAllowance = user.caloriesAllowance
        view?.updateGoals(
            user.lossPlan,
            user.isManualAllowance,
            user.secondaryMetric,
            manualCalorieAllowance,
            dailyCalorieAllowance,
            weeklyCalorieAllowance,
            activityBasedAllowance
        )
        // For each macro, the view receives both the grams from the user's allowance methods and
        // the stored percentage.
        view?.updateNutritionGoals(
            user.lossPlan,
            user.secondaryMetric,
            user.fatAllowance(),
            user.carbsAllowance(),
            user.proteinAllowance(),
            user.fatAllowancePercent,
            user.carbsAllowancePercent,
            user.proteinAllowancePercent
        )
    }

    fun updateGoals() {
        val user = this.user ?: return
        // This default list of goal choices is kept for plans that are not calorie-based.
        var fitnessGoals = listOf(*FitnessGoal.goalValuesOfBites)
        var fitnessGoal = user.fitnessGoal
        // Calorie plans choose the kg or lbs goal list by weight unit. Other plans cap the
        // displayed goal: a stored goal value of 3 is shown as goal 1, and the user object is left
        // unchanged.
        if (user.lossPlan.isCaloriesAble) {
            fitnessGoals = if (user.weightUnit == WeightUnit.KILOGRAMS) {
                listOf(*FitnessGoal.goalValuesOfCaloriesKg)
            } else {
                listOf(*FitnessGoal.goalValuesOfCaloriesLbs)
            }
            fitnessGoal = user.fitnessGoal
        } else if (user.fitnessGoal.fitnessGoal > 1) {
            fitnessGoal = DbConverters.toFitnessGoal(1)
        }

        view?.updateDisplaySettings(
            user.isPro,
            user.lossPlan,
            user.isCarryOver,
            user.isSimplyFilling,
            user.activityLevel,
            fitnessGoal,
            fitnessGoals
        )
        val weightUnit = user.weightUnit
        // Goal and start weights are formatted in the user's unit for display, and the raw pound
        // values are passed as well.
        val goalWeight = AppUtils.formatWeightWithUnit(user.goalWeightLbs, weightUnit)
        val startWeight = AppUtils.formatWeightWithUnit(user.startWeightLbs, weightUnit)
        view?.addWeightEntry(
            user.weightUnit,
            goalWeight,
            startWeight,
            user.goalWeightLbs,
            user.startWeightLbs,
            user.startDate,
        )
    }

    fun startHealthSync(context: Context) {
        // Passes true and no date, whereas refreshFitbitStatus passes false and the last Fitbit
        // sync date.
        view?.setReminderSchedule(user?.isConnectedFitbit ?: false, true, null)

        // Start health sync in a background thread using WorkManager
        val applicationContext = context.applicationContext
        // The work runs once, only with a network connection; the tag lets it be queried or
        // cancelled by name.
        val syncWork = OneTimeWorkRequestBuilder<SyncHealthWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag("sync-health-service")
            .build()

        // Every call enqueues a new request, so repeated calls queue separate runs.
        WorkManager.getInstance(applicationContext).enqueue(syncWork)
    }

    fun uploadPhoto(context: Context, uri: Uri) {
        val basicAuth = AppUtils.getBasicAuthHeader()
        // Parses the Fitbit deeplink from uri and links it using the basic auth header. On success
        // it refreshes the Fitbit status and starts a health sync. The subscription is not added
        // to disposables, so it outlives detachView.
        AppUtils.parseFitbitDeeplink(uri = uri).flatMap { deeplink ->
            repository.linkFitbit(
                basicAuth,
                deeplink
            )
        }.subscribe {
            refreshFitbitStatus()
            startHealthSync(context)
        }
    }

    fun isLossPlanChanged(): Boolean {
        // False when no user is loaded. Otherwise true whenever the plans differ, which includes
        // the case where lossPlan is still null.
        return user != null && lossPlan != user?.lossPlan
    }

    open fun attach(view: UpgradeCallback) {
        // Any UpgradeCallback that is not a SettingsView throws ClassCastException here.
        this.view = view as SettingsView
        // Each attach creates a new container; the one from an earlier attach is replaced, not
        // disposed.
        this.disposables = CompositeDisposable()

        // flatMap over Observable.just passes each user through unchanged.
        val fitnessSubscription = userSubject.flatMap { user ->
            Observable.just(user)
        }.subscribe { user ->

            this@SettingsPresenter.user = user
            // This runs after the user is stored, because setDailyAllowance reads this.user.
            setDailyAllowance(user.dailyAllowance)
            // Hands the user to the view that shows it (the weight-loss plan screen's goals).
            SettingsUserHandler(this, 3)(user)
        }
        disposables.add(fitnessSubscription)
        // The user in memory; BaseMvpFragment's first resume pushes it through userSubject.
        user = userRepository.user
    }

    fun refreshFitbitStatus() {
        val user = this.user ?: return
        // Does nothing when no user is loaded.
        view?.setReminderSchedule(user.isConnectedFitbit, false, user.lastSyncedDateWithFitbit)
    }

    fun setHealthKitConnected(isConnectedHealthKit: Boolean) {
        val user = this.user ?: return

        user.isConnectedHealthKit = isConnectedHealthKit

        // Step tracking follows the connection: HEALTH_KIT when connected, FITBIT otherwise.
        if (!isConnectedHealthKit) {
            user.stepTracking = StepTrackingType.FITBIT
        } else {
            user.stepTracking = StepTrackingType.HEALTH_KIT
        }

        // The event is posted before the save, so subscribers hear of the change even if the save
        // later fails.
        EventBus.getDefault().post(HealthKitConnectionEvent(isConnectedHealthKit))

        // Runs before saveUser so that the saved user includes its outcome.
        user.checkSecondaryMetric()

        val disposable = userRepository.saveUser(user)
            .subscribeOn(ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, {
                // A failure with no message shows an empty message.
                view?.showMessage(it.message ?: "")
            })

        // Throws if attach has not run, because disposables is lateinit.
        disposables.add(disposable)
    }

    fun setDailyAllowance(allowance: Double) {
        val user = this.user ?: return

        // Only KEEPING_KETO with a secondary metric ignores the given allowance: keto with MACROS
        // takes NutritionHelper's daily target, while keto with NONE, or any other plan, takes the
        // allowance as given.
        if (user.lossPlan == MealPlan2.KEEPING_KETO) {
            if (user.secondaryMetric == SecondaryMetric.NONE) {
                user.dailyAllowance = allowance
            } else {
                user.dailyAllowance = NutritionHelper.getDailyTarget(this.user)
            }

        } else {
            user.dailyAllowance = allowance
        }
    }

    fun refreshMacros() {
        val user = this.user ?: return

        user.checkSecondaryMetric()
        // doOnSuccess swaps the in-memory user for the returned one before updateAllowances runs.
        val observable = userRepository.updateUser(user)
            .doOnSuccess { this.user = it }
            .toObservable()
        // Not disposed with the screen, so a save made just before leaving still reaches the server.
        observable.subscribeOn(ioScheduler()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateAllowances() }, { view?.showMessage(it.message ?: "") })

        // This comparison runs straight after subscribing and does not wait for the update above.
        val savedUser = userRepository.user ?: return
        // The event is tracked only when at least one macro percentage differs from the stored
        // user; the three are sent as one "fat% / carbs% / protein%" string.
        if (user.fatAllowancePercent != savedUser.fatAllowancePercent
            || user.carbsAllowancePercent != savedUser.carbsAllowancePercent
            || user.proteinAllowancePercent != savedUser.proteinAllowancePercent) {

            val fatMacro = user.fatAllowancePercent.toString()
            val carbsMacro = user.carbsAllowancePercent.toString()
            val proteinMacro = user.proteinAllowancePercent.toString()
            val jsonObject = JSONObject()
            // A JSONException is swallowed, and the event is then sent with an empty object.
            try {
                jsonObject.put("Macros", "$fatMacro% / $carbsMacro% / $proteinMacro%")

            } catch (e: JSONException) {

            }
            AnalyticsTracker2.trackEventWithProps("Settings: Macros Updated", jsonObject)
        }
    }

    /**
     * Checks whether a Fitbit token is present and, if so, queries the sync status.
     */
    fun checkFitbitConnection(context: Context) {
        val user = this.user ?: return
        val fitbitToken = user.fitbitToken
        // A null or empty token counts as not connected.
        val hasFitbitConnected = fitbitToken != null && fitbitToken.isNotEmpty()
        val isOnboardingComplete = featureToggles.value.isOnboardingComplete()

        // With a token and completed onboarding, it loads connections and then refreshes the
        // status. Without a token, it shows the empty state whatever the onboarding state. With a
        // token before onboarding ends, it loads connections and then starts a health sync.
        // Neither subscription is added to disposables.
        when {
            isOnboardingComplete && hasFitbitConnected -> {
                repository.loadConnections()
                    .subscribe { refreshFitbitStatus() }
            }

            !hasFitbitConnected -> {
                view?.showEmptyState()
            }

            else -> {
                repository.loadConnections()
                    .subscribe { startHealthSync(context) }
            }
        }
    }

    fun updateManualAllowance(
        manualAllowance: Boolean,
        caloriesAllowance: Int,
        dailyAllowance: Int,
        allowanceWeekly: Int,
        allowanceActivity: Int,
    ) {
        val user = this.user ?: return
        user.isManualAllowance = manualAllowance
        user.caloriesAllowance = caloriesAllowance.toDouble()
        user.weeklyAllowance = allowanceWeekly.toDouble()
        user.activityAllowance = allowanceActivity.toDouble()

        // Goes through setDailyAllowance, so for keto with a secondary metric the passed value is
        // replaced by the computed target; nothing is saved here.
        setDailyAllowance(dailyAllowance.toDouble())
    }

    fun saveProfile(
        name: String,
        username: String?,
        about: String,
        email: String,
        showWeightProgress: Boolean,
    ) {
        val user = this.user ?: return
        // Tracked only when a username is first chosen: the stored one is empty and the new one is
        // not.
        if (Strings.isNullOrEmpty(user.username) && username.isNullOrEmpty().not()) {
            AnalyticsTracker2.trackEvent("Settings: Username Selected")
        }
        val editedFields = ArrayList<String>()
        if (user.name != name) {
            editedFields.add("Name");
        }
        // About and Username count as edited only when the old and new values are both non-empty
        // and differ, so a first-time value is not listed.
        if (!Strings.isNullOrEmpty(about) && user.about != null && user.about != about) {
            editedFields.add("About");
        }
        if (!Strings.isNullOrEmpty(username) && user.username != null && user.username != username) {
            editedFields.add("Username");
        }
        if (user.email != email) {
            editedFields.add("Email");
        }

        // Fields change only in memory; this method does not save the user.
        user.name = name
        user.username = username
        user.about = about
        user.email = email
        user.setShowWeightProgress(showWeightProgress)

        val secondaryMetric = user.secondaryMetric
        // When the user has no secondary metric, nothing is dispatched, even if fields were
        // edited.
        if (secondaryMetric != null) {
            eventTracker.value.dispatch(SettingsUpdated("Profile", editedFields, secondaryMetric))
        }
    }

    /** Writes the user's logs from startDate to endDate (both days counted) and hands the text to callback. */
    fun exportLogs(startDate: DateTime?, endDate: DateTime?, callback: ApiCallback<String?>) {
        // RepositoryActions receives this presenter and both dates; whatever it emits is cast to
        // String for the callback.
        val disposable = Single.create(RepositoryActions(this, 4, startDate, endDate))
            .subscribeOn(ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onSuccess("", it as String) }, {
                // Errors other than ApiException are wrapped with code 0 and their message, which
                // is empty if absent.
                callback.onFailure(it as? ApiException ?: ApiException(0, it.message.orEmpty()))
            })
        disposables.add(disposable)
    }

    /**
     * Saves the plan screen's edits of the user: on the server first, then on this device
     * (UserRepository.updateUser); the screen closes once both hold them.
     */
    fun savePlanSettings() {
        val user = this.user ?: return
        // Runs before the update so that the saved user includes its outcome.
        user.checkSecondaryMetric()
        // The view is told to finish only on success; on failure it shows the message and the
        // edits stay in memory.
        disposables.add(userRepository.updateUser(user)
            .subscribeOn(ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.onSaveComplete() }, { view?.showMessage(it.message ?: "") }))
    }

    /**
     * Takes the goal weight picked on the plan screen, in pounds (none given keeps the stored one),
     * and works out the calorie allowance again unless the user sets it by hand.
     */
    fun setGoalWeight(weightLbs: Double? = null) {
        val user = this.user ?: return
        if (weightLbs != null) user.goalWeightLbs = weightLbs
        // Recomputed from the user after the new goal weight is set, so the calculation uses that
        // weight.
        if (!user.isManualAllowance) user.caloriesAllowance = NutritionHelper.getCalorieGoal(user)
        updateAllowances()
    }

    fun setStartWeight(weightLbs: Double) {
        // Changes only the in-memory user, and does nothing when no user is loaded.
        user?.startWeightLbs = weightLbs
    }

    fun setStartDate(startDate: DateTime?) {
        // Changes only the in-memory user; a null startDate clears it.
        user?.startDate = startDate
    }

    /** The manual-allowance switch: on, the allowance pickers take the user's own values. */
    fun toggleManualAllowance(manualAllowance: Boolean) {
        val user = this.user ?: return
        user.isManualAllowance = manualAllowance
        updateAllowances()
    }

    /** The plan picker ([openPlanDetails]) for the user in memory. */
    fun requestSwitchMealPlan() {
        val user = this.user ?: return
        openPlanDetails(user.isPro, user.lossPlan)
    }

    /**
     * Opens the plans' cards ([WeightLossCardFragment]) on the given plan, each with its details; a plan
     * picked there comes back through [applyLossPlan].
     */
    fun openPlanDetails(isPro: Boolean, lossPlan: MealPlan2) {
        // Does nothing unless the view is a WeightLossPlanFragment.
        val fragment = view as? WeightLossPlanFragment ?: return
        val card = WeightLossCardFragment()
        card.arguments = Bundle().apply {
            // The plan is passed as its Int value; the Int the card reports back is turned into a
            // plan by applyLossPlan.
            putInt("lossPlan", lossPlan.value)
            putBoolean("isPro", isPro)
        }
        card.setOnPlanChangedListener(OnPlanChangedListener { applyLossPlan(it) })
        fragment.startFragment(card)
    }

    /**
     * Puts the picked plan (its value) on the user in memory with the settings that plan takes, and works
     * the allowance out again; the plan screen's save stores it.
     */
    fun applyLossPlan(planValue: Int) {
        val user = this.user ?: return
        val lossPlan = DbConverters.toDietPlan(planValue)
        // Calorie plans turn decimals off and BETTER_BALANCE turns carry-over on; any other plan
        // leaves both settings as they were.
        if (lossPlan.isCaloriesAble) {
            user.isUseDecimals = false
        } else if (lossPlan == MealPlan2.BETTER_BALANCE) {
            user.isCarryOver = true
        }
        user.lossPlan = lossPlan
        // Manual mode is always switched off, so setGoalWeight recomputes the calorie allowance.
        user.isManualAllowance = false
        // Order matters: keto sets MACROS first, and the Pro check that follows can then reset it,
        // so a non-Pro keto user ends with NONE.
        if (lossPlan == MealPlan2.KEEPING_KETO) user.secondaryMetric = SecondaryMetric.MACROS
        // Macros and other secondary metrics are Pro.
        if (!user.isPro) user.secondaryMetric = SecondaryMetric.NONE
        // Called with no argument, it keeps the goal weight and refreshes the allowances;
        // updateGoals then refreshes the goal choices for the new plan.
        setGoalWeight()
        updateGoals()
    }

    fun detachView() {
        view = null
        // clear disposes the subscriptions added so far but leaves the container usable;
        // subscriptions never added to it keep running.
        if (this::disposables.isInitialized) disposables.clear()
    }
}
