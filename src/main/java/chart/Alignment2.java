/*
 * Enum of three alignment values: LEFT, CENTER and RIGHT, in that order.
 */
package chart;

public enum Alignment2
{
    LEFT,
    CENTER,
    RIGHT,
}
