// HomeViewModel parts whose classes are not in the build yet: the meal plan card (MealPlanRepositories,
// CombinedLiveData3, the plan combined with the day's items and the user; its part of refreshHome).
// Each moves back into HomeViewModel.kt when its classes build. Not compiled (sources-out.txt).
import com.evdanor.itb.business.ui.mealplan.models.MealPlanRepositories

import com.evdanor.itb.common.utils.livedata.CombinedLiveData3

import extensions.filterToUser


import livedata.asMediatorLiveData


    private val homeLiveData = MediatorLiveData<Any?>()

    private var mealPlanLiveData: LiveData<MealPlan>? = null

    private var mealPlan: MealPlan? = null

    private val mealPlanRepositories = MealPlanRepositories(
        recipeRepository,
        foodRepository,
        trackerRepository,
    )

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
