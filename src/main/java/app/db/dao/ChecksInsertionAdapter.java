/*
 * Supplies Room with the insert SQL and the parameter bindings for a Checks row, so Room can write
 * entities into the Checks table. The classId chosen at construction picks the conflict clause in
 * createQuery, while bind fills the same fourteen placeholders in the same column order for either
 * choice. Room compiles the statement from createQuery and then calls bind once per entity, so the
 * column list in the SQL and the parameter indexes in bind must stay in step.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdanor.itb.common.db.ITrackBitesDB_Impl;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.Checks;

/**
 * Room's EntityInsertionAdapter drives this class: its insert methods acquire the compiled
 * statement, call bind for each entity, execute it and release the statement.
 */
public final class ChecksInsertionAdapter extends EntityInsertionAdapter {
    // 0 replaces existing rows, any other value ignores conflicts.
    public final int classId;
    public final CheckDao_Impl dao;

    public ChecksInsertionAdapter(CheckDao_Impl checkDao, ITrackBitesDB_Impl database, int i) {
        // Passing the database lets the base class compile and reuse the statement from
        // createQuery against it.
        super(database);
        this.classId = i;
        this.dao = checkDao;
    }

    @Override
    public final String createQuery() {
        // The two strings differ only in the conflict keyword; their shared column order defines
        // parameter positions 1 to 14, which bind fills.
        switch (this.classId) {
            case 0:
                return "INSERT OR REPLACE INTO `Checks` (`id`,`userId`,`trackerDate`,`water`,`fruits`,`dairy`,`leanProtein`,`oil`,`wholeGrain`,`multivitamins`,`dateCreated`,`isSynced`,`waterTrackGoal`,`waterTrackUnit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `Checks` (`id`,`userId`,`trackerDate`,`water`,`fruits`,`dairy`,`leanProtein`,`oil`,`wholeGrain`,`multivitamins`,`dateCreated`,`isSynced`,`waterTrackGoal`,`waterTrackUnit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        switch (this.classId) {
            case 0: {
                // The cast assumes Room hands this adapter only Checks instances; any other type
                // throws ClassCastException.
                Checks checks = (Checks) entity;
                // Nullable strings go through bindNull because bindString rejects a null value.
                if (checks.id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, checks.id);
                }
                if (checks.userId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, checks.userId);
                }
                // Dates are stored as a long, and ChecksQuery rebuilds them with new
                // DateTime(long), so the value dateTimeToMillis returns must be the millisecond
                // count that constructor expects.
                supportSQLiteStatement.bindLong(3, DbConverters.dateTimeToMillis(checks.trackerDate));
                // The int counters widen to long without loss and are bound as SQLite integers.
                supportSQLiteStatement.bindLong(4, (long) checks.water);
                supportSQLiteStatement.bindLong(5, (long) checks.fruits);
                supportSQLiteStatement.bindLong(6, (long) checks.dairy);
                supportSQLiteStatement.bindLong(7, (long) checks.leanProtein);
                supportSQLiteStatement.bindLong(8, (long) checks.oil);
                supportSQLiteStatement.bindLong(9, (long) checks.wholeGrain);
                supportSQLiteStatement.bindLong(10, (long) checks.multivitamins);
                supportSQLiteStatement.bindLong(11, DbConverters.dateTimeToMillis(checks.dateCreated));
                // The boolean becomes 1 or 0; ChecksQuery reads any nonzero value back as true.
                supportSQLiteStatement.bindLong(12, checks.isSynced ? 1 : 0);
                supportSQLiteStatement.bindLong(13, (long) checks.waterTrackGoal);
                // This must stay the inverse of EnumConverters.intToWaterTrackUnit, which
                // ChecksQuery uses when reading.
                supportSQLiteStatement.bindLong(14, (long) app.db.converters.EnumConverters.waterTrackUnitToInt(checks.waterTrackUnit));
                return;
            }
            default: {
                // The bindings are identical to the other branch, so a column change must go into
                // both branches and both SQL strings.
                Checks checks = (Checks) entity;
                if (checks.id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, checks.id);
                }
                if (checks.userId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, checks.userId);
                }
                supportSQLiteStatement.bindLong(3, DbConverters.dateTimeToMillis(checks.trackerDate));
                supportSQLiteStatement.bindLong(4, (long) checks.water);
                supportSQLiteStatement.bindLong(5, (long) checks.fruits);
                supportSQLiteStatement.bindLong(6, (long) checks.dairy);
                supportSQLiteStatement.bindLong(7, (long) checks.leanProtein);
                supportSQLiteStatement.bindLong(8, (long) checks.oil);
                supportSQLiteStatement.bindLong(9, (long) checks.wholeGrain);
                supportSQLiteStatement.bindLong(10, (long) checks.multivitamins);
                supportSQLiteStatement.bindLong(11, DbConverters.dateTimeToMillis(checks.dateCreated));
                supportSQLiteStatement.bindLong(12, checks.isSynced ? 1 : 0);
                supportSQLiteStatement.bindLong(13, (long) checks.waterTrackGoal);
                supportSQLiteStatement.bindLong(14, (long) app.db.converters.EnumConverters.waterTrackUnitToInt(checks.waterTrackUnit));
                return;
            }
        }
    }
}
