/*
 * Backs the onboarding checklist and complete-profile steps for the current user. userFlow turns
 * the repository's user subject into loading-state LiveData, and currentUser maps each Resource it
 * emits to its User. Network and database work runs on io threads and reaches waiting callbacks on
 * the main thread, and every subscription joins the base class's disposables. completeCheckList
 * marks a task done, logs analytics events, then saves the user in the background.
 */
package com.evdanor.itb.business.viewmodel

import app.analytics2.AnalyticsTracker2
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.evdanor.itb.business.repository.RepositoryDependencies
import com.evdanor.itb.business.repository.RequestManagerRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.exception.ErrorHandler
import com.evdanor.itb.business.repository.UserRepository
import app.extensions.disposeWith
import app.extensions.filterThenMap
import app.extensions.observableToLoadingLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.callbacks4.GlobalActionRepository
import org.joda.time.DateTime

@StabilityInferred(parameters = 0)
class CheckListViewModel(
    val userRepo: UserRepository,
    val checkListRepo: RepositoryDependencies,
    val promoCodeRepo: RequestManagerRepository,
    val saveUserToGlobalActionUseCase: GlobalActionRepository,
) : BaseViewModel() {
    /**
     * lateinit and never assigned here, so reading it before a caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkListState: MutableLiveData<*>

    val userFlow: LiveData<*>

    init {

        // Set in init because userFlow is a val with no initializer; LATEST keeps only the newest
        // user when emissions outpace the observer.
        userFlow = userRepo.userSubject
            .filterThenMap()
            .observableToLoadingLiveData(BackpressureStrategy.LATEST)
    }

    /**
     * Throws NullPointerException while the repository holds no user; the user property returns
     * null instead.
     */
    public fun getUser(): User {
        return userRepo.user!!
    }

    /** The stored user, for the complete-profile steps; null until one is loaded. */
    val user: User?
        @JvmName("getUserOrNull") get() = userRepo.user

    /**
     * Initialized after the init block, so userFlow is already set here; every emitted value must
     * be a Resource, or the cast throws inside the map.
     */
    val currentUser: LiveData<User?> = userFlow.map { (it as com.evdanor.itb.common.entities.Resource<*>).data as User? }

    /** The user as the username step left it, handed to the about-me step. */
    var editedUser: MutableLiveData<User>? = null

    /** Asks the server whether [username] is free; [callback] gets its answer (a failed call answers not free). */
    fun checkUsername(username: String, callback: (com.evdanor.itb.common.entities.BasicResponse) -> Unit) {
        promoCodeRepo.requestManager.api.checkUsername(username)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback, { callback(com.evdanor.itb.common.entities.BasicResponse().apply { message = it.message }) })
            .disposeWith(disposables)
    }

    /** Saves [user] on the server and the device, then calls [onSaved] on the main thread, or [onFailed] with the failure's message. */
    fun updateUser(user: User, onFailed: (String?) -> Unit, onSaved: () -> Unit) {
        userRepo.updateUser(user)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSaved() }, { onFailed(ErrorHandler.handleException(it).errorMessage) })
            .disposeWith(disposables)
    }

    /**
     * user is changed in place before the save, so the caller's object already shows the task as
     * done.
     */
    public fun completeCheckList(user: User, checkList: OnboardingTask) {
        user.completeTask(checkList)
        // Only these five tasks have their own event name; any other task is marked done without
        // an event.
        when (checkList) {
            OnboardingTask.LEARN_BASICS -> AnalyticsTracker2.trackEvent("Checklist: Learn the Basics")
            OnboardingTask.COMPLETE_PROFILE -> AnalyticsTracker2.trackEvent("Checklist: Complete Profile")
            OnboardingTask.TRACK_FIRST_FOOD -> AnalyticsTracker2.trackEvent("Checklist: Track First Food")
            OnboardingTask.JOIN_COMMUNITY -> AnalyticsTracker2.trackEvent("Checklist: Join Group")
            OnboardingTask.EXPLORE_PRO -> AnalyticsTracker2.trackEvent("Checklist: Explore PRO")
            else -> {}
        }
        // Checked after completeTask so the task just done counts; once all are done, every later
        // call logs this event again.
        if (user.isAllTaskCompleted()) {
            AnalyticsTracker2.trackEvent("Checklist Complete")
        }
        // Saved through checkListRepo's user repository with no callbacks; both the work and its
        // results stay on io threads.
        checkListRepo.userRepository
            .updateUser(user)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe().disposeWith(disposables)
    }

    /** Answers [callback] on the main thread: true when [userId] has tracked nothing on the current plan. */
    public fun isTrackerItemEmpty(userId: String?, callback: (Boolean) -> Unit) {
        // DateTime(0) is the epoch and the end lies a year ahead, so the period spans all past
        // items; the lossPlan is null while no user is loaded, and a failed query also answers
        // true.
        Single.fromCallable {
            checkListRepo.trackerItemDao.getItemsForPeriod(DateTime(0), DateTime.now().plusYears(1), userId, userRepo.user?.lossPlan).isEmpty()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback, { callback(true) }).disposeWith(disposables)
    }
}
