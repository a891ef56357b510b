/*
 * Holds an integer type with Joda start and end DateTimes; equality compares all three.
 */
package com.evdanor.itb.business.viewmodel

import org.joda.time.DateTime

data class DateRangeData(
    val type: Int,
    val startDate: DateTime,
    val endDate: DateTime
)
