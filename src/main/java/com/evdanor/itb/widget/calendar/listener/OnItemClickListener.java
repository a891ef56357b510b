/*
 * Callback interface that receives the DateTime for a single-click event.
 */
package com.evdanor.itb.widget.calendar.listener;

import org.joda.time.DateTime;

public interface OnItemClickListener {

    /**
     * 单击事件
     */
    void onItemClick(DateTime dateTime);

}
