/*
 * Supplies MonthFragment pages for a pager with MonthPager.NUM_OF_PAGES slots, built from only
 * three months: mDate, the month before and the month after. mCurrentPage marks the slot that
 * shows mDate. swipeBack and swipeForward move the date and the marker together and announce the
 * new month on the event bus.
 */
package com.evdanor.itb.widget.calendar.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evdanor.itb.common.eventbus.BusProvider;
import com.evdanor.itb.widget.calendar.MonthPager;
import com.evdanor.itb.widget.calendar.event.Event;
import com.evdanor.itb.widget.calendar.fragment.MonthFragment;

import java.io.Serializable;

import org.joda.time.DateTime;

public class MonthPagerAdapter extends FragmentStatePagerAdapter {
    @SuppressWarnings("unused")
    private static final String TAG = "WeekPagerAdapter";
    private boolean isSundayFirst;
    private DateTime mDate;
    /**
     * Starts in the middle slot, leaving room to move either way.
     */
    private int mCurrentPage = MonthPager.NUM_OF_PAGES / 2;

    public MonthPagerAdapter(FragmentManager fm, DateTime date, boolean isSundayFirst) {
        super(fm);
        this.mDate = date;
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
    public Fragment getItem(int i) {
        Fragment fragment = new MonthFragment();
        Bundle args = new Bundle();
        // Any slot left of mCurrentPage gets the previous month and any slot right of it gets the
        // next, however far away, so distant slots repeat those months.
        if (i < mCurrentPage) {
            args.putSerializable(MonthFragment.DATE_KEY, perviousMonthDate());
        } else if (i > mCurrentPage) {
            args.putSerializable(MonthFragment.DATE_KEY, nextMonthDate());
        } else {
            args.putSerializable(MonthFragment.DATE_KEY, currentMonthDate());
        }
        args.putBoolean(MonthFragment.SUNDAY_FIRST_KEY, isSundayFirst);
        fragment.setArguments(args);
        return fragment;
    }

    public void swipeBack() {
        mDate = mDate.plusMonths(-1);
        mCurrentPage--;
        // Near the low edge the marker jumps back to the middle: from 2 the decrement gives 1,
        // which is ≤ 1, so the marker becomes NUM_OF_PAGES / 2.
        mCurrentPage = mCurrentPage <= 1 ? MonthPager.NUM_OF_PAGES / 2 : mCurrentPage;
        // Posts the first day of the new month; plusMonths keeps the time and clamps the day, so
        // 31 March steps back to 28 or 29 February.
        BusProvider.getInstance()
                .post(new Event.OnWeekChange(mDate.dayOfMonth().withMinimumValue(), 2, false));
    }

    public void swipeForward() {
        mDate = mDate.plusMonths(1);
        mCurrentPage++;
        // Mirrors swipeBack at the high edge: reaching NUM_OF_PAGES - 1 resets the marker to the
        // middle.
        mCurrentPage = mCurrentPage >= MonthPager.NUM_OF_PAGES - 1 ? MonthPager.NUM_OF_PAGES / 2 : mCurrentPage;
        BusProvider.getInstance()
                .post(new Event.OnWeekChange(mDate.dayOfMonth().withMinimumValue(), 2, true));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and rebuild its pages on notifyDataSetChanged, so
        // getItem runs again with the updated mDate.
        return POSITION_NONE;
    }
}
