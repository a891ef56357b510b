/*
 * Hosts three wheel pickers for day, month and year and keeps one selected date in step with them,
 * optionally capped at a latest allowed date. Styled attributes give the cap and the starting
 * date, both falling back to today, and a starting date past the cap is pulled back to it before
 * the wheels are filled. Each wheel selection reaches a private handler through a static
 * forwarding method. The handler updates the shared selectedDate, refits the day wheel to the
 * month's length, and then either scrolls an over-the-cap wheel back or reports the date to the
 * listener.
 */
package com.evdanor.itb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evdanor.itb.common.utils.DateUtils;
import com.evdanor.itb.common.utils.DisplayUtils;
import com.evdanor.itb.widget.wheel.WheelRecyclerView;

import org.joda.time.DateTime;

public class DialogDateOptionLayout extends CoordinatorLayout {
    /**
     * Used only to turn today into the fallback limit and default strings, which DateTime.parse
     * reads back.
     */
    private static final String FORMATE_DATE = "yyyy-MM-dd";
    private LayoutInflater mLayoutInflater;
    /**
     * Date shown by the wheels; every handler rewrites it before the cap check or the listener
     * call.
     */
    private DateTime selectedDate;
    private boolean isLimit = true;
    private DateTime limitDateTime;
    private OnDateSelectedListener onDateSelectedListener;
    /**
     * Day of month from the last day selection or default; resetDayPickerValue lowers it and
     * selectedDate when the month has fewer days.
     */
    private int currentDay;

    public DialogDateOptionLayout(Context context) {
        this(context, null);
    }

    public DialogDateOptionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogDateOptionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        initInflaterView();
        setPadding(0, DisplayUtils.dpToPx(10, getContext()), 0, DisplayUtils.dpToPx(10, getContext()));
    }

    /**
     * Static entry point forwarding a day-wheel event; unlike onMonthSelected and onYearSelected,
     * it takes the year wheel first and the day wheel last.
     */
    public static void onDaySelected(DialogDateOptionLayout layout, WheelRecyclerView yearWheel, WheelRecyclerView monthWheel,
            WheelRecyclerView dayWheel, int day, String dayStr) {
        layout.daySelected(yearWheel, monthWheel, dayWheel, day, dayStr);
    }

    public static void onMonthSelected(DialogDateOptionLayout layout, WheelRecyclerView dayWheel, WheelRecyclerView yearWheel,
            WheelRecyclerView monthWheel, int month, String monthStr) {
        layout.monthSelected(dayWheel, yearWheel, monthWheel, month, monthStr);
    }

    public static void onYearSelected(DialogDateOptionLayout layout, WheelRecyclerView dayWheel, WheelRecyclerView yearWheel,
            WheelRecyclerView monthWheel, int year, String yearStr) {
        layout.yearSelected(dayWheel, yearWheel, monthWheel, year, yearStr);
    }

    private void init(AttributeSet attrs) {
        mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DialogDateOptionLayout);
        isLimit = typedArray.getBoolean(R.styleable.DialogDateOptionLayout_date_isLimit, true);
        String limitDate = typedArray.getString(R.styleable.DialogDateOptionLayout_date_limit_date);
        String defaultDate = typedArray.getString(R.styleable.DialogDateOptionLayout_date_default_date);
        typedArray.recycle();
        if (TextUtils.isEmpty(limitDate)) {
            limitDate = new DateTime().toString(FORMATE_DATE);
        }
        if (TextUtils.isEmpty(defaultDate)) {
            defaultDate = new DateTime().toString(FORMATE_DATE);
        }
        // When limiting, the default date is replaced by the limit whenever compareDate returns
        // false for it.
        if (isLimit && !compareDate(DateTime.parse(defaultDate), DateTime.parse(limitDate))) {
            defaultDate = limitDate;
        }
        // Example: default 2025-02-01 with limit 2024-12-31 differs in year, so compareDate
        // returns false and both dates become 2024-12-31, giving currentDay 31.
        selectedDate = DateTime.parse(defaultDate);
        limitDateTime = DateTime.parse(limitDate);
        currentDay = selectedDate.getDayOfMonth();
    }

    private void initInflaterView() {
        mLayoutInflater.inflate(R.layout.layout_dialog_date, this, true);
        WheelRecyclerView dayWheel = findViewById(R.id.wrv_birth_day);
        WheelRecyclerView monthWheel = findViewById(R.id.wrv_birth_month);
        WheelRecyclerView yearWheel = findViewById(R.id.wrv_birth_year);
        // The day wheel is filled from selectedDate's month length first; the month wheel is
        // indexed from zero, so March selects position 2.
        resetDayPickerValue(dayWheel);
        monthWheel.setSelect(selectedDate.getMonthOfYear() - 1);

        // The year range is fixed here around the starting year; a start in 2024 spans 1999 to
        // 2044, and setDefaultSelected moves within it without widening it.
        yearWheel.setMinValue(selectedDate.getYear() - 25);
        yearWheel.setMaxValue(selectedDate.getYear() + 20);
        yearWheel.setSelected(selectedDate.getYear());
        yearWheel.notifyDataChanged();
        dayWheel.setOnSelectListener(new DialogDateOptionLayoutSelectListener(this, yearWheel, monthWheel, dayWheel, 0));
        monthWheel.setOnSelectListener(new DialogDateOptionLayoutSelectListener(this, dayWheel, yearWheel, monthWheel, 1));
        yearWheel.setOnSelectListener(new DialogDateOptionLayoutSelectListener(this, dayWheel, yearWheel, monthWheel, 2));
    }

    // Scrolls the wheels back to the limit date if the selection went past it; returns true if it did
    private boolean checkLimitedDate(WheelRecyclerView yearWheel, WheelRecyclerView monthWheel, WheelRecyclerView dayWheel) {
        // Only the first field past the cap is corrected: a later year moves the year wheel, a
        // later month in the limit year moves the month wheel, a later day in the limit month
        // moves the day wheel. The position is the limit value minus getMinValue, with one more
        // subtracted for the month. Example: limit 2024-03-10 and year minimum 1999, picking 2026
        // smooth-selects position 25. selectedDate itself is left unchanged here.
        if (selectedDate.getYear() == limitDateTime.getYear()) {
            if (selectedDate.getMonthOfYear() == limitDateTime.getMonthOfYear()) {
                if (selectedDate.getDayOfMonth() > limitDateTime.getDayOfMonth()) {
                    dayWheel.smoothSelect(limitDateTime.getDayOfMonth() - dayWheel.getMinValue());
                    return true;
                }
            } else if (selectedDate.getMonthOfYear() > limitDateTime.getMonthOfYear()) {
                monthWheel.smoothSelect(limitDateTime.getMonthOfYear() - monthWheel.getMinValue() - 1);
                return true;
            }
        } else if (selectedDate.getYear() > limitDateTime.getYear()) {
            yearWheel.smoothSelect(limitDateTime.getYear() - yearWheel.getMinValue());
            return true;
        }
        return false;
    }

    /**
     * The year wheel passes the year value itself; a new year can change February's length, so the
     * day wheel is refitted before the cap check. When the check scrolls a wheel back, the
     * listener is not called.
     */
    private void yearSelected(WheelRecyclerView dayWheel, WheelRecyclerView yearWheel, WheelRecyclerView monthWheel, int year, String yearStr) {
        selectedDate = selectedDate.withYear(year);
        resetDayPickerValue(dayWheel);
        if (isLimit) {
            if (!checkLimitedDate(yearWheel, monthWheel, dayWheel)) {
                if (onDateSelectedListener != null)
                    onDateSelectedListener.onDateSelected(selectedDate, selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate.getDayOfMonth());
            }
        } else {
            if (onDateSelectedListener != null)
                onDateSelectedListener.onDateSelected(selectedDate, selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate.getDayOfMonth());
        }
    }

    /**
     * month is the zero-based wheel position, hence the +1; resetDayPickerValue then brings
     * currentDay and the day wheel in line with the new month's length.
     */
    private void monthSelected(WheelRecyclerView dayWheel, WheelRecyclerView yearWheel, WheelRecyclerView monthWheel, int month, String monthStr) {
        selectedDate = selectedDate.withMonthOfYear(month + 1);
        resetDayPickerValue(dayWheel);
        if (isLimit) {
            if (!checkLimitedDate(yearWheel, monthWheel, dayWheel)) {
                if (onDateSelectedListener != null)
                    onDateSelectedListener.onDateSelected(selectedDate, selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate.getDayOfMonth());
            }
        } else {
            if (onDateSelectedListener != null)
                onDateSelectedListener.onDateSelected(selectedDate, selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate.getDayOfMonth());
        }
    }

    /**
     * In step, the adapter holds dayMax values plus getOffset() padding items at each end, so a
     * count mismatch means the month length changed and the wheel is refilled; otherwise only its
     * position moves. Example: from a 31-day month to a 30-day one, a currentDay of 31 becomes 30
     * and the wheel holds 1 to 30.
     */
    private void resetDayPickerValue(WheelRecyclerView dayWheel) {
        int dayMax = selectedDate.dayOfMonth().getMaximumValue();
        if (dayWheel.getAdapter().getItemCount() != dayMax + dayWheel.getOffset() * 2) {
            if (currentDay > dayMax) {
                currentDay = dayMax;
                selectedDate = selectedDate.withDayOfMonth(dayMax);
            }
            dayWheel.setMinValue(1);
            dayWheel.setMaxValue(dayMax);
            dayWheel.setSelected(selectedDate.getDayOfMonth());
            dayWheel.notifyDataChanged();
        } else {
            dayWheel.setSelect(selectedDate.getDayOfMonth() - dayWheel.getMinValue());
        }
    }

    /**
     * day is the day value, not a position; the month length cannot change here, so no refit
     * precedes the cap check.
     */
    private void daySelected(WheelRecyclerView yearWheel, WheelRecyclerView monthWheel, WheelRecyclerView dayWheel, int day, String dayStr) {
        currentDay = day;
        selectedDate = selectedDate.withDayOfMonth(day);
        if (isLimit) {
            if (!checkLimitedDate(yearWheel, monthWheel, dayWheel)) {
                if (onDateSelectedListener != null)
                    onDateSelectedListener.onDateSelected(selectedDate, selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate.getDayOfMonth());
            }
        } else {
            if (onDateSelectedListener != null)
                onDateSelectedListener.onDateSelected(selectedDate, selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate.getDayOfMonth());
        }
    }

    /**
     * Returns false if d1 falls on a later day than d2, judged by year first and then by month and
     * day-of-year within the same year; otherwise true. For 2023-05-01 against 2023-06-15 it returns true.
     */
    private boolean compareDate(DateTime d1, DateTime d2) {
        if (d1.getYear() != d2.getYear()) {
            return d1.getYear() < d2.getYear();
        } else if (d1.getMonthOfYear() > d2.getMonthOfYear()) {
            return false;
        } else if (d1.getDayOfYear() > d2.getDayOfYear()) {
            return false;
        }
        return true;
    }

    /**
     * While a capped wheel scrolls back, this can still return the over-the-cap date.
     */
    public DateTime getSelected() {
        return selectedDate;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    /**
     * Parsed with DateUtils.isoDateFormat rather than the attribute parser; a later date is
     * replaced by limitDateTime. The wheels are moved with setSelect only and no listener call is
     * made.
     */
    public void setDefaultSelected(String data) {
        selectedDate = DateTime.parse(data, DateUtils.isoDateFormat);
        if (isLimit && !compareDate(selectedDate, limitDateTime)) {
            selectedDate = limitDateTime;
        }
        currentDay = selectedDate.getDayOfMonth();
        WheelRecyclerView dayWheel = findViewById(R.id.wrv_birth_day);
        resetDayPickerValue(dayWheel);
        WheelRecyclerView monthWheel = findViewById(R.id.wrv_birth_month);
        monthWheel.setSelect(selectedDate.getMonthOfYear() - 1);
        WheelRecyclerView yearWheel = findViewById(R.id.wrv_birth_year);
        // The year must lie in the range fixed at construction, as the position is the year minus
        // the wheel's minimum.
        yearWheel.setSelect(selectedDate.getYear() - yearWheel.getMinValue());
    }

    /**
     * Receives the full date plus its year, one-based month and day after each accepted selection.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(DateTime selectedDate, int year, int month, int day);
    }
}
