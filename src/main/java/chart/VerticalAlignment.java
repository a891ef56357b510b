/*
 * Three vertical alignment values: TOP, CENTER and BOTTOM, in that order.
 */
package chart;

public enum VerticalAlignment {
    TOP,
    CENTER,
    BOTTOM,
}
