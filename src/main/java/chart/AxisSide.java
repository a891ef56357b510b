/*
 * Which side of the chart an axis belongs to: left or right.
 */
package chart;

public enum AxisSide {
    LEFT, RIGHT
}
