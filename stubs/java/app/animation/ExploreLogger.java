/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; the obfuscated m5/n5/o5/p5/v5 names are its
 * classes as the tree calls them), which no registry here serves. A renderer is not rebuilt: the chart
 * views keep the axes, data sets and data that the app hands them and draw nothing of their own.
 */
package app.animation;

import java.text.DecimalFormat;

/** MPAndroidChart's default value formatter: a value with the given number of decimals. */
public class ExploreLogger extends o5.c {
    private final DecimalFormat format;

    public ExploreLogger(int digits) {
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        if (digits > 0) pattern.append('.');
        for (int k = 0; k < digits; k++) pattern.append('0');
        format = new DecimalFormat(pattern.toString());
    }

    @Override
    public String a(float value) { return format.format(value); }
}
