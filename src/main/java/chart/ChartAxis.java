package chart;

import android.graphics.Color;

import formatter.DecimalValueFormatter;
import formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;

import utils.Utils;

/**
 * Shared axis state: value range, label entries, formatting, and sizes in pixels.
 */
public abstract class ChartAxis extends ComponentBase {

    /// colour of the axis line
    public int axisLineColor = Color.GRAY;

    /// width of the axis line
    public float axisLineWidth = 1f;

    /// colour of the grid lines
    public int gridColor = Color.GRAY;

    /// custom formatter that is used instead of the auto-formatter if set
    public ValueFormatter valueFormatter;

    /// the width of the grid lines
    public float gridLineWidth = 1f;

    /// the actual array of entries
    public float[] entries = new float[0];

    /// the number of labels
    public int labelCount = 6;

    /// the number of decimal places to format the label values to
    public int decimals;

    public int minDecimals;

    public float axisSpacing = 1f;

    public boolean drawGridLines = false;

    /// if true, the set number of labels will be forced
    public boolean forceLabels = false;

    public final boolean axisEnabled = true;

    public final boolean labelsEnabled = true;

    public boolean gridEnabled = true;

    public final boolean labelsAboveChart = true;

    /// limit lines that can be set for the axis
    public final ArrayList limitLines;

    public float minOffset = 0f;
    public float maxOffset = 0f;
    public boolean customMinSet = false;
    public boolean customMaxSet = false;
    public float axisMaximum = 0f;
    public float axisMinimum = 0f;
    public float axisRange = 0f;

    public ChartAxis() {
        super();

        // Text size and offsets are given in dp and converted to pixels here.
        this.textSize = Utils.convertDpToPixel(10f);
        this.xOffset = Utils.convertDpToPixel(5f);
        this.yOffset = Utils.convertDpToPixel(5f);
        this.limitLines = new ArrayList<>();
    }

    /**
     * Custom bounds are used as set. Otherwise the data bounds are widened by the offsets.
     */
    public void calcMinMax(float dataMin, float dataMax) {
        float min = customMinSet ? axisMinimum : dataMin - minOffset;
        float max = customMaxSet ? axisMaximum : dataMax + maxOffset;

        // An equal min and max are spread by 1 each way, so the range is never zero. Example: 5..5
        // becomes 4..6, range 2. This overrides custom bounds too.
        if (Math.abs(max - min) == 0f) {
            max += 1f;
            min -= 1f;
        }

        this.axisMinimum = min;
        this.axisMaximum = max;
        this.axisRange = Math.abs(max - min);
    }

    /**
     * An index outside entries gives an empty string instead of an exception.
     */
    public final String getFormattedLabel(int index) {
        if (index >= 0 && index < entries.length) {
            return getDecimalFormatter().getFormattedValue(entries[index]);
        }
        return "";
    }

    /**
     * Returns "" when there are no entries. On equal lengths the first label is kept.
     */
    public final String getLongestLabel() {
        String longest = "";

        for (int i = 0; i < entries.length; i++) {
            String text = getFormattedLabel(i);

            if (text != null && longest.length() < text.length()) {
                longest = text;
            }
        }

        return longest;
    }

    /**
     * Rebuilds the formatter when none is set or a DecimalValueFormatter has a stale digit count.
     * A custom formatter of any other type is always kept.
     */
    public final ValueFormatter getDecimalFormatter() {
        ValueFormatter current = this.valueFormatter;
        if (current == null
                || current instanceof DecimalValueFormatter && ((DecimalValueFormatter) current).digits != this.decimals) {

            int digits = this.decimals;

            DecimalValueFormatter decimalFormatter = new DecimalValueFormatter();
            decimalFormatter.digits = digits;

            StringBuffer pattern = new StringBuffer();
            for (int i = 0; i < digits; i++) {

                if (i == 0) {
                    pattern.append(".");
                }

                pattern.append("0");
            }

            // Example: decimals 2 gives "###,###,###,##0.00". With 0 there is no decimal point at
            // all.
            String text = "###,###,###,##0" + pattern.toString();
            decimalFormatter.format = new DecimalFormat(text);

            this.valueFormatter = decimalFormatter;
        }

        return this.valueFormatter;
    }

    /**
     * The width is given in dp and stored in pixels.
     */
    public final void setAxisLineWidth(float width) {
        axisLineWidth = Utils.convertDpToPixel(width);
    }

    /**
     * The width is given in dp and stored in pixels.
     */
    public final void setGridLineWidth(float width) {
        gridLineWidth = Utils.convertDpToPixel(width);
    }

    // The label count is clamped to the range 2..25.
    public final void setLabelCount(int count, boolean force) {
        // Example: 30 becomes 25 and 1 becomes 2, and force is stored unchanged.
        if (count > 25) {
            count = 25;
        }

        labelCount = count < 2 ? 2 : count;
        this.forceLabels = force;
    }
}
