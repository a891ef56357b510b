package com.evdanor.itb.business.ui.recipe

import org.joda.time.DateTime

/** Told the day picked in RecipeDateFragment. */
fun interface OnDateChangedListener {
    fun onDateChanged(date: DateTime)
}
