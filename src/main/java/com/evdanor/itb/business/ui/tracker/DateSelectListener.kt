package com.evdanor.itb.business.ui.tracker

import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.widget.DateOptionLayout
import io.reactivex.functions.Consumer
import org.joda.time.DateTime

/**
 * The old calculator's date picker: a picked day becomes the screen's date, the panel closes and
 * its label shows "Today" or the day. Its Track button's click, which the same listener takes, runs
 * nothing, as in the screen's other version (CalculatorOldFragment).
 */
class DateSelectListener(private val fragment: CalculatorFragment) : DateOptionLayout.OnDateSelectedListener,
    Consumer<Any> {
    override fun onDateSelected(dateTime: DateTime, year: Int, month: Int, day: Int) {
        fragment.date = dateTime
        fragment.dateExpandLayout.hide()
        fragment.weightDateView.text = if (DateUtils.isToday(dateTime)) "Today" else dateTime.toString("MMM dd, yyyy")
    }

    override fun accept(click: Any) {}
}
