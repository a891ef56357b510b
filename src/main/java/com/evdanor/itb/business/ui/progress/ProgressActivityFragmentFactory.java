/*
 * Builds a ProgressActivityFragment whose arguments carry the date range type, the start and end
 * times in epoch milliseconds, and a source string.
 */
package com.evdanor.itb.business.ui.progress;

import android.os.Bundle;

import org.joda.time.DateTime;

/**
 * A Wednesday end gives a Thursday start.
 */
public final class ProgressActivityFragmentFactory {
	public static ProgressActivityFragment createLastWeekFragment(String source) {
		// The end time is today at 23:59:59.999. The start time is six days earlier at 00:00, so
		// the range covers seven calendar days including today, as range type 0.
		final DateTime endDate = DateTime.now().millisOfDay().withMaximumValue();
		final DateTime startDate = endDate.minusWeeks(1).plusDays(1).withTimeAtStartOfDay();

		return createFragment(
			0,
			startDate.getMillis(),
			endDate.getMillis(),
			source
		);
	}

	public static ProgressActivityFragment createFragment(
			int dateRangeType,
			long startDate,
			long endDate,
			String source) {

		final Bundle arg = new Bundle();
		arg.putInt("dateRangeType", dateRangeType);
		arg.putLong("startDate", startDate);
		arg.putLong("endDate", endDate);
		arg.putString("source", source);

		final ProgressActivityFragment fragment = new ProgressActivityFragment();
		fragment.setArguments(arg);
		return fragment;
	}
}
