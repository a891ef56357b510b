/*
 * Creates a MonthFragment for each page of MonthPager and passes it the month date and the
 * first-day-of-week flag as arguments. The adapter keeps one month date and the page index that
 * shows it. Pages left of that index get the previous month and pages right of it get the next
 * month, which covers the neighbours the pager keeps loaded. swipeBack and swipeForward move the
 * date and the index one step each and post an OnWeekChange event.
 */
package com.evdanor.itb.widget.calendarMonth.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evdanor.itb.common.eventbus.BusProvider;
import com.evdanor.itb.widget.calendarMonth.MonthPager;
import com.evdanor.itb.widget.calendarMonth.event.Event;
import com.evdanor.itb.widget.calendarMonth.fragment.MonthFragment;

import java.io.Serializable;

import org.joda.time.DateTime;

public class MonthPagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = "WeekPagerAdapter";

    /**
     * Read once at construction, so NUM_OF_PAGES must already hold its final value.
     */
    private int mCurrentPage = MonthPager.NUM_OF_PAGES / 2;
    private DateTime mDate;
    private boolean isSundayFirst;

    public MonthPagerAdapter(FragmentManager fm, DateTime date, boolean isSundayFirst) {
        super(fm);
        mDate = date;
        this.isSundayFirst = isSundayFirst;
    }

    private DateTime currentMonthDate() {
        return mDate;
    }

    private DateTime nextMonthDate() {
        return mDate.plusMonths(1);
    }

    private Serializable perviousMonthDate() {
        return mDate.plusMonths(-1);
    }

    @Override
    public int getCount() {
        return MonthPager.NUM_OF_PAGES;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new MonthFragment();
        Bundle args = new Bundle();
        if (position < mCurrentPage)
            args.putSerializable(MonthFragment.DATE_KEY, perviousMonthDate());
        else if (position > mCurrentPage)
            args.putSerializable(MonthFragment.DATE_KEY, nextMonthDate());
        else
            args.putSerializable(MonthFragment.DATE_KEY, currentMonthDate());
        args.putBoolean(MonthFragment.SUNDAY_FIRST_KEY, isSundayFirst);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and rebuild every loaded page, so the
        // fragments pick up the current month date.
        return POSITION_NONE;
    }

    public void swipeBack() {
        mDate = mDate.plusMonths(-1);
        mCurrentPage--;

        // The index resets to the middle before it reaches the edge. With 150 pages and a start at
        // 75, the 74th back swipe reaches 1 and the index returns to 75.
        if (mCurrentPage <= 1)
            mCurrentPage = MonthPager.NUM_OF_PAGES / 2;
        // The event carries the first day of the new month, type 2, and false for a backward move.
        BusProvider.getInstance().post(new Event.OnWeekChange(mDate.dayOfMonth().withMinimumValue(), 2, false));
    }

    public void swipeForward() {
        mDate = mDate.plusMonths(1);
        mCurrentPage++;
        // Mirrors swipeBack: with 150 pages the index resets to 75 on reaching 149.
        if (mCurrentPage >= MonthPager.NUM_OF_PAGES - 1)
            mCurrentPage = MonthPager.NUM_OF_PAGES / 2;
        BusProvider.getInstance().post(new Event.OnWeekChange(mDate.dayOfMonth().withMinimumValue(), 2, true));
    }
}
