/*
 * Immutable pair of a section title and its Int position, compared by value.
 */
package com.selrovan.compose.widgets

data class SectionIndexItem(val title: String, val position: Int)
