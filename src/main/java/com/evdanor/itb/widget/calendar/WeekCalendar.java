/*
 * Stacks a month-and-year title, a seven-column row of weekday initials and a WeekPager in a
 * vertical LinearLayout, all built once in the constructor. Styling attributes from XML become a
 * DefaultDayDecorator. While the view is attached, it listens on the event bus for type 1 events
 * from the week pages. Date clicks and week changes update the title and reach the registered
 * listeners, and decorate requests go to the day decorator. setSelectedDate and the balance
 * methods work the other way, posting events that the pager and the day views respond to.
 */
package com.evdanor.itb.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.TypefaceCompat;

import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.WeekStartDay;
import com.evdanor.itb.common.eventbus.BusProvider;
import com.evdanor.itb.common.UserManager;
import com.evdanor.itb.common.utils.DisplayUtils;
import com.evdanor.itb.common.utils.ClickThrottle;
import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.calendar.adapter.CalendarTitleAdapter;
import com.evdanor.itb.widget.calendar.decorator.DefaultDayDecorator;
import com.evdanor.itb.widget.calendar.decorator.IDayDecorator;
import com.evdanor.itb.widget.calendar.event.Event;
import com.evdanor.itb.widget.calendar.listener.OnDateClickListener;
import com.evdanor.itb.widget.calendar.listener.OnWeekChangeListener;
import com.evdanor.itb.widget.calendar.listener.OnWeekTitleClickListener;
import com.qmuiteam.qmui.util.QMUIDeviceHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class WeekCalendar extends LinearLayout {
    private static final String TAG = "WeekCalendarTAG";

    /**
     * the listeners
     */
    private OnDateClickListener mOnDateClickListener;
    private OnWeekChangeListener mOnWeekChangeListener;
    private OnWeekTitleClickListener mOnWeekTitleClickListener;
    /**
     * the views
     */

    private GridView gvWeekTitle;
    /**
     * Kept so setSelectedDate can replace the weekday initials after the week start day changes.
     */
    private CalendarTitleAdapter mTitleAdapter;
    private TextView tvTitle;

    private Context mContext;

    /**
     * the decorator that decorates the day view
     */

    private IDayDecorator dayDecorator;

    /**
     * whether the device is a tablet or a phone
     */

    private boolean isTablet;

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        if (attrs != null) {
            initAttrs(attrs);
        }

        // Must be known before initViewLayout, which uses it for the title and pager top margins.
        isTablet = QMUIDeviceHelper.isTablet(context);
        initViewLayout(attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    private GridView getDaysNames() {
        gvWeekTitle = new GridView(getContext());
        // An empty StateListDrawable draws nothing, so tapped weekday initials show no selection
        // highlight.
        gvWeekTitle.setSelector(new StateListDrawable());
        gvWeekTitle.setNumColumns(7);
        mTitleAdapter = new CalendarTitleAdapter(getWeekDayNames());
        gvWeekTitle.setAdapter(mTitleAdapter);
        return gvWeekTitle;
    }

    private TextView getTitleView() {

        tvTitle = new TextView(getContext());
        tvTitle.setTextSize(13);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_text_title));
        tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        Typeface typeface = TypefaceCompat.createFromResourcesFontFile(getContext(), getResources(), R.font.avenir_medium, "", 0);
        tvTitle.setTypeface(typeface);
        tvTitle.setPadding(0, DisplayUtils.dpToPx(8, getContext()), 0, DisplayUtils.dpToPx(4, getContext()));

        DateTime dateTime = new DateTime();
        // Starts on the current month, formatted with US English month abbreviations whatever the
        // device locale.
        tvTitle.setText(dateTime.toString("MMM yyyy", Locale.US));
        // Taps closer than 500 ms apart are dropped; the listener receives the shared
        // WeekPager.mSelectedDate, not the month shown in the title.
        ClickThrottle.setThrottledClickListener(tvTitle, 500L, v -> {
            if (mOnWeekTitleClickListener != null) {
                mOnWeekTitleClickListener.onWeekTitleClick(WeekPager.mSelectedDate);
            }
        });
        return tvTitle;
    }

    private List<String> getWeekDayNames() {
        DateFormatSymbols symbols = DateFormatSymbols.getInstance(Locale.US);
        String[] weekday = symbols.getShortWeekdays();
        List<String> daysStr = new ArrayList<>(Arrays.asList(weekday));
        // getShortWeekdays is indexed by Calendar day constants, so index 0 holds no day; removing
        // it leaves Sunday through Saturday at positions 0 to 6.
        daysStr.remove(0);
        User user = UserManager.getInstance().getUser();
        // Without a current user the week starts on Sunday.
        WeekStartDay day = user != null ? user.weekStartDay : WeekStartDay.SUNDAY;
        List<String> titleName = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Rotates the names by the start day's value and wraps once. With a value of 1, i = 0
            // gives Mon and i = 6 gives 7, wrapped to 0, Sun. The value must stay within 0 to 6
            // for the index to remain in range.
            int position = i + day.dayValue();
            if (position >= 7) {
                position -= 7;
            }
            // Only the first letter is kept, so Tuesday and Thursday both show T.
            titleName.add(daysStr.get(position).substring(0, 1));
        }
        return titleName;
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.WeekCalendar);
        @ColorInt int selectedBgColor = ta.getColor(R.styleable.WeekCalendar_selectedBgColor, ContextCompat.getColor(getContext(), R.color.calendar_solid_circle));
        @ColorInt int selectedTextColor = ta.getColor(R.styleable.WeekCalendar_selectedTextColor, Color.WHITE);
        // Sizes missing from XML come back as -1 and are passed to the decorator unchanged.
        float selectedTextSize = ta.getDimension(R.styleable.WeekCalendar_selectedTextSize, -1.0F);
        @ColorInt int daysBgColor = ta.getColor(R.styleable.WeekCalendar_daysBgColor, Color.TRANSPARENT);
        @ColorInt int daysTextColor = ta.getColor(R.styleable.WeekCalendar_daysTextColor, ContextCompat.getColor(getContext(), R.color.calendar_text_unselect));
        float daysTextSize = ta.getDimension(R.styleable.WeekCalendar_daysTextSize, -1.0F);
        ta.recycle();

        // The decorator is created here, before initViewLayout adds any day views.
        setDayDecorator(new DefaultDayDecorator(getContext(), selectedBgColor, selectedTextColor, selectedTextSize, daysBgColor, daysTextColor, daysTextSize));

    }

    private void initViewLayout(AttributeSet attrs) {

        /* Title View */
        tvTitle = getTitleView();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = isTablet ? QMUIDisplayHelper.dp2px(mContext, 3) : 0;
        addView(tvTitle, params);

        /* Days Name View */
        gvWeekTitle = getDaysNames();
        addView(gvWeekTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        /* Weeks View */
        WeekPager weekPager = new WeekPager(getContext(), attrs);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Tablets get 6 dp above the pager and phones 2 dp.
        params.topMargin = QMUIDisplayHelper.dp2px(mContext, isTablet ? 6 : 2);
        addView(weekPager, params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment and is undone in onDetachedFromWindow, so a
        // detached calendar receives no bus events.
        BusProvider.getInstance().register(this);
    }

    @Subscribe
    public void onDateClick(Event.OnDateClickEvent event) {
        // Only type 1 events from the week view are handled; without a date listener, even the
        // title stays unchanged.
        if (mOnDateClickListener != null && event.getType() == 1) {
            tvTitle.setText(event.getDateTime().toString("MMM yyyy", Locale.US));
            mOnDateClickListener.onDateClick(event.getDateTime());
        }

    }

    @Subscribe
    public void onDayDecorate(Event.OnDayDecorateEvent event) {
        if (dayDecorator != null && event.getType() == 1) {
            dayDecorator.decorate(event.getView(), event.getDayTextView(), event.getDateTime(), event.getSelectedDateTime());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onWeekChange(Event.OnWeekChange event) {
        // The title follows the first day of the new week, so a week spanning two months shows the
        // earlier month.
        if (event.getChangeType() == 1) {
            DateTime firstDayOfTheWeek = event.getFirstDayOfTheWeek();
            tvTitle.setText(firstDayOfTheWeek.toString("MMM yyyy", Locale.US));
            if (mOnWeekChangeListener != null) {
                mOnWeekChangeListener.onWeekChange(firstDayOfTheWeek, event.isForward());
            }

        }
    }

    /**
     * Copies each key and flag into the static IDayDecorator.balanceCollection that all decorators
     * share; a null array skips the merge but still posts OnUpdateUi to redraw.
     */
    public void putListBalanceData(SparseBooleanArray balanceData) {
        if (balanceData != null) {
            for (int i = 0; i < balanceData.size(); i++) {
                int key = balanceData.keyAt(i);
                boolean hasBalance = balanceData.valueAt(i);
                IDayDecorator.balanceCollection.put(key, hasBalance);
            }
        }
        BusProvider.getInstance().post(new Event.OnUpdateUi());
    }

    public void putSingleBalanceData(DateTime dateTime, boolean hasBalance) {
        // Keyed by the day's position in its year, 1 to 366; a UI refresh is posted after every
        // single update.
        int dayOfYear = dateTime.getDayOfYear();
        IDayDecorator.balanceCollection.put(dayOfYear, hasBalance);
        BusProvider.getInstance().post(new Event.OnUpdateUi());
    }

    public void setDayDecorator(IDayDecorator dayDecorator) {
        this.dayDecorator = dayDecorator;
    }

    public void setOnDateClickListener(OnDateClickListener onDateClickListener) {
        mOnDateClickListener = onDateClickListener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener onWeekChangeListener) {
        mOnWeekChangeListener = onWeekChangeListener;
    }

    public void setOnWeekTitleClickListener(OnWeekTitleClickListener mOnWeekTitleClickListener) {
        this.mOnWeekTitleClickListener = mOnWeekTitleClickListener;
    }

    /**
     * The weekday initials are recomputed from the current user's start day. The type 1 event then
     * makes WeekPager rebuild its adapter around dateTime.
     */
    public void setSelectedDate(DateTime dateTime) {
        tvTitle.setText(dateTime.toString("MMM yyyy", Locale.US));
        mTitleAdapter.setWeekDays(getWeekDayNames());
        BusProvider.getInstance().post(new Event.SetSelectedDateEvent(dateTime, 1));
    }

}
