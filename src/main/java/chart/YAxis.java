package chart;

import android.graphics.Paint;
import android.util.DisplayMetrics;

import utils.Utils;

public final class YAxis extends ChartAxis {

    public final boolean startAtZero = true;

    public final boolean inverted = true;

    /// the side of the chart this axis belongs to
    public final AxisSide axisDependency;

    /// space above the data, in percent of the data range
    public final float spaceTop = 10f;

    /// space below the data, in percent of the data range
    public final float spaceBottom = 10f;

    public final AxisPlacement drawPosition = AxisPlacement.OUTSIDE_CHART;

    /// maximum width of the labels in dp, unlimited by default
    public final float maxLabelWidth = Float.POSITIVE_INFINITY;

    public YAxis(final AxisSide axisDependency) {
        this.axisDependency = axisDependency;
        // yOffset starts at 0, overriding the dp-based default set in ChartAxis.
        this.yOffset = 0f;
    }

    @Override
    public void calcMinMax(float dataMin, float dataMax) {
        if (Math.abs(dataMax - dataMin) == 0f) {
            dataMax += 1f;
            dataMin -= 1f;
        }

        final float range = Math.abs(dataMax - dataMin);

        // if custom, use value as is, else use data value plus the spacing
        final float min = customMinSet ? axisMinimum : (dataMin - (range / 100f) * spaceBottom);
        axisMinimum = min;
        final float max = customMaxSet ? axisMaximum : (dataMax + (range / 100f) * spaceTop);
        axisMaximum = max;

        axisRange = Math.abs(axisMinimum - axisMaximum);
    }

    /**
     * Calculates the required size this YAxis needs to be drawn well.
     *
     * @param p
     * @return
     */
    public final float getRequiredWidth(Paint p) {
        p.setTextSize(textSize);

        final String label = getLongestLabel();

        DisplayMetrics metrics = Utils.displayMetrics;

        // The measured text is cut to whole pixels before xOffset is added on both sides.
        float width = (int) p.measureText(label)
                + (xOffset * 2f);

        float maxWidth = maxLabelWidth;

        // Infinity means unlimited and is left unconverted. Finite limits are converted from dp to
        // pixels.
        if (maxWidth > 0f && maxWidth != Float.POSITIVE_INFINITY) {
            maxWidth = Utils.convertDpToPixel(maxWidth);
        }

        // The width is capped by maxWidth only when maxWidth is positive, and it is never
        // negative.
        return Math.max(0f, Math.min(width, (maxWidth > 0.0 ? maxWidth : width)));
    }

    public final boolean isOutsideOffsetNeeded() {
        // True only when the axis and its labels are enabled and labels are drawn outside the chart.
        return enabled && labelsEnabled && drawPosition == AxisPlacement.OUTSIDE_CHART;
    }
}
