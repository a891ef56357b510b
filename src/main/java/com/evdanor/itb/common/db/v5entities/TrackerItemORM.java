/*
 * Holds one row of the trackeritem table and turns its serving fields into display text. The
 * static factory fills a new instance from the cursor's current row. getTrackDescription then uses
 * the stored description, or builds one from serving(), which relies on servingWithoutNumber to
 * drop a leading single-count prefix. When the logged quantity differs from the base quantity, the
 * text is prefixed with their ratio. All formatting uses the device's default locale, so the
 * decimal separator can vary.
 */
package com.evdanor.itb.common.db.v5entities;

import android.database.Cursor;

import java.util.Locale;

public class TrackerItemORM {

    // table name
    public static final String TABLE_NAME = "trackeritem";

    // Table columns names
    public static final String COLUMN_DATE_TIME = "datetime";
    /**
     * Constants cover only these five columns. The factory below reads every column, these
     * included, by literal name.
     */
    public static final String COLUMN_GUID = "guid";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_USERID = "userid";
    public static final String COLUMN_METHOD_TYPE = "methodtype";
    public String datetime = "";
    public String name = "";
    public String description = "";
    public String servingsize = "";
    public String guid = "";
    public String datecreated = "";
    public String datemodified = "";
    public double points = 0;
    public double pointsplus = 0;
    public double calories = 0;
    public int filling = 0;
    public double servingquantity = 0;
    /**
     * sync_status starts at 1 for a new instance, unlike the zero default in the tracker record.
     */
    public int sync_status = 1;
    public int is_deleted = 0;
    public String userid = "";
    /**
     * The nutrient and exercise fields without an initialiser take Java's zero default until the
     * factory sets them.
     */
    public double protein;
    public double carbs;
    public double fiber;
    public double fat;
    public int typeid = 0;
    public double baseservingquantity = 0;
    public double duration = 0;
    public int intensity;
    public double weight;
    public int methodtype = 0;
    public double satfat;
    public double sugar;
    public int isfruitvegetable = 0;
    public double smartpoints = 0;

    // cursor to tracker item
    public static TrackerItemORM createTrackerItemFromCursor(Cursor cursor){
        TrackerItemORM item = new TrackerItemORM();

        item.datetime = cursor.getString(cursor.getColumnIndex("datetime"));
        item.name = cursor.getString(cursor.getColumnIndex("name"));
        item.description = cursor.getString(cursor.getColumnIndex("description"));
        item.servingsize = cursor.getString(cursor.getColumnIndex("servingsize"));
        item.guid = cursor.getString(cursor.getColumnIndex("guid"));
        item.datecreated = cursor.getString(cursor.getColumnIndex("datecreated"));
        item.datemodified = cursor.getString(cursor.getColumnIndex("datemodified"));
        item.points = cursor.getDouble(cursor.getColumnIndex("points"));
        item.pointsplus = cursor.getDouble(cursor.getColumnIndex("pointsplus"));
        item.calories = cursor.getDouble(cursor.getColumnIndex("calories"));
        item.filling = cursor.getInt(cursor.getColumnIndex("filling"));
        item.servingquantity = cursor.getDouble(cursor.getColumnIndex("servingquantity"));
        item.sync_status = cursor.getInt(cursor.getColumnIndex("sync_status"));
        item.is_deleted = cursor.getInt(cursor.getColumnIndex("is_deleted"));
        item.userid = cursor.getString(cursor.getColumnIndex("userid"));
        item.protein = cursor.getDouble(cursor.getColumnIndex("protein"));
        item.fiber = cursor.getDouble(cursor.getColumnIndex("fiber"));
        item.fat = cursor.getDouble(cursor.getColumnIndex("fat"));
        item.carbs = cursor.getDouble(cursor.getColumnIndex("carbs"));
        item.typeid = cursor.getInt(cursor.getColumnIndex("typeid"));
        item.baseservingquantity = cursor.getDouble(cursor.getColumnIndex("baseservingquantity"));
        item.duration = cursor.getDouble(cursor.getColumnIndex("duration"));
        item.intensity = cursor.getInt(cursor.getColumnIndex("intensity"));
        item.weight = cursor.getDouble(cursor.getColumnIndex("weight"));
        item.methodtype = cursor.getInt(cursor.getColumnIndex("methodtype"));
        item.satfat = cursor.getDouble(cursor.getColumnIndex("satfat"));
        item.sugar = cursor.getDouble(cursor.getColumnIndex("sugar"));
        // Only isfruitvegetable is guarded against a missing column (index -1), and if it is
        // absent it stays 0. smartpoints and every other column must be present.
        if(cursor.getColumnIndex("isfruitvegetable") != -1){
            item.isfruitvegetable = cursor.getInt(cursor.getColumnIndex("isfruitvegetable"));
        }
        item.smartpoints = cursor.getDouble(cursor.getColumnIndex("smartpoints"));

        return item;
    }

    /**
     * Strips a leading "1 " only. "1 cup" becomes "cup", while "2 cups" and "10 g" come back
     * unchanged, since "10 g" does not start with "1 ".
     */
    private String servingWithoutNumber(String sizeInf){
        //assume 1 serving should be replaced
        if(sizeInf.startsWith("1 ")){
            sizeInf = sizeInf.substring(2);
        }

        return sizeInf;
    }

    public String getTrackDescription(){
        // This is an exact double comparison: the plain description is used only when the logged
        // and base quantities are identical.
        if(servingquantity == baseservingquantity){
            if(description.length() > 0){
                return description;
            }
            else {
                // Without a stored description a single serving is shown, so servingsize "1 cup"
                // gives "1.0 cup".
                return String.format(Locale.getDefault(), "1.0 %s", serving());
            }
        }
        else{
            String desc;
            if(description.length() > 0){
                desc = description;
            }
            else {
                desc = String.format(Locale.getDefault(), "1.0 %s", serving());
            }
            // The multiplier is the quantity relative to the base, rounded to two decimals.
            // Quantity 3 and base 2, with servingsize "1 cup" and no description, give "1.50 * 1.0
            // cup".
            return String.format(Locale.getDefault(), "%.2f * %s", servingquantity / baseservingquantity, desc);
        }
    }

    /**
     * Falls back to the word servings when servingsize has two characters or fewer. So "1g" yields
     * "servings", while "1 cup" yields "cup".
     */
    public String serving(){
        String servingSizeInf = "servings";
        if(servingsize.length() > 2){
            servingSizeInf = servingWithoutNumber(servingsize);
        }

        return servingSizeInf;
    }
}
