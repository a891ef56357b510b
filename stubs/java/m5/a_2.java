/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; the obfuscated m5/n5/o5/p5/v5 names are its
 * classes as the tree calls them), which no registry here serves. A renderer is not rebuilt: the chart
 * views keep the axes, data sets and data that the app hands them and draw nothing of their own.
 */
package m5;

/** An axis: its bounds (B min, A max, C range; y and z mark them as set), colours, label count and formatter. */
public class a_2 {
    public boolean y, z, t = true, p, forceLabels;
    public float A, B, C, o, gridLineWidth = 1f, axisLineWidth = 1f;
    public int g, i_2, labelCount = 6;
    public o5.c f;

    public void f(float width) { gridLineWidth = width; }

    public void e(float width) { axisLineWidth = width; }

    public void g(int count, boolean force) { labelCount = count; forceLabels = force; }

    public void setGridLineWidth(float width) { f(width); }

    public void setAxisLineWidth(float width) { e(width); }

    public void setLabelCount(int count, boolean force) { g(count, force); }

    public void setDrawLabels(boolean draw) { t = draw; }

    public void setAxisMinimum(float min) { y = true; B = min; C = Math.abs(A - min); }

    public void setGridColor(int color) { g = color; }

    public void setAxisLineColor(int color) { i_2 = color; }

    public void setGranularity(float granularity) { o = granularity; p = true; }

    public void setValueFormatter(o5.c formatter) { f = formatter; }
}
