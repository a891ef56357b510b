package com.evdanor.itb.business.viewmodel

/**
 * Star-projected lists, so elements can only be read as Any?.
 */
data class SearchResult(
    val recentFood: List<*>,
    val onlineFood: List<*>,
    val favorite: List<*>,
    val mine: List<*>,
    val scans: List<*>
)
