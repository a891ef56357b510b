/*
 * Throttles a view's clicks by turning RxView.clicks into a stream filtered by throttleFirst on
 * the main scheduler. Only the first click in each window reaches the handler, and stream errors
 * go to log(). The extension forms delegate to the plain functions.
 */
@file:JvmName("ClickThrottle")

package com.evdanor.itb.common.utils

import android.content.Context
import android.view.View
import notification.RxSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.koin.java.KoinJavaComponent.inject
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

private val context: Context by inject(Context::class.java)
/**
 * Koin resolves this on first use. With a 300 ms window, clicks at 0, 100 and 350 ms deliver only
 * the first and third.
 */
private val schedulers: RxSchedulers by inject(RxSchedulers::class.java)

/**
 * A null view throws before any subscription is made.
 */
fun subscribeThrottledClicks(view: View?, handler: Consumer<Any>): Disposable {
    if (view == null) {
        throw NullPointerException("view == null")
    }
    return RxView.clicks(view)
        .throttleFirst(300, TimeUnit.MILLISECONDS, schedulers.mainScheduler)
        .subscribe(handler) { it.log() }
}

/** The same, called on the view. */
@JvmName("subscribeThrottledClicksOn")
fun View.subscribeThrottledClicks(handler: (Any) -> Unit): Disposable = subscribeThrottledClicks(this, Consumer { handler(it) })

/**
 * Same as subscribeThrottledClicks, but the Disposable is not returned to the caller.
 */
fun throttleClicks(view: View?, handler: Consumer<Any>) {
    if (view == null) {
        throw NullPointerException("view == null")
    }
    RxView.clicks(view)
        .throttleFirst(300, TimeUnit.MILLISECONDS, schedulers.mainScheduler)
        .subscribe(handler) { it.log() }
}

/**
 * Only the first click per [intervalMs] reaches [listener]; errors are logged.
 */
fun setThrottledClickListener(view: View, intervalMs: Long, listener: View.OnClickListener) {
    RxView.clicks(view)
        .throttleFirst(intervalMs, TimeUnit.MILLISECONDS, schedulers.mainScheduler)
        .subscribe({ listener.onClick(view) }) { it.log() }
}

/** One click per 300 ms reaches [listener]. */
fun View.onThrottledClick(listener: View.OnClickListener) = setThrottledClickListener(this, 300, listener)
