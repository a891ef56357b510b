package chart;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

/**
 * An additional line that marks a limit on an axis.
 */
public final class LimitLine extends ComponentBase {

    /**
     * limit / maximum (the y-value or xIndex)
     */
    public float limit;

    /**
     * the width of the limit line
     */
    public float lineWidth;

    /**
     * the color of the limit line
     */
    public int lineColor;

    /**
     * the style of the label text
     */
    public Paint.Style paintStyle;

    /**
     * label string that is drawn next to the limit line
     */
    public String label;

    /**
     * the dash effect of the limit line
     */
    public DashPathEffect dashPath;

    /**
     * the position of the limit line label
     */
    public Corner labelPosition;
}
