package chart;

/**
 * Horizontal axis. Adds label rotation and label position to ChartAxis.
 */
public final class XAxis extends ChartAxis {

    public int labelCount2;

    public int labelRotationAngle;

    /// the position of the x-labels relative to the chart
    public LabelPosition position;
}
