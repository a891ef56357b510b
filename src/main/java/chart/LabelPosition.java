/*
 * Five placements for x-axis labels, held in XAxis.position.
 */
package chart;

public enum LabelPosition {
    TOP,
    BOTTOM,
    BOTH_SIDED,
    TOP_INSIDE,
    BOTTOM_INSIDE,

}
