package com.evdanor.itb.common.utils

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Fragment arguments read under a key, with the value to use where the opener put none. */
object ArgumentDelegates {
    fun boolean(key: String, default: Boolean): ReadWriteProperty<Fragment, Boolean> = argument(default, key)

    fun <T : Parcelable> parcelable(key: String): ReadOnlyProperty<Fragment, T?> = NullableArgumentDelegate(key)

    fun <T> argument(default: T, key: String): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T> {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T = thisRef.arguments?.get(key) as T? ?: default

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            (thisRef.arguments ?: android.os.Bundle().also { thisRef.arguments = it }).putAll(bundleOf(key to value))
        }
    }
}
