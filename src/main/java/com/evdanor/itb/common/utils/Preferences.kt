package com.evdanor.itb.common.utils

import kotlin.properties.ReadOnlyProperty
import org.koin.java.KoinJavaComponent

/** Values the app keeps as JSON in its preferences (AppPreferences), read through property delegates. */
object Preferences {
    /** The value stored under [key], read on each access; null where none is stored. */
    inline fun <reified T> delegate(key: String): ReadOnlyProperty<Any?, T> =
        ReadOnlyProperty { _, _ -> read(key, T::class.java) }

    @Suppress("UNCHECKED_CAST")
    fun <T> read(key: String, type: Class<*>): T =
        KoinJavaComponent.get<AppPreferences>(AppPreferences::class.java).getString(key, null)
            ?.let { GsonProvider.getGson().fromJson(it, type) } as T
}
