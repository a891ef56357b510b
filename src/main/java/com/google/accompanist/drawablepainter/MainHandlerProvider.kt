/*
 * Each call builds a new Handler on the main looper, and INSTANCE is one shared provider.
 */
package com.google.accompanist.drawablepainter

import android.os.Handler
import android.os.Looper

class d : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())

    companion object {
        @JvmField
        val INSTANCE = d()
    }
}
