/*
 * Plain holder for rows of the v5 "mealitem" table, with no reader of its own; each item carries
 * nutrients, the three point values and serving data. is_deleted is a boolean here, unlike the int
 * flag in the other v5 holders. datetime and mealguid start as null rather than "".
 */
package com.evdanor.itb.common.db.v5entities;

public class MealItemORM {
    public String name = "";
    public String description = "";
    public double points = 0;
    public double pointsplus = 0;
    public double calories = 0;
    public int filling = 0;
    public String servingsize = "";
    public double servingquantity = 0;
    public String guid = "";
    public int sync_status = 1;
    public boolean is_deleted = false;
    public String datecreated = "";
    public int userid = 0;
    public int typeid = 0;
    public double protein = 0;
    public double fiber = 0;
    public double fat = 0;
    public double carbs = 0;
    public double baseservingquantity = 0;
    public double methodtype = 0;
    public double satfat = 0;
    public double sugar = 0;
    public double smartpoints = 0;
    public int mealid = 0;
    public int isfruitvegetable = 0;
    public String datetime;
    public String mealguid;

    public static final String TABLE_NAME = "mealitem";

}
