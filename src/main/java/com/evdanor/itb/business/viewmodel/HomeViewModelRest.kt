// HomeViewModel parts whose classes are not in the build yet: the meal plan card (MealPlanRepositories,
// CombinedLiveData3, the plan combined with the day's items and the user) and the water card's checks
// (loadChecks, isWaterGoalReached, updateChecks: ChecksRepository's saveChecksData, getLatest, getChecksByDate).
// Each moves back into HomeViewModel.kt when its classes build. Not compiled (sources-out.txt).
import com.evdanor.itb.business.ui.mealplan.models.MealPlanRepositories

import com.evdanor.itb.common.utils.livedata.CombinedLiveData3

import extensions.filterToUser

import extensions.toSingleLiveData

import livedata.asMediatorLiveData

import livedata.asSingleMediatorLiveData

    private val checksLiveData = MediatorLiveData<Checks>()
    private var checksSource: MediatorLiveData<Checks>? = null
    private val homeLiveData = MediatorLiveData<Any?>()

    private var mealPlanLiveData: LiveData<MealPlan>? = null

    private var mealPlan: MealPlan? = null

    private val mealPlanRepositories = MealPlanRepositories(
        recipeRepository,
        foodRepository,
        trackerRepository,
    )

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

