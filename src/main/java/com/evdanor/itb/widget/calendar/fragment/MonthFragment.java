/*
 * Shows one month as a seven-column grid of day cells. onCreateView reads the month date and
 * week-start flag from the arguments, then builds a list of leading nulls for blank cells followed
 * by every day of the month. That list is handed to the adapter. Taps and bus events both write
 * the shared static MonthPager.mSelectedDate. The fragment hears bus events only between onStart
 * and onStop and acts on date steps only while visible.
 */
package com.evdanor.itb.widget.calendar.fragment;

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
import com.evdanor.itb.widget.calendar.MonthPager;
import com.evdanor.itb.widget.calendar.adapter.MonthRecyclerAdapter;
import com.evdanor.itb.widget.calendar.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class MonthFragment extends Fragment {

    public static String DATE_KEY = "date_key";
    public static String SUNDAY_FIRST_KEY = "sunday_first";

    private RecyclerView rvView;
    private MonthRecyclerAdapter mMonthAdapter;

    /**
     * The adapter holds this same list, so filling it decides what the grid shows. Null entries
     * are blank cells.
     */
    private List<DateTime> mMonthDays = new ArrayList<>();

    // Construct the view
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.calendar_fragment_month, parent, false);

        // initBundle must run before initView, because initView creates the adapter over the list
        // initBundle fills.
        initBundle();
        initView(v);

        return v;
    }

    private void initBundle() {
        if (getArguments() != null) {
            DateTime date = (DateTime) getArguments().getSerializable(DATE_KEY);
            int firstOfWeek = 0;

            DateTime firstDayOfTheMonth = null;
            DateTime lastDayOfTheMonth = null;
            int dayOfWeek = 0;

            // The flag defaults to true, so when it is missing, weeks start on Sunday.
            if (getArguments().getBoolean(SUNDAY_FIRST_KEY, true)) {
                firstOfWeek = 1;
            }
            if (date != null) {
                firstDayOfTheMonth = date.withDayOfMonth(1);
                lastDayOfTheMonth = date.dayOfMonth().withMaximumValue();
            }

            // The list is cleared first because onCreateView can run again on the same instance,
            // which would otherwise append the month a second time.
            mMonthDays.clear();

            if (firstDayOfTheMonth != null) {
                // 1-based column of the first day in a row that starts on Sunday or Monday
                dayOfWeek = (firstDayOfTheMonth.getDayOfWeek() + firstOfWeek - 1) % 7 + 1;
            }

            // Joda numbers Monday 1 to Sunday 7. With Sunday first, a month starting on Wednesday
            // (3) lands in column 4 with three blanks. With Monday first, a month starting on
            // Sunday lands in column 7 with six blanks. With no date, dayOfWeek stays 0, so
            // emptyCells is -1 and no blanks are added.
            int emptyCells = dayOfWeek - 1;
            if (emptyCells > 0) {
                for (int i = 0; i < emptyCells; i++) {
                    mMonthDays.add(null);
                }
            }
            // Each built day keeps the time of day and zone of the passed date. With no date the
            // loop runs zero times and the list stays empty.
            int daysInMonth = lastDayOfTheMonth != null ? lastDayOfTheMonth.getDayOfMonth() : 0;
            for (int i = 0; i < daysInMonth; i++) {
                mMonthDays.add(lastDayOfTheMonth.withDayOfMonth(i + 1));
            }
        }
    }

    private void initView(View view) {
            rvView = view.findViewById(R.id.rv_calendar_day);
            mMonthAdapter = new MonthRecyclerAdapter(mMonthDays);
            // Seven columns make each row one week, aligned by the leading blanks.
            rvView.setLayoutManager(new GridLayoutManager(getContext(), 7));
            rvView.setAdapter(mMonthAdapter);
        // The event carries the tapped date itself. The static selected date is assigned only
        // after posting, and the refresh then redraws this grid.
        mMonthAdapter.setOnItemClickListener(mSelectedDate -> {
            BusProvider.getInstance().post(new Event.OnDateClickEvent(mSelectedDate, Event.TYPE_MONTH));
            MonthPager.mSelectedDate = mSelectedDate;
            mMonthAdapter.notifyDataSetChanged();
        });
    }

    private boolean isVisible;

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

    /**
     * Records this page's visibility hint for updateSelectedDate. Pages that are started and
     * subscribed but hidden therefore do not each step the shared date.
     */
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

        if (event.getType() == Event.TYPE_MONTH) {
            // plusMonths clamps to the last valid day, so January 31 plus 1 becomes February 28,
            // or 29 in a leap year. The page is then turned by the same direction.
            MonthPager.mSelectedDate = MonthPager.mSelectedDate.plusMonths(event.getDirection());
            BusProvider.getInstance().post(new Event.SetCurrentPageEvent(event.getDirection(), Event.TYPE_MONTH));
        }
    }
}
