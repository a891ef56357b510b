package com.evdanor.itb.business.ui.upgradepro

import callbacks.Callback
import com.evdanor.itb.business.repository.CheckListRepository
import com.evdanor.itb.business.repository.PromoCodeRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.utils.purchases.PurchasesManager
import com.evdanor.itb.business.viewmodel.UpgradeProViewModel
import com.evdanor.itb.common.db.dao.SubscriptionDao
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.CheckList
import com.evdanor.itb.common.ext.addTo
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.common.utils.analytics.Analytics
import io.reactivex.disposables.CompositeDisposable
import observers.ApiObserver
import settings.SettingsManager

class ExploreProViewModel(
    promoCodeRepository: PromoCodeRepository,
    private val checkListRepo: CheckListRepository,
    userRepository: UserRepository,
    settingsManager: SettingsManager,
    purchasesManager: PurchasesManager,
    private val subscriptionDao: SubscriptionDao
) : UpgradeProViewModel(promoCodeRepository, userRepository, settingsManager, purchasesManager) {

    private val disposables = CompositeDisposable()

    fun completeCheckList(user: User, checkList: CheckList) {
        // The task is marked done first, so the all-tasks check below counts it.
        user.completeTask(checkList)

        when (checkList) {
            CheckList.LEARN_BASICS -> Analytics.CheckListEvents.logLearnBasics()
            CheckList.JOIN_COMMUNITY -> Analytics.CheckListEvents.logJoinCommunity()
            CheckList.COMPLETE_PROFILE -> Analytics.CheckListEvents.logCompleteProfile()
            CheckList.EXPLORE_PRO -> Analytics.CheckListEvents.logExplorePro()
            CheckList.TRACK_FIRST_FOOD -> Analytics.CheckListEvents.logTrackFirstFood()
            else -> {}
        }

        // Completing the last task logs this event in addition to the task's own.
        if (user.isAllTaskCompleted) Analytics.CheckListEvents.logAllTasksCompleted()

        // The save is fire-and-forget; it is disposed in onCleared if still pending.
        checkListRepo.saveUser(user)
            .compose(RxSchedulers.applySingleSchedulers())
            .subscribe()
            .addTo(disposables)
    }

    fun loadSubscription(user: User, callback: Callback<Subscription>) {
        subscriptionDao.getSubscriptionByUserId(user.id)
            .K()
            .compose(RxSchedulers.applyObservableSchedulers())
            .subscribe(ApiObserver(callback))
    }

    /**
     * Disposing cancels any checklist save that has not finished yet.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
