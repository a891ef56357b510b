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
      0 -> fragment.primaryAction?.invoke(fragment)
      1 -> fragment.secondaryAction?.invoke(fragment)
      else -> fragment.tertiaryAction?.invoke(fragment)
    }
  }
}
