package com.evdanor.itb.widget.calendar.decorator;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import org.joda.time.DateTime;

/**
 * By implementing a custom IDayDecorator, you can dynamically modify the
 * background of the date cell
 */
public interface IDayDecorator {
    /**
     * Interface fields are static and final, so every decorator reads and writes this one map,
     * keyed by day of year.
     */
    SparseBooleanArray balanceCollection = new SparseBooleanArray();

    void decorate(View root, TextView textView, DateTime cellDate, DateTime selectedDate);

}
