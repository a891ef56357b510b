package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.LatestCheckQuery
import domain.UserRepository
import extensions.singleToLoadingLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime
import schedulers.AppSchedulers
import app.util5.AppUtils

open class ChecksViewModel(
    val checksRepository: LatestCheckQuery,
    val userRepository: UserRepository,
) : ViewModel() {
    var currentSource: MediatorLiveData<*>? = null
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
            .map { user ->
                checksRepository.getLatestChecks(user.id, now?.plusDays(1))
            }
            .subscribeOn(AppSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val newSource = AppUtils.filterEmptyLiveData(mapResult.singleToLoadingLiveData())

        // 3. Update 'currentSource'
        currentSource = newSource

        // 4. Add the newly obtained source to 'result'
        result.addSource(newSource, result::postValue)
    }
}
