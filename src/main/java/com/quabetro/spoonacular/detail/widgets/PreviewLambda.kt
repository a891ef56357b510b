package com.quabetro.spoonacular.detail.widgets

/**
 * The callbacks that the @Preview composables pass for clicks and taps: kind tells the preview's
 * call sites apart, and invoking one does nothing, with or without an argument.
 */
class PreviewLambda(val kind: Int) : () -> Unit, (Any?) -> Unit {
    override fun invoke() {}

    override fun invoke(p1: Any?) {}
}
