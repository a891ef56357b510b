package com.bugsnag.android.internal.dag

import io.reactivex.disposables.CompositeDisposable

/**
 * The app's own base class of its repositories, which the tree places in this package. Its callers
 * pass a kind number and read b: for kind 5 (the repositories) the CompositeDisposable that holds
 * their subscriptions, else the lazily made dependencies that SwitchRunnable resolves.
 */
open class d(val a: Int) {
    val b: Any = if (a == 5) CompositeDisposable() else ArrayList<Lazy<*>>()
}
