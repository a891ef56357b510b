/*
 * Turns a float x-axis position into a date label by rounding it to an index into the dates list
 * and asking ProgressChartUtils.getAxisLabel for the label. The list, range type and id are fixed
 * when the object is built.
 */
package com.evdanor.itb.business.ui.progress;

import java.util.ArrayList;

import org.joda.time.DateTime;

public final class DateAxisFormatter extends o5.c {
	public final int formatterId;
	public final ArrayList<DateTime> dates;
	public final int dateRangeType;

	public DateAxisFormatter(ArrayList<DateTime> dates, int dateRangeType, int formatterId) {
		super();
		this.formatterId = formatterId;
		this.dates = dates;
		this.dateRangeType = dateRangeType;
	}

	@Override
	public final String a(float value) {
		// Every branch computes the same label, so formatterId never changes the output.
		switch (formatterId) {
			case 0: {
				// Math.round maps 2.4 to 2 and 2.5 to 3. An index outside the list yields an empty
				// label.
				int atIndex = Math.round(value);
				return ProgressChartUtils.getAxisLabel(dates, atIndex, dateRangeType);
			}
			case 1: {
				int atIndex = Math.round(value);
				return ProgressChartUtils.getAxisLabel(dates, atIndex, dateRangeType);
			}
			default: {
				int atIndex = Math.round(value);
				return ProgressChartUtils.getAxisLabel(dates, atIndex, dateRangeType);
			}
		}
	}
}
