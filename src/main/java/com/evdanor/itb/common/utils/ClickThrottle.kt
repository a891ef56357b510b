package com.evdanor.itb.common.utils

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/** Click handling that lets one click through per second, so a double tap acts once. */
object ClickThrottle {
    @JvmStatic
    fun subscribeThrottledClicks(view: View, onClick: Consumer<Any>): Disposable =
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(onClick)
}
