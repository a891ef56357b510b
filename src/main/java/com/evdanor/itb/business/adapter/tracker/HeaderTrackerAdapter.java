/*
 * Renders the single header row of the tracker list: a daily-remaining figure with an arc,
 * activity and weekly counters, one of three secondary progress bars, a streaks view and a week
 * calendar. Callers store user, dateTime, balance and date in the public fields, or push data
 * through updateUserViews and updateBalanceViews. bindItem caches the row's views in fields,
 * applies whatever data is already stored, and wires throttled clicks and calendar listeners to
 * HeaderTrackerCallback with indexes 0 to 7. Both update methods return early until bindItem has
 * cached the views, so data arriving before the first bind only shows once the row is bound.
 */
package com.evdanor.itb.business.adapter.tracker;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.ActivityAllowance;
import com.evdanor.itb.common.db.enums.ExtraAllowanceType;
import com.evdanor.itb.common.db.enums.SecondaryMetric;
import com.evdanor.itb.common.entities.Balance;
import com.evdanor.itb.common.utils.NutritionHelper;
import com.evdanor.itb.common.utils.ClickThrottle;
import com.evdanor.itb.widget.calendarWeek.WeekCalendar2;
import com.evdanor.itb.widget.progress.ArcProgressBar;
import com.evdanor.itb.widget.progress.CaloriesAndMacrosProgressBar;
import com.evdanor.itb.widget.progress.LineProgressBar;
import com.evdanor.itb.widget.progress.MacrosProgressBar;

import tracker.HeaderListener;
import com.evdanor.itb.business.ui.home.StreakComposeView;
import com.facebook.internal.l_2;
import com.quabetro.streaks.StreaksViewModel;

import app.tracker.callbacks.HeaderTrackerCallback;

import layout.DefaultLayoutParams;

import java.time.LocalDate;

import org.joda.time.DateTime;

public class HeaderTrackerAdapter extends BaseDelegateAdapter<String> {

    public HeaderListener headerListener;
    public StreakComposeView streakView;
    /**
     * Handed to the streak view on every bind, so it must be assigned before the row is bound for
     * the streak view to receive it.
     */
    public StreaksViewModel streaksViewModel;

    /**
     * The view fields stay null until bindItem runs; the update methods use that to detect an
     * unbound row.
     */
    public ArcProgressBar arcProgressBar;
    public LineProgressBar lineProgressBar;
    public MacrosProgressBar macrosProgressBar;
    public CaloriesAndMacrosProgressBar caloriesAndMacrosProgressBar;
    public WeekCalendar2 weekCalendar;
    public TextView activityCountView;
    public TextView activityNameView;
    public TextView dailyCountView;
    public TextView dailyNameView;
    public TextView weeklyCountView;
    public TextView weeklyNameView;


    /**
     * Read by bindItem to fill a freshly bound row; user and dateTime are also written by
     * updateUserViews, while balance and date are only ever assigned by the caller.
     */
    public User user;
    public DateTime dateTime;
    public Balance balance;
    /**
     * Together with user.weekStartDay, this sets the calendar's initial date on bind.
     */
    public LocalDate date;


    public HeaderTrackerAdapter(DefaultLayoutParams layoutParams, Context mContext) {
        super(layoutParams, mContext);
    }

    public void setOnHeaderListener(HeaderListener listener) {
        this.headerListener = listener;
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the layout matches
        // getItemLayoutId.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tracker_header, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        // The header always contributes exactly one row, whatever items holds.
        return 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Fixed type 90 for the header, distinct from the types of the other tracker adapters here
        // (55, 30, 40, 70, 80, 130).
        return 90;
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_tracker_header;
    }

    @Override
    public final void bindItem(RecyclerViewHolder holder, int position, int viewType) {
        // Views are looked up again on every bind, so the fields always point at the currently
        // bound row rather than at a recycled one.
        activityCountView = (TextView) holder.findView(R.id.tv_activity_count);
        activityNameView = (TextView) holder.findView(R.id.tv_name_activity);
        dailyCountView = (TextView) holder.findView(R.id.tv_daily_count);
        dailyNameView = (TextView) holder.findView(R.id.tv_name_daily);
        weeklyCountView = (TextView) holder.findView(R.id.tv_weekly_count);
        weeklyNameView = (TextView) holder.findView(R.id.tv_name_weekly);
        arcProgressBar = (ArcProgressBar) holder.findView(R.id.apb_progress_bar);
        lineProgressBar = (LineProgressBar) holder.findView(R.id.lpb_progress_bar);
        macrosProgressBar = (MacrosProgressBar) holder.findView(R.id.mpb_progress_bar);
        caloriesAndMacrosProgressBar = (CaloriesAndMacrosProgressBar) holder.findView(R.id.cam_progress_bar);
        weekCalendar = (WeekCalendar2) holder.findView(R.id.wc_calendar_week);
        streakView = (StreakComposeView) holder.findView(R.id.streaks_view);
        // Listener and view model are reattached on each bind because the row's views may be new.
        streakView.setListener(new l_2(this));
        streakView.setViewModel(streaksViewModel);

        // With no user yet, the streak view keeps whatever visibility the layout or an earlier
        // bind gave it.
        if (user != null) {
            streakView.setVisibility(user.isShowStreaks ? View.VISIBLE : View.GONE);
        }

        // Each update runs only when its data is present; otherwise those views keep their
        // previous contents until the next bind or update call.
        if (user != null && dateTime != null) {
            updateUserViews(user, dateTime);
        }
        if (user != null && balance != null) {
            updateBalanceViews(user, balance);
        }

        // Indexes 0 to 5 tell HeaderTrackerCallback which of the six count and label texts was
        // tapped; each is registered through ClickThrottle.
        ClickThrottle.subscribeThrottledClicks(activityCountView, new HeaderTrackerCallback(this, 0));
        ClickThrottle.subscribeThrottledClicks(activityNameView, new HeaderTrackerCallback(this, 1));
        ClickThrottle.subscribeThrottledClicks(dailyCountView, new HeaderTrackerCallback(this, 2));
        ClickThrottle.subscribeThrottledClicks(dailyNameView, new HeaderTrackerCallback(this, 3));
        ClickThrottle.subscribeThrottledClicks(weeklyCountView, new HeaderTrackerCallback(this, 4));
        ClickThrottle.subscribeThrottledClicks(weeklyNameView, new HeaderTrackerCallback(this, 5));

        // Init WeekCalendar
        weekCalendar.setOnDateClickListener(new HeaderTrackerCallback(this, 6));
        // Date taps use index 6 and week changes index 7 on the same callback type.
        weekCalendar.setOnWeekChangeListener(new HeaderTrackerCallback(this, 7));
        // The initial date needs both the stored date and the user, because the week's first day
        // comes from user.weekStartDay.
        if (date != null && user != null) {
            weekCalendar.initialDate(date, user.weekStartDay);
        }
    }

    /**
     * Returns early when there is no user or the row is not bound yet (weeklyNameView is still
     * null); balance is not stored here, so a later bind only shows it if the caller also set the
     * balance field.
     */
    public final void updateBalanceViews(User user, Balance balance) {
        if (user == null || weeklyNameView == null) {
            return;
        }

        // For a calories-able plan the weekly slot is repurposed to show dailyConsumed and the
        // activity slot shows activityEarned; otherwise the weekly slot shows weeklyRemaining.
        if (user.getLossPlan().isCaloriesAble()) {
            weeklyCountView.setText(NutritionHelper.formatQuantity(balance.dailyConsumed, user.isUseDecimals));
            activityCountView.setText(NutritionHelper.formatQuantity(balance.activityEarned, user.isUseDecimals));
            weeklyNameView.setText(R.string.daily_consumed);
            activityNameView.setText(R.string.daily_activity);
        } else {
            weeklyNameView.setText(R.string.weekly_remaining);
            weeklyCountView.setText(NutritionHelper.formatQuantity(balance.weeklyRemaining, user.isUseDecimals));
            // Earned activity is shown only when the allowance method is NOT_USED and the extra
            // allowance order is not MANUAL; any other combination shows activityRemaining.
            if (user.atyAllowanceMethod == ActivityAllowance.NOT_USED && user.extraAllowanceOrder != ExtraAllowanceType.MANUAL) {
                activityNameView.setText(R.string.activity_earned);
                activityCountView.setText(NutritionHelper.formatQuantity(balance.activityEarned, user.isUseDecimals));
            } else {
                activityNameView.setText(R.string.activity_remaining);
                activityCountView.setText(NutritionHelper.formatQuantity(balance.activityRemaining, user.isUseDecimals));
            }
        }

        String text = NutritionHelper.formatQuantity(balance.dailyRemaining, user.isUseDecimals);
        dailyCountView.setText(text);
        // Long figures drop from 40sp to 32sp: a formatted "1250" has length 4 and gets 32sp,
        // while "850" has length 3 and keeps 40sp.
        if (text.length() >= 4) {
            dailyCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        } else {
            dailyCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        }

        // The arc draws dailyConsumed against dailyAllowance for the day.
        arcProgressBar.setProgressData(balance.dailyAllowance, balance.dailyConsumed, true, user.isUseDecimals);

        if (lineProgressBar != null) {
            // checkAllowanceValue runs before any user allowance below is read.
            user.checkAllowanceValue();
            if (user.getSecondaryMetric() == SecondaryMetric.CALORIES) {
                // Allowance and consumed calories are rounded to scale 0 and then cast to int for
                // the line bar.
                lineProgressBar.setProgresssData((int) NutritionHelper.roundToScale(user.caloriesAllowance, 0),
                        (int) NutritionHelper.roundToScale(balance.caloriesConsumed, 0));
            } else if (user.getSecondaryMetric() == SecondaryMetric.MACROS) {
                // For net-carb plans the macro bar's three setters receive calories, protein and
                // fat from balance, with protein and fat allowances derived from the user's
                // percentages; otherwise they receive protein, carbs and fat, with allowances
                // taken from the user.
                if (user.getLossPlan().isNetCarbs()) {
                    macrosProgressBar.setProteinData(balance.caloriesAllowance,
                            balance.caloriesConsumed,
                            R.string.macros_calories,
                            false);
                    macrosProgressBar.setCarbsData(balance.proteinAllowance(user.proteinAllowancePercent), balance.proteinsConsumed, R.string.macros_protein);
                    macrosProgressBar.setFatData(balance.fatAllowance(user.fatAllowancePercent), balance.fatConsumed, R.string.macros_fat);
                } else {
                    macrosProgressBar.setProteinData(user.proteinAllowance(),
                            balance.proteinsConsumed,
                            R.string.macros_protein,
                            true);
                    macrosProgressBar.setCarbsData(user.carbsAllowance(), balance.carbsConsumed, R.string.macros_carbs);
                    macrosProgressBar.setFatData(user.fatAllowance(), balance.fatConsumed, R.string.macros_fat);
                }
            } else if (user.getSecondaryMetric() == SecondaryMetric.CALORIES_AND_MACROS) {
                // The combined bar takes its calorie allowance from balance but its macro
                // allowances from the user.
                caloriesAndMacrosProgressBar.setCaloriesData(balance.caloriesAllowance,
                        balance.caloriesConsumed);
                caloriesAndMacrosProgressBar.setProteinData(user.proteinAllowance(),
                        balance.proteinsConsumed);
                caloriesAndMacrosProgressBar.setCarbsData(user.carbsAllowance(),
                        balance.carbsConsumed);
                caloriesAndMacrosProgressBar.setFatData(user.fatAllowance(),
                        balance.fatConsumed);
            }
        }
    }

    /**
     * Stores user and dateTime before the bound check, so a later bindItem can reapply them. Once
     * bound, exactly one secondary bar matching the metric is shown, and only for pro users with a
     * metric other than NONE.
     */
    public final void updateUserViews(User user, DateTime dateTime) {
        this.user = user;
        this.dateTime = dateTime;
        if (weekCalendar == null) {
            return;
        }
        if (user.getSecondaryMetric() != SecondaryMetric.NONE && user.isPro()) {
            if (user.getSecondaryMetric() == SecondaryMetric.CALORIES) {
                macrosProgressBar.setVisibility(View.GONE);
                lineProgressBar.setVisibility(View.VISIBLE);
                caloriesAndMacrosProgressBar.setVisibility(View.GONE);
            } else if (user.getSecondaryMetric() == SecondaryMetric.MACROS) {
                macrosProgressBar.setVisibility(View.VISIBLE);
                lineProgressBar.setVisibility(View.GONE);
                caloriesAndMacrosProgressBar.setVisibility(View.GONE);
            } else if (user.getSecondaryMetric() == SecondaryMetric.CALORIES_AND_MACROS) {
                lineProgressBar.setVisibility(View.GONE);
                macrosProgressBar.setVisibility(View.GONE);
                caloriesAndMacrosProgressBar.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-pro users and the NONE metric hide all three secondary bars.
            lineProgressBar.setVisibility(View.GONE);
            macrosProgressBar.setVisibility(View.GONE);
            caloriesAndMacrosProgressBar.setVisibility(View.GONE);
        }
    }

}
