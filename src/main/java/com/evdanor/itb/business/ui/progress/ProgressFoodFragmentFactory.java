/*
 * Builds a ProgressFoodFragment whose arguments hold the range type, the start and end epoch
 * milliseconds, and the source. The keys match the activity factory.
 */
package com.evdanor.itb.business.ui.progress;

import android.os.Bundle;

import org.joda.time.DateTime;

public final class ProgressFoodFragmentFactory {
	public static ProgressFoodFragment createLastWeekFragment(String source) {
		// The end is 23:59:59.999 today and the start is 00:00 six days earlier, a seven-day
		// inclusive window passed as range type 0.
		final DateTime endDate = DateTime.now().millisOfDay().withMaximumValue();
		final DateTime startDate = endDate.minusWeeks(1).plusDays(1).withTimeAtStartOfDay();

		return createFragment(
			0,
			startDate.getMillis(),
			endDate.getMillis(),
			source
		);
	}

	public static ProgressFoodFragment createFragment(
		int dateRangeType,
		long startDate,
		long endDate,
		String source) {

		final Bundle arg = new Bundle();
		arg.putInt("dateRangeType", dateRangeType);
		arg.putLong("startDate", startDate);
		arg.putLong("endDate", endDate);
		arg.putString("source", source);

		final ProgressFoodFragment fragment = new ProgressFoodFragment();
		fragment.setArguments(arg);
		return fragment;
	}
}
