package com.evdanor.itb.business.ui.mealplan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.UserRepositoryImpl
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.utils.RxSchedulers
import domain.UserRepository
import extensions.asObservable
import extensions.observableToLoadingLiveData
import livedata.combineLiveData
import livedata.filterNullLiveData
import livedata.observeLiveData

/**
 * Manage the creation of a new meal plan.
 */
open class MealPlanCreateViewModel(
    userRepository: UserRepository,
    private val mealPlanRepository: MealPlanRepository,
) : BaseViewModel() {
    val user: User = (userRepository as UserRepositoryImpl).user

    /**
     * Starts as MealPlan.Empty, so mealPlanState has a plan to combine with before one is set.
     */
    val mealPlanData = MutableLiveData(MealPlan.Empty)

    /**
     * Only non-null loaded results reach observers.
     */
    val propertiesData = mealPlanRepository.ReturnMealPlanPropertiesObservable()
        .map { it.payload!! }
        .compose(RxSchedulers.flowableDefaultSchedulers())
        .observableToLoadingLiveData(bf.a_2.LATEST)
        .filterNullLiveData()

    /**
     * Pairs the latest user info with the current meal plan; a null plan is replaced by
     * MealPlan.Empty, so each state always carries a plan.
     */
    val mealPlanState = (userRepository as UserRepositoryImpl).userSubject
        .asObservable()
        .observableToLoadingLiveData(bf.a_2.LATEST)
        .filterNullLiveData()
        .map { it.payload!! }
        .combineLiveData(mealPlanData) { userInfo, mealPlan ->
            userInfo to (mealPlan ?: MealPlan.Empty)
        }
        .observeLiveData { (userInfo, mealPlan) ->
            MealPlanCreateState(
                user = user,
                userInfo = userInfo,
                mealPlan = mealPlan
            )
        }
        .map {
            // Each state is delivered to observers wrapped in an Event.
            Event(it)
        }
}
