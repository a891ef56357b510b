/*
 * Builds a three-wheel year/month/day picker from an inflated layout and keeps one selected
 * DateTime in step with the wheels. Style attributes give an optional upper limit date, a default
 * date and whether the limit applies. A missing date falls back to today. The handle methods apply
 * a wheel change, resize the day wheel to the month's length, and then either scroll an over-limit
 * wheel back or report the new date to the listener. setDefaultSelected moves all three wheels to
 * a given date after construction.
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

import com.evdanor.itb.common.utils.DateUtils;
import com.evdanor.itb.common.utils.DisplayUtils;
import com.evdanor.itb.widget.wheel.WheelRecyclerView;

import org.joda.time.DateTime;

/**
 * 自定义日期选取器
 * 可以配置和设定最大显示的日期
 * 超过 限定时间 默认显示为限定时间
 */
public class DateOptionLayout extends LinearLayout {
	/**
	 * Pattern used to turn today's date into text when an attribute is missing.
	 */
	private static final String FORMATE_DATE = "yyyy-MM-dd";

	public interface OnDateSelectedListener {
		void onDateSelected(DateTime dateTime, int year, int month, int day);
	}

	/**
	 * Receives the date only when a change stays within the limit, or on every change when the
	 * limit is off.
	 */
	private OnDateSelectedListener onDateSelectedListener;

	/**
	 * 最高日期
	 */
	private DateTime limitDateTime;

	/**
	 * 选择的日期
	 */
	private DateTime selectedDate;

	private LayoutInflater mLayoutInflater;

	/**
	 * 是否启用限制日期
	 */
	private boolean isLimit = true;

	/**
	 * Day of month to keep across month and year changes; resetDayPickerValue lowers it, together
	 * with the date, when the new month is shorter.
	 */
	private int currentDay;

	public DateOptionLayout(Context context) {
		this(context, null);
	}


	public DateOptionLayout(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DateOptionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attributes are read before any wheel is built because the selected date decides the
		// first wheel positions.
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DateOptionLayout);
		isLimit = typedArray.getBoolean(R.styleable.DateOptionLayout_isLimit, true);
		String limit_date = typedArray.getString(R.styleable.DateOptionLayout_limit_date);
		String defaultDate = typedArray.getString(R.styleable.DateOptionLayout_default_date);
		typedArray.recycle();

		// 默认日期
		if(TextUtils.isEmpty(limit_date)) {
			// Without attributes, both the limit and the default become today, so the picker opens
			// on today and cannot move past it while the limit is on.
			limit_date = new DateTime().toString(FORMATE_DATE);
		}
		if(TextUtils.isEmpty(defaultDate)) {
			defaultDate = new DateTime().toString(FORMATE_DATE);
		}

		// DateTime.parse without a formatter uses Joda's ISO parser, so the attribute strings must
		// be ISO dates such as 2024-05-10.
		DateTime defaultDateTime = DateTime.parse(defaultDate);
		DateTime limitDateTime = DateTime.parse(limit_date);

		// Example: default 2024-06-01 with limit 2024-05-10 compares as later, so the picker
		// starts on 2024-05-10; a default on or before the limit is kept.
		if(isLimit && compareDate(defaultDateTime, limitDateTime)) {
			selectedDate = DateTime.parse(limit_date);
		} else {
			selectedDate = DateTime.parse(defaultDate);
		}
		this.limitDateTime = DateTime.parse(limit_date);

		currentDay = selectedDate.getDayOfMonth();
		// Inflation needs selectedDate to be set already, because the wheels are positioned from
		// it.
		initInflaterView();
		setOrientation(LinearLayout.HORIZONTAL);
		setPadding(0, DisplayUtils.dpToPx(10, getContext()), 0, DisplayUtils.dpToPx(10, getContext()));
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setGravity(Gravity.CENTER_HORIZONTAL);
	}

	/**
	 * Returns true when defaultDate falls in a later year than limitDate, or in the same year on a
	 * later day of the year; time of day is ignored. Example: 2023-03-01 against 2023-02-28 gives
	 * day 60 > 59, so true.
	 */
	private boolean compareDate(DateTime defaultDate, DateTime limitDate) {
		if(defaultDate.getYear() != limitDate.getYear()) {
			return defaultDate.getYear() > limitDate.getYear();
		}
		return defaultDate.getDayOfYear() > limitDate.getDayOfYear();
	}

	private void initInflaterView() {
		mLayoutInflater.inflate(R.layout.layout_date_option, this, true);
		final WheelRecyclerView wrvDay = findViewById(R.id.wrv_birth_day);
		final WheelRecyclerView wrvMonth = findViewById(R.id.wrv_birth_month);
		final WheelRecyclerView wrvYear = findViewById(R.id.wrv_birth_year);
		// The day wheel is sized to the selected month before the month and year wheels are set.
		resetDayPickerValue(wrvDay);

		// The month wheel is positioned by zero-based index, so May (5) selects index 4.
		wrvMonth.setSelect(selectedDate.getMonthOfYear() - 1);

		// The year wheel spans 25 years before to 20 years after the starting year, e.g. 1999 to
		// 2044 for 2024, and is selected by value rather than by index.
		wrvYear.setMinValue(selectedDate.getYear() - 25)
				.setMaxValue(selectedDate.getYear() + 20)
				.setSelected(selectedDate.getYear())
				.notifyDataChanged();

		// Each wheel gets its own DateOptionLayoutSelectListener holding this layout, the three
		// wheels and a tag of 0, 1 or 2.
		wrvDay.setOnSelectListener(new DateOptionLayoutSelectListener(this, wrvYear, wrvMonth, wrvDay, 0));
		wrvMonth.setOnSelectListener(new DateOptionLayoutSelectListener(this, wrvDay, wrvYear, wrvMonth, 1));
		wrvYear.setOnSelectListener(new DateOptionLayoutSelectListener(this, wrvDay, wrvYear, wrvMonth, 2));
	}

	// 处理 日 的联动
	void handleDaySelected(WheelRecyclerView wrvYear, WheelRecyclerView wrvMonth, WheelRecyclerView wrvDay, int which, String text) {
		// which is the day number itself, not a wheel index; it also becomes the day to keep
		// across later month changes.
		currentDay = which;
		selectedDate = selectedDate.withDayOfMonth(which);

		if(isLimit) {// 启用最大的日期

			// 选择了限制的日期
            if(!checkLimitedDate(wrvYear, wrvMonth, wrvDay)) {
                // 回调最新的日期
                if (onDateSelectedListener != null) {
                    onDateSelectedListener.onDateSelected(selectedDate, selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate.getDayOfMonth());
                }
            }

		} else {
			// 未设置 最大的日期
			if(onDateSelectedListener != null) {
				onDateSelectedListener.onDateSelected(selectedDate, selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate.getDayOfMonth());
			}
		}
	}

	// 处理 月份
	void handleMonthSelected(WheelRecyclerView wrvDay, WheelRecyclerView wrvYear, WheelRecyclerView wrvMonth, int which, String text) {
		// which is a zero-based month index, so index 0 becomes January; the day wheel is then
		// resized because the month length may change.
		selectedDate = selectedDate.withMonthOfYear(which + 1);
		resetDayPickerValue(wrvDay);

		if(isLimit) {// 启用
			// 选择了限制的日期
            if(!checkLimitedDate(wrvYear, wrvMonth, wrvDay)) {
                // 回调最新的日期
                if (onDateSelectedListener != null) {
                    onDateSelectedListener.onDateSelected(selectedDate, selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate.getDayOfMonth());
                }
            }
		} else {
			// 未设置 最大的日期
			if(onDateSelectedListener != null) {
				onDateSelectedListener.onDateSelected(selectedDate, selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate.getDayOfMonth());
			}
		}
	}

	// 处理年
	void handleYearSelected(WheelRecyclerView wrvDay, WheelRecyclerView wrvYear, WheelRecyclerView wrvMonth, int which, String text) {
		// which is used as the year value; the day wheel is resized because February's length
		// depends on the year.
		selectedDate = selectedDate.withYear(which);
		resetDayPickerValue(wrvDay);

		if(isLimit) {// 启用 最大的日期
			// 选择了限制的日期
            if(!checkLimitedDate(wrvYear, wrvMonth, wrvDay)) {
                // 回调最新的日期
                if (onDateSelectedListener != null) {
                    onDateSelectedListener.onDateSelected(selectedDate, selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate.getDayOfMonth());
                }
            }
		} else {
			// 未设置 最大的日期
			if(onDateSelectedListener != null) {
				onDateSelectedListener.onDateSelected(selectedDate, selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate.getDayOfMonth());
			}
		}
	}

	/**
	 * Checks year, then month, then day against limitDateTime. When the first field that differs
	 * is larger, it smooth-scrolls that wheel back and returns true, which keeps the caller from
	 * reporting the date. Otherwise it returns false. Example with limit 2024-05-10: 2024-05-20
	 * scrolls the day wheel to index 10 minus its minimum, and 2025-01-01 scrolls the year wheel
	 * to the index of 2024.
	 */
	private boolean checkLimitedDate(WheelRecyclerView wrvYearMonthDay,
									  WheelRecyclerView wrvMonthDay, WheelRecyclerView wrvDay) {
        if (selectedDate.getYear() == limitDateTime.getYear()) {
            if (selectedDate.getMonthOfYear() == limitDateTime.getMonthOfYear()) {
                if (selectedDate.getDayOfMonth() > limitDateTime.getDayOfMonth()) {
                    // 选择了限制的日期
                    wrvDay.smoothSelect(limitDateTime.getDayOfMonth() - wrvDay.getMinValue());
                    return true;
                }
            } else if (selectedDate.getMonthOfYear() > limitDateTime.getMonthOfYear()) {

                wrvMonthDay.smoothSelect(limitDateTime.getMonthOfYear() - wrvMonthDay.getMinValue() - 1);
                return true;

            }
        } else if (selectedDate.getYear() > limitDateTime.getYear()) {

            wrvYearMonthDay.smoothSelect(limitDateTime.getYear() - wrvYearMonthDay.getMinValue());
            return true;
        }
        return false;
    }

	private void resetDayPickerValue(WheelRecyclerView wrvDay) {
		// Length of the selected month, e.g. 29 for February 2024.
		int maximumValue = selectedDate.dayOfMonth().getMaximumValue();

		// Number of day items, taken as the adapter count minus the offset counted once at each
		// end.
		int maximumItemCount = wrvDay.getAdapter().getItemCount() - wrvDay.getOffset() * 2;

		if(maximumItemCount == maximumValue) {// 无需重置

			// The length is unchanged, so only the position moves: the day number minus the wheel
			// minimum gives the index.
			wrvDay.setSelect(selectedDate.getDayOfMonth() - wrvDay.getMinValue());

		} else {

			// 每个月的日数不一样，需先修正 currentDay
			if(currentDay > maximumValue) {
				// Example: day 31 is kept and a 30-day month is chosen, so currentDay and the date
				// both become 30 before the wheel is rebuilt.
				currentDay = maximumValue;
				selectedDate = selectedDate.withDayOfMonth(maximumValue);
			}

			// Rebuilds the wheel as 1 up to the month length and selects by day value.
			wrvDay.setMinValue(1)
					.setMaxValue(maximumValue)
					.setSelected(selectedDate.getDayOfMonth())
					.notifyDataChanged();
		}
	}


	/**
	 * Returns the held Joda DateTime, which is immutable, so callers cannot change the picker
	 * state through it.
	 */
	public DateTime getSelected() {
		return selectedDate;
	}

	public void setDefaultDate(DateTime dateTime) {

		// Formats the date as yyyy-MM-dd text and hands it to setDefaultSelected.
		String date = DateUtils.format(dateTime, FORMATE_DATE);
		setDefaultSelected(date);
	}

	// 注意： 设置的 默认日期要在显示范围内
	public void setDefaultSelected(String defaultDate) {
		selectedDate = DateTime.parse(defaultDate, DateUtils.isoDateFormat);
		// The same clamp as in init; the wheels move, but the listener is not called.
		if(isLimit && compareDate(selectedDate, limitDateTime)) {
			selectedDate = limitDateTime;
		}
		currentDay = selectedDate.getDayOfMonth();
		final WheelRecyclerView wrvDay = (WheelRecyclerView) findViewById(R.id.wrv_birth_day);
		final WheelRecyclerView wrvMonth = (WheelRecyclerView) findViewById(R.id.wrv_birth_month);
		final WheelRecyclerView wrvYear = (WheelRecyclerView) findViewById(R.id.wrv_birth_year);
		resetDayPickerValue(wrvDay);
		wrvMonth.setSelect(selectedDate.getMonthOfYear() - 1);
		// The year wheel is selected by index, so the year minus the wheel's minimum, e.g. 2024 -
		// 1999 = 25.
		wrvYear.setSelect(selectedDate.getYear() - wrvYear.getMinValue());
	}


	public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
		// Passing null removes the listener; every notify path checks for null first.
		this.onDateSelectedListener = onDateSelectedListener;
	}
}
