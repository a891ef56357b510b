/*
 * Gives access to stored activities. queryUserActivities runs a Room query that emits again
 * whenever the Activity table changes. loadActivitySources reads "activity_source.json" through a
 * dispatcher and maps the result twice, the second time with the user id. createActivity stores a
 * tracker item and then its activity.
 */
package com.evdanor.itb.business.repository;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.db.dao.ActivityDao;
import app.db.dao.ActivityQuery;
import app.db.dao.TrackerItemDao;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.FoodSource;

import notification.ApplicationHolder;

public final class ActivityRepository extends com.bugsnag.android.internal.dag.d {

    public final ActivityDao activityDao;
    public final TrackerItemDao sourceDao;

    public ActivityRepository(ActivityDao activityDao, TrackerItemDao sourceDao) {
        super(5);
        this.activityDao = activityDao;
        this.sourceDao = sourceDao;
    }

    public final io.reactivex.Observable queryUserActivities(String userId) {
        FoodSource source = FoodSource.TRASH;
        // The cast requires the concrete ActivityDao_Impl, because only it exposes the database
        // that RxRoom needs.
        app.db.dao.ActivityDao_Impl activityDao = (app.db.dao.ActivityDao_Impl) this.activityDao;
        // The query has two bind arguments. Rows in TRASH are excluded; favorites come first, then
        // names in case-insensitive order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from Activity where Activity.userId = ? AND Activity.sourceType != ? ORDER BY Activity.isFavorite DESC, Activity.name COLLATE NOCASE ASC",
                2);
        // A null userId is bound as SQL NULL; since "userId = NULL" is never true in SQL, that
        // query returns no rows.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        // The enum is bound as the long value that DbConverters gives for it, to match the stored
        // sourceType column.
        query.bindLong(2, DbConverters.fromFoodSource(source));
        String[] tables = {"Activity"};
        ActivityQuery callable = new ActivityQuery(activityDao, query, 0);
        // Passing "Activity" as the observed table makes Room run the callable again after each
        // change to that table; false means the query runs outside a transaction.
        return RxRoom.createObservable(activityDao.database, false, tables, callable);
    }

    public final io.reactivex.Observable loadActivitySources(String userId) {
        ApplicationHolder holder = ApplicationHolder.INSTANCE;
        return io.reactivex.Observable.create(new CallbackDispatcher2(25, "activity_source.json",
                holder)).map(new FunctionAdapter(this, 0))
                .map(new androidx.compose.foundation.text.b_2(26, this, userId));
    }

    /** Stores an activity tracked on a day: its tracker item and the activity (CallbackDispatcher 22). */
    public final io.reactivex.Completable createActivity(com.evdanor.itb.common.db.entities.TrackerItem trackerItem,
            com.evdanor.itb.common.db.entities.Activity activity) {
        // Nothing runs until the Completable is subscribed. The tracker item is inserted before
        // the activity, and an exception from either insert reaches the subscriber as an error.
        return io.reactivex.Completable.fromAction(() -> {
            sourceDao.insertItem(trackerItem);
            activityDao.insertAll(activity);
        });
    }
}
