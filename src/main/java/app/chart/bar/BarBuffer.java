/*
 * Turns a bar data set's entries into a flat float array of rectangles, four floats per entry,
 * ready for drawing. computeBars walks the entries in order and centers each bar of width barWidth
 * on the entry's x. Each bar spans from zero to y, and add appends it while advancing the shared
 * write cursor index. computeBars resets index to zero at the end, so the next pass overwrites
 * from the start.
 */
package app.chart.bar;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import chart.BarDataSet;

public class BarBuffer {

    public final float[] buffer;
    public float barWidth = 1f;

    public int index = 0;
    public boolean inverted = false;

    // the flag sets whether bars are computed inverted
    public BarBuffer(int size, boolean inverted) {
        // The buffer must hold four floats per entry, or add runs past its end.
        buffer = new float[size];
        this.inverted = inverted;
    }

    public final void add(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    public void computeBars(BarDataSet dataSet) {

        float size = dataSet.entries.size() * 1f;
        float barWidthHalf = barWidth / 2f;

        for (int i = 0; i < size; i++) {
            Entry e = (BarEntry) dataSet.getEntryForIndex(i);

            if (e == null)
                continue;

            float x = e.x;
            float y = e.y;

            float left = x - barWidthHalf;
            float right = x + barWidthHalf;
            float bottom, top;

            // When inverted, a positive value goes to bottom instead of top, e.g. y = 5 gives top
            // 0, bottom 5.
            if (inverted) {
                bottom = y >= 0 ? y : 0;
                top = y <= 0 ? y : 0;
            } else {
                top = y >= 0 ? y : 0;
                bottom = y <= 0 ? y : 0;
            }

            // scale the height of the rect
            if (top > 0)
                top *= 1f;
            else
                bottom *= 1f;

            add(left, top, right, bottom);
        }

        index = 0;
    }
}
