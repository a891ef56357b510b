/*
 * Shows a selectable reporting period: a tab strip, a label with the current range, and left and
 * right arrows to step it. The state is a start and end DateTime plus a range type (week, month,
 * quarter, year or all). Throttled arrow clicks call goPrevious and goNext, and tab changes reach
 * onTabSelect. Each of these rewrites the bounds for the current type, clamping any range that
 * would pass today so it ends today. Every change ends in updateDateRangeText, which redraws the
 * label and enables or greys the arrows. initEarliestDate must run before the All range is shown,
 * because it registers the tab listener and sets the lower bound.
 */
package com.evdanor.itb.business.ui.progress;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.Progress;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.utils.ClickThrottle;
import com.google.android.material.tabs.TabLayout;

import java.time.LocalDateTime;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.Days;

public class DateRangeLayout extends LinearLayout {
    /**
     * Each value doubles as a tab index in setDateRangeType, so this order must match the tab
     * order in the inflated layout.
     */
    private static final int TYPE_WEEK = 0, TYPE_MONTH = 1, TYPE_QUARTER = 2, TYPE_YEAR = 3, TYPE_ALL = 4;
    private TextView mTvDateRange;
    private ImageView mArrowLeft;
    private ImageView mArrowRight;
    private TabLayout mTabLayout;
    private DateRangeSelectionListener mOnPeriodChangedListener;
    /**
     * Most paths keep the start at midnight and the end at the last instant of a day; getStartDate
     * and getEndDate normalize both when read.
     */
    private DateTime mStartDate;
    private DateTime mEndDate;
    /**
     * Lower bound of the All range. It is set only in initEarliestDate and is null before that.
     */
    private DateTime mEarliestDate;
    private int mDateRangeType;

    public DateRangeLayout(Context context) {
        this(context, null);
    }

    public DateRangeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateRangeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // Gives the tab selection listener access to the period callback.
    public static DateRangeSelectionListener getOnPeriodChangedListener(DateRangeLayout layout) {
        return layout.mOnPeriodChangedListener;
    }

    /**
     * Takes the earliest of these: the user's creation date (or now when there is no user), the
     * starting progress date and the first tracker item date. Each call adds one more tab
     * listener, so this is meant to run once.
     */
    public void initEarliestDate(User user, Progress startingProgress, TrackerItem firstTrackerItem) {
        mTabLayout.addOnTabSelectedListener(new DateRangeTabSelectedListener(this, 0));

        if (user != null) {
            mEarliestDate = user.dateCreated;
        } else {
            mEarliestDate = DateTime.now();
        }

        if (startingProgress != null && startingProgress.trackerDate != null &&
                mEarliestDate.isAfter(startingProgress.trackerDate)) {
            mEarliestDate = startingProgress.trackerDate;
        }

        if (firstTrackerItem != null && firstTrackerItem.trackerDate != null &&
                mEarliestDate.isAfter(firstTrackerItem.trackerDate)) {
            mEarliestDate = firstTrackerItem.trackerDate;
        }

        // Truncating to midnight makes the All range start at the beginning of that day.
        mEarliestDate = mEarliestDate.withTimeAtStartOfDay();
        updateDateRangeText();
    }

    /**
     * Unlike the DateTime overload, this one keeps the converted times as given and does not snap
     * them to day bounds.
     */
    public void setDateRange(LocalDateTime startDate, LocalDateTime endDate) {
        mStartDate = DbConverters.toJodaDateTime(startDate);
        mEndDate = DbConverters.toJodaDateTime(endDate);
        updateDateRangeText();
    }

    /**
     * Expands the bounds to whole days, from the first millisecond of the start day to the last
     * millisecond of the end day.
     */
    public void setDateRange(DateTime startDate, DateTime endDate) {
        mStartDate = startDate.withTimeAtStartOfDay();
        mEndDate = endDate.millisOfDay().withMaximumValue();
        updateDateRangeText();
    }

    private void initView(Context context) {
        // The layout is attached to this view, so the findViewById calls below look up its
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_date_range, this, true);

        mTabLayout = findViewById(R.id.tab_layout);
        mArrowLeft = findViewById(R.id.iv_arrow_left);
        mArrowRight = findViewById(R.id.iv_arrow_right);
        mTvDateRange = findViewById(R.id.tv_date_range);

        ClickThrottle.subscribeThrottledClicks(mArrowLeft, o -> goPrevious());
        ClickThrottle.subscribeThrottledClicks(mArrowRight, o -> goNext());

        // The default is the seven days ending today. If today is the 10th, the end is the 10th at
        // 23:59:59.999, and one week back plus one day gives a start of the 4th at midnight. The
        // label is set only on the first setDateRange or initEarliestDate call.
        mDateRangeType = TYPE_WEEK;
        mEndDate = DateTime.now().millisOfDay().withMaximumValue();
        mStartDate = mEndDate.minusWeeks(1).plusDays(1).withTimeAtStartOfDay();
    }

    /**
     * Month names are always English short text because Locale.US is used, whatever the device
     * locale.
     */
    private String getTextForDateRange() {
        final int startDayOfMonth = mStartDate.getDayOfMonth();
        final int endDayOfMonth = mEndDate.getDayOfMonth();
        final String startMonth = mStartDate.monthOfYear().getAsShortText(Locale.US);
        final String endMonth = mEndDate.monthOfYear().getAsShortText(Locale.US);
        final int startYear = mStartDate.getYear();
        final int endYear = mEndDate.getYear();

        // Coarse periods show only months and years, for example "Jan <year> - Mar <year>".
        if (mDateRangeType == TYPE_QUARTER || mDateRangeType == TYPE_YEAR || mDateRangeType == TYPE_ALL) {
            return startMonth + " " + startYear + " - " + endMonth + " " + endYear;
        }

        // Same month gives "Mar 4-10, <year>". Different months in the same year give "Jan 29 -
        // Feb 4, <year>". Different years print the year on each side.
        if (startYear == endYear) {
            if (startMonth.equals(endMonth)) {
                return startMonth + " " + startDayOfMonth + "-" + endDayOfMonth + ", " + startYear;
            } else {
                return startMonth + " " + startDayOfMonth + " - " + endMonth + " " + endDayOfMonth + ", " + startYear;
            }
        } else {
            return startMonth + " " + startDayOfMonth + ", " + startYear + " - " + endMonth + " " + endDayOfMonth + ", " + endYear;
        }
    }

    /**
     * Moves back one whole calendar period of the current type. TYPE_ALL has no case, so the range
     * stays as it is; its arrows are disabled anyway.
     */
    void goPrevious() {
        switch (mDateRangeType) {
            case TYPE_WEEK:
                // Joda's week runs Monday to Sunday, so going back a week, jumping to its Sunday
                // and taking one day off lands on a Saturday. The start is the Sunday before that
                // week's Monday, which gives Sunday-to-Saturday weeks.
                mEndDate = mEndDate.minusWeeks(1).dayOfWeek().withMaximumValue().minusDays(1);
                mStartDate = mEndDate.dayOfWeek().withMinimumValue().minusDays(1).withTimeAtStartOfDay();
                break;
            case TYPE_MONTH:
                mEndDate = mEndDate.minusMonths(1).dayOfMonth().withMaximumValue();
                mStartDate = mEndDate.withDayOfMonth(1).withTimeAtStartOfDay();
                break;
            case TYPE_QUARTER:
                // Step back to the last month of the previous quarter.
                final int steps = mEndDate.getMonthOfYear() % 3 == 0 ? 3 : (mEndDate.getMonthOfYear() % 3);
                mEndDate = mEndDate.minusMonths(steps).dayOfMonth().withMaximumValue();
                mStartDate = mEndDate.minusMonths(2).withDayOfMonth(1).withTimeAtStartOfDay();
                break;
            case TYPE_YEAR:
                mEndDate = mEndDate.minusYears(1).dayOfYear().withMaximumValue();
                mStartDate = mEndDate.withDayOfYear(1).withTimeAtStartOfDay();
                break;
        }

        updateDateRangeText();
    }

    /**
     * Moves forward one period. Any end that would fall after now is clamped to today at 23:59:59,
     * and the start is rebuilt around it.
     */
    void goNext() {
        switch (mDateRangeType) {
            case TYPE_WEEK:
                mEndDate = mEndDate.plusWeeks(1);
                if (mEndDate.isAfterNow()) {
                    mEndDate = DateTime.now().withTimeAtStartOfDay().plusDays(1).minusSeconds(1);
                }
                // Starting from an end of 23:59:59, one week back plus one second gives midnight
                // six days earlier, which is seven days including today.
                mStartDate = mEndDate.minusWeeks(1).plusSeconds(1);
                break;
            case TYPE_MONTH:
                mEndDate = mEndDate.plusMonths(1).dayOfMonth().withMaximumValue();
                if (mEndDate.isAfterNow()) {
                    mEndDate = DateTime.now().withTimeAtStartOfDay().plusDays(1).minusSeconds(1);
                    // Once clamped, the month becomes a rolling one: if today is the 15th, it runs
                    // from the 16th of last month through today.
                    mStartDate = mEndDate.minusMonths(1).plusDays(1).withTimeAtStartOfDay();
                } else {
                    mStartDate = mEndDate.withDayOfMonth(1).withTimeAtStartOfDay();
                }
                break;
            case TYPE_QUARTER:
                mEndDate = mEndDate.plusMonths(3).dayOfMonth().withMaximumValue();
                if (mEndDate.isAfterNow()) {
                    mEndDate = DateTime.now().withTimeAtStartOfDay().plusDays(1).minusSeconds(1);
                    mStartDate = mEndDate.minusMonths(3).plusDays(1).withTimeAtStartOfDay();
                    if (mStartDate.dayOfMonth().get() != 1) {
                        // Align the start to whole weeks ending with the current week.
                        int weeksToMinus = (mEndDate.getDayOfWeek() == DateTimeConstants.SUNDAY) ? 12 : 13;
                        mStartDate = mEndDate.dayOfWeek().withMaximumValue().minusWeeks(weeksToMinus).withTimeAtStartOfDay();
                    }
                } else {
                    mStartDate = mEndDate.minusMonths(2).withDayOfMonth(1).withTimeAtStartOfDay();
                }
                break;
            case TYPE_YEAR:
                mEndDate = mEndDate.plusYears(1).dayOfYear().withMaximumValue();
                if (mEndDate.isAfterNow()) {
                    mEndDate = DateTime.now().withTimeAtStartOfDay().plusDays(1).minusSeconds(1);
                    mStartDate = mEndDate.minusYears(1).plusDays(1).withTimeAtStartOfDay();
                    // Example: if today is the 15th, one year back plus one day is the 16th of
                    // this month last year. That moves forward to the 1st of the following month,
                    // leaving whole months plus the current partial one.
                    if (mStartDate.dayOfMonth().get() != 1) {
                        mStartDate = mStartDate.plusMonths(1).dayOfMonth().withMinimumValue().withTimeAtStartOfDay();
                    }
                } else {
                    mStartDate = mEndDate.withDayOfYear(1).withTimeAtStartOfDay();
                }
                break;
        }

        updateDateRangeText();
    }

    /**
     * The left arrow is never limited by mEarliestDate. Only TYPE_ALL disables it.
     */
    private void updateDateRangeText() {
        mTvDateRange.setText(getTextForDateRange());
        if (mDateRangeType == TYPE_ALL) {
            mArrowLeft.setEnabled(false);
            mArrowRight.setEnabled(false);
            mArrowRight.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_2)));
            mArrowLeft.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_2)));
        } else {
            mArrowLeft.setEnabled(true);
            mArrowLeft.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.black)));

            // Moving forward is disabled once the range ends today.
            if (Days.daysBetween(mEndDate, DateTime.now().millisOfDay().withMaximumValue()).getDays() == 0) {
                mArrowRight.setEnabled(false);
                mArrowRight.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_2)));
            } else {
                mArrowRight.setEnabled(true);
                mArrowRight.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.black)));
            }
        }
    }

    public TextView getDateRangeTextView() {
        return mTvDateRange;
    }

    public int getDateRangeType() {
        return mDateRangeType;
    }

    /**
     * Clamped ends of 23:59:59 are returned as 23:59:59.999.
     */
    public DateTime getEndDate() {
        return mEndDate.millisOfDay().withMaximumValue();
    }

    public String getPeriod() {
        switch (mDateRangeType) {
            case TYPE_YEAR:
                return "Year";
            case TYPE_QUARTER:
                return "Quarter";
            case TYPE_MONTH:
                return "Month";
            case TYPE_WEEK:
                return "Week";
            case TYPE_ALL:
                return "All";
        }

        // Any type outside the five constants falls back to "Week".
        return "Week";
    }

    public DateTime getStartDate() {
        return mStartDate.withTimeAtStartOfDay();
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    /**
     * Snaps the current end to the period of the new type that contains it, clamping to today as
     * goNext does.
     */
    public void onTabSelect(int type) {
        mDateRangeType = type;

        switch (mDateRangeType) {
            case TYPE_WEEK:
                // Like goPrevious, this ends the range on a Saturday, but here it is the Saturday
                // of the end's own ISO week.
                mEndDate = mEndDate.dayOfWeek().withMaximumValue().minusDays(1);
                if (mEndDate.isAfterNow()) {
                    mEndDate = DateTime.now().withTimeAtStartOfDay().plusDays(1).minusSeconds(1);
                }
                mStartDate = mEndDate.minusWeeks(1).plusSeconds(1);
                break;
            case TYPE_MONTH:
                mEndDate = mEndDate.dayOfMonth().withMaximumValue();
                if (mEndDate.isAfterNow()) {
                    mEndDate = DateTime.now().millisOfDay().withMaximumValue();
                    mStartDate = mEndDate.minusMonths(1).plusDays(1).withTimeAtStartOfDay();
                } else {
                    mStartDate = mEndDate.withDayOfMonth(1).withTimeAtStartOfDay();
                }
                break;
            case TYPE_QUARTER:
                // Quarter (1-4) containing the current end month.
                int quarter = (mEndDate.getMonthOfYear() / 3) + (mEndDate.getMonthOfYear() % 3 == 0 ? 0 : 1);
                mEndDate = mEndDate.withMonthOfYear(quarter * 3).dayOfMonth().withMaximumValue();
                if (mEndDate.isAfterNow()) {
                    mEndDate = DateTime.now().withTimeAtStartOfDay().plusDays(1).minusSeconds(1);
                    mStartDate = mEndDate.minusMonths(3).plusDays(1).withTimeAtStartOfDay();
                    if (mStartDate.dayOfMonth().get() != 1) {
                        int weeksToMinus = (mEndDate.getDayOfWeek() == DateTimeConstants.SUNDAY) ? 12 : 13;
                        mStartDate = mEndDate.dayOfWeek().withMaximumValue().minusWeeks(weeksToMinus).withTimeAtStartOfDay();
                    }
                } else {
                    mStartDate = mEndDate.minusMonths(2).withDayOfMonth(1).withTimeAtStartOfDay();
                }
                break;
            case TYPE_YEAR:
                mEndDate = mEndDate.dayOfYear().withMaximumValue();
                if (mEndDate.isAfterNow()) {
                    mEndDate = DateTime.now().millisOfDay().withMaximumValue();
                    mStartDate = mEndDate.minusYears(1).plusDays(1).withTimeAtStartOfDay();
                    if (mStartDate.dayOfMonth().get() != 1) {
                        mStartDate = mStartDate.plusMonths(1).withDayOfMonth(1).withTimeAtStartOfDay();
                    }
                } else {
                    mStartDate = mEndDate.withDayOfYear(1).withTimeAtStartOfDay();
                }
                break;
            case TYPE_ALL:
                mEndDate = DateTime.now().millisOfDay().withMaximumValue();
                // Stays null if initEarliestDate has not run, and the label formatting would then
                // fail on it.
                mStartDate = mEarliestDate;
                break;
        }

        updateDateRangeText();
    }

    public void setDateRangeType(int type) {
        mDateRangeType = type;
        // Only selects the tab; the range itself is not recomputed here. The type must be a valid
        // tab index, because getTabAt returns null otherwise.
        mTabLayout.getTabAt(type).select();
    }

    public void setOnPeriodChangedListener(DateRangeSelectionListener listener) {
        mOnPeriodChangedListener = listener;
    }
}
