/*
 * Shows a month calendar picker in a fullscreen, transparent dialog, configured through arguments
 * holding an initial date and a week-start flag. onCreateView builds the view once: a title row
 * with back and forward buttons, a weekday header, a day decorator and a MonthPager sized for the
 * screen. Communication happens over the shared event bus using events tagged with type 2. The
 * fragment posts the selected date and month steps, and from onStart to onStop it receives
 * day-decorate, date-click and week-change events. A date click dismisses the dialog and returns
 * the date to the target fragment through onActivityResult, using the request code captured in
 * setTargetFragment.
 */
package com.evdanor.itb.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evdanor.itb.business.ui.progress.MonthDialogClickListener;
import com.evdanor.itb.common.eventbus.BusProvider;
import com.evdanor.itb.common.utils.DisplayUtils;
import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.calendarMonth.MonthPager;
import com.evdanor.itb.widget.calendarMonth.adapter.CalendarTitleAdapter;
import com.evdanor.itb.widget.calendarMonth.decorator.IDayDecorator;
import com.evdanor.itb.widget.calendarMonth.decorator.MonthDayDecorator;
import com.evdanor.itb.widget.calendarMonth.event.Event;
import com.evdanor.itb.widget.calendarMonth.listener.OnMonthChangeListener;

import de.DeviceUtils;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class MonthDialogFragment extends DialogFragment {
    /**
     * Used both as the argument key for the initial date and as the extra key of the result
     * Intent.
     */
    public static final String DATE_KEY = "date_key";
    private static final String SUNDAY_FIRST_KEY = "sunday_first";

    /**
     * Stays 0 unless setTargetFragment is called. It is passed back to the target with the chosen
     * date.
     */
    private int mRequestCode;
    private Context mContext;

    /**
     * Read from arguments. It is false if the arguments lack the key.
     */
    private boolean isSunDayFirst;

    private LinearLayout rootView;
    private ImageButton ibBack;
    private ImageButton ibForward;
    private TextView tvTitle;
    private GridView gvMonthTitle;
    private CalendarTitleAdapter titleAdapter;
    private IDayDecorator dayDecorator;

    private OnMonthChangeListener mOnMonthChangeListener;

    private DateTime mSelectedDate;

    /**
     * Defaults to the current date with Sunday as the first weekday.
     */
    public static MonthDialogFragment newInstance() {
        return newInstance(DateTime.now(), true);
    }

    /**
     * This method is use for get a month dialog fragment instance.
     *
     * @param selectedDate the default  date to show
     * @param isSunDayFirst is the sun day first in this date dialog when decide the monday day first and sunday day first
     * @return the calendar date picker instance
     */
    public static MonthDialogFragment newInstance(DateTime selectedDate, boolean isSunDayFirst) {
        MonthDialogFragment dialog = new MonthDialogFragment();
        Bundle bundle = new Bundle();
        // Joda DateTime is Serializable, so it travels in the bundle with putSerializable.
        bundle.putSerializable(DATE_KEY, selectedDate);
        bundle.putBoolean(SUNDAY_FIRST_KEY, isSunDayFirst);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getSerializable yields null when the key is absent. In that case the title and
            // selected-date post in onCreateView are skipped.
            mSelectedDate = (DateTime) bundle.getSerializable(DATE_KEY);
            isSunDayFirst = bundle.getBoolean(SUNDAY_FIRST_KEY);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Builds the view hierarchy only on the first call. Later calls reuse the cached root and
        // detach it from its previous parent.
        if (rootView == null) {
            rootView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.calendar_month_layout, container, false);
            ibBack = rootView.findViewById(R.id.ib_calendar_back);
            ibForward = rootView.findViewById(R.id.ib_calendar_forward);
            tvTitle = rootView.findViewById(R.id.tv_calendar_title);
            gvMonthTitle = rootView.findViewById(R.id.gv_calendar_week);
            // Sets the title to the current month. It is overwritten below when an initial date
            // was supplied.
            intiTitleView();

            titleAdapter = new CalendarTitleAdapter(getWeekDayNames());
            gvMonthTitle.setAdapter(titleAdapter);

            int solidCircleColor = ContextCompat.getColor(mContext, R.color.calendar_solid_circle);
            int unUsedDateTextColor = ContextCompat.getColor(mContext, R.color.calendar_text_unselect);
            setDayDecorator(new MonthDayDecorator(mContext, solidCircleColor, -1, -1, 0, unUsedDateTextColor, -1));

            MonthPager monthPager = new MonthPager(mContext, getChildFragmentManager(), true);
            rootView.setBackgroundResource(R.drawable.shape_radius_white);
            // Height is a fixed 240 dp converted to pixels. Width matches the parent, except on
            // large screens, where it is capped at 400 dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(240, mContext));

            if (DeviceUtils.isLargeScreen(mContext)) {
                layoutParams.width = DisplayUtils.dpToPx(400, mContext);
            }
            rootView.addView(monthPager, layoutParams);
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        // Runs on every onCreateView, including reuse, so the title resets to the initial date
        // each time the view is returned.
        if (mSelectedDate != null) {
            tvTitle.setText(mSelectedDate.toString("MMM yyyy", Locale.US));
            // Announces the initial date tagged with type 2, the same tag the subscriber methods
            // below filter on.
            BusProvider.getInstance().post(new Event.SetSelectedDateEvent(mSelectedDate, 2));
        }
        return rootView;
    }

    /**
     * Returns short US weekday names in display order. For example, Sunday-first gives Sun..Sat,
     * and Monday-first gives Mon..Sat, Sun.
     */
    private List<String> getWeekDayNames() {
        List<String> weekDays;
        DateFormatSymbols symbols = DateFormatSymbols.getInstance(Locale.US);
        String[] weekdays = symbols.getShortWeekdays();
        weekDays = new ArrayList<>(Arrays.asList(weekdays));
        // getShortWeekdays is indexed by Calendar day constants 1..7, so element 0 is a
        // placeholder. Removing it leaves Sun..Sat.
        weekDays.remove(0);

        if (!isSunDayFirst) {
            // Moves Sunday from the front to the end for a Monday-first week.
            weekDays.add(weekDays.remove(0));
        }
        return weekDays;
    }

    private void intiTitleView() {
        DateTime currentDate = new DateTime();
        tvTitle.setText(currentDate.toString("MMM yyyy", Locale.US));

        ibBack.setOnClickListener(new MonthDialogClickListener(1));

        ibForward.setOnClickListener(new MonthDialogClickListener(2));
    }

    /**
     * Static entry points. The month change is broadcast on the bus rather than applied here, so
     * no fragment instance is needed.
     */
    public static void onBackClick(View v) {
        postPreviousMonth(v);
    }

    public static void onForwardClick(View v) {
        postNextMonth(v);
    }

    private static void postPreviousMonth(View v) {
        // Posts a delta of -1 tagged with type 2. postNextMonth posts +1 with the same tag.
        BusProvider.getInstance().post(new Event.UpdateSelectedDateEvent(-1, 2));
    }

    private static void postNextMonth(View v) {
        BusProvider.getInstance().post(new Event.UpdateSelectedDateEvent(1, 2));
    }

    private void setDayDecorator(IDayDecorator decorator) {
        this.dayDecorator = decorator;
    }

    @Subscribe
    public void onDayDecorate(Event.OnDayDecorateEvent event) {
        // Ignores events with other type tags and does nothing before a decorator is set.
        if (dayDecorator != null && event.getType() == 2) {
            dayDecorator.decorate(event.getView(), event.getDayTextView(), event.getDateTime(), event.getSelectedDateTime());
        }
    }

    @Subscribe
    public void onDateClick(Event.OnDateClickEvent event) {
        // Dismisses first, then returns the date in an OK result. If no target fragment is set,
        // the date is not delivered anywhere.
        if (event.getType() == 2) {
            dismiss();
            Intent intent = new Intent();
            intent.putExtra(DATE_KEY, event.getDateTime());
            if (getTargetFragment() != null) {
                getTargetFragment().onActivityResult(mRequestCode, Activity.RESULT_OK, intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop pair up, so the subscriber methods fire
        // only while the fragment is started.
        BusProvider.getInstance().register(this);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    @Override
    public void onStop() {
        BusProvider.getInstance().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onWeekChange(Event.OnWeekChange weekChange) {
        // The title follows the first day of the reported week. The optional listener also
        // receives the direction of the change.
        if (weekChange.getChangeType() == 2) {
            DateTime dateTime = weekChange.getFirstDayOfTheWeek();
            tvTitle.setText(dateTime.toString("MMM yyyy", Locale.US));

            if (mOnMonthChangeListener != null) {
                mOnMonthChangeListener.onMonthChange(dateTime, weekChange.isForward());
            }
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.mOnMonthChangeListener = listener;
    }

    @Override
    public void setTargetFragment(@Nullable Fragment fragment, int requestCode) {
        // Keeps the request code so onDateClick can pass it back with the result.
        this.mRequestCode = requestCode;
        super.setTargetFragment(fragment, requestCode);
    }
}
