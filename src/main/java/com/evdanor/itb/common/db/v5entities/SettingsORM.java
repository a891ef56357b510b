/*
 * Holds one row of the settings table as a plain object with public fields, each starting from a
 * default. The static factory copies the cursor's current row into a new instance column by column
 * and turns integer flag columns into booleans. Callers position the cursor on a row first, then
 * read the fields directly. Column names are string literals, except for the id and auth columns,
 * which have constants that callers can reuse.
 */
package com.evdanor.itb.common.db.v5entities;

import android.database.Cursor;

public class SettingsORM {

    // table name
    public static final String TABLE_NAME = "settings";

    // Table columns names
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_AUTH_ID = "authid";
    public static final String COLUMN_AUTH_SECRET = "authsecret";

    /**
     * These defaults apply to a fresh instance. The factory overwrites most of them, but
     * profileUrl, userId and features are never read from the cursor and keep these values.
     */
    public int id = 0;
    public String email = "";
    public int weightlossmethod = 3;
    public int weightunits = 0;
    public int heightunits = 0;
    public double goalweightlbs = 0;
    public int activitylevel = 0;
    public int gender = 0;
    public String birthdate = "";
    public double currentweightlbs = 0;
    public double currentheightinches = 0;
    public int weekstartday = 0;
    public int extraallowanceorder = 0;
    public int activityallowancemethod = 0;
    public boolean appiconbadge = true;
    public boolean calculatedailyallowance = true;
    public double dailyallowance = 0;
    public double weeklyallowance = 0;
    public double activityallowance = 0;
    public boolean usedecimals = false;
    public boolean smartsearch = false;
    public boolean ccpaoptout = false;
    public String authid = "";
    public String authsecret = "";
    public String guid = "";
    public byte[] profilephoto;
    public String profileUrl="";
    public String name = "";
    public int extranursing=0;
    public int fitnessgoal = 0;
    public String startdate = "";
    public String userId = "";
    public String datecreated;
    public String fitbitToken = "";
    public String features = "";

    // cursor to settings
    public static SettingsORM createSettingsORMFromCursor(Cursor cursor){
        SettingsORM set = new SettingsORM();

        // Each lookup finds the column position by name, so the cursor's column order does not
        // matter. Every column read without a guard must be present in the query.
        set.id = cursor.getInt(cursor.getColumnIndex(SettingsORM.COLUMN_ID));
        set.email = cursor.getString(cursor.getColumnIndex("email"));
        set.weightlossmethod = cursor.getInt(cursor.getColumnIndex("weightlossmethod"));
        set.weightunits = cursor.getInt(cursor.getColumnIndex("weightunits"));
        set.heightunits = cursor.getInt(cursor.getColumnIndex("heightunits"));
        set.goalweightlbs = cursor.getDouble(cursor.getColumnIndex("goalweightlbs"));
        set.activitylevel = cursor.getInt(cursor.getColumnIndex("activitylevel"));
        set.gender = cursor.getInt(cursor.getColumnIndex("gender"));
        set.birthdate = cursor.getString(cursor.getColumnIndex("birthdate"));
        set.currentweightlbs = cursor.getDouble(cursor.getColumnIndex("currentweightlbs"));
        set.currentheightinches = cursor.getDouble(cursor.getColumnIndex("currentheightinches"));
        set.weekstartday = cursor.getInt(cursor.getColumnIndex("weekstartday"));
        set.extraallowanceorder = cursor.getInt(cursor.getColumnIndex("extraallowanceorder"));
        set.activityallowancemethod = cursor.getInt(cursor.getColumnIndex("activityallowancemethod"));
        // Flags are stored as integers and any value above zero becomes true, so 1 gives true
        // while 0 or a negative value gives false. The same rule applies to the other boolean
        // columns below.
        set.appiconbadge = cursor.getInt(cursor.getColumnIndex("appiconbadge")) > 0;
        set.calculatedailyallowance = cursor.getInt(cursor.getColumnIndex("calculatedailyallowance")) > 0;
        set.dailyallowance = cursor.getDouble(cursor.getColumnIndex("dailyallowance"));
        set.weeklyallowance = cursor.getDouble(cursor.getColumnIndex("weeklyallowance"));
        set.activityallowance = cursor.getDouble(cursor.getColumnIndex("activityallowance"));
        set.usedecimals = cursor.getInt(cursor.getColumnIndex("usedecimals")) > 0;
        set.smartsearch = cursor.getInt(cursor.getColumnIndex("smartsearch")) > 0;
        set.ccpaoptout = cursor.getInt(cursor.getColumnIndex("ccpaoptout")) > 0;
        set.authid = cursor.getString(cursor.getColumnIndex(SettingsORM.COLUMN_AUTH_ID));
        set.authsecret = cursor.getString(cursor.getColumnIndex(SettingsORM.COLUMN_AUTH_SECRET));
        set.guid = cursor.getString(cursor.getColumnIndex("guid"));
        // The photo is copied as raw bytes and its format is not interpreted here.
        set.profilephoto = cursor.getBlob(cursor.getColumnIndex("profilephoto"));
        set.name = cursor.getString(cursor.getColumnIndex("name"));
        set.extranursing=cursor.getInt(cursor.getColumnIndex("extranursing"));
        set.fitnessgoal = cursor.getInt(cursor.getColumnIndex("fitnessgoal"));
        set.startdate = cursor.getString(cursor.getColumnIndex("startdate"));
        // getColumnIndex returns -1 when a column is absent, so this token is read only from
        // cursors that include it. Otherwise the field keeps its empty default.
        if(cursor.getColumnIndex("fitbitToken") != -1){
            set.fitbitToken = cursor.getString(cursor.getColumnIndex("fitbitToken"));
        }

        // datecreated has no initialiser and starts out null, so an instance built without this
        // factory has no value here.
        set.datecreated = cursor.getString(cursor.getColumnIndex("datecreated"));


        return set;
    }
}
