/*
 * Builds the activity bar chart and the date labels on its x axis. The activity list and its dates
 * are loaded in reverse order into parallel lists, so bar x equals the date index.
 * DateAxisFormatter then rounds each axis position back to that index for getAxisLabel.
 */
package com.evdanor.itb.business.ui.progress;

import android.graphics.Color;

import com.evdanor.itb.business.bean.ActivityCompat;
import com.evdanor.itb.common.utils.DateUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public abstract class ProgressChartUtils {
	/**
	 * The colors are parsed when the class loads. A malformed string would make Color.parseColor
	 * throw and fail class initialization.
	 */
	public static final int colorGray = Color.parseColor("#DADADE");
	public static final int colorOrange = Color.parseColor("#D4783F");
	public static final int colorNavy = Color.parseColor("#005174");
	public static final int colorNavyAlt = Color.parseColor("#005174");
	public static final int colorTeal = Color.parseColor("#00A1C5");
	public static final int colorLightTeal = Color.parseColor("#75C2D3");
	public static final int colorPale = Color.parseColor("#D6EFF9");
	public static final int colorPurple = Color.parseColor("#502167");

	/**
	 * Returns "" for an index outside dates. Range types 3 and 4 give month labels, adding the
	 * year on the first index or when the year changes from the previous date. For other types,
	 * today's date reads "Today". Otherwise the first label, or a change of month or year, gets
	 * "MMM d" and the rest get "d". Type 2 compares with the date two back and type 1 with the
	 * date four back; every other type compares with the previous date. With type 0, the dates Mar
	 * 30, Mar 31 and Apr 1 give "Mar 30", "31" and "Apr 1".
	 */
	public static String getAxisLabel(ArrayList<DateTime> dates, int atIndex, int dateRange) {
		if (atIndex >= 0 && atIndex < dates.size()) {
			DateTime value = dates.get(atIndex);

			// The "Today" check comes after this branch, so month ranges never show "Today".
			if (dateRange == 3 || dateRange == 4) {
				if (atIndex == 0) {
					return value.toString("MMM yyyy", Locale.US);
				} else {
					DateTime prev = dates.get(atIndex - 1);
					if (value.getYear() != prev.getYear()) {
						return value.toString("MMM yyyy", Locale.US);
					} else {
						return value.toString("MMM", Locale.US);
					}
				}
			} else if (DateUtils.isToday(value)) {
				return "Today";
			} else if (dateRange == 2) {
				// The first two indexes have no date two back, so they always get the full "MMM d"
				// label.
				if (atIndex < 2) {
					return value.toString("MMM d", Locale.US);
				} else {
					DateTime prev = dates.get(atIndex - 2);

					if (value.getYear() != prev.getYear()) {
						return value.toString("MMM d", Locale.US);
					} else if (value.getMonthOfYear() != prev.getMonthOfYear()) {
						return value.toString("MMM d", Locale.US);
					} else {
						return value.toString("d", Locale.US);
					}
				}
			} else if (dateRange == 1) {
				// The first four indexes have no date four back, so they always get the full
				// label.
				if (atIndex < 4) {
					return value.toString("MMM d", Locale.US);
				} else {
					DateTime prev = dates.get(atIndex - 4);

					if (value.getYear() != prev.getYear()) {
						return value.toString("MMM d", Locale.US);
					} else if (value.getMonthOfYear() != prev.getMonthOfYear()) {
						return value.toString("MMM d", Locale.US);
					} else {
						return value.toString("d", Locale.US);
					}
				}
			} else if (atIndex == 0) {
				return value.toString("MMM d", Locale.US);
			} else {
				DateTime prev = dates.get(atIndex - 1);

				if (value.getYear() != prev.getYear()) {
					return value.toString("MMM d", Locale.US);
				} else {
					if (value.getMonthOfYear() != prev.getMonthOfYear()) {
						return value.toString("MMM d", Locale.US);
					} else {
						return value.toString("d", Locale.US);
					}
				}
			}
		} else {
			return "";
		}
	}

	public static void setupActivityChart(BarChart chart, List<ActivityCompat> data, int dateRangeType, boolean showPoints) {
		List<BarEntry> entries = new ArrayList<>();
		ArrayList<DateTime> dates = new ArrayList<>();
		int n = data.size();
		// data is read from its last item to its first, so the last item sits at x = 0. The dates
		// list is kept parallel to the entries, and this alignment is what lets the axis labels
		// line up with the bars.
		for (int i = 0; i < n; ++i) {
			ActivityCompat item = data.get(n - 1 - i);
			// The bar height is the item's points when showPoints is true, and its steps
			// otherwise.
			entries.add(new BarEntry(i, (float) (showPoints ? item.points : item.steps)));
			dates.add(item.trackerDate);
		}

		n5.b_2 dataSet = new n5.b_2("Activity", entries);
		dataSet.j(colorPurple);
		dataSet.e = false;
		dataSet.j = false;

		// Right
		chart.getAxisRight().f(0.0F);
		chart.getAxisRight().e(0.0F);
		chart.getAxisRight().g(0, true);
		chart.getAxisRight().t = false;
		// Left
		m5.a_2 leftYAxis = chart.getAxisLeft();
		leftYAxis.y = true;
		leftYAxis.B = 0.0F;
		leftYAxis.C = Math.abs(leftYAxis.A - 0.0F);
		leftYAxis.g = colorGray;
		leftYAxis.f(0.5F);
		leftYAxis.i_2 = colorGray;
		leftYAxis.e(0.5F);
		leftYAxis.g(3, false);
		leftYAxis.f = new DecimalValueFormatter();

		// X axis
		m5.p_2 xAxis = chart.getXAxis();
		xAxis.F = m5.o_2.BOTTOM;
		xAxis.g = colorGray;
		xAxis.f(0.5F);
		xAxis.i_2 = colorGray;
		xAxis.e(0.5F);
		xAxis.o = 1.0F;
		xAxis.p = true;

		int labelCount;
		// The count is 6 for type 4, 8 for type 1 and 7 for every other type.
		switch (dateRangeType) {
			case 4:
				labelCount = 6;
				break;
			case 1:
				labelCount = 8;
				break;
			default:
				labelCount = 7;
		}
		xAxis.g(labelCount, false);
		// The same dates list is handed to the formatter, so the order in which it is filled
		// decides the labels.
		chart.getXAxis().f = new DateAxisFormatter(dates, dateRangeType, 1);
		chart.getLegend().a = false;
		chart.setScaleEnabled(false);
		chart.setDescription(null);

		n5.a_2 data2 = new n5.a_2(new n5.b_2[]{dataSet});
		data2.j = 0.85F;
		// The value grows with the number of bars: 7 bars give 0.14, and from 50 bars up it stays
		// at 1.0.
		data2.j = Math.min(0.02f * n, 1.0f);
		chart.setData(data2);
		chart.invalidate();
	}
}
