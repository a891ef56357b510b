/*
 * Wraps a CheckDao to read a user's checks as RxJava Singles and to store edited checks as a
 * Completable. getLatestCheck builds its own Room query for the newest check at or before a given
 * time. getChecksByDate hands a one-day range to the DAO. saveChecksData marks the checks unsynced
 * before inserting them.
 */
package com.evdanor.itb.business.repository;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.db.dao.CheckDao;
import app.db.dao.ChecksQuery;
import com.evdanor.itb.common.db.convert.DbConverters;
import org.joda.time.DateTime;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.Collections;
import com.evdanor.itb.common.db.entities.Checks;

/**
 * Reads and stores checks through the CheckDao passed in.
 */
public final class LatestCheckQuery extends com.bugsnag.android.internal.dag.d {

    public final CheckDao database;

    public LatestCheckQuery(CheckDao database) {
        super(5);
        this.database = database;
    }

    public final Single getLatestCheck(DateTime checkEndDate, String currentUserId) {
        CheckDao checkDao = this.database;
        // getClass() throws NullPointerException when the DAO field is null, before any query is
        // acquired.
        checkDao.getClass();
        // Two placeholders, the cutoff time and the user id. Descending date order with LIMIT 1
        // keeps only the newest row at or before the cutoff.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * from Checks where Checks.trackerDate <= ? AND Checks.userId = ? ORDER BY Checks.trackerDate DESC LIMIT 1", 2);
        // The cutoff is bound as the long that DbConverters.dateTimeToMillis returns.
        roomSQLiteQueryAcquire.bindLong(1, DbConverters.dateTimeToMillis(checkEndDate));
        if (currentUserId == null) {
            // A null user id binds SQL NULL. Because userId = NULL is never true in SQL, no row
            // matches.
            roomSQLiteQueryAcquire.bindNull(2);
        } else {
            roomSQLiteQueryAcquire.bindString(2, currentUserId);
        }
        // The cast requires checkDao to be a CheckDao_Impl; any other CheckDao throws
        // ClassCastException here.
        return RxRoom.createSingle(new ChecksQuery((app.db.dao.CheckDao_Impl) checkDao, roomSQLiteQueryAcquire, 2));
    }

    /** The user's checks of time's day (the newest, if several); an error while the day has none. */
    public final Single<Checks> getChecksByDate(DateTime time, String userId) {
        DateTime start = time.withTimeAtStartOfDay();
        // The range runs from the start of the day to one millisecond before the next day starts,
        // that is 00:00:00.000 through 23:59:59.999.
        return this.database.findLatestCheckInRange(start, start.plusDays(1).minusMillis(1), userId);
    }

    /** Stores the checks as edited, unsynced for the next sync. */
    public final Completable saveChecksData(Checks checks) {
        // fromAction defers the work, so isSynced changes and the row is written only when the
        // Completable is subscribed. The caller's Checks object is modified itself.
        return Completable.fromAction(() -> {
            checks.isSynced = false;
            this.database.insertChecks(Collections.singletonList(checks));
        });
    }
}
