/*
 * Shows one week as a grid of seven consecutive days, adjusted to the user's chosen first weekday,
 * or to Sunday when there is no user. A tap or a bus request writes the shared static
 * WeekPager.mSelectedDate and then posts OnUpdateUi, so every subscribed week page redraws against
 * it. When stepping the selection leaves this week, the fragment also posts a page-turn request in
 * the same direction.
 */
package com.evdanor.itb.widget.calendar.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.evdanor.itb.common.UserManager;
import com.evdanor.itb.common.base.BaseFragment;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.WeekStartDay;
import com.evdanor.itb.common.eventbus.BusProvider;
import app.util.AppUtils;
import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.calendar.WeekPager;
import com.evdanor.itb.widget.calendar.adapter.WeekGridAdapter;
import com.evdanor.itb.widget.calendar.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class WeekFragment extends BaseFragment {

    public static String DATE_KEY = "date_key";
    private WeekGridAdapter mWeekAdapter;

    private List<DateTime> mWeekDays = new ArrayList<>();

    /**
     * The first and last shown days, used to spot when the selection steps just outside the week.
     */
    private DateTime mWeekStart;
    private DateTime mWeekEnd;

    private void initBundle() {
        if (getArguments() != null) {
            mWeekStart = (DateTime) getArguments().getSerializable(DATE_KEY);
            User user = UserManager.getInstance().getUser();
            WeekStartDay weekStartDay = user != null ? user.weekStartDay : WeekStartDay.SUNDAY;
            mWeekStart = AppUtils.adjustToWeekday(mWeekStart, weekStartDay);
            mWeekDays.clear();
            for (int i = 0; i < 7; i++) {
                // Exactly seven entries are added. With no start date they are all null, and
                // mWeekEnd is null as well.
                mWeekDays.add(mWeekStart != null ? mWeekStart.plusDays(i) : null);
            }

            mWeekEnd = mWeekDays.get(mWeekDays.size() - 1);
        }
    }

    @Override
    protected void initClick() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.calendar_fragment_week;
    }

    @Override
    protected void initView(View v) {

        // Runs before the adapter is built, so the adapter gets the filled list.
        initBundle();

        GridView dayGridView = v.findViewById(R.id.gv_calendar_day);
        mWeekAdapter = new WeekGridAdapter(mWeekDays);

        dayGridView.setAdapter(mWeekAdapter);
        // Posting OnUpdateUi after setting the static date makes every subscribed week page redraw
        // with the new selection.
        dayGridView.setOnItemClickListener((parent, view, position, id) -> {
            DateTime mSelectedDate = mWeekAdapter.getItem(position);
            WeekPager.mSelectedDate = mSelectedDate;
            BusProvider.getInstance().post(new Event.OnDateClickEvent(mSelectedDate, Event.TYPE_WEEK));
            BusProvider.getInstance().post(new Event.OnUpdateUi());
        });
    }

    private boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Subscribe
    public void updateSelectedDate(Event.UpdateSelectedDateEvent event) {
        if (!isVisible) {
            return;
        }

        if (event.getType() == Event.TYPE_WEEK) {
            // Example for a week of the 7th to the 13th. If the 13th is selected and direction is
            // 1, the new date is the 14th, one past mWeekEnd, so the page turns forward. If the
            // 5th is selected and direction is 1, the new date is the 6th, one before mWeekStart,
            // but the step is forward, so the page does not turn.
            WeekPager.mSelectedDate = WeekPager.mSelectedDate.plusDays(event.getDirection());
            // turn the page only when the selected date has left this week in the direction it moved
            if ((WeekPager.mSelectedDate.toLocalDate().equals(mWeekEnd.plusDays(1).toLocalDate())
                    || WeekPager.mSelectedDate.toLocalDate().equals(mWeekStart.plusDays(-1).toLocalDate()))
                    && !(WeekPager.mSelectedDate.toLocalDate().equals(mWeekStart.plusDays(-1).toLocalDate()) && event.getDirection() == 1)
                    && !(WeekPager.mSelectedDate.toLocalDate().equals(mWeekEnd.plusDays(1).toLocalDate()) && event.getDirection() == -1)
            ) {
                BusProvider.getInstance().post(new Event.SetCurrentPageEvent(event.getDirection(), Event.TYPE_WEEK));
            }
            // Posted whether or not the page turned, so the grids show the moved selection.
            BusProvider.getInstance().post(new Event.OnUpdateUi());
        }
    }

    /**
     * Not gated by isVisible, so every subscribed week page refreshes, not only the visible one.
     */
    @Subscribe
    public void updateUi(Event.OnUpdateUi event) {
        mWeekAdapter.notifyDataSetChanged();
    }
}
