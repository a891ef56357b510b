/*
 * Two horizontal directions: left to right and right to left.
 */
package chart;

public enum Direction {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT,
}
