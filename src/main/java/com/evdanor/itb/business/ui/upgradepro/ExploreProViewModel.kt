/*
 * Marks onboarding checklist tasks as complete on a user, sends analytics events and saves the
 * user, and separately loads that user's subscription from the local database into a callback.
 * Both operations add their Rx subscriptions to one shared CompositeDisposable. onCleared disposes
 * that container, so any save or query still running when the view model is cleared is cancelled.
 */
package com.evdanor.itb.business.ui.upgradepro

import callback.ResultCallback
import com.evdanor.itb.business.repository.RepositoryDependencies
import com.evdanor.itb.business.repository.RequestManagerRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.billing.BillingService
import com.evdanor.itb.business.viewmodel.UpgradeProViewModel
import app.db.dao.SubscriptionDao
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.OnboardingTask as CheckList
import app.extensions.disposeWith
import com.evdanor.itb.common.utils.RxSchedulers
import app.analytics2.AnalyticsTracker2
import io.reactivex.disposables.CompositeDisposable
import observers.CallbackObserver
import settings.SettingsManager

class ExploreProViewModel(
    promoCodeRepository: RequestManagerRepository,
    private val checkListRepo: RepositoryDependencies,
    userRepository: UserRepository,
    settingsManager: SettingsManager,
    purchasesManager: BillingService,
    private val subscriptionDao: SubscriptionDao
) : UpgradeProViewModel(userRepository, settingsManager, purchasesManager, promoCodeRepository.requestManager.api, promoCodeRepository.preferenceUtil) {

    private val disposables = CompositeDisposable()

    fun completeCheckList(user: User, checkList: CheckList) {
        // The task is completed before any tracking, so the isAllTaskCompleted check below already
        // counts this task.
        user.completeTask(checkList)

        // Only these five tasks have named events; any other task is still completed and saved,
        // but without its own event.
        when (checkList) {
            CheckList.LEARN_BASICS -> AnalyticsTracker2.trackEvent("Checklist: Learn the Basics")
            CheckList.JOIN_COMMUNITY -> AnalyticsTracker2.trackEvent("Checklist: Join Group")
            CheckList.COMPLETE_PROFILE -> AnalyticsTracker2.trackEvent("Checklist: Complete Profile")
            CheckList.EXPLORE_PRO -> AnalyticsTracker2.trackEvent("Checklist: Explore PRO")
            CheckList.TRACK_FIRST_FOOD -> AnalyticsTracker2.trackEvent("Checklist: Track First Food")
            else -> {}
        }

        // Because it runs after completeTask, completing the last open task fires this event in
        // the same call.
        if (user.isAllTaskCompleted) AnalyticsTracker2.trackEvent("Checklist Complete")

        // The save runs on the schedulers from applySingleSchedulers, and its result is not used.
        checkListRepo.userRepository.saveUser(user)
            .compose(RxSchedulers.applySingleSchedulers())
            .subscribe()
            .disposeWith(disposables)
    }

    fun loadSubscription(user: User, callback: ResultCallback<Subscription>) {
        // The Single is turned into an Observable so that CallbackObserver can deliver it. The
        // disposable is registered on subscribe so that onCleared can cancel the query.
        subscriptionDao.getSubscriptionByUserId(user.id)
            .toObservable()
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe { it.disposeWith(disposables) }
            .subscribe(CallbackObserver(callback))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
