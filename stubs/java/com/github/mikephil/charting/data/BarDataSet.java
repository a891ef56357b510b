/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; the obfuscated m5/n5/o5/p5/v5 names are its
 * classes as the tree calls them), which no registry here serves. A renderer is not rebuilt: the chart
 * views keep the axes, data sets and data that the app hands them and draw nothing of their own.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends n5.b_2 implements IBarDataSet {
    public BarDataSet(List<BarEntry> entries, String label) { super(label, entries); }

    public void setColor(int color) { j(color); }

    public void setDrawValues(boolean draw) { e = draw; }

    public void setHighlightEnabled(boolean enabled) { j = enabled; }
}
