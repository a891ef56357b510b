/*
 * Receives the selected tab's text from DateRangeTabSelectedListener.
 */
package com.evdanor.itb.business.ui.progress;

public interface DateRangeSelectionListener {
    void onRangeSelected(String dateRange);
}
