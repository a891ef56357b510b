package com.bugsnag.android.internal.dag

/**
 * The app's own base class of its repositories, which the tree places in this package. Its callers
 * pass a kind number and read b, the lazily made dependencies that SwitchRunnable resolves.
 */
open class d(val a: Int) {
    val b: MutableList<Lazy<*>> = ArrayList()
}
