package com.selrovan.compose.widgets

/**
 * A click that hands [value] to [handler]; [kind] tells the call sites apart (10: a shortcut offered for adding,
 * 0: an active shortcut's remove), all of which do the same. Written from its callers (the shortcut picker's rows).
 */
class ActionCallback(private val kind: Int, private val handler: (Any) -> Unit, private val value: Any) : () -> Unit {
    override fun invoke() = handler(value)
}
