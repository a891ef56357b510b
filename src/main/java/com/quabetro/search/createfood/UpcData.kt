package com.quabetro.search.createfood

/**
 * The scanned product a food is created from: its code, what the scan told of it, and the brand the
 * user gives it. code is the name the save reads the UPC under.
 */
data class UpcData(
    val upc: String,
    val spec: String?,
    val brand: String? = null,
) {
    val code: String get() = upc
}
