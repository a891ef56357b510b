/*
 * Callback interface that receives the DateTime of a clicked date.
 */
package com.evdanor.itb.widget.calendar.listener;

import org.joda.time.DateTime;

public interface OnDateClickListener {

    /**
     * 点击日期事件
     */
    void onDateClick(DateTime dateTime);
}
