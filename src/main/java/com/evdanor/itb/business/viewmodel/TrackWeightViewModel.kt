package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.repository.HealthSyncRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.RxSchedulers
import com.selrovan.health.HealthConnectRepository
import extensions.disposeWith
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import scheduling.SchedulerProvider
import user.UserRepository

open class TrackWeightViewModel(
    private val userRepository: UserRepository,
    private val trackerRepository: HealthSyncRepository,
    private val schedulers: SchedulerProvider,
    healthRepository: HealthConnectRepository,
) : BaseViewModel() {
    var startProgress: Progress? = null
    var progress: Progress? = null
    var milestoneType: MilestoneType? = null
    var selectedDate: DateTime? = null
    var startWeight: Double = 0.0
    var currentWeight: Double = 0.0
    var goalWeight: Double = 0.0
    var weightChange: Double = 0.0
    val progressLiveData = MutableLiveData<Resource<Progress>>()
    val milestoneLiveData = MutableLiveData<Resource<MilestoneType>>()
    val errorLiveData = MutableLiveData<Resource<String>>()

    fun loadTrackerForDate() {
        // Without a selected date nothing loads, and startProgress keeps its previous value.
        val date = selectedDate ?: return
        // Only the first emission is taken; an empty source or an error leaves startProgress
        // unchanged, since the error handler does nothing.
        trackerRepository.getDailyTrackerItems(date)
            .compose(RxSchedulers.ioToMain())
            .firstOrError()
            .subscribe(
                { startProgress = it },
                { }
            ).disposeWith(disposables)
    }

    fun getCurrentUser(): User? {
        return userRepository.currentUser
    }

    fun saveProgress() {
        val p1 = progress
        // No save happens when progress is unset or there is no current user.
        if (p1 == null) {
            return
        }
        getCurrentUser()?.let {
            // The saved value replaces progress before progressLiveData is updated on the ui
            // scheduler.
            trackerRepository.saveProgress(currentProgress = p1, user = it)
                .subscribeOn(schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnNext { next -> progress = next }
                .observeOn(schedulers.ui())
                .subscribe { saved ->
                    progressLiveData.value = Resource.success(saved)
                }.disposeWith(disposables)
        }
    }
}
