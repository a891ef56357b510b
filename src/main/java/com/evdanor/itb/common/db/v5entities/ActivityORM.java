/*
 * Holds one row of the v5 "customactivity" table, read column by column from a Cursor by name. The
 * field defaults apply only to objects built without the cursor reader, because
 * createV5ActivityFromCursor overwrites every field.
 */
package com.evdanor.itb.common.db.v5entities;

import android.database.Cursor;

public class ActivityORM {
    public String name = "";
    public String description = "";
    /**
     * intensity has no initializer, so it is 0 until it is read.
     */
    public int intensity;
    public double met = 0;
    public double duration = 0;
    public String guid = "";
    public int sync_status = 1;
    public int is_deleted = 0;
    public String datecreated = "";
    public int userid = 0;

    public static final String TABLE_NAME = "customactivity";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_DESCRIPTION = "description";
    private static final String COLUMN_INTENSITY = "intensity";
    private static final String COLUMN_MET = "met";
    private static final String COLUMN_DURATION = "duration";
    private static final String COLUMN_GUID = "guid";
    private static final String COLUMN_SYNC_STATUS = "sync_status";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    private static final String COLUMN_DATECREATED = "datecreated";

    public static final String COLUMN_USERID = "userid";

    /**
     * The cursor must already be on a row, and every column named here must exist, because each
     * index is used without testing for -1 as CustomFoodORM does.
     */
    public static ActivityORM createV5ActivityFromCursor(Cursor cursor) {
        ActivityORM activityORM = new ActivityORM();
        // getString returns null for a SQL NULL, which replaces the "" default.
        activityORM.name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
        activityORM.description = cursor.getString(cursor.getColumnIndex(COLUMN_DESCRIPTION));
        activityORM.intensity = cursor.getInt(cursor.getColumnIndex(COLUMN_INTENSITY));
        activityORM.met = cursor.getDouble(cursor.getColumnIndex(COLUMN_MET));
        activityORM.duration = cursor.getDouble(cursor.getColumnIndex(COLUMN_DURATION));
        activityORM.is_deleted = cursor.getInt(cursor.getColumnIndex(COLUMN_IS_DELETED));
        activityORM.sync_status = cursor.getInt(cursor.getColumnIndex(COLUMN_SYNC_STATUS));
        // userid is read as an int here, while ProgressORM keeps it as a String.
        activityORM.userid = cursor.getInt(cursor.getColumnIndex(COLUMN_USERID));
        activityORM.datecreated = cursor.getString(cursor.getColumnIndex(COLUMN_DATECREATED));
        activityORM.guid = cursor.getString(cursor.getColumnIndex(COLUMN_GUID));
        return activityORM;
    }
}
