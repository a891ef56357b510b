package com.evdanor.itb.common.utils

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Reads a fragment argument that may be absent: null then. */
class NullableArgumentDelegate<T>(private val argumentName: String?) : ReadOnlyProperty<Fragment, T?> {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? =
        thisRef.arguments?.get(argumentName ?: property.name) as T?
}
