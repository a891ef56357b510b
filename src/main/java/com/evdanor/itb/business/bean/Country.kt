package com.evdanor.itb.business.bean

/**
 * Country.
 */
data class Country(
    val flagResId: Int,
    val isoResId: Int,
    val phoneCodeResId: Int,
    val nameResId: Int
)
