/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; the obfuscated m5/n5/o5/p5/v5 names are its
 * classes as the tree calls them), which no registry here serves. A renderer is not rebuilt: the chart
 * views keep the axes, data sets and data that the app hands them and draw nothing of their own.
 */
package n5;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** A bar data set: its label, entries, colour (j(int)), and whether values (e) and highlights (j) show. */
public class b_2 {
    public final String label;
    public final List<BarEntry> entries;
    public int color;
    public boolean e = true, j = true;

    public b_2(String label, List<BarEntry> entries) { this.label = label; this.entries = entries; }

    public void j(int color) { this.color = color; }
}
