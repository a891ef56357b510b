/*
 * Wraps didRate into a no-argument action that, when invoked, reports a one-based star count
 * derived from the stored rating.
 */
package com.selrovan.compose.widgets.foodrecipes

public class StarRatingCallback(
    val didRate: Function1<Int, Unit>,
    val rating: Int,
) : Function0<Unit> {
  override fun invoke() {
    // slots 0..3 report 1..4, any other slot reports 5
    didRate(
        when (rating) {
          0 -> 1
          1 -> 2
          2 -> 3
          3 -> 4
          else -> 5
        }
    )
  }
}
