/*
 * Custom card that shows weight progress either as a brief summary or as a detail view with start,
 * current and total-change figures, chosen once from the weight_showBrief attribute. setFilledData
 * turns a list of ProgressCompat items into a line chart with one point per item and a padded Y
 * range. setOriginData fills the numeric summary; the two methods are independent and each returns
 * early on a null or empty list. The empty-state mask card is shown by setFilledData on empty
 * input and hidden when data arrives. Chart and weigh-in clicks are wired only in
 * setOnLayoutClickListener and forwarded to the stored ProgressWeightNavigator.
 */
package com.evdanor.itb.business.ui.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewKt;

import app.util.AppUtils;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.bean.ProgressCompat;
import com.evdanor.itb.business.viewmodel.WeightProgress;
import com.evdanor.itb.common.db.enums.WeightUnit;
import com.evdanor.itb.common.entities.MilestoneType;
import com.evdanor.itb.widget.milestone.MilestoneTypeResKt;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import app.animation.ExploreLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;

public class ProgressWeightLayout extends RelativeLayout {
    /**
     * Stays null until setOnLayoutClickListener is called, which is also the only place where
     * click listeners are attached.
     */
    private ProgressWeightNavigator mOnLayoutClickListener;

    private TextView mTvAction;
    private ProgressBar mProgressBar;
    private View mLayoutBrief;

    private TextView mTvPartialChangedWeight;
    private TextView mTvPartialChangedWeightUnit;
    private TextView mTvPartialChangedWeightLabel;

    private View mLayoutDetail;
    private TextView mTvStartWeight;
    private TextView mTvStartWeightUnit;
    private TextView mTvCurrentWeight;
    private TextView mTvCurrentWeightUnit;
    private TextView mTvTotalChangedWeight;
    private TextView mTvTotalChangedWeightUnit;

    private View mLayoutDetailLabel;
    private TextView mTvTotalChangedWeightLabel;

    private View mLayoutMask;
    private CardView mMaskContainer;

    private AppCompatImageView mActionPlus;

    private LineChart mChart;

    private LinearLayoutCompat mBtnWeighIn;

    /**
     * Set in initAttrs to the inverse of weight_showBrief; entries get milestone badge drawables
     * only in detail mode.
     */
    private boolean mDrawMilestoneBadge;

    public ProgressWeightLayout(Context context) {
        this(context, null);
    }

    public ProgressWeightLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWeightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views must be inflated first, because initAttrs sets visibility and layout params on the
        // views that initView looks up.
        initView(context);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressWeightLayout);
        // showBrief defaults to true when the attribute is absent or attrs is null, so a layout
        // created in code starts in brief mode.
        boolean showBrief = typedArray.getBoolean(R.styleable.ProgressWeightLayout_weight_showBrief, true);
        typedArray.recycle();
        mDrawMilestoneBadge = !showBrief;
        mLayoutBrief.setVisibility(showBrief ? VISIBLE : GONE);
        mLayoutDetail.setVisibility(!showBrief ? VISIBLE : GONE);
        mLayoutDetailLabel.setVisibility(!showBrief ? VISIBLE : GONE);
        mActionPlus.setVisibility(!showBrief ? VISIBLE : GONE);

        if (showBrief) {
            mTvAction.setText(R.string.text_see_more);
        } else {
            // Detail mode aligns the mask card's top with layout_detail and gives the mask a
            // bordered background. The cast requires the mask card's parent to be a
            // ConstraintLayout.
            ViewKt.updateLayoutParams(mMaskContainer, params -> {
                ((ConstraintLayout.LayoutParams) params).topToTop = R.id.layout_detail;
                return Unit.INSTANCE;
            });
            mLayoutMask.setBackgroundResource(R.drawable.bg_card_with_border);
        }
    }

    /**
     * Inflates layout_custom_progress_weight into this view and caches each child used later. An
     * empty no-data text keeps the chart blank, because the mask card is used for the empty state.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_custom_progress_weight, this, true);

        // 预览视图
        mLayoutBrief = findViewById(R.id.layout_brief);
        mTvPartialChangedWeight = findViewById(R.id.tv_partial_changed_weight_value);
        mTvPartialChangedWeightUnit = findViewById(R.id.tv_partial_changed_weight_unit);
        mTvPartialChangedWeightLabel = findViewById(R.id.tv_partial_changed_weight_label);

        // 详情视图
        mLayoutDetail = findViewById(R.id.layout_detail);
        mTvStartWeight = findViewById(R.id.tv_start_weight_value);
        mTvStartWeightUnit = findViewById(R.id.tv_start_weight_unit);
        mTvCurrentWeight = findViewById(R.id.tv_current_weight_value);
        mTvCurrentWeightUnit = findViewById(R.id.tv_current_weight_unit);
        mTvTotalChangedWeight = findViewById(R.id.tv_total_changed_weight_value);
        mTvTotalChangedWeightUnit = findViewById(R.id.tv_total_changed_weight_unit);

        mLayoutDetailLabel = findViewById(R.id.layout_detail_label);
        mTvTotalChangedWeightLabel = findViewById(R.id.tv_total_changed_weight_label);

        mLayoutMask = findViewById(R.id.layout_mask);
        mChart = findViewById(R.id.line_chart);
        mChart.setNoDataText("");
        mTvAction = findViewById(R.id.tv_action_track);
        mProgressBar = findViewById(R.id.progress_bar);

        mBtnWeighIn = findViewById(R.id.layout_btn_weighin);
        mActionPlus = findViewById(R.id.iv_action_plus);
        mMaskContainer = findViewById(R.id.maskCard);

        // The weigh-in row is made clickable here, but its click listener is attached only in
        // setOnLayoutClickListener.
        mBtnWeighIn.setClickable(true);
    }

    /**
     * Builds one chart point per item in list order and replaces the chart data; type sets the
     * x-label count and is passed to DateAxisFormatter. A null or empty list shows the mask and
     * leaves any previous chart data in place.
     */
    public void setFilledData(List<ProgressCompat> weeklyProgress, int type) {
        // This guard also protects Collections.min and max below, which throw on an empty list.
        if (weeklyProgress == null || weeklyProgress.size() <= 0) {
            mMaskContainer.setVisibility(VISIBLE);
            return;
        }

        // 隐藏蒙层
        mMaskContainer.setVisibility(GONE);
        // 显示加载中动画
        mProgressBar.setVisibility(VISIBLE);

        Context context = getContext();
        boolean hasMilestone = mDrawMilestoneBadge;
        LineChart chart = mChart;
        int labelColor = ProgressChartUtils.colorGray;

        // 绘制折线图
        List<Entry> entries = new ArrayList<>();
        ArrayList dateList = new ArrayList<>();
        // 组装数据
        for (int i = 0; i < weeklyProgress.size(); i++) {
            ProgressCompat progressCompat = weeklyProgress.get(i);
            Entry entry = new Entry();
            entry.e = i;
            // Values are divided by 2.20462 for KILOGRAMS items and used as they are otherwise;
            // for example, 154.0 becomes about 69.85.
            if (progressCompat.weightUnit == WeightUnit.KILOGRAMS) {
                entry.b = (float) (progressCompat.weightLbs / 2.20462);
            } else {
                entry.b = (float) progressCompat.weightLbs;
            }
            // A badge is attached only in detail mode and only when the milestone is not
            // WEIGHT_NONE. ProgressMarkerView treats a non-null drawable here as the cue to show
            // the value and the arrow.
            if (hasMilestone && progressCompat.milestoneType != MilestoneType.WEIGHT_NONE) {
                // icon
                Drawable drawable = AppCompatResources.getDrawable(context, MilestoneTypeResKt.smallBadge(progressCompat.milestoneType));
                entry.d = drawable;
            } else {
                entry.d = null;
            }
            entries.add(entry);
            // dateList is filled in step with entries, so position i in both lists refers to the
            // same item and DateAxisFormatter gets the dates in point order.
            dateList.add(progressCompat.trackerDate);
        }

        n5.l_2 dataSet = new n5.l_2("Weight", entries);

        dataSet.u = true;
        dataSet.v = true;
        dataSet.w = 0.5f;
        dataSet.w = v5.i.c(0.5f);
        dataSet.x = Color.rgb(140, 234, 255);
        dataSet.y = 85;
        dataSet.z = 2.5f;
        dataSet.A = false;
        dataSet.B = n5.k_2.LINEAR;
        dataSet.C = null;

        dataSet.D = Color.WHITE;
        dataSet.E = 8f;
        dataSet.F = 4f;

        dataSet.G = 0.2f;
        ExploreLogger formatter = new ExploreLogger(3);
        dataSet.H = formatter;

        dataSet.I = true;
        dataSet.J = true;

        ArrayList<Integer> colors = new ArrayList<>();
        dataSet.C = colors;
        colors.clear();
        colors.add(Color.rgb(140, 234, 255));
        dataSet.z = v5.i.c(2f);
        dataSet.J = false;
        dataSet.I = false;
        dataSet.j = false;
        dataSet.B = n5.k_2.HORIZONTAL_BEZIER;
        int lineColor = ProgressChartUtils.colorOrange;
        dataSet.j(lineColor);
        dataSet.A = true;
        dataSet.x = lineColor;
        dataSet.y = 30;
        dataSet.e = hasMilestone;
        dataSet.u = false;
        dataSet.v = false;

        n5.j_2 lineData = new n5.j_2(new n5.l_2[]{dataSet});

        chart.getAxisRight().f(0f);
        chart.getAxisRight().e(0f);
        chart.getAxisRight().g(0, true);
        chart.getAxisRight().t = false;

        // The Y bounds round out to whole tens with one extra ten on each side. For example, min
        // 153.4 and max 171.2 give floor(15.34) - 1 = 14 and ceil(17.12) + 1 = 18, so the axis
        // spans 140 to 190.
        float minYValue = Collections.min(entries, Comparator.comparingDouble((Entry entry) -> entry.b())).b();
        float maxYValue = Collections.max(entries, Comparator.comparingDouble((Entry entry) -> entry.b())).b();
        double axisMin = (Math.floor(minYValue / 10f) - 1) * 10;
        double axisMax = (Math.ceil(maxYValue / 10f) + 1) * 10;

        m5.a_2 axisLeft = chart.getAxisLeft();
        // The lower bound is clamped at zero, so a minimum of 4.0, which would give -10, starts
        // the axis at 0.
        float axisMinimum = (float) Math.max(0, axisMin);
        // axis minimum
        axisLeft.y = true;
        axisLeft.B = axisMinimum;
        axisLeft.C = Math.abs(axisLeft.A - axisMinimum);
        // axis maximum
        axisLeft.z = true;
        axisLeft.A = (float) axisMax;
        axisLeft.C = Math.abs(axisLeft.A - axisLeft.B);
        axisLeft.g = labelColor;
        axisLeft.f(0.5f);
        axisLeft.g(3, false);

        chart.getXAxis().F = m5.o_2.BOTTOM;
        chart.getXAxis().g = labelColor;
        chart.getXAxis().f(0.5f);
        m5.a_2 xAxis = chart.getXAxis();
        xAxis.o = 1f;
        xAxis.p = true;

        // the number of x labels depends on the selected date range
        int xAxisCount = 7;

        // Any type other than 1 or 4 keeps the default of 7 labels.
        if (type == 1) {
            xAxisCount = 8;
        } else if (type == 4) {
            xAxisCount = 6;
        }

        chart.getXAxis().g(xAxisCount, false);
        chart.getXAxis().f = new DateAxisFormatter(dateList, type, 0);
        chart.getLegend().a = false;

        // Marker
        ProgressMarkerView markerView = new ProgressMarkerView(context, R.layout.layout_marker);
        chart.setMarker(markerView);

        // no description text
        chart.setScaleEnabled(false);
        chart.setDescription(null);

        // 设置数据
        chart.setData(lineData);
        // invalidate makes the chart redraw with the points just set.
        chart.invalidate();

        // 隐藏加载中动画
        mProgressBar.setVisibility(GONE);
    }

    /**
     * Totals come straight from weightData, while the partial change is the sum of each item's
     * changedWeightLbs, formatted in the first item's unit. A null or empty list returns before
     * anything is touched, leaving the mask and previous figures as they were; otherwise
     * weightData must be non-null.
     */
    public void setOriginData(List<ProgressCompat> weeklyProgressData, WeightProgress weightData) {
        if (weeklyProgressData == null || weeklyProgressData.size() <= 0) {
            return;
        }

        // Total Change Weight
        setTotalChangedWeight(weightData);

        // Partial Change Weight
        double partialChangedWeight = 0;
        // Example: changes of -1.5, 0.5 and -0.5 sum to -1.5, which is formatted from 1.5 and
        // labelled LOST.
        for (ProgressCompat progressBean : weeklyProgressData) {
            partialChangedWeight += progressBean.changedWeightLbs;
        }
        setPartialChangedWeight(partialChangedWeight, weeklyProgressData.get(0).weightUnit);
    }

    /**
     * The magnitude is shown and the sign becomes the label, so a net change of exactly zero reads
     * LOST.
     */
    private void setPartialChangedWeight(double partialChangedWeight, WeightUnit targetUnit) {
        mTvPartialChangedWeight.setText(AppUtils.formatWeight(Math.abs(partialChangedWeight), targetUnit));
        mTvPartialChangedWeightLabel.setText(partialChangedWeight <= 0 ? "LOST" : "GAIN");
    }

    /**
     * Hides the mask because summary data has arrived, then applies weightData's unit to the brief
     * unit label as well as the three detail unit labels.
     */
    private void setTotalChangedWeight(WeightProgress weightData) {
        mMaskContainer.setVisibility(GONE);
        setCurrentWeightUnit(weightData.getUnit());
        mTvStartWeight.setText(weightData.getStartWeight());
        mTvCurrentWeight.setText(weightData.getCurrentWeight());
        mTvTotalChangedWeight.setText(weightData.getTotalWeightChange());
        mTvTotalChangedWeightLabel.setText(weightData.getTotalWeightChangeLabel());
    }

    /**
     * Stores the navigator and attaches WeightLayoutClickListener mode 0 to the chart and mode 1
     * to the weigh-in button; calling it again replaces both listeners. The navigator must be
     * non-null, because the dispatch methods call it without a check.
     */
    public void setOnLayoutClickListener(ProgressWeightNavigator listener) {
        mOnLayoutClickListener = listener;
        mChart.setOnClickListener(new WeightLayoutClickListener(this, 0));
        mBtnWeighIn.setOnClickListener(new WeightLayoutClickListener(this, 1));
    }

    /**
     * startLoading and stopLoading only toggle the progress bar; setFilledData toggles it on its
     * own as well.
     */
    public void startLoading() {
        mProgressBar.setVisibility(VISIBLE);
    }

    /**
     * Sets the same unit string on the brief view's label and all three detail unit labels.
     */
    public void setCurrentWeightUnit(String currentWeightUnit) {
        mTvPartialChangedWeightUnit.setText(currentWeightUnit);
        mTvStartWeightUnit.setText(currentWeightUnit);
        mTvCurrentWeightUnit.setText(currentWeightUnit);
        mTvTotalChangedWeightUnit.setText(currentWeightUnit);
    }

    public void stopLoading() {
        mProgressBar.setVisibility(GONE);
    }

    /**
     * Entry point for WeightLayoutClickListener mode 0; a chart click calls the navigator's
     * onStop.
     */
    public static void dispatchChartClick(ProgressWeightLayout layout, View view) {
        layout.mOnLayoutClickListener.onStop();
    }

    /**
     * Entry point for any other mode; a weigh-in click calls openTracker.
     */
    public static void dispatchWeighInClick(ProgressWeightLayout layout, View view) {
        layout.mOnLayoutClickListener.openTracker();
    }
}
