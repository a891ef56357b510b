/*
 * Wraps a TextInputCallback as a no-argument function: kind 0 invokes it with true, every other
 * kind with false, and both return Unit.
 */
package com.evdanor.itb.business.ui.community

class TabSelectedCallbackLambda(
    @JvmField val callback: TextInputCallback,
    @JvmField val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                callback.invoke(true)
                return Unit
            }
            else -> {
                callback.invoke(false)
                return Unit
            }
        }
    }
}
