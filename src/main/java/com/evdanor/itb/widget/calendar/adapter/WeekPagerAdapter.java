package com.evdanor.itb.widget.calendar.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evdanor.itb.common.UserManager;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.WeekStartDay;
import com.evdanor.itb.common.eventbus.BusProvider;
import com.evdanor.itb.widget.calendar.WeekPager;
import com.evdanor.itb.widget.calendar.event.Event;
import com.evdanor.itb.widget.calendar.fragment.WeekFragment;

import app.util.AppUtils;

import org.joda.time.DateTime;

/**
 * The week pages of WeekPager, as MonthPagerAdapter gives the months: the page at mCurrentPage
 * holds the week of mDate, the pages before it the week before, the pages after it the week after.
 */
public class WeekPagerAdapter extends FragmentStatePagerAdapter {
    private DateTime mDate;
    private int mCurrentPage = WeekPager.NUM_OF_PAGES / 2;

    public WeekPagerAdapter(FragmentManager fm, DateTime date) {
        super(fm);
        this.mDate = date;
    }

    @Override
    public int getCount() {
        return WeekPager.NUM_OF_PAGES;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        Fragment fragment = new WeekFragment();
        Bundle args = new Bundle();
        args.putSerializable(WeekFragment.DATE_KEY, i < mCurrentPage ? mDate.plusWeeks(-1)
                : i > mCurrentPage ? mDate.plusWeeks(1) : mDate);
        fragment.setArguments(args);
        return fragment;
    }

    public void swipeBack() {
        mDate = mDate.plusWeeks(-1);
        mCurrentPage--;
        mCurrentPage = mCurrentPage <= 1 ? WeekPager.NUM_OF_PAGES / 2 : mCurrentPage;
        BusProvider.getInstance().post(new Event.OnWeekChange(weekStart(), Event.TYPE_WEEK, false));
    }

    public void swipeForward() {
        mDate = mDate.plusWeeks(1);
        mCurrentPage++;
        mCurrentPage = mCurrentPage >= WeekPager.NUM_OF_PAGES - 1 ? WeekPager.NUM_OF_PAGES / 2 : mCurrentPage;
        BusProvider.getInstance().post(new Event.OnWeekChange(weekStart(), Event.TYPE_WEEK, true));
    }

    /** The first day of mDate's week, as WeekFragment counts it from the user's week start. */
    private DateTime weekStart() {
        User user = UserManager.getInstance().getUser();
        return AppUtils.adjustToWeekday(mDate, user != null ? user.weekStartDay : WeekStartDay.SUNDAY);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
