package com.evdanor.itb.common.utils

import android.view.View
import androidx.activity.ComponentActivity
import io.reactivex.functions.Consumer

/** The click helper the fragments call: the first click per 300 ms reaches the handler (see throttleClicks). */
object ViewClickHelper {
    @JvmStatic
    fun setOnClick(view: View?, handler: Consumer<Any>) = throttleClicks(view, handler)

    /** A click that asks for [permissions] first and hands on whether all were granted. */
    @JvmStatic
    fun setOnClickWithPermission(activity: ComponentActivity, view: View, handler: Consumer<Boolean>, permissions: Array<String>) =
        PermissionHelper.requestOnClick(activity, view, { handler.accept(it) }, *permissions)
}
