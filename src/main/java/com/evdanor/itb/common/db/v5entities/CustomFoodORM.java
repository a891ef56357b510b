/*
 * Holds one v5 custom-food row, built either from a Cursor or from a TrackerItemORM. The cursor
 * path treats a stored 0 for points, pointsplus or smartpoints as absent and recomputes it with
 * PointsCalculator from nutrients already read. It also accepts a cursor that lacks two of the
 * columns. The tracker-item path copies serving and point data and clamps each nutrient and point
 * value to zero or more.
 */
package com.evdanor.itb.common.db.v5entities;

import android.database.Cursor;

import com.evdanor.itb.common.utils.PointsCalculator;

public class CustomFoodORM {
    // property
    public String name = "";
    public String description = "";
    public String servingsize = "";
    /**
     * These nutrients have no initializer, so they start at 0.0.
     */
    public double calories;
    public double protein;
    public double fiber;
    public double carbs;
    public double fat;
    public double satfat;
    public double sugar;
    public double points = 0;
    public double pointsplus = 0;
    public double smartpoints;
    public int filling = 0;
    public double servingquantity = 0;
    public String guid = "";
    public int sync_status = 1;
    public int is_deleted = 0;
    public String datecreated = "";
    public int typeid = 0;
    public int isfruitvegetable = 0;
    public int calculatefromnutrition = 0;
    /**
     * userid has no initializer either, so the tracker-item path leaves it at 0.
     */
    public int userid;

    /**
     * Neither builder sets isFavorite, so it stays false.
     */
    public boolean isFavorite = false;
    // define
    public static final String TABLE_NAME = "customfood";
    public static final String TABLE_RECENT = "recentfood";

    public static final String COLUMN_GUID = "guid";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_USERID = "userid";

    //read v5 db
    public static CustomFoodORM createV5FoodFromCursor(Cursor cursor) {
        CustomFoodORM customFoodORM = new CustomFoodORM();
        // The cursor must be on a row, and every column read without a -1 check must be present.
        customFoodORM.name = cursor.getString(cursor.getColumnIndex("name"));
        customFoodORM.description = cursor.getString(cursor.getColumnIndex("description"));
        customFoodORM.servingsize = cursor.getString(cursor.getColumnIndex("servingsize"));
        customFoodORM.calories = cursor.getDouble(cursor.getColumnIndex("calories"));
        customFoodORM.protein = cursor.getDouble(cursor.getColumnIndex("protein"));
        customFoodORM.fiber = cursor.getDouble(cursor.getColumnIndex("fiber"));
        customFoodORM.carbs = cursor.getDouble(cursor.getColumnIndex("carbs"));
        customFoodORM.satfat = cursor.getDouble(cursor.getColumnIndex("satfat"));
        customFoodORM.fat = cursor.getDouble(cursor.getColumnIndex("fat"));
        customFoodORM.sugar = cursor.getDouble(cursor.getColumnIndex("sugar"));
        // Each recomputation reads fields set above: points uses calories, fat and fiber;
        // pointsplus uses protein, carbs, fat and fiber; smartpoints uses calories, satfat, sugar
        // and protein. Those reads must stay before these checks, or the calculator would get the
        // 0.0 defaults.
        customFoodORM.points = cursor.getDouble(cursor.getColumnIndex("points"));
        // Calculate when the old points is empty
        if (customFoodORM.points == 0) {
            customFoodORM.points = PointsCalculator.calculatePoints(customFoodORM.calories, customFoodORM.fat, customFoodORM.fiber);
        }
        customFoodORM.pointsplus = cursor.getDouble(cursor.getColumnIndex("pointsplus"));
        if (customFoodORM.pointsplus == 0) {
            customFoodORM.pointsplus = PointsCalculator.calculatePointsPlus(customFoodORM.protein, customFoodORM.carbs, customFoodORM.fat, customFoodORM.fiber);
        }
        customFoodORM.smartpoints = cursor.getDouble(cursor.getColumnIndex("smartpoints"));
        if (customFoodORM.smartpoints == 0) {
            customFoodORM.smartpoints = PointsCalculator.calculateSmartPoints(customFoodORM.calories, customFoodORM.satfat, customFoodORM.sugar, customFoodORM.protein);
        }
        customFoodORM.filling = cursor.getInt(cursor.getColumnIndex("filling"));
        customFoodORM.servingquantity = cursor.getDouble(cursor.getColumnIndex("servingquantity"));
        customFoodORM.is_deleted = cursor.getInt(cursor.getColumnIndex(COLUMN_IS_DELETED));
        customFoodORM.datecreated = cursor.getString(cursor.getColumnIndex("datecreated"));
        customFoodORM.sync_status = cursor.getInt(cursor.getColumnIndex("sync_status"));
        customFoodORM.typeid = cursor.getInt(cursor.getColumnIndex("typeid"));

        customFoodORM.userid = cursor.getInt(cursor.getColumnIndex(COLUMN_USERID));
        customFoodORM.guid = cursor.getString(cursor.getColumnIndex(COLUMN_GUID));
        // getColumnIndex returns -1 when the cursor lacks the column, and the field then keeps its
        // default of 0.
        if (cursor.getColumnIndex("isfruitvegetable") != -1) {
            customFoodORM.isfruitvegetable = cursor.getInt(cursor.getColumnIndex("isfruitvegetable"));
        }
        if (cursor.getColumnIndex("calculatefromnutrition") != -1) {
            customFoodORM.calculatefromnutrition = cursor.getInt(cursor.getColumnIndex("calculatefromnutrition"));
        }
        return customFoodORM;
    }

    /**
     * Fields that are not copied keep their defaults: sync_status 1, is_deleted 0, userid 0 and
     * calculatefromnutrition 0.
     */
    public static CustomFoodORM createCustomFoodORMFromTrackerItemORM(TrackerItemORM trackerItemORM) {
        CustomFoodORM customFoodORM = new CustomFoodORM();
        customFoodORM.name = trackerItemORM.name;
        customFoodORM.description = trackerItemORM.description;
        customFoodORM.servingsize = trackerItemORM.servingsize;
        customFoodORM.guid = trackerItemORM.guid;
        customFoodORM.servingquantity = trackerItemORM.baseservingquantity;
        customFoodORM.filling = trackerItemORM.filling;
        customFoodORM.isfruitvegetable = trackerItemORM.isfruitvegetable;
        customFoodORM.points = trackerItemORM.points;
        customFoodORM.pointsplus = trackerItemORM.pointsplus;
        customFoodORM.smartpoints = trackerItemORM.smartpoints;
        // Negative nutrients become 0: calories of -5 gives 0, while 0 and 120 pass through
        // unchanged.
        customFoodORM.calories = (trackerItemORM.calories >= 0) ? trackerItemORM.calories : 0;
        customFoodORM.protein = (trackerItemORM.protein >= 0) ? trackerItemORM.protein : 0;
        customFoodORM.fat = (trackerItemORM.fat >= 0) ? trackerItemORM.fat : 0;
        customFoodORM.carbs = (trackerItemORM.carbs >= 0) ? trackerItemORM.carbs : 0;
        customFoodORM.fiber = (trackerItemORM.fiber >= 0) ? trackerItemORM.fiber : 0;
        customFoodORM.satfat = (trackerItemORM.satfat >= 0) ? trackerItemORM.satfat : 0;
        customFoodORM.sugar = (trackerItemORM.sugar >= 0) ? trackerItemORM.sugar : 0;

        // These clamps run last and replace the point values copied above, so a tracker item with
        // points of -1 yields 0.
        customFoodORM.calories = (trackerItemORM.calories >= 0) ? trackerItemORM.calories : 0;
        customFoodORM.points = (trackerItemORM.points >= 0) ? trackerItemORM.points : 0;
        customFoodORM.pointsplus = (trackerItemORM.pointsplus >= 0) ? trackerItemORM.pointsplus : 0;
        customFoodORM.smartpoints = (trackerItemORM.smartpoints >= 0) ? trackerItemORM.smartpoints : 0;

        customFoodORM.datecreated = trackerItemORM.datecreated;
        customFoodORM.typeid = trackerItemORM.typeid;
        return customFoodORM;

    }
}
