/*
 * Plain holder for a v5 "meal" row with its totals and point values; sync_status defaults to 0,
 * while the activity, food and meal-item holders start at 1.
 */
package com.evdanor.itb.common.db.v5entities;

public class MealORM {
    public String guid = "";
    public int userid = 0;
    public String name = "";// default should be empty
    public String datecreated = "";
    public int sync_status = 0;
    public int is_deleted = 0;
    public int servings = 0;
    public int typeid = 0;
    public double pointsplus = 0;
    public double points = 0;
    public double smartpoints = 0;
    public double calories = 0;


    public static final String TABLE_NAME = "meal";
}
