/*
 * Pairs an optional dialog message with a flag saying whether it shows.
 */
package com.quabetro.search.fooddetail

internal data class AlertData(
  val message: String?,
  val isShown: Boolean,
)
