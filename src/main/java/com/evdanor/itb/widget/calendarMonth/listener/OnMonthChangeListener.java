/*
 * Callback for a calendar page change, given a day and an isNext flag.
 */
package com.evdanor.itb.widget.calendarMonth.listener;

import org.joda.time.DateTime;

/**
 * @Description: 日历翻页滑动监听器
*/
public interface OnMonthChangeListener {

	void onMonthChange(DateTime day, boolean isNext);
}
