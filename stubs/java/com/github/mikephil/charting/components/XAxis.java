/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; the obfuscated m5/n5/o5/p5/v5 names are its
 * classes as the tree calls them), which no registry here serves. A renderer is not rebuilt: the chart
 * views keep the axes, data sets and data that the app hands them and draw nothing of their own.
 */
package com.github.mikephil.charting.components;

public class XAxis extends m5.p_2 {
    public enum XAxisPosition { TOP, BOTTOM }

    public void setPosition(XAxisPosition position) { F = m5.o_2.valueOf(position.name()); }
}
