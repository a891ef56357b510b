package com.evdanor.itb.business.ui.mealplan

import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.RepositoryCallback
import com.evdanor.itb.common.utils.RxSchedulers
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import livedata.filterNotNull
import observables.asObservable
import observables.toLiveData
import repository.UserRepository

open class HomeMealPlansViewModel(
    userRepository: UserRepository,
    mealPlansRepo: RepositoryCallback,
) : ViewModel() {

    val mealPlansRepository = mealPlansRepo

    /**
     * Emits the meal plans attached to the user's progress items, dropping items without one. The
     * empty meal plan value is ignored, but both sources must emit before anything appears.
     */
    val activeMealPlans = Observable.combineLatest(
        userRepository.userSubject.asObservable().map { it.progressItems },
        mealPlansRepo.emptyMealPlanObservable,
        BiFunction { progress, _ ->
            progress
                .filter { it.mealPlan != null }
                .map { it.mealPlan }
        },
    ).compose(RxSchedulers.flowable()).toLiveData(BackpressureStrategy.LATEST).filterNotNull()

    /**
     * Emits a one-element list holding the latest empty meal plan whenever the user or that plan
     * changes. The user value is ignored.
     */
    val browseMealPlans = Observable.combineLatest(
        userRepository.userSubject.asObservable(),
        mealPlansRepo.emptyMealPlanObservable,
        BiFunction { _, emptyMealPlan -> listOf(emptyMealPlan) },
    ).toLiveData(BackpressureStrategy.LATEST).filterNotNull()
}
