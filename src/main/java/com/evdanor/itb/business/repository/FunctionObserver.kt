/*
 * Adapts a lambda to an androidx Observer, exposing it as the function delegate.
 */
package com.evdanor.itb.business.repository

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
  override fun onChanged(value: T) = function(value)

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Equal to any Observer FunctionAdapter with the same delegate, so wrappers of one lambda match.
   */
  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

  override fun hashCode(): Int = functionDelegate.hashCode()
}
