/*
 * Wraps any item with a mutable selection flag; this data class's equals and hashCode include the
 * flag.
 */
package com.evdanor.itb.common.entities

data class SelectableItem<T>(
    var isSelected: Boolean,
    val item: T
)
