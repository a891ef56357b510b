/*
 * Builds activity rows for a day out of tracker items. One create overload makes an empty row for
 * a date and plan. The other copies plan, date and points from an existing item and, for FITBIT or
 * HEALTHKIT entries, reads a step count out of the description text. copy then duplicates a row
 * field by field.
 */
package com.evdanor.itb.business.bean;

import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.enums.DiaryEntryType;
import com.evdanor.itb.common.db.enums.MealPlan2;
import com.evdanor.itb.common.db.enums.WeightUnit;
import com.google.common.base.Strings;

import org.joda.time.DateTime;

/**
 * Tracker item holding the activity points and step count of a day, with the unit label of the plan.
 */
public class ActivityCompat extends TrackerItem {
	public WeightUnit weightUnit;
	public double steps;
	public boolean useDecimals;
	public String unitStr;
	public boolean flag;

	private ActivityCompat() {
	}

	/**
	 * Starts a row at zero points and zero steps with flag set. A plan that counts calories labels
	 * it NETC for net carbs or CAL otherwise, and any other plan labels it BITES.
	 */
	public static ActivityCompat create(DateTime dateTime, boolean showDecimals, MealPlan2 plan) {
		ActivityCompat item = new ActivityCompat();
		item.trackerDate = dateTime;
		item.useDecimals = showDecimals;
		item.points = 0.0;
		item.steps = 0.0;
		item.unitStr = plan.isCaloriesAble()
				? plan.isNetCarbs() ? "NETC" : "CAL"
				: "BITES";
		item.flag = true;
		item.plan = plan;

		return item;
	}

    /**
     * Sets no useDecimals or flag, so both keep their Java defaults of false.
     */
    private ActivityCompat(TrackerItem item) {
		this.plan = item.plan;
		this.trackerDate = item.trackerDate;

		if (this.plan.isCaloriesAble()) {
			// Calorie plans hold whole numbers, so a value such as 12.6 is rounded to 13.0 before
			// it is stored.
			this.points = Math.round(item.points);
		} else {
			this.points = item.points;
		}

		if (this.plan.isCaloriesAble()) {
			this.unitStr = item.plan.isNetCarbs() ? "NETC" : "CAL";
		} else {
			this.unitStr = "BITES";
		}
	}

	public static ActivityCompat create(TrackerItem item) {
		ActivityCompat ac = new ActivityCompat(item);

		// Every type except FITBIT and HEALTHKIT keeps this zero.
		ac.steps = 0;

		// Fitbit and HealthKit entries carry the step count in their description
		if (item.trackerType == DiaryEntryType.FITBIT || item.trackerType == DiaryEntryType.HEALTHKIT) {
			// Commas are stripped so that "1,234 steps" becomes "1234 steps", which the parser can
			// read.
			String s = Strings.nullToEmpty(item.description).replace(",", "");
			// The check ignores case, so "1234 Steps" also passes.
			if (s.toLowerCase().contains(" steps")) {
				try {
					// The last five characters are cut off, so "1234 steps" leaves "1234 ", and
					// parseDouble ignores the trailing space and gives 1234.0; text such as "500
					// steps today" leaves "500 steps " and falls to the catch.
					ac.steps = Double.parseDouble(s.substring(0, s.length() - "steps".length()));
				} catch (NumberFormatException e) {
					ac.steps = 0;
				}
			}
		}
		return ac;
	}

	/**
	 * Carries over the date, useDecimals, points, steps, unit label, flag and plan.
	 */
	public ActivityCompat copy() {
		ActivityCompat item = new ActivityCompat();
		item.trackerDate = this.trackerDate;
		item.useDecimals = this.useDecimals;

		item.points = this.points;
		item.steps = this.steps;
		item.unitStr = this.unitStr;
		item.flag = this.flag;

		item.plan = this.plan;

		return item;
	}
}
