/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; the obfuscated m5/n5/o5/p5/v5 names are its
 * classes as the tree calls them), which no registry here serves. A renderer is not rebuilt: the chart
 * views keep the axes, data sets and data that the app hands them and draw nothing of their own.
 */
package n5;

import java.util.Arrays;
import java.util.List;

/** Bar data: its data sets and bar width (j). */
public class a_2 {
    public final List<? extends b_2> dataSets;
    public float j = 0.85f;

    public a_2(b_2[] dataSets) { this.dataSets = Arrays.asList(dataSets); }

    public a_2(List<? extends b_2> dataSets) { this.dataSets = dataSets; }
}
