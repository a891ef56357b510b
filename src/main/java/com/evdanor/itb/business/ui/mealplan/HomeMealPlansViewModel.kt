package com.evdanor.itb.business.ui.mealplan

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.entities.MealPlan
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

open class HomeMealPlansViewModel(
    userRepository: UserRepository,
    mealPlansRepo: MealPlanRepository,
) : ViewModel() {

    val mealPlansRepository = mealPlansRepo

    /**
     * Emits the followed meal plan as a one-element list, or an empty list while none is followed;
     * both sources must emit before anything appears.
     */
    val activeMealPlans = LiveDataReactiveStreams.fromPublisher(Observable.combineLatest(
        userRepository.userSubject,
        mealPlansRepo.getEmptyMealPlanObservable(),
        BiFunction { _: Any, mealPlan: MealPlan -> listOf(mealPlan).filter { it != MealPlan.empty } },
    ).toFlowable(BackpressureStrategy.LATEST))

    /**
     * Emits a one-element list holding the empty meal plan whenever the user changes or the loaded
     * plan is empty (none followed), so the browse tab shows. The user value is ignored.
     */
    val browseMealPlans = LiveDataReactiveStreams.fromPublisher(Observable.combineLatest(
        userRepository.userSubject,
        mealPlansRepo.mealPlanSubject,
        BiFunction { _: Any, emptyMealPlan: MealPlan -> listOf(emptyMealPlan) },
    ).filter { it.single() == MealPlan.empty }.toFlowable(BackpressureStrategy.LATEST))
}
