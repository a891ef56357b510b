/*
 * Pages through months with a MonthPagerAdapter, starting at the middle page so the user can swipe
 * either way. User swipes reach the adapter through the page-change listener, which compares the
 * new page with mPosition and calls swipeBack or swipeForward. Bus events of type 2 either move
 * the pager or rebuild it around a new date. isCheck carries state from setCurrentPage to that
 * listener, and the static NUM_OF_PAGES and mSelectedDate are shared by every MonthPager instance.
 */
package com.evdanor.itb.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evdanor.itb.common.eventbus.BusProvider;
import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.calendar.adapter.MonthPagerAdapter;
import com.evdanor.itb.widget.calendar.event.Event;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class MonthPager extends ViewPager {

    private MonthPagerAdapter mAdapter;
    /**
     * Set by setCurrentPage just before it moves the pager, so the page-change listener does not
     * swipe the adapter a second time; the listener clears it after each selection.
     */
    private boolean isCheck;
    private FragmentManager mFragmentManager;
    /**
     * The current page position
     */
    private int mPosition;
    /**
     * The total number of pages
     */

    public static int NUM_OF_PAGES = 100;

    private boolean isSunDayFirst;

    /**
     * Records bus registration so onAttachedToWindow does not register again after initialize
     * already has.
     */
    private boolean mRegistered;

    /**
     * The selected date
     */
    public static DateTime mSelectedDate = DateTime.now();

    public MonthPager(Context context) {
        super(context);
        initialize(null);
    }

    public MonthPager(Context context, AttributeSet attrs, boolean isSunDayFirst) {
        super(context, attrs);
        this.isSunDayFirst = isSunDayFirst;
        initialize(attrs);

    }

    public MonthPager(Context context, FragmentManager fragmentManager, boolean isSunDayFirst) {
        super(context);
        mFragmentManager = fragmentManager;
        this.isSunDayFirst = isSunDayFirst;
        initialize(null);
    }

    /**
     * Counts up from 1 and returns the first id that findViewById does not resolve in this view or
     * its children.
     */
    private int idCheck() {
        int count = 0;
        do {
            count++;
        } while (findViewById(count) != null);
        return count;
    }

    private void initPager(DateTime selectedDateTime) {
        // Centre page: 150 pages gives 75, and the XML default of 100 gives 50.
        mPosition = NUM_OF_PAGES / 2;
        if (mFragmentManager == null) {
            // When the constructor supplied no FragmentManager, the context must be an
            // AppCompatActivity or this cast throws.
            mFragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        }
        mAdapter = new MonthPagerAdapter(mFragmentManager, selectedDateTime, isSunDayFirst);
        setAdapter(mAdapter);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For a user swipe from 75 to 76 the adapter is shifted forward here; selecting
                // the same page again shifts nothing.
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
        setCurrentItem(mPosition);
        if (mSelectedDate == null) {
            mSelectedDate = DateTime.now();
        }
    }

    private void initialize(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WeekCalendar);
            NUM_OF_PAGES = typedArray.getInt(R.styleable.WeekCalendar_numOfPages, 100);
            typedArray.recycle();
        } else {
            // Constructors without attributes set 150 pages, and this overwrites the static value
            // for all instances.
            NUM_OF_PAGES = 150;
        }
        setId(idCheck());
        if (!isInEditMode()) {
            initPager(DateTime.now());
            BusProvider.getInstance().register(this);
            mRegistered = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode() && !mRegistered) {
            BusProvider.getInstance().register(this);
            mRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusProvider.getInstance().unregister(this);
        mRegistered = false;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Posted so the adapter refresh runs after the superclass has applied the restored state.
        post(() -> {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe
    public void setCurrentPage(Event.SetCurrentPageEvent event) {
        // Type 2 events belong to this pager; WeekPager handles type 1.
        if (event.getType() == 2) {
            isCheck = true;
            // Any direction other than 1 swipes back, while the index still moves by the
            // direction, so direction -1 at page 75 lands on 74.
            if (event.getDirection() == 1) {
                mAdapter.swipeForward();
            } else {
                mAdapter.swipeBack();
            }
            setCurrentItem(getCurrentItem() + event.getDirection());
        }
    }

    @Subscribe
    public void setSelectedDate(Event.SetSelectedDateEvent event) {
        if (event.getType() == 2) {
            mSelectedDate = event.getSelectedDate();
            // Rebuilds the adapter around the new date and returns to the middle page.
            initPager(mSelectedDate);
        }
    }
}
