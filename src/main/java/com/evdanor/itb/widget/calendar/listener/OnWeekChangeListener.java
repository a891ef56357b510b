/*
 * Callback interface given the first day's DateTime when the week changes.
 */
package com.evdanor.itb.widget.calendar.listener;

import org.joda.time.DateTime;

public interface OnWeekChangeListener {

    /**
     * 周次发生变化事件
     * @param isLast 是否是切换到上一周了
     */
    void onWeekChange(DateTime firstDayTime, boolean isLast);

}
