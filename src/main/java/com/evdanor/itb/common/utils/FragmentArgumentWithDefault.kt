/*
 * Reads a Fragment argument by name and returns defaultValue when the arguments are absent or the
 * key is missing or holds null.
 */
package com.evdanor.itb.common.utils

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentArgumentWithDefault<T : Any>(
    name: String,
    defaultValue: Any
) : ReadOnlyProperty<Fragment, Any> {
    @JvmField
    val argumentName: String? = name

    /**
     * Returned as it is, with no check against the stored value's type.
     */
    @JvmField
    val defaultValue: Any = defaultValue

    @Suppress("DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): Any {
        val key = argumentName ?: property.name
        return thisRef.arguments?.get(key) ?: defaultValue
    }

}
