/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; the obfuscated m5/n5/o5/p5/v5 names are its
 * classes as the tree calls them), which no registry here serves. A renderer is not rebuilt: the chart
 * views keep the axes, data sets and data that the app hands them and draw nothing of their own.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** A point: e is x, b is y, d the icon drawn at it. */
public class Entry {
    public float e, b;
    public Drawable d;

    public Entry() {
    }

    public Entry(float x, float y) { e = x; b = y; }

    public float b() { return b; }
}
