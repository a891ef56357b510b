/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; the obfuscated m5/n5/o5/p5/v5 names are its
 * classes as the tree calls them), which no registry here serves. A renderer is not rebuilt: the chart
 * views keep the axes, data sets and data that the app hands them and draw nothing of their own.
 */
package n5;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** A line data set: its label and entries, line and circle styling, value formatter (H). */
public class l_2 {
    public final String label;
    public final List<Entry> entries;
    public boolean u, v, A, I, J, e = true, j = true;
    public float w, z, E, F, G;
    public int x, y, D, color;
    public k_2 B = k_2.LINEAR;
    public List<Integer> C;
    public o5.c H;

    public l_2(String label, List<Entry> entries) { this.label = label; this.entries = entries; }

    public void j(int color) { this.color = color; }
}
