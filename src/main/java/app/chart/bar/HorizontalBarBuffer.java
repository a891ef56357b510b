/*
 * Lays bars out sideways while reusing BarBuffer's buffer and cursor. It computes the same left,
 * right, top and bottom per entry but stores them through add as (bottom, right, top, left). The
 * value then runs horizontally, and the entry x sets the vertical extent.
 */
package app.chart.bar;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import chart.BarDataSet;

public final class HorizontalBarBuffer extends BarBuffer {

    @Override
    public final void computeBars(BarDataSet dataSet) {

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

            if (inverted) {
                bottom = y >= 0 ? y : 0;
                top = y <= 0 ? y : 0;
            } else {
                top = y >= 0 ? y : 0;
                bottom = y <= 0 ? y : 0;
            }

            // scale the height of the rect
            if (top > 0) {
                top *= 1f;
            } else {
                bottom *= 1f;
            }

            // Example: x = 3, y = 4, barWidth 1, not inverted gives left 2.5, right 3.5, top 4,
            // bottom 0, stored as 0, 3.5, 4, 2.5.
            add(bottom, right, top, left);
        }

        index = 0;
    }

    public HorizontalBarBuffer(int size, boolean inverted) {
        super(size, inverted);
    }
}
