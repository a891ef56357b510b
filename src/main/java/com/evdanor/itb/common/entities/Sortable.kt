package com.evdanor.itb.common.entities

/**
 * Implementations supply the key used to order items.
 */
interface Sortable {
    val sortKey: String
}
