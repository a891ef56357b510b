/*
 * Each call returns a new b_2 bound to the captured DrawablePainter.
 */
package com.google.accompanist.drawablepainter

class c(private val `this$0`: DrawablePainter) : () -> b_2 {
    override fun invoke(): b_2 = b_2(`this$0`)
}
