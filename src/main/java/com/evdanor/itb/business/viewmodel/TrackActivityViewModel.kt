package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.ActivityRepository
import com.evdanor.itb.business.repository.ProgressRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.Activity
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.business.repository.UserRepository
import io.reactivex.Completable
import io.reactivex.Observable
import org.joda.time.DateTime

/**
 * Holds activity, progress and user repositories: lists the activities to pick from and saves a
 * tracked activity.
 */
class TrackActivityViewModel(
    private val activityRepository: ActivityRepository,
    private val progressRepository: ProgressRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

    /** The bundled activities, given to the user and stored; emits the list once. */
    fun loadActivities(): Observable<*> = activityRepository.loadActivitySources(userRepository.user?.id)
        .subscribeOn(notification.ioScheduler())

    /** Saves [activity], with its duration set, as the user's tracked activity on [date], its points from the user's weight. */
    fun saveActivity(date: DateTime, activity: Activity): Completable = Completable.fromAction {
        val user = userRepository.user!!
        val item = TrackerItem.createTrackerItemForActivity(date, user, activity, null)
        item.points = NutritionHelper.calculateExerciseAllowance(user, item.weight, activity.duration, activity.intensity)
        activityRepository.activityDao.insertAll(activity)
        activityRepository.sourceDao.insertItem(item)
    }.subscribeOn(notification.ioScheduler())

    /** Saves the tracked activity [item] with [minutes] in place: its description and points again, unsynced. */
    fun updateActivity(item: TrackerItem, minutes: Double): Completable = Completable.fromAction {
        val user = userRepository.user!!
        val activity = activityRepository.activityDao.getActivityById(item.trackedId!!).apply { duration = minutes }
        val updated = TrackerItem.createTrackerItemForActivity(item.trackerDate, user, activity, null).apply {
            id = item.id
            weight = item.weight
            points = NutritionHelper.calculateExerciseAllowance(user, weight, minutes, activity.intensity)
        }
        activityRepository.activityDao.insertAll(activity)
        activityRepository.sourceDao.insertItem(updated)
    }.subscribeOn(notification.ioScheduler())
}
