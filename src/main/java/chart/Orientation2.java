/*
 * Horizontal or vertical; AxisOrientationSwitchMap maps both values to case numbers.
 */
package chart;

public enum Orientation2
{
    HORIZONTAL,
    VERTICAL
}
