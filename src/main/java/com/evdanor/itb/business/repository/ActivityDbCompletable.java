/*
 * Writes a single Activity through repository.activityDao when the Completable is subscribed, then
 * completes. Mode 0 saves the activity unchanged apart from isSynced. Any other mode first sets
 * its sourceType to TRASH, so it is still stored but marked as trashed. Both branches change the
 * Activity object that was passed in, not a copy.
 */
package com.evdanor.itb.business.repository;

import com.evdanor.itb.common.db.entities.Activity;
import com.evdanor.itb.common.db.enums.FoodSource;

public final class ActivityDbCompletable implements io.reactivex.CompletableOnSubscribe {

    /**
     * 0 saves the activity; every other value, such as 1 or -1, takes the TRASH branch.
     */
    public final int mode;
    public final ActivityRepository repository;
    public final Activity activity;

    public ActivityDbCompletable(ActivityRepository repository, Activity activity, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.activity = activity;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        switch (mode) {
            case 0: {
                final ActivityRepository repository = this.repository;
                Activity[] activities = new Activity[1];
                Activity activity = this.activity;
                // Clearing isSynced on the caller's object means the stored row and the in-memory
                // object both show it as not synced.
                activity.isSynced = false;
                activities[0] = activity;
                repository.activityDao.insertAll(activities);
                di.Logger2.log("BaseRepository :%s", "saveActivityDb");
                emitter.onComplete();
                return;
            }
            default: {
                final ActivityRepository repository = this.repository;
                FoodSource source = FoodSource.TRASH;
                Activity[] activities = new Activity[1];
                Activity activity = this.activity;
                // TRASH is the value that queryUserActivities in ActivityRepository filters out,
                // so a row written here no longer appears in that query.
                activity.sourceType = source;
                activity.isSynced = false;
                activities[0] = activity;
                // If the insert throws, the exception leaves subscribe, Completable.create sends
                // it to the subscriber as an error, and onComplete is never reached.
                repository.activityDao.insertAll(activities);
                di.Logger2.log("BaseRepository :%s", "delete activity from db");
                emitter.onComplete();
                return;
            }
        }
    }
}
