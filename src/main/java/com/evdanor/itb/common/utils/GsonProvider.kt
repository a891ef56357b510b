package com.evdanor.itb.common.utils

import com.google.gson.Gson

/** The one Gson the screens read stored JSON with (hub sections, preference values). */
object GsonProvider {
    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson
}
