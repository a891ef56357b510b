/*
 * Pairs a code string with a brand that may be null.
 */
package com.quabetro.search.createfood

data class UPCData(
    val code: String,
    val brand: String?
)
