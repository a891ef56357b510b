/*
 * A ViewPager of month pages whose window of NUM_OF_PAGES fragments starts in the middle, so the
 * user can swipe both ways from the starting month. Page changes flow into MonthPagerAdapter,
 * which moves its month and posts a change event on the bus. The pager also listens on the bus for
 * requests to step one month or jump to a date. NUM_OF_PAGES and mSelectedDate are static, so
 * every instance and the adapters share them, and NUM_OF_PAGES must be set before the adapter is
 * built. The view registers on the bus when initialised and unregisters on detach.
 */
package com.evdanor.itb.widget.calendarMonth;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evdanor.itb.common.eventbus.BusProvider;
import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.calendarMonth.adapter.MonthPagerAdapter;
import com.evdanor.itb.widget.calendarMonth.event.Event;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class MonthPager extends ViewPager {

    /**
     * Set in initialize: from the numOfPages attribute (default 100) when inflated with
     * attributes, otherwise 150.
     */
    public static int NUM_OF_PAGES = 100;
    /**
     * Read by MonthRecyclerAdapter when it decorates each day cell.
     */
    public static DateTime mSelectedDate = DateTime.now();

    private int mPosition;
    private MonthPagerAdapter mAdapter;
    private FragmentManager mFragmentManager;
    /**
     * True while a bus-driven page change is in flight, so onPageSelected does not move the
     * adapter's month a second time.
     */
    private boolean isCheck;
    private boolean isSunDayFirst;

    public MonthPager(Context context, FragmentManager fragmentManager, boolean isSundayFirst) {
        super(context);
        mFragmentManager = fragmentManager;
        this.isSunDayFirst = isSundayFirst;
        initialize(null);
    }

    public MonthPager(Context context) {
        super(context);
        initialize(null);
    }

    public MonthPager(Context context, AttributeSet attrs, boolean isSundayFirst) {
        super(context, attrs);
        this.isSunDayFirst = isSundayFirst;
        initialize(attrs);
    }

    // Returns the first view id not yet used in this hierarchy
    private int idCheck() {
        int i = 0;
        while (findViewById(++i) != null) ;
        return i;
    }

    private void initPager(DateTime date) {
        // Starts centred, for example at page 75 of 150, so there is room to swipe in both
        // directions.
        mPosition = NUM_OF_PAGES / 2;

        // When no manager was injected, the context must be an AppCompatActivity or the cast
        // throws.
        if (mFragmentManager == null)
            mFragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();

        mAdapter = new MonthPagerAdapter(mFragmentManager, date, isSunDayFirst);
        setAdapter(mAdapter);

        // 添加 OnPageChangeListener
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!isCheck) {
                    // The direction is inferred from the previous position: a move from 75 to 74
                    // is one month back.
                    if (position < mPosition)
                        mAdapter.swipeBack();
                    else if (position > mPosition)
                        mAdapter.swipeForward();
                }

                mPosition = position;
                isCheck = false;
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);

        setCurrentItem(mPosition);
        if (mSelectedDate == null)
            mSelectedDate = DateTime.now();
    }

    private void initialize(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.WeekCalendar);
            NUM_OF_PAGES = ta.getInt(R.styleable.WeekCalendar_numOfPages, 100);
            ta.recycle();
        } else {
            NUM_OF_PAGES = 150;
        }
        setId(idCheck());
        if (isInEditMode()) return;
        initPager(DateTime.now());
        BusProvider.getInstance().register(this);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Posted so it runs after the restore completes. Because the adapter reports every item as
        // POSITION_NONE, this rebuilds all loaded month fragments.
        post(() -> {
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        });
    }

    @Subscribe
    public void setCurrentPage(Event.SetCurrentPageEvent event) {
        // Type 2 marks events meant for the month calendar, and all other types are ignored.
        if (event.getType() != 2)
            return;
        // The adapter is moved here, so isCheck stops onPageSelected from moving it again. A
        // direction of 1 goes forward and any other value goes back, and the page index shifts by
        // the direction value itself.
        isCheck = true;

        if (event.getDirection() == 1)
            mAdapter.swipeForward();
        else
            mAdapter.swipeBack();
        setCurrentItem(getCurrentItem() + event.getDirection());
    }

    @Subscribe
    public void setSelectedDate(Event.SetSelectedDateEvent event) {
        if (event.getType() != 2)
            return;
        // Rebuilds the pager centred on the chosen date.
        mSelectedDate = event.getSelectedDate();
        initPager(mSelectedDate);
    }
}
