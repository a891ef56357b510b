/*
 * Builds food rows for a day out of tracker items. One create overload makes an empty row for a
 * date and plan, with the unit label taken from the plan. The other copies plan, date and points
 * from an existing item and puts the points into the bin that matches its meal type. copy
 * duplicates every points field, the label, flag and plan into a new instance.
 */
package com.evdanor.itb.business.bean;

import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.enums.DiaryEntryType;
import com.evdanor.itb.common.db.enums.MealPlan2;
import com.evdanor.itb.common.db.enums.WeightUnit;

import org.joda.time.DateTime;

/**
 * Tracker item holding the food points of a day, split by meal, with the unit label of the plan.
 */
public class FoodCompat extends TrackerItem {
	public WeightUnit weightUnit;
	public boolean useDecimals;
	public double breakfastPoints;
	public double lunchPoints;
	public double dinnerPoints;
	public double snackPoints;
	public double totalPoints;
	public String unitStr;
	public boolean flag;

	private FoodCompat() {
	}

	/**
	 * Starts at zero points with flag set. The meal bins stay at their default of 0.0.
	 */
	public static FoodCompat create(DateTime dateTime, boolean showDecimals, MealPlan2 plan) {
		FoodCompat item = new FoodCompat();
		item.trackerDate = dateTime;
		item.useDecimals = showDecimals;
		item.points = 0.0;
		item.totalPoints = 0.0;
		// NETC for a calorie plan that uses net carbs, CAL for other calorie plans, BITES for the
		// rest.
		item.unitStr = plan.isCaloriesAble()
				? plan.isNetCarbs() ? "NETC" : "CAL"
				: "BITES";
		item.flag = true;
		item.plan = plan;

		return item;
	}

	private FoodCompat(TrackerItem item) {
		this.plan = item.plan;
		this.trackerDate = item.trackerDate;

		// The overall points always copy the item, while at most one meal bin does. A type such as
		// FITBIT leaves all four bins at 0.0, and totalPoints stays 0.0 in every case.
		this.points = item.points;
		// put the points in the bin of the item's meal
		if (item.trackerType == DiaryEntryType.BREAKFAST) {
			this.breakfastPoints = item.points;
		} else if (item.trackerType == DiaryEntryType.LUNCH) {
			this.lunchPoints = item.points;
		} else if (item.trackerType == DiaryEntryType.DINNER) {
			this.dinnerPoints = item.points;
		} else if (item.trackerType == DiaryEntryType.SNACK) {
			this.snackPoints = item.points;
		}
		// The label follows the same NETC, CAL or BITES choice as the date-based factory.
		if (this.plan.isCaloriesAble()) {
			this.unitStr = item.plan.isNetCarbs() ? "NETC" : "CAL";
		} else {
			this.unitStr = "BITES";
		}
	}

	public static FoodCompat create(TrackerItem item) {
		FoodCompat fc = new FoodCompat(item);

		return fc;
	}

	/**
	 * Builds a new instance through the private no-argument constructor and copies each value
	 * across one by one.
	 */
	public FoodCompat copy() {
		FoodCompat item = new FoodCompat();
		item.trackerDate = this.trackerDate;
		item.useDecimals = this.useDecimals;

		item.points = this.points;
		item.totalPoints = this.totalPoints;
		item.breakfastPoints = this.breakfastPoints;
		item.lunchPoints = this.lunchPoints;
		item.dinnerPoints = this.dinnerPoints;
		item.snackPoints = this.snackPoints;
		item.unitStr = this.unitStr;
		item.flag = this.flag;
		item.plan = this.plan;

		return item;
	}
}
