package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.LatestCheckQuery
import com.evdanor.itb.business.repository.UserRepository
import app.extensions.singleToLoadingLiveData
import com.evdanor.itb.common.db.entities.Checks
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime
import io.reactivex.schedulers.Schedulers as AppSchedulers

open class ChecksViewModel(
    val checksRepository: LatestCheckQuery,
    val userRepository: UserRepository,
) : ViewModel() {
    var currentSource: LiveData<*>? = null
    /** The day the screen shows and its checks, once loaded (a new entry when the day has none). */
    var selectedDate: DateTime? = null
    var selectedChecks: Checks? = null
    val result = MediatorLiveData<Any?>()
    /**
     * Each call replaces the previous source. The repository receives now shifted one day forward,
     * and a null now is passed as null.
     */
    fun loadChecks(now: DateTime?) {

        // 1. Remove the previous source
        currentSource?.let {
            // Without removal, an older request could still post into result after a newer one.
            result.removeSource(it)
        }
        // 2. Create a new source, each time with a new `now`
        val mapResult = userRepository.currentUser
            .flatMap { user ->
                @Suppress("UNCHECKED_CAST")
                (checksRepository.getLatestCheck(now?.plusDays(1), user.id) as Single<Checks>)
                    .filter { it.trackerDate.withTimeAtStartOfDay() == now?.withTimeAtStartOfDay() }
                    .toSingle(Checks.createChecks(now, user))
                    .onErrorReturn { Checks.createChecks(now, user) }
            }
            .doOnSuccess { selectedDate = now; selectedChecks = it }
            .subscribeOn(AppSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val newSource = mapResult.singleToLoadingLiveData()

        // 3. Update 'currentSource'
        currentSource = newSource

        // 4. Add the newly obtained source to 'result'
        result.addSource(newSource, result::postValue)
    }

    /** Stores the loaded day's checks as edited, unsynced for the next sync (the screen's save). */
    fun saveChecks() {
        val checks = selectedChecks ?: return
        checks.isSynced = false
        Completable.fromAction { checksRepository.database.insertChecks(listOf(checks)) }
            .subscribeOn(AppSchedulers.io())
            .subscribe()
    }
}
