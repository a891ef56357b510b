/*
 * Adapts a one-argument function to a LiveData Observer that forwards every value to it. Every
 * index branch does the same thing, so the index changes no behavior. Because the class also
 * implements FunctionAdapter, equals and hashCode are delegated to the wrapped function.
 */
package app.tracker

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(function: (Any?) -> Any?, index: Int)
  : Observer<Any?>, FunctionAdapter {

  val function = function

  val index = index

  override fun onChanged(value: Any?) {

    when (index) {
      0 -> {
        function(value)
      }
      1 -> {
        function(value)
      }
      2 -> {
        function(value)
      }
      else -> {

        function(value)
      }
    }
  }

  override fun hashCode(): Int {
    when (index) {
      0 -> {
        return getFunctionDelegate().hashCode()}
      1 -> {
        return getFunctionDelegate().hashCode()}
      2 -> {
        return getFunctionDelegate().hashCode()}
      else -> {
        return getFunctionDelegate().hashCode()
      }
    }
  }

  /**
   * Equal to any Observer that is also a FunctionAdapter with an equal delegate. The index is not
   * compared, so wrappers of the same function with indexes 0 and 3 are equal.
   */
  override fun equals(other: Any?): Boolean {
    when (index) {
      0 -> {
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false}
      1 -> {
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false}
      2 -> {
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false}
      else -> {
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
      }
    }
  }

  override fun getFunctionDelegate(): Function<*> {
    when (index) {
      0 -> {
        return function
      }
      1 -> {
        return function
      }
      2 -> {
        return function
      }
      else -> {
        return function
      }
    }
  }
}
