/*
 * Shows an activity summary card that averages points and steps over a list of activity records
 * and plots them in a bar chart, with a mask card covering the chart when there is no data. A
 * styled boolean picks one of two modes: a brief view with one average, or a detail view with two
 * tappable tiles for points and steps. setFilledData stores the list and range type, and the tile
 * handlers reuse them to redraw the chart for the other metric. Taps are passed to two optional
 * callbacks set from outside.
 */
package com.evdanor.itb.business.ui.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewKt;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.bean.ActivityCompat;
import com.evdanor.itb.common.utils.NutritionHelper;
import com.github.mikephil.charting.charts.BarChart;
import com.google.common.base.CaseFormat;

import java.util.List;

import kotlin.Unit;

public class ProgressActivityLayout extends RelativeLayout {

    private View mLayoutBrief;
    private TextView mTvAvgPointsValue1;
    private TextView mTvAvgPointsUnit1;

    private View mLayoutDetail;
    private View mLayoutAvgPoints;
    private View mLayoutAvgSteps;
    private View mLayoutFitbit;
    private TextView mTvAvgPointsValue2;
    private TextView mTvAvgPointsUnit2;
    private TextView mTvAvgStepsValue2;

    private View mLayoutMask;
    private BarChart mChart;
    private TextView mTvAction;
    private ProgressBar mProgressBar;
    private AppCompatImageView mActionPlus;
    private CardView mMaskContainer;
    private ImageView mIvGaussian;

    /**
     * Last non-empty list given to setFilledData, kept so the tile handlers can redraw the chart
     * without new data.
     */
    private List<ActivityCompat> mData;
    private int mDateRangeType;

    /**
     * Told which metric is on show each time the user switches tiles; null means switches are not
     * reported.
     */
    @Nullable
    private ProgressEventListener mOnActivityTypeChangedListener;
    @Nullable
    private ProgressWeightNavigator mOnLayoutClickListener;

    public ProgressActivityLayout(Context context) {
        this(context, null);
    }

    public ProgressActivityLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before initAttrs, because initAttrs sets the visibility of views that
     * initView looks up; in the other order those fields would still be null.
     */
    public ProgressActivityLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context, attrs);
    }

    /**
     * A missing showBrief attribute defaults to true, so the brief mode is used. The TypedArray is
     * recycled once the flag is read, before any view is touched.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.ProgressActivityLayout);
        boolean showBrief = values.getBoolean(R.styleable.ProgressActivityLayout_activity_showBrief, true);
        values.recycle();

        mLayoutBrief.setVisibility(showBrief ? VISIBLE : GONE);
        mLayoutDetail.setVisibility(!showBrief ? VISIBLE : GONE);
        mActionPlus.setVisibility(!showBrief ? VISIBLE : GONE);

        if (showBrief) {
            mTvAction.setText(R.string.text_see_more);
        } else {
            // In detail mode the mask card's top is pinned to the detail block, so the mask covers
            // the chart but leaves the tiles above it uncovered.
            ViewKt.updateLayoutParams(mMaskContainer,
                    (ViewGroup.LayoutParams lp) -> alignTopToDetailAction(lp));
            mLayoutMask.setBackgroundResource(R.drawable.bg_card_with_border);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_custom_progress_activity, this, true);
        mLayoutBrief = findViewById(R.id.layout_brief);
        mTvAvgPointsValue1 = findViewById(R.id.tv_avg_points_value_1);
        mTvAvgPointsUnit1 = findViewById(R.id.tv_avg_points_unit_1);
        mLayoutDetail = findViewById(R.id.layout_detail);
        mLayoutAvgPoints = findViewById(R.id.layout_avg_points);
        mLayoutAvgSteps = findViewById(R.id.layout_avg_steps);
        mLayoutFitbit = findViewById(R.id.layout_fitbit);
        mTvAvgPointsValue2 = findViewById(R.id.tv_avg_points_value_2);
        mTvAvgPointsUnit2 = findViewById(R.id.tv_avg_points_unit_2);
        mTvAvgStepsValue2 = findViewById(R.id.tv_avg_steps_value_2);
        mLayoutMask = findViewById(R.id.layout_mask);
        mChart = findViewById(R.id.bar_chart);
        mChart.setNoDataText("");
        mTvAction = findViewById(R.id.tv_action_track);
        mProgressBar = findViewById(R.id.progress_bar);
        mActionPlus = findViewById(R.id.iv_action_plus);
        mMaskContainer = findViewById(R.id.maskCard);

        // Points is the default metric; setFilledData reads this selected state to choose which
        // series to plot.
        mLayoutAvgPoints.setSelected(true);
        mLayoutAvgPoints.setOnClickListener(v -> selectAvgPointsAction(v));
        mLayoutAvgSteps.setOnClickListener(v -> selectAvgStepsAction(v));
    }

    /**
     * Returns Unit because ViewKt.updateLayoutParams takes a Kotlin function. The cast works only
     * when the view's parent is a ConstraintLayout.
     */
    public static Unit alignTopToDetailAction(ViewGroup.LayoutParams lp) {
        ((ConstraintLayout.LayoutParams) lp).topToTop = R.id.layout_detail;
        return Unit.INSTANCE;
    }

    /**
     * Does nothing if points is already selected, so repeated taps neither redraw the chart nor
     * send the callback again. Otherwise it moves the selection and redraws with the flag set to
     * true.
     */
    void selectAvgPointsAction(View v) {
        if (!v.isSelected()) {
            v.setSelected(true);
            mLayoutAvgSteps.setSelected(false);

            ProgressChartUtils.setupActivityChart(mChart, mData, mDateRangeType, true);

            if (mOnActivityTypeChangedListener != null) {
                // The label comes from the brief unit text, which setUnit fills, converted from
                // upper underscore to upper camel case; for example "DAILY_POINTS" becomes
                // "DailyPoints".
                String text = mTvAvgPointsUnit1.getText().toString();
                String activity = CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, text);
                mOnActivityTypeChangedListener.setActivityMessage(activity);
            }
        }
    }

    /**
     * Mirrors selectAvgPointsAction, but redraws with the flag set to false and always reports the
     * fixed label "Steps".
     */
    void selectAvgStepsAction(View v) {
        if (!v.isSelected()) {
            v.setSelected(true);
            mLayoutAvgPoints.setSelected(false);

            ProgressChartUtils.setupActivityChart(mChart, mData, mDateRangeType, false);

            if (mOnActivityTypeChangedListener != null) {
                mOnActivityTypeChangedListener.setActivityMessage("Steps");
            }
        }
    }

    /**
     * Chart taps go to the navigator's onStop; like the two handlers below, it does nothing while
     * no navigator is set.
     */
    void briefClickAction(View v) {
        if (mOnLayoutClickListener != null) mOnLayoutClickListener.onStop();
    }

    void openTrackerAction(View v) {
        if (mOnLayoutClickListener != null) mOnLayoutClickListener.openTracker();
    }

    void actionClickAction(View v) {
        if (mOnLayoutClickListener != null) mOnLayoutClickListener.onStart();
    }

    /**
     * Sums points and steps, then divides each by the list size. Callers must pass a non-empty
     * list; setFilledData ensures this. Example: points 4, 6 and 8 give an average of 6.
     */
    private void setAvgValue(List<ActivityCompat> data) {
        double points = 0;
        double steps = 0;

        for (ActivityCompat o : data) {
            points += o.points;
            steps += o.steps;
        }

        mTvAvgPointsValue1.setText(NutritionHelper.formatQuantity(points / data.size(), true));
        mTvAvgPointsValue2.setText(NutritionHelper.formatQuantity(points / data.size(), true));
        mTvAvgStepsValue2.setText(NutritionHelper.formatQuantity(steps / data.size(), true));
    }

    /**
     * The brief view shows the bare unit, and the detail tile shows it with the prefix "avg ".
     */
    private void setUnit(String unit) {
        mTvAvgPointsUnit1.setText(unit);
        mTvAvgPointsUnit2.setText("avg " + unit);
    }

    /**
     * A null or empty list only shows the mask card. The stored data, chart and texts keep their
     * earlier values.
     */
    public void setFilledData(List<ActivityCompat> data, int dateRangeType) {
        if (data != null && data.size() > 0) {
            mMaskContainer.setVisibility(GONE);

            mData = data;
            mDateRangeType = dateRangeType;

            // The current tile selection chooses the metric, so new data keeps the metric the user
            // last picked.
            ProgressChartUtils.setupActivityChart(mChart, data, dateRangeType, mLayoutAvgPoints.isSelected());

            // The unit is read from the first record only.
            setUnit(data.get(0).unitStr);
            setAvgValue(data);
        } else {
            mMaskContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * Connected shows the steps tile; not connected shows the prompt tile in its place.
     */
    public void setFitbitConnected(boolean isFitbitConnected) {
        mLayoutAvgSteps.setVisibility(isFitbitConnected ? VISIBLE : GONE);
        mLayoutFitbit.setVisibility(!isFitbitConnected ? VISIBLE : GONE);
    }

    public void setOnActivityTypeChangedListener(@Nullable ProgressEventListener activityTypeChangedListener) {
        mOnActivityTypeChangedListener = activityTypeChangedListener;
    }

    /**
     * Click handlers are attached only here, so taps do nothing until this is called. A null
     * navigator is allowed because every handler checks for it.
     */
    public void setOnLayoutClickListener(@Nullable ProgressWeightNavigator layoutClickListener) {
        mOnLayoutClickListener = layoutClickListener;
        mChart.setOnClickListener(v -> briefClickAction(v));
        mTvAction.setOnClickListener(v -> openTrackerAction(v));
        mLayoutFitbit.setOnClickListener(v -> actionClickAction(v));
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
