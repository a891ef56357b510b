package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Runs an Activity query of {@link ActivityDao_Impl} and maps every row; the query is released after the read. */
public final class ActivityQuery implements Callable<List<Activity>> {
    public final ActivityDao_Impl dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public ActivityQuery(ActivityDao_Impl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public List<Activity> call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int description = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int intensity = CursorUtil.getColumnIndexOrThrow(cursor, "intensity");
            int duration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int met = CursorUtil.getColumnIndexOrThrow(cursor, "met");
            int isFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int sourceType = CursorUtil.getColumnIndexOrThrow(cursor, "sourceType");
            int userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int isSynced = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
            List<Activity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Activity activity = new Activity();
                activity.id = cursor.isNull(id) ? null : cursor.getString(id);
                activity.name = cursor.isNull(name) ? null : cursor.getString(name);
                activity.description = cursor.isNull(description) ? null : cursor.getString(description);
                activity.intensity = DbConverters.toIntensity(cursor.getInt(intensity));
                activity.duration = cursor.getDouble(duration);
                activity.met = cursor.getDouble(met);
                activity.isFavorite = cursor.getInt(isFavorite) != 0;
                activity.sourceType = DbConverters.toFoodSource(cursor.getInt(sourceType));
                activity.userId = cursor.isNull(userId) ? null : cursor.getString(userId);
                activity.isSynced = cursor.getInt(isSynced) != 0;
                list.add(activity);
            }
            return list;
        } finally {
            cursor.close();
            // Kinds 0 and 1 serve observables that run the query again on each change of the table: their query stays
            // acquired (released, it goes back to Room's pool and another query takes it over).
            if (kind > 1) query.release();
        }
    }
}
