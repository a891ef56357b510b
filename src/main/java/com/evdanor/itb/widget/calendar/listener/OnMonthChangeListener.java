/*
 * Callback interface given a DateTime and an isClick flag on month change.
 */
package com.evdanor.itb.widget.calendar.listener;

import org.joda.time.DateTime;

public interface OnMonthChangeListener {


    /**
     * 月份变化监听器
     */
    void onMonthChange(DateTime dateTime, boolean isClick);
}
