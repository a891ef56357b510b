/*
 * Shows one month as a seven-column grid of day cells. onCreateView reads the month and the
 * week-start flag from the arguments, builds a list of DateTimes preceded by null padding cells,
 * and hands it to a MonthRecyclerAdapter. The fragment listens on the event bus between onStart
 * and onStop. A tap posts a click event and stores the date in the static
 * MonthPager.mSelectedDate. A month-navigation event shifts that same static date when this
 * fragment is visible.
 */
package com.evdanor.itb.widget.calendarMonth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.common.eventbus.BusProvider;
import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.calendarMonth.MonthPager;
import com.evdanor.itb.widget.calendarMonth.adapter.MonthRecyclerAdapter;
import com.evdanor.itb.widget.calendarMonth.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class MonthFragment extends Fragment {
    public static String DATE_KEY = "date_key";
    public static String SUNDAY_FIRST_KEY = "sunday_first";
    private List<DateTime> mMonthDays = new ArrayList<>();
    private RecyclerView rvView;
    private MonthRecyclerAdapter mMonthAdapter;

    private boolean isVisible;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calendar_fragment_month, container, false);

        initBundle();
        initView(view);

        return view;
    }

    @Override
    public void onStart() {
        BusProvider.getInstance().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        BusProvider.getInstance().unregister(this);
        super.onStop();
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initBundle() {
        Bundle args = getArguments();
        if (args != null) {
            DateTime dt = (DateTime) args.getSerializable(DATE_KEY);
            boolean isSundayFirst = args.getBoolean(SUNDAY_FIRST_KEY, true);
            // An absent flag defaults to Sunday first. The offset turns the Joda weekday (Monday 1
            // to Sunday 7) into a column for a Sunday-first or Monday-first week.
            int firstDayOfWeek = isSundayFirst ? 1 : 0;
            DateTime firstDayOfMonth = dt != null ? dt.withDayOfMonth(1) : null;
            DateTime lastDayOfMonth = dt != null ? dt.dayOfMonth().withMaximumValue() : null;
            // Cleared because onCreateView can run again on the same fragment instance, which
            // would otherwise append the month a second time.
            mMonthDays.clear();
            int firstDayPos = 0;
            if (firstDayOfMonth != null) {
                int firstDayValueOfWeek = firstDayOfMonth.getDayOfWeek();
                // Example, Sunday first, with the month starting on Wednesday (3): (3 + 1 - 1) % 7
                // + 1 = 4, which the decrement below turns into 3 blank cells. A month starting on
                // Sunday gives 7 % 7 + 1 = 1, so no blank cells.
                firstDayPos = (firstDayValueOfWeek + firstDayOfWeek - 1) % 7 + 1;
            }
            // With no date, firstDayPos becomes -1 and no padding is added; day is then 0, so the
            // list stays empty.
            firstDayPos = firstDayPos - 1;
            // Leading empty cells before the first day of the month
            if (firstDayPos > 0) {
                for (int i = 0; i < firstDayPos; i++) {
                    mMonthDays.add(null);
                }
            }
            int day = lastDayOfMonth != null ? lastDayOfMonth.getDayOfMonth() : 0;
            for (int i = 0; i < day; i++) {
                // Each entry keeps the time of day and zone of the argument date; only the day of
                // month changes.
                mMonthDays.add(lastDayOfMonth.withDayOfMonth(i + 1));
            }
        }
    }

    private void initView(View view) {
        rvView = view.findViewById(R.id.rv_calendar_day);
        mMonthAdapter = new MonthRecyclerAdapter(mMonthDays);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 7);
        rvView.setLayoutManager(mLayoutManager);
        rvView.setAdapter(mMonthAdapter);

        mMonthAdapter.setOnItemClickListener(this::handleDateClick);
    }

    @Subscribe
    public void updateSelectedDate(Event.UpdateSelectedDateEvent event) {
        // isVisible starts false and is set only through setUserVisibleHint, so a fragment that
        // never gets a hint ignores navigation.
        if (isVisible && event.getType() == Event.TYPE_MONTH) {
            // Joda clamps the day to the target month's length; for example, January 31 plus 1
            // month gives the last day of February.
            MonthPager.mSelectedDate = MonthPager.mSelectedDate.plusMonths(event.getDirection());
            BusProvider.getInstance().post(new Event.SetCurrentPageEvent(event.getDirection(), Event.TYPE_MONTH));
        }
    }

    private void handleDateClick(DateTime selectDate) {
        BusProvider.getInstance().post(new Event.OnDateClickEvent(selectDate, Event.TYPE_MONTH));
        MonthPager.mSelectedDate = selectDate;
        // Rebinds every cell so that both the previous and the new selection can be restyled.
        mMonthAdapter.notifyDataSetChanged();
    }
}
