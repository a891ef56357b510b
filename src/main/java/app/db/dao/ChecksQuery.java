/*
 * Runs a prepared Room query over the Checks table and maps each cursor row back into a Checks
 * entity, returning a single object or a list depending on classId. The mapping mirrors
 * ChecksInsertionAdapter: dates come back from stored longs, the isSynced integer becomes a
 * boolean and the water unit integer goes through EnumConverters. The caller builds the
 * RoomSQLiteQuery with its arguments bound, wraps it here and hands the callable to whatever
 * invokes call(). The pooled query is released either at the end of call or in finalize, depending
 * on classId.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.converters.EnumConverters;
import com.evdanor.itb.common.db.entities.Checks;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * By classId: 0 and 2 return one Checks or throw EmptyResultSetException, while 1 and every other
 * value return a possibly empty ArrayList; only 1 releases the query inside call.
 */
public final class ChecksQuery implements Callable {
    // Selects which query variant this callable runs and how the query is released.
    public final int classId;
    /**
     * Supplies, through its database field, the database the query runs against.
     */
    public final CheckDao_Impl dao;
    /**
     * Released by this object, either at the end of call or in finalize, depending on classId.
     */
    public final RoomSQLiteQuery query;

    public ChecksQuery(CheckDao_Impl dao, RoomSQLiteQuery query, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (classId) {
            case 0: {
                Checks checks;
                // Passing false for copying reads rows straight from the live cursor, and the null
                // cancellation signal means the read cannot be cancelled from outside.
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    // Each column position is looked up once, before any row is read; a missing
                    // column throws IllegalArgumentException, which means the SELECT did not
                    // return full Checks rows.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int trackerDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trackerDate");
                    int waterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "water");
                    int fruitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fruits");
                    int dairyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dairy");
                    int leanProteinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leanProtein");
                    int oilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "oil");
                    int wholeGrainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wholeGrain");
                    int multivitaminsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "multivitamins");
                    int dateCreatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated");
                    int isSyncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
                    int waterTrackGoalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waterTrackGoal");
                    int waterTrackUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waterTrackUnit");
                    // Only the first row is mapped; any further rows the query returns are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        checks = new Checks();
                        // id and userId are the only columns given an isNull check; the other
                        // getters run on every row unconditionally.
                        if (cursor.isNull(idIndex)) {
                            checks.id = null;
                        } else {
                            checks.id = cursor.getString(idIndex);
                        }
                        if (cursor.isNull(userIdIndex)) {
                            checks.userId = null;
                        } else {
                            checks.userId = cursor.getString(userIdIndex);
                        }
                        // Mirrors dateTimeToMillis on insert: the stored long becomes a Joda
                        // DateTime in the default time zone.
                        checks.trackerDate = new DateTime(cursor.getLong(trackerDateIndex));
                        checks.water = cursor.getInt(waterIndex);
                        checks.fruits = cursor.getInt(fruitsIndex);
                        checks.dairy = cursor.getInt(dairyIndex);
                        checks.leanProtein = cursor.getInt(leanProteinIndex);
                        checks.oil = cursor.getInt(oilIndex);
                        checks.wholeGrain = cursor.getInt(wholeGrainIndex);
                        checks.multivitamins = cursor.getInt(multivitaminsIndex);
                        checks.dateCreated = new DateTime(cursor.getLong(dateCreatedIndex));
                        // Starts true and flips only for a stored 0, so 1, 2 or -1 all read as
                        // synced, the same result as the != 0 test in the other branches.
                        boolean synced = true;
                        if (cursor.getInt(isSyncedIndex) == 0) {
                            synced = false;
                        }
                        checks.isSynced = synced;
                        checks.waterTrackGoal = cursor.getInt(waterTrackGoalIndex);
                        // Inverse of the conversion ChecksInsertionAdapter binds at parameter 14,
                        // so the integer stored for a unit reads back as that same unit.
                        checks.waterTrackUnit = EnumConverters.intToWaterTrackUnit(cursor.getInt(waterTrackUnitIndex));
                    } else {
                        checks = null;
                    }
                    // checks is null exactly when moveToFirst found no row; throwing
                    // EmptyResultSetException with the SQL text gives a single-value caller an
                    // error instead of a null result.
                    if (checks != null) {
                        return checks;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                } finally {
                    // The cursor closes on both the return and the throw path; the query itself is
                    // released later, in finalize.
                    cursor.close();
                }
            }
            // List read that also releases the query as soon as reading ends.
            case 1: {
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int trackerDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trackerDate");
                    int waterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "water");
                    int fruitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fruits");
                    int dairyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dairy");
                    int leanProteinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leanProtein");
                    int oilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "oil");
                    int wholeGrainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wholeGrain");
                    int multivitaminsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "multivitamins");
                    int dateCreatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated");
                    int isSyncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
                    int waterTrackGoalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waterTrackGoal");
                    int waterTrackUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waterTrackUnit");
                    // Presized with the row count; an empty result returns an empty list rather
                    // than throwing.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // A fresh cursor sits before the first row, so moveToNext visits every row
                    // once; three rows give a list of three entities in cursor order.
                    while (cursor.moveToNext()) {
                        Checks checks = new Checks();
                        if (cursor.isNull(idIndex)) {
                            checks.id = null;
                        } else {
                            checks.id = cursor.getString(idIndex);
                        }
                        if (cursor.isNull(userIdIndex)) {
                            checks.userId = null;
                        } else {
                            checks.userId = cursor.getString(userIdIndex);
                        }
                        checks.trackerDate = new DateTime(cursor.getLong(trackerDateIndex));
                        checks.water = cursor.getInt(waterIndex);
                        checks.fruits = cursor.getInt(fruitsIndex);
                        checks.dairy = cursor.getInt(dairyIndex);
                        checks.leanProtein = cursor.getInt(leanProteinIndex);
                        checks.oil = cursor.getInt(oilIndex);
                        checks.wholeGrain = cursor.getInt(wholeGrainIndex);
                        checks.multivitamins = cursor.getInt(multivitaminsIndex);
                        checks.dateCreated = new DateTime(cursor.getLong(dateCreatedIndex));
                        // Any nonzero stored value maps to true.
                        checks.isSynced = cursor.getInt(isSyncedIndex) != 0;
                        checks.waterTrackGoal = cursor.getInt(waterTrackGoalIndex);
                        checks.waterTrackUnit = EnumConverters.intToWaterTrackUnit(cursor.getInt(waterTrackUnitIndex));
                        arrayList.add(checks);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // release returns the query to Room's shared pool, so this instance must not
                    // run call again afterwards.
                    query.release();
                }
            }
            // Same single-row mapping as case 0, with a direct != 0 test for isSynced; this query
            // is also released in finalize.
            case 2: {
                Checks checks;
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int trackerDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trackerDate");
                    int waterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "water");
                    int fruitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fruits");
                    int dairyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dairy");
                    int leanProteinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leanProtein");
                    int oilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "oil");
                    int wholeGrainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wholeGrain");
                    int multivitaminsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "multivitamins");
                    int dateCreatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated");
                    int isSyncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
                    int waterTrackGoalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waterTrackGoal");
                    int waterTrackUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waterTrackUnit");
                    if (cursor.moveToFirst()) {
                        checks = new Checks();
                        if (cursor.isNull(idIndex)) {
                            checks.id = null;
                        } else {
                            checks.id = cursor.getString(idIndex);
                        }
                        if (cursor.isNull(userIdIndex)) {
                            checks.userId = null;
                        } else {
                            checks.userId = cursor.getString(userIdIndex);
                        }
                        checks.trackerDate = new DateTime(cursor.getLong(trackerDateIndex));
                        checks.water = cursor.getInt(waterIndex);
                        checks.fruits = cursor.getInt(fruitsIndex);
                        checks.dairy = cursor.getInt(dairyIndex);
                        checks.leanProtein = cursor.getInt(leanProteinIndex);
                        checks.oil = cursor.getInt(oilIndex);
                        checks.wholeGrain = cursor.getInt(wholeGrainIndex);
                        checks.multivitamins = cursor.getInt(multivitaminsIndex);
                        checks.dateCreated = new DateTime(cursor.getLong(dateCreatedIndex));
                        checks.isSynced = cursor.getInt(isSyncedIndex) != 0;
                        checks.waterTrackGoal = cursor.getInt(waterTrackGoalIndex);
                        checks.waterTrackUnit = EnumConverters.intToWaterTrackUnit(cursor.getInt(waterTrackUnitIndex));
                    } else {
                        checks = null;
                    }
                    if (checks != null) {
                        return checks;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                } finally {
                    cursor.close();
                }
            }
            // Handles classId 3 and any other value besides 0, 1 and 2 as a list read; unlike case
            // 1 it leaves the query for finalize, which releases it only for classId 3.
            default: {
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int trackerDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trackerDate");
                    int waterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "water");
                    int fruitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fruits");
                    int dairyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dairy");
                    int leanProteinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leanProtein");
                    int oilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "oil");
                    int wholeGrainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wholeGrain");
                    int multivitaminsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "multivitamins");
                    int dateCreatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated");
                    int isSyncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
                    int waterTrackGoalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waterTrackGoal");
                    int waterTrackUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waterTrackUnit");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Checks checks = new Checks();
                        if (cursor.isNull(idIndex)) {
                            checks.id = null;
                        } else {
                            checks.id = cursor.getString(idIndex);
                        }
                        if (cursor.isNull(userIdIndex)) {
                            checks.userId = null;
                        } else {
                            checks.userId = cursor.getString(userIdIndex);
                        }
                        checks.trackerDate = new DateTime(cursor.getLong(trackerDateIndex));
                        checks.water = cursor.getInt(waterIndex);
                        checks.fruits = cursor.getInt(fruitsIndex);
                        checks.dairy = cursor.getInt(dairyIndex);
                        checks.leanProtein = cursor.getInt(leanProteinIndex);
                        checks.oil = cursor.getInt(oilIndex);
                        checks.wholeGrain = cursor.getInt(wholeGrainIndex);
                        checks.multivitamins = cursor.getInt(multivitaminsIndex);
                        checks.dateCreated = new DateTime(cursor.getLong(dateCreatedIndex));
                        checks.isSynced = cursor.getInt(isSyncedIndex) != 0;
                        checks.waterTrackGoal = cursor.getInt(waterTrackGoalIndex);
                        checks.waterTrackUnit = EnumConverters.intToWaterTrackUnit(cursor.getInt(waterTrackUnitIndex));
                        arrayList.add(checks);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Runs when the garbage collector reclaims this object, so release for classIds 0, 2 and 3
     * happens at some later, unspecified time rather than when call returns.
     */
    @Override
    public void finalize() throws Throwable {
        // Labels match by value, so listing default first does not change dispatch: classId 1 and
        // any id other than 0, 2 and 3 go to super.finalize, since case 1 already released its
        // query in call.
        switch (this.classId) {
            default:
                super.finalize();
                return;
            case 0:
                query.release();
                return;
            case 2:
                query.release();
                return;
            case 3:
                query.release();
                return;
        }
    }
}
