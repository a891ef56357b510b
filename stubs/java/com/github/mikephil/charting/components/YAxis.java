/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; the obfuscated m5/n5/o5/p5/v5 names are its
 * classes as the tree calls them), which no registry here serves. A renderer is not rebuilt: the chart
 * views keep the axes, data sets and data that the app hands them and draw nothing of their own.
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class YAxis extends m5.a_2 {
    public final List<LimitLine> limitLines = new ArrayList<>();

    public void removeAllLimitLines() { limitLines.clear(); }

    public void addLimitLine(LimitLine line) { limitLines.add(line); }
}
