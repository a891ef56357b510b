/*
 * Forwards every string except those exactly one character long, so empty and longer strings reach
 * downstream.
 */
package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class SingleCharFilterCollector(
  val downstream: FlowCollector<String>
) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    if (value.length != 1) {
      downstream.emit(value)
    }
  }
}
