package com.selrovan.compose.widgets

internal class DialogCallback(
  private val fragment: IAMDialogFragment,
  private val action: Int,
) : () -> Unit {
  // Selects which of the fragment's three callbacks to run.
  override fun invoke() {
    // 0 runs the primary callback, 1 the secondary, and any other value the tertiary; a null
    // callback does nothing.
    when (action) {
      0 -> fragment.onButtonClick?.invoke(fragment)
      1 -> fragment.onSecondaryButtonClick?.invoke(fragment)
      else -> fragment.onDismissRequest?.invoke(fragment)
    }
  }
}
