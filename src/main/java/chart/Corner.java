/*
 * Four corner positions, used by LimitLine to place its label.
 */
package chart;

public enum Corner {
    LEFT_TOP,
    LEFT_BOTTOM,
    RIGHT_TOP,
    RIGHT_BOTTOM,
}
