/*
 * Contract for styling one calendar day cell; its balanceCollection field is implicitly static, so
 * every implementation shares one day-of-year flag map.
 */
package com.evdanor.itb.widget.calendarMonth.decorator;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import org.joda.time.DateTime;

/**
 * Decorate the date item view
 **/
public interface IDayDecorator {

    SparseBooleanArray balanceCollection = new SparseBooleanArray();

    void decorate(View view, TextView textView, DateTime itemDate, DateTime selectedDate);
}
