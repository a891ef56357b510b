/*
 * Two placements for an axis: outside the chart area or inside it.
 */
package chart;

public enum AxisPlacement {
    OUTSIDE_CHART,
    INSIDE_CHART
}
