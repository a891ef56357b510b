/*
 * Pages through weeks for WeekCalendar with a WeekPagerAdapter, starting from the middle page. The
 * adapter is built at construction but given to the pager only in onAttachedToWindow, and a type 1
 * selected-date event rebuilds it around the new date. User swipes reach the adapter through a
 * single page-change listener. Type 1 page events shift the adapter themselves and set isCheck so
 * the listener does not shift it again. The static NUM_OF_PAGES and mSelectedDate are shared
 * across instances, and WeekCalendar reads mSelectedDate on title clicks.
 */
package com.evdanor.itb.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evdanor.itb.common.base.FragmentsActivity;
import com.evdanor.itb.common.eventbus.BusProvider;
import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.ViewPagerFix;
import com.evdanor.itb.widget.calendar.adapter.WeekPagerAdapter;
import com.evdanor.itb.widget.calendar.event.Event;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class WeekPager extends ViewPagerFix {

    private WeekPagerAdapter mAdapter;
    private boolean isCheck;
    /**
     * The current page position
     */
    private int mPosition;
    /**
     * The total number of pages
     */

    public static int NUM_OF_PAGES = 100;

    /**
     * The selected date
     */
    public static DateTime mSelectedDate = DateTime.now();

    public WeekPager(Context context) {
        super(context);
        initialize(null);
    }

    public WeekPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    private int idCheck() {
        int count = 0;
        do {
            count++;
        } while (findViewById(count) != null);
        return count;
    }

    private void initPager(DateTime selectedDateTime) {
        mPosition = NUM_OF_PAGES / 2;
        // The context must be a FragmentsActivity, or this cast throws.
        FragmentManager fm = ((FragmentsActivity) getContext()).getSupportFragmentManager();
        boolean firstInit = mAdapter == null;
        mAdapter = new WeekPagerAdapter(fm, selectedDateTime);
        // The listener is added only on the first build; because it reads the mAdapter field,
        // adapters from later rebuilds are swiped through the same listener.
        if (firstInit) addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!isCheck) {
                    if (position < mPosition) {
                        mAdapter.swipeBack();
                    } else if (position > mPosition) {
                        mAdapter.swipeForward();
                    }
                }
                mPosition = position;
                isCheck = false;
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
        if (mSelectedDate == null) {
            mSelectedDate = new DateTime();
        }
    }

    private void initialize(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WeekCalendar);
            // Without attributes, NUM_OF_PAGES keeps whatever value the last instance left in it.
            NUM_OF_PAGES = typedArray.getInt(R.styleable.WeekCalendar_numOfPages, 100);
            typedArray.recycle();
        }
        setId(idCheck());
        if (!isInEditMode() && mAdapter == null) {
            initPager(DateTime.now());
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applied on every attach, so the pager shows the middle page, for example 50 of 100, once
        // it is in a window.
        if (mAdapter != null) {
            setAdapter(mAdapter);
            setCurrentItem(mPosition);
        }
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void setCurrentPage(Event.SetCurrentPageEvent event) {
        // Type 1 events target this pager; MonthPager takes type 2.
        if (event.getType() == 1) {
            isCheck = true;
            if (event.getDirection() == 1) {
                mAdapter.swipeForward();
            } else {
                mAdapter.swipeBack();
            }
            // The listener sees isCheck and skips its own swipe; direction -1 at page 50 moves to
            // 49.
            setCurrentItem(getCurrentItem() + event.getDirection());
        }
    }


    @Subscribe
    public void setSelectedDate(Event.SetSelectedDateEvent event) {
        if (event.getType() == 1) {
            mSelectedDate = event.getSelectedDate();
            // Rebuilds the adapter around the new date and resets mPosition to the middle page;
            // the new adapter is set at once.
            initPager(mSelectedDate);
            setAdapter(mAdapter);
            setCurrentItem(mPosition);
        }
    }
}
