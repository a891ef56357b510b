/*
 * Builds the same year/month/day wheel picker, bounded by an optional minimum and maximum date,
 * and keeps mSelectedDate and the wheels in step. The update methods apply one wheel's change,
 * resize the day wheel for the new month, pull the date back inside any active bound and then
 * report it to the listener. setSelectedDate is where all the wheels are repositioned; it detaches
 * the wheel listeners while doing so and attaches them again at the end. Bounds come from style
 * attributes or from setMaximumDate and setMinimumDate.
 */
package com.evdanor.itb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evdanor.itb.common.utils.DisplayUtils;
import com.evdanor.itb.widget.wheel.WheelRecyclerView;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class DateOptionLayoutNew extends LinearLayout {
	/**
	 * Pattern every date attribute must follow, e.g. 2024-05-10; text in any other form makes
	 * parsing throw.
	 */
	private static final String FORMAT_DATE = "yyyy-MM-dd";

	private WheelRecyclerView mDayPicker;
	private WheelRecyclerView mMonthPicker;
	private WheelRecyclerView mYearPicker;

	private LayoutInflater mLayoutInflater;

	/**
	 * The maximum date.
	 */
	private DateTime mMaxDate;

	/**
	 * The minimum date.
	 */
	private DateTime mMinDate;

	/**
	 * The selected date.
	 */
	private DateTime mSelectedDate;

	/**
	 * Whether the maximum date is limited.
	 */
	private boolean mIsMaxLimited;

	/**
	 * Whether the Minimum date is limited.
	 */
	private boolean mIsMinLimited;

	/**
	 * Day of month selected.
	 */
	private int mSelectedDayOfMonth;

	private OnDateSelectedListener onDateSelectedListener;

	public interface OnDateSelectedListener {
		void onDateSelected(DateTime dateTime, int year, int month, int day);
	}

	public DateOptionLayoutNew(Context context) {
		this(context, null);
	}

	public DateOptionLayoutNew(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DateOptionLayoutNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DateOptionLayoutNew);
		// Both bounds are off unless the attributes enable them; an enabled bound with no date
		// throws IllegalStateException while the view is built.
		mIsMaxLimited = typedArray.getBoolean(R.styleable.DateOptionLayoutNew_isMaxLimited, false);
		mIsMinLimited = typedArray.getBoolean(R.styleable.DateOptionLayoutNew_isMinLimited, false);
		String maxDateString = typedArray.getString(R.styleable.DateOptionLayoutNew_maxDate);
		String minDateString = typedArray.getString(R.styleable.DateOptionLayoutNew_minDate);
		String selectedDateString = typedArray.getString(R.styleable.DateOptionLayoutNew_selectedDate);
		typedArray.recycle();

		if (mIsMaxLimited) {
			if (TextUtils.isEmpty(maxDateString)) {
				throw new IllegalStateException("Maximum date should be set");
			}
			mMaxDate = DateTime.parse(maxDateString, DateTimeFormat.forPattern(FORMAT_DATE));
		}
		if (mIsMinLimited) {
			if (TextUtils.isEmpty(minDateString)) {
				throw new IllegalStateException("Minimum date should be set");
			}
			mMinDate = DateTime.parse(minDateString, DateTimeFormat.forPattern(FORMAT_DATE));
		}
		// With no selectedDate attribute, the picker opens on the current date and time; the first
		// date is not checked against the bounds here.
		if (TextUtils.isEmpty(selectedDateString)) {
			mSelectedDate = DateTime.now();
			mSelectedDayOfMonth = mSelectedDate.getDayOfMonth();
		} else {
			mSelectedDate = DateTime.parse(selectedDateString, DateTimeFormat.forPattern(FORMAT_DATE));
			mSelectedDayOfMonth = mSelectedDate.getDayOfMonth();
		}

		initView();
		setOrientation(LinearLayout.HORIZONTAL);
		setPadding(0, DisplayUtils.dpToPx(10, getContext()), 0,
				   DisplayUtils.dpToPx(10, getContext()));
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setGravity(Gravity.CENTER_HORIZONTAL);
	}

	private void initView() {
		mLayoutInflater.inflate(R.layout.layout_date_option, this, true);
		mYearPicker = findViewById(R.id.wrv_birth_year);
		mMonthPicker = findViewById(R.id.wrv_birth_month);
		mDayPicker = findViewById(R.id.wrv_birth_day);
		// resetRange true builds the fixed year and month ranges once and attaches the wheel
		// listeners.
		setSelectedDate(mSelectedDate, true);
	}

	void updateDayOfMonth(int dayOfMonth, String text) {
		// dayOfMonth is used as the day value and is remembered so that later month changes can
		// keep it.
		mSelectedDayOfMonth = dayOfMonth;
		mSelectedDate = mSelectedDate.withDayOfMonth(dayOfMonth);
		onDateSelected();
	}

	void updateMonth(int which, String text) {
		// which is used directly as the month of year, matching the month wheel's range of 1 to
		// 12.
		mSelectedDate = mSelectedDate.withMonthOfYear(which);
		resetDayOfMonth();
		onDateSelected();
	}

	void updateYear(int which, String text)  {
		// A year change can alter February's length, so the day wheel is rebuilt too.
		mSelectedDate = mSelectedDate.withYear(which);
		resetDayOfMonth();
		onDateSelected();
	}

	private void onDateSelected() {
		// Whether the selected is after the maximum for limited date
		if (mIsMaxLimited) {
			checkMaximumLimitedDate();
		}

		// Whether the selected is before the minimum for limited date
		if (mIsMinLimited) {
			checkMinimumLimitedDate();
		}

		// Callback when the selected date changed
		if (onDateSelectedListener == null) {
			return;
		}
		onDateSelectedListener.onDateSelected(mSelectedDate, mSelectedDate.getYear(),
											  mSelectedDate.getMonthOfYear(),
											  mSelectedDate.getDayOfMonth());
	}

	private void resetDayOfMonth() {
		// Maximum of day of month for current month
		int maximumValue = mSelectedDate.dayOfMonth().getMaximumValue();
		// Example: day 31 is kept and the month changes to February 2023; the maximum is 28, so
		// the date and the kept day both become 28.
		if (mSelectedDayOfMonth > maximumValue) {
			mSelectedDate = mSelectedDate.withDayOfMonth(maximumValue);
			mSelectedDayOfMonth = maximumValue;
		}
		// Rebuilt on every month or year change, sized to the month and selected by day value.
		mDayPicker.setMinValue(1)
				.setMaxValue(maximumValue)
				.setSelected(mSelectedDate.getDayOfMonth())
				.notifyDataChanged();
	}

	private void checkMaximumLimitedDate() {
		// isAfter compares full instants, so the time of day takes part in the comparison.
		if (mSelectedDate.isAfter(mMaxDate)) {
			// Snaps every wheel to the bound; the wheel listeners are detached meanwhile, so
			// selection events from the moved wheels reach no listener.
			setSelectedDate(mMaxDate);
		}
	}

	private void checkMinimumLimitedDate() {
		if (mSelectedDate.isBefore(mMinDate)) {
			setSelectedDate(mMinDate);
		}
	}

	private void setOnSelectListener() {
		// Tags 0, 1 and 2 mark the day, month and year wheels for
		// DateOptionLayoutNewSelectListener.
		mDayPicker.setOnSelectListener(new DateOptionLayoutNewSelectListener(this, 0));
		mMonthPicker.setOnSelectListener(new DateOptionLayoutNewSelectListener(this, 1));
		mYearPicker.setOnSelectListener(new DateOptionLayoutNewSelectListener(this, 2));
	}

	private void clearOnSelectListener() {
		mDayPicker.setOnSelectListener(null);
		mMonthPicker.setOnSelectListener(null);
		mYearPicker.setOnSelectListener(null);
	}

	public DateTime getSelected() {
		return mSelectedDate;
	}

	public void setSelectedDate(DateTime selectedDate) {
		setSelectedDate(selectedDate, false);
	}

	public void setSelectedDate(DateTime selectedDate, boolean resetRange) {
		// Listeners are removed first so that the wheel updates below cannot feed back into the
		// update methods.
		clearOnSelectListener();
		mSelectedDate = selectedDate;
		mSelectedDayOfMonth = selectedDate.getDayOfMonth();

		if (resetRange) {
			// Fixed ranges of years 1950 to 2050 and months 1 to 12, selected by value.
			mYearPicker.setMinValue(1950)
					.setMaxValue(2050)
					.setSelected(mSelectedDate.getYear())
					.notifyDataChanged();

			mMonthPicker.setMinValue(1)
					.setMaxValue(12)
					.setSelected(mSelectedDate.getMonthOfYear())
					.notifyDataChanged();
		} else {
			// The ranges are kept, so positions are indexes equal to the value minus the wheel
			// minimum, e.g. 2024 - 1950 = 74, and May gives 5 - 1 = 4.
			mYearPicker.setSelect(selectedDate.getYear() - mYearPicker.getMinValue());
			mMonthPicker.setSelect(mSelectedDate.getMonthOfYear() - mMonthPicker.getMinValue());
		}

		// The day wheel is always rebuilt because the new month may have a different length.
		mDayPicker.setMinValue(1)
				.setMaxValue(mSelectedDate.dayOfMonth().getMaximumValue())
				.setSelected(mSelectedDate.getDayOfMonth())
				.notifyDataChanged();

		setOnSelectListener();
	}

	public void setMaximumDate(DateTime date) {
		// Enables the bound for later wheel changes; the current selection is not clamped until
		// one happens.
		mIsMaxLimited = true;
		mMaxDate = date;
	}

	public void setMinimumDate(DateTime date) {
		mIsMinLimited = true;
		mMinDate = date;
	}

	public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
		// Called after every wheel change that reaches onDateSelected, including clamped ones.
		this.onDateSelectedListener = onDateSelectedListener;
	}
}
