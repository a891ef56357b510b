package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks4.GlobalActionRepository
import app.db.dao.SubscriptionDao
import app.profile.ApiCallback2
import com.evdanor.itb.business.repository.CallbackDispatcher
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.billing.BillingDataSource
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.exception.ApiException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import di.Logger2

/**
 * The signed-in user for the tracker, settings and recipe screens: read, watched and saved through UserRepository.
 */
class UserSettingsViewModel(
    val userRepository: UserRepository,
    val billingDataSource: BillingDataSource,
    val subscriptionDao: SubscriptionDao,
    val saveUserToGlobalActionUseCase: GlobalActionRepository,
) : ViewModel() {
    private val disposables = CompositeDisposable()

    /** The stored user as it changes; Java callers read it as getUser(). */
    val user: LiveData<User> =
        LiveDataReactiveStreams.fromPublisher(userRepository.observeUser().toFlowable(BackpressureStrategy.LATEST))

    /** The user loaded now, null before one is. */
    @JvmName("getCurrentUser")
    fun getUser(): User? = userRepository.user

    fun getUserLiveData(): LiveData<User> = user

    fun observeUser(): LiveData<User> = user

    /** The stored user, once it is loaded. */
    fun fetchUser(): Single<User> = userRepository.observeUser().firstOrError()

    /** Saves the changed user on the server and in the database. */
    fun putUser(user: User) {
        disposables.add(userRepository.updateUser(user).subscribeOn(Schedulers.io()).subscribe({ }, { Logger2.log(it) }))
    }

    /**
     * Stores the six reminder flags on the user (the reminders screen's menu save): the result starts, then holds
     * the saved user, or the error.
     */
    fun updateReminders(reminder: String): LiveData<Resource<User>> {
        val result = MutableLiveData<Resource<User>>(Resource.start())
        disposables.add(fetchUser()
            .flatMap { @Suppress("UNCHECKED_CAST") (CallbackDispatcher(REMINDER_SAVE, this, reminder).invoke(it) as Single<User>) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result.value = Resource.success(it) }, { result.value = Resource.error(it.message, null) }))
        return result
    }

    /** The user's stored subscription, handed to [callback] on the main thread; with none stored, its failure. */
    fun fetchSubscription(user: User, callback: ApiCallback2<Any>) {
        disposables.add(subscriptionDao.getSubscriptionByUserId(user.id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onSuccess("", it) }, { callback.onFailure(ApiException(0, it.message)) }))
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        /** A `CallbackDispatcher` case that none of its branches lists: its `else`, the reminder save. */
        private const val REMINDER_SAVE = 29
    }
}
