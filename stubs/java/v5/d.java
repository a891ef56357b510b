/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; the obfuscated m5/n5/o5/p5/v5 names are its
 * classes as the tree calls them), which no registry here serves. A renderer is not rebuilt: the chart
 * views keep the axes, data sets and data that the app hands them and draw nothing of their own.
 */
package v5;

/** A point offset: c is x, d is y. */
public class d {
    public float c, d;

    public d(float x, float y) { c = x; d = y; }
}
