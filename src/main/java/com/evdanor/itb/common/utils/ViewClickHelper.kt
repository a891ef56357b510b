package com.evdanor.itb.common.utils

import android.view.View
import io.reactivex.functions.Consumer

/** The click helper the fragments call: the first click per 300 ms reaches the handler (see throttleClicks). */
object ViewClickHelper {
    @JvmStatic
    fun setOnClick(view: View?, handler: Consumer<Any>) = throttleClicks(view, handler)
}
