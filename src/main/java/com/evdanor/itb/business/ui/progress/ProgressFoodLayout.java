/*
 * Shows a food summary card that averages daily points, overall and per meal, and plots them in a
 * bar chart, with a mask card covering the chart when there is no data. A styled boolean picks a
 * brief view with one total bar per day, or a detail view that stacks breakfast, lunch, dinner and
 * snack bars and adds a dashed limit line. setFilledData does the whole job in one call: it builds
 * the datasets, sets up both axes, sets the bar width and then fills the average texts. setUserPro
 * switches between the pro and non-pro sections, and chart and action taps go to an optional
 * navigator.
 */
package com.evdanor.itb.business.ui.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewKt;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.bean.FoodCompat;
import com.evdanor.itb.common.utils.NutritionHelper;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class ProgressFoodLayout extends RelativeLayout {

    private View mLayoutBrief;
    private TextView mTvAvgPointsValue1;
    private TextView mTvAvgPointsUnit1;

    private View mLayoutDetail;
    private View mLayoutNonPro;
    private View mLayoutPro1;
    private View mLayoutPro2;
    private TextView mTvAvgPointsValue2;
    private TextView mTvAvgPointsUnit2;
    private TextView mTvBreakfastValue;
    private TextView mTvLunchValue;
    private TextView mTvDinnerValue;
    private TextView mTvSnackValue;

    private View mLayoutMask;
    private BarChart mChart;
    private TextView mTvAction;
    private ProgressBar mProgressBar;
    private AppCompatImageView mActionPlus;
    private CardView mMaskContainer;

    /**
     * True in the detail view; it picks per-meal bars and the limit line in setFilledData and is
     * passed to the axis formatter.
     */
    private boolean mDrawSeparately;

    @Nullable
    private ProgressWeightNavigator mOnLayoutClickListener;

    public ProgressFoodLayout(Context context) {
        this(context, null);
    }

    public ProgressFoodLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before initAttrs, because initAttrs changes views that initView looks up.
     */
    public ProgressFoodLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context, attrs);
    }

    /**
     * A missing showBrief attribute defaults to true, which means the brief view and one bar
     * series.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.ProgressFoodLayout);
        boolean showBrief = values.getBoolean(R.styleable.ProgressActivityLayout_activity_showBrief, true);
        values.recycle();

        mDrawSeparately = !showBrief;

        mLayoutBrief.setVisibility(showBrief ? VISIBLE : GONE);
        mLayoutDetail.setVisibility(!showBrief ? VISIBLE : GONE);
        mActionPlus.setVisibility(!showBrief ? VISIBLE : GONE);

        if (showBrief) {
            mTvAction.setText(R.string.text_see_more);
        } else {
            ViewKt.updateLayoutParams(mMaskContainer,
                    (ViewGroup.LayoutParams lp) -> alignTopToDetailAction(lp));
            mLayoutMask.setBackgroundResource(R.drawable.bg_card_with_border);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_custom_progress_food, this, true);
        mLayoutBrief = findViewById(R.id.layout_brief);
        mTvAvgPointsValue1 = findViewById(R.id.tv_avg_points_value_1);
        mTvAvgPointsUnit1 = findViewById(R.id.tv_avg_points_unit_1);
        mLayoutDetail = findViewById(R.id.layout_detail);
        mLayoutNonPro = findViewById(R.id.layout_food_section_non_pro);
        mLayoutPro1 = findViewById(R.id.layout_food_section_pro_1);
        mLayoutPro2 = findViewById(R.id.layout_food_section_pro_2);
        mTvAvgPointsValue2 = findViewById(R.id.tv_avg_points_value_2);
        mTvAvgPointsUnit2 = findViewById(R.id.tv_avg_points_unit_2);
        mTvBreakfastValue = findViewById(R.id.tv_breakfast_value);
        mTvLunchValue = findViewById(R.id.tv_lunch_value);
        mTvDinnerValue = findViewById(R.id.tv_dinner_value);
        mTvSnackValue = findViewById(R.id.tv_snack_value);
        mLayoutMask = findViewById(R.id.layout_mask);
        mChart = findViewById(R.id.bar_chart);
        mChart.setNoDataText("");
        mTvAction = findViewById(R.id.tv_action_track);
        mProgressBar = findViewById(R.id.progress_bar);
        mActionPlus = findViewById(R.id.iv_action_plus);
        mMaskContainer = findViewById(R.id.maskCard);
    }

    /**
     * Returns Unit for ViewKt.updateLayoutParams, and needs the mask card's parent to be a
     * ConstraintLayout for the cast to work.
     */
    public static Unit alignTopToDetailAction(ViewGroup.LayoutParams lp) {
        ((ConstraintLayout.LayoutParams) lp).topToTop = R.id.layout_detail;
        return Unit.INSTANCE;
    }

    /**
     * Chart taps go to onStop and action taps, below, go to openTracker; each does nothing while
     * no navigator is set.
     */
    void detailClickAction(View v) {
        if (mOnLayoutClickListener != null) {
            mOnLayoutClickListener.onStop();
        }
    }

    void trackClickAction(View v) {
        if (mOnLayoutClickListener != null) {
            mOnLayoutClickListener.openTracker();
        }
    }

    /**
     * Sums the total and each meal's points, then divides by the number of records, so each
     * average is per record. Callers must pass a non-empty list; setFilledData ensures this.
     * Example: breakfast points of 3 and 5 give 4.
     */
    private void setAvgValue(List<FoodCompat> data) {
        double points = 0;
        double breakFast = 0;
        double lunch = 0;
        double dinner = 0;
        double snack = 0;

        for (FoodCompat o : data) {
            points += o.totalPoints;
            breakFast += o.breakfastPoints;
            lunch += o.lunchPoints;
            dinner += o.dinnerPoints;
            snack += o.snackPoints;
        }

        mTvAvgPointsValue1.setText(NutritionHelper.formatQuantity(points / data.size(), true));
        mTvAvgPointsValue2.setText(NutritionHelper.formatQuantity(points / data.size(), true));

        mTvBreakfastValue.setText(NutritionHelper.formatQuantity(breakFast / data.size(), true));
        mTvLunchValue.setText(NutritionHelper.formatQuantity(lunch / data.size(), true));
        mTvDinnerValue.setText(NutritionHelper.formatQuantity(dinner / data.size(), true));
        mTvSnackValue.setText(NutritionHelper.formatQuantity(snack / data.size(), true));
    }

    private void setUnit(String unit) {
        mTvAvgPointsUnit1.setText(unit);
        mTvAvgPointsUnit2.setText("avg " + unit);
    }

    /**
     * A null or empty list only shows the mask card and leaves the chart and texts as they were.
     * Otherwise the chart is rebuilt in full on every call.
     */
    public void setFilledData(List<FoodCompat> data, int dateRangeType) {
        if (data != null && data.size() > 0) {
            mMaskContainer.setVisibility(GONE);

            // Config - Chart
            ArrayList dates = new ArrayList<>();
            // dates lines up one to one with the bar x positions and is handed to the x-axis
            // formatter, so its order must match the entries' order.
            int size = data.size();
            List<IBarDataSet> dataSets = new ArrayList<>();
            if (!mDrawSeparately) {
                List<BarEntry> entries = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    // The list is read in reverse, so its last record sits at x = 0. With three
                    // records, x = 0, 1 and 2 take the records at indexes 2, 1 and 0.
                    FoodCompat o = data.get(size - 1 - i);
                    entries.add(new BarEntry(i, (float) o.totalPoints));
                    dates.add(o.trackerDate);
                }
                BarDataSet foodSet = new BarDataSet(entries, "Food");
                foodSet.setColor(ProgressChartUtils.colorNavyAlt);
                foodSet.setDrawValues(false);
                foodSet.setHighlightEnabled(false);
                dataSets.add(foodSet);
            } else {
                List<BarEntry> breakfastEntries = new ArrayList<>();
                List<BarEntry> lunchEntries = new ArrayList<>();
                List<BarEntry> dinnerEntries = new ArrayList<>();
                List<BarEntry> snackEntries = new ArrayList<>();
                // Each meal bar holds the running total up to that meal
                for (int i = 0; i < size; i++) {
                    FoodCompat o = data.get(size - 1 - i);
                    float x = i;
                    breakfastEntries.add(new BarEntry(x, (float) o.breakfastPoints));
                    // Example: breakfast 5, lunch 7 and dinner 10 give bar heights of 5, 12 and
                    // 22.
                    lunchEntries.add(new BarEntry(x, (float) (o.breakfastPoints + o.lunchPoints)));
                    dinnerEntries.add(new BarEntry(x,
                            (float) (o.breakfastPoints + o.lunchPoints + o.dinnerPoints)));
                    // The snack bar uses totalPoints rather than a running sum, so its top shows
                    // the day total whatever the meal split is.
                    snackEntries.add(new BarEntry(x, (float) o.totalPoints));
                    dates.add(o.trackerDate);
                }
                BarDataSet breakfastSet = new BarDataSet(breakfastEntries, "Breakfast");
                breakfastSet.setColor(ProgressChartUtils.colorNavy);
                breakfastSet.setDrawValues(false);
                breakfastSet.setHighlightEnabled(false);
                BarDataSet lunchSet = new BarDataSet(lunchEntries, "Lunch");
                lunchSet.setColor(ProgressChartUtils.colorTeal);
                lunchSet.setDrawValues(false);
                lunchSet.setHighlightEnabled(false);
                BarDataSet dinnerSet = new BarDataSet(dinnerEntries, "Dinner");
                dinnerSet.setColor(ProgressChartUtils.colorLightTeal);
                dinnerSet.setDrawValues(false);
                dinnerSet.setHighlightEnabled(false);
                BarDataSet snackSet = new BarDataSet(snackEntries, "Snack");
                snackSet.setColor(ProgressChartUtils.colorPale);
                snackSet.setDrawValues(false);
                snackSet.setHighlightEnabled(false);
                // Tallest bars first so the shorter ones are drawn over them
                dataSets.add(snackSet);
                dataSets.add(dinnerSet);
                dataSets.add(lunchSet);
                dataSets.add(breakfastSet);
            }

            // The right axis keeps no grid, line or labels, so only the left axis shows values.
            mChart.getAxisRight().setGridLineWidth(0f);
            mChart.getAxisRight().setAxisLineWidth(0f);
            mChart.getAxisRight().setLabelCount(0, true);
            mChart.getAxisRight().setDrawLabels(false);

            YAxis axisLeft = mChart.getAxisLeft();
            axisLeft.setAxisMinimum(0f);
            axisLeft.setGridColor(ProgressChartUtils.colorGray);
            axisLeft.setGridLineWidth(0.5f);
            axisLeft.setAxisLineColor(ProgressChartUtils.colorGray);
            axisLeft.setAxisLineWidth(0.5f);
            axisLeft.setLabelCount(3, false);
            // The formatter gets the same mode flag, so the axis labels follow the brief or detail
            // mode.
            axisLeft.setValueFormatter(new RoundingValueFormatter(mDrawSeparately));
            if (mDrawSeparately) {
                // Old limit lines are cleared first, so repeated calls do not stack copies; the
                // detail view then adds a single dashed line at 30.
                axisLeft.removeAllLimitLines();
                LimitLine limitLine = new LimitLine(30f);
                limitLine.setLineColor(ProgressChartUtils.colorNavyAlt);
                limitLine.enableDashedLine(20f, 20f, 0f);
                axisLeft.addLimitLine(limitLine);
            } else {
                axisLeft.removeAllLimitLines();
            }

            XAxis xAxis = mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGridColor(ProgressChartUtils.colorGray);
            xAxis.setGridLineWidth(0.5f);
            xAxis.setAxisLineColor(ProgressChartUtils.colorGray);
            xAxis.setAxisLineWidth(0.5f);
            xAxis.setGranularity(1f);
            // The x-axis label count is 8 when dateRangeType is 1, 6 when it is 4, and 7 for any
            // other value. The false flag means the count is not forced.
            xAxis.setLabelCount(dateRangeType != 1 ? dateRangeType != 4 ? 7 : 6 : 8, false);
            mChart.getXAxis().setValueFormatter(new DateAxisFormatter(dates, dateRangeType, 0));
            mChart.getLegend().setEnabled(false);
            mChart.setScaleEnabled(false);
            mChart.setDescription(null);

            BarData barData = new BarData(dataSets);
            // Bar width grows with the number of days up to a cap of 1.0: 7 days give 0.14, 30
            // days give 0.6, and 50 or more give 1.0.
            barData.setBarWidth(Math.min(size * 0.02f, 1.0f));
            mChart.setData(barData);
            mChart.invalidate();

            // The unit is read from the first record only, and the averages are filled after the
            // chart is drawn.
            setUnit(data.get(0).unitStr);
            setAvgValue(data);
        } else {
            mMaskContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * Pro users see both pro sections, and everyone else sees only the non-pro section.
     */
    public void setUserPro(boolean isProUser) {
        mLayoutNonPro.setVisibility(isProUser ? GONE : VISIBLE);
        mLayoutPro1.setVisibility(isProUser ? VISIBLE : GONE);
        mLayoutPro2.setVisibility(isProUser ? VISIBLE : GONE);
    }

    /**
     * Click handlers are attached only here, so taps do nothing until this is called; a null
     * navigator is allowed because the handlers check for it.
     */
    public void setOnLayoutClickListener(@Nullable ProgressWeightNavigator layoutClickListener) {
        mOnLayoutClickListener = layoutClickListener;
        mChart.setOnClickListener(v -> detailClickAction(v));
        mTvAction.setOnClickListener(v -> trackClickAction(v));
    }

    /**
     * Shows the progress bar over the card until stopLoading hides it again.
     */
    public void startLoading() {
        mProgressBar.setVisibility(VISIBLE);
    }

    public void stopLoading() {
        mProgressBar.setVisibility(GONE);
    }

}
