/*
 * Holds one v5 "progress" weight entry, filled from a Cursor by column name.
 */
package com.evdanor.itb.common.db.v5entities;

import android.database.Cursor;

public class ProgressORM {
    public String guid = "";
    public double weightLbs = 0;
    /**
     * userid is kept as a String here, while the other v5 holders use an int.
     */
    public String userid = "";
    public String datetime = "";
    public String datecreated = "";
    /**
     * datemodified and sync_lastmodified have no initializer, so they stay null unless read.
     */
    public String datemodified;
    public int sync_status = 0;
    public int is_deleted = 0;
    public String sync_lastmodified;

    public static final String TABLE_NAME = "progress";
    public static final String COLUMN_USERID = "userid";
    public static final String COLUMN_IS_DELETED = "is_deleted";

    /**
     * The cursor must be on a row and carry all nine columns read here, because each index is used
     * without a -1 check.
     */
    public static ProgressORM createProgressORMFromCursor(Cursor cursor) {
        ProgressORM progressORM = new ProgressORM();
        progressORM.guid = cursor.getString(cursor.getColumnIndex("guid"));
        // The column is the lower-case "weightlbs", which differs from the field name only in
        // case.
        progressORM.weightLbs = cursor.getDouble(cursor.getColumnIndex("weightlbs"));
        progressORM.userid = cursor.getString(cursor.getColumnIndex("userid"));
        progressORM.datetime = cursor.getString(cursor.getColumnIndex("datetime"));
        progressORM.datecreated = cursor.getString(cursor.getColumnIndex("datecreated"));
        progressORM.datemodified = cursor.getString(cursor.getColumnIndex("datemodified"));
        progressORM.sync_status = cursor.getInt(cursor.getColumnIndex("sync_status"));
        progressORM.is_deleted = cursor.getInt(cursor.getColumnIndex("is_deleted"));
        progressORM.sync_lastmodified = cursor.getString(cursor.getColumnIndex("sync_lastmodified"));
        return progressORM;
    }
}
