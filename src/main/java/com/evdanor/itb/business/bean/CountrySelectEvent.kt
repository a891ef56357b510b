package com.evdanor.itb.business.bean

/**
 * Country Selection Event.
 */
data class CountrySelectEvent(
    val country: Country
)
