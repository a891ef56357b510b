package com.evdanor.itb.business.repository

import java.util.Optional
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the value held by each [Optional], or null when it is empty.
 */
internal class OptionalUnwrapFlow<T>(val upstream: FlowCollector<T?>) :
  FlowCollector<Optional<T>> {
  /**
   * An empty Optional reaches the collector as null, and a present value passes through unchanged.
   */
  override suspend fun emit(value: Optional<T>) {
    upstream.emit(value.orElse(null))
  }
}
