/*
 * Callback interface given the first day's DateTime on a week title click.
 */
package com.evdanor.itb.widget.calendar.listener;

import org.joda.time.DateTime;

public interface OnWeekTitleClickListener {

    void onWeekTitleClick(DateTime firstDayTime);

}
