/*
 * Immutable entry: Int title, nullable value, optional unit and percent, and a style provider.
 */
package com.selrovan.compose.widgets

data class MacroItem(
    val title: Int,
    val value: Double?,
    val unit: Int? = null,
    val type: TextStyleProvider,
    val percent: Double? = null
)
