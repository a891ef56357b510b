package com.evdanor.itb.common.utils

import org.koin.java.KoinJavaComponent

/** A flag store over the app's preferences, as the screens that set one flag reach it. */
class Prefs private constructor() {
    fun put(key: String, value: Boolean) =
        KoinJavaComponent.get<AppPreferences>(AppPreferences::class.java).setFlag(key, value)

    companion object {
        private val instance = Prefs()

        @JvmStatic
        fun get(): Prefs = instance
    }
}
