/*
 * Builds a ProgressWeightFragment from a range type, start and end epoch milliseconds, and a
 * source, stored under the same argument keys as the other progress factories.
 */
package com.evdanor.itb.business.ui.progress;

import android.os.Bundle;

public final class ProgressWeightFragmentFactory {
	public static ProgressWeightFragment createFragment(
		int dateRangeType,
		long startDate,
		long endDate,
		String source) {

		final Bundle arg = new Bundle();
		arg.putInt("dateRangeType", dateRangeType);
		arg.putLong("startDate", startDate);
		arg.putLong("endDate", endDate);
		arg.putString("source", source);

		final ProgressWeightFragment fragment = new ProgressWeightFragment();
		fragment.setArguments(arg);
		return fragment;
	}
}
