/*
 * Tracks one day's weight entry: getTracker loads the entry for selectedDate into progress,
 * addOrUpdateProgress writes the picked weight into it, and saveProgress stores it for the cached
 * user. The saved result replaces progress, and its milestone decides what the screen hears: a
 * reached milestone, plain completion or an error message. selectedDate must be set before
 * getTracker and loadTrackerForDate, which otherwise return without doing anything.
 */
package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.repository.TrackerRepository as HealthSyncRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.common.utils.RxSchedulers
import com.selrovan.health.HealthConnectRepository
import app.extensions.disposeWith
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import com.evdanor.itb.common.utils.SchedulerProvider

open class TrackWeightViewModel(
    private val userRepository: UserRepository,
    private val trackerRepository: HealthSyncRepository,
    private val schedulers: SchedulerProvider,
    healthRepository: HealthConnectRepository,
) : BaseViewModel() {
    /**
     * Set by loadTrackerForDate, and only when the day's first tracker item is a Progress.
     */
    var startProgress: Progress? = null
    var progress: Progress? = null
    /**
     * Taken from the saved entry by saveProgress; WEIGHT_NONE means no milestone was reached.
     */
    var milestoneType: MilestoneType? = null
    var selectedDate: DateTime? = null
    var startWeight: Double = 0.0
    var currentWeight: Double = 0.0
    var goalWeight: Double = 0.0
    var weightChange: Double = 0.0
    /**
     * Set to true after a save that reached no milestone.
     */
    val progressLiveData = MutableLiveData<Boolean>()
    val milestoneLiveData = MutableLiveData<MilestoneType>()
    val errorLiveData = MutableLiveData<String>()

    /** The selected day's weight entry of [user]: the one stored for that day, else a new one (the screen's load). */
    fun getTracker(user: User) {
        val date = selectedDate ?: return
        // Queries at the start of the following day, then keeps the entry only if it falls on the
        // selected day; an empty result or an error gives a new weight entry for that date
        // instead.
        trackerRepository.progressDao.observeProgressAt(date.withTimeAtStartOfDay().plusDays(1), user.id)
            .filter { it.trackerDate.withTimeAtStartOfDay() == date.withTimeAtStartOfDay() }
            .toSingle(Progress.createProgressForWeight(date, user))
            .onErrorReturn { Progress.createProgressForWeight(date, user) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe { found -> progress = found }
            .disposeWith(disposables)
    }

    /** Saves the selected day's entry for [user], with the weight picked ([weightLbs], in pounds) when there is one. */
    fun addOrUpdateProgress(user: User, weightLbs: Float?) {
        // Without a loaded entry, a new one for selectedDate (or now) is created and kept in
        // progress so that saveProgress finds it.
        val entry = progress ?: Progress.createProgressForWeight(selectedDate ?: DateTime.now(), user).also { progress = it }
        // A null weight leaves the entry's stored weight as it is.
        weightLbs?.let { entry.weightLbs = it.toDouble() }
        saveProgress()
    }

    /**
     * Only the first emission of the day's items is read; an error is ignored and leaves
     * startProgress unchanged.
     */
    fun loadTrackerForDate() {
        val date = selectedDate ?: return
        trackerRepository.getDailyTrackerItems(date)
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .firstOrError()
            .subscribe(
                { startProgress = it as? Progress },
                { }
            ).disposeWith(disposables)
    }

    fun getCurrentUser(): User? {
        return userRepository.getCachedUser()
    }

    fun saveProgress() {
        val p1 = progress
        // With no entry, or below with no cached user, nothing is saved and no LiveData changes.
        if (p1 == null) {
            return
        }
        getCurrentUser()?.let {
            trackerRepository.saveProgress(progress = p1, user = it)
                .subscribeOn(schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnNext { next -> progress = (next as List<*>).filterIsInstance<Progress>().firstOrNull { it.id == p1.id } ?: p1 }
                .observeOn(schedulers.ui())
                .subscribe({ saved ->
                    // The saved entry carries the milestone it reached (calculated with the user's progress):
                    // one reached opens its share, none closes the screen.
                    milestoneType = progress?.milestoneType
                    val reached = milestoneType?.takeIf { m -> m != MilestoneType.WEIGHT_NONE }
                    if (reached != null) milestoneLiveData.value = reached else progressLiveData.value = true
                }, { e -> errorLiveData.value = e.message ?: e.toString() }).disposeWith(disposables)
        }
    }
}
