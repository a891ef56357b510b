package chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;

import highlight.Highlight;

/**
 * Interface that allows custom drawing of a marker for specific entries
 * into the chart.
 */
public interface MarkerInterface {

    /**
     * Draws the marker at the given position.
     */
    void draw(Canvas canvas, float posX, float posY);

    /**
     * Updates the marker's content for the given entry.
     */
    void refreshContent(Entry entry, Highlight highlight);


}
