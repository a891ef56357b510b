/*
 * Callback that receives the clicked calendar day as a Joda DateTime.
 */
package com.evdanor.itb.widget.calendarMonth.listener;

import org.joda.time.DateTime;

/**
 * @Description: 日历项鼠标点击事件监听器
 */
public interface OnItemClickListener {

	void onItemClick(DateTime day);
}
