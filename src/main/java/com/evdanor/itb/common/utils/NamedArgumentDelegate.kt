/*
 * Backs a nullable Fragment property with an arguments entry keyed by argumentName or the property
 * name, and reads null when the arguments or the key are missing. As a gson ObjectConstructor,
 * construct always throws JsonIOException carrying argumentName.
 */
package com.evdanor.itb.common.utils

import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import com.google.gson.internal.ObjectConstructor as r_2
import com.google.gson.JsonIOException as l_2
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NamedArgumentDelegate<T : Any>(
    @JvmField val argumentName: String?,
    @JvmField val kind: Int
) : ReadWriteProperty<Fragment, T?>, r_2<Any> {

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        val key = argumentName ?: property.name
        // The cast to T is unchecked, so a stored value of another type surfaces only where the
        // caller uses it.
        return thisRef.arguments?.get(key) as T?
    }

    /**
     * Stores the value in the fragment's arguments under the same key, creating them when absent.
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val arguments = thisRef.arguments ?: android.os.Bundle().also { thisRef.arguments = it }
        arguments.putAll(bundleOf((argumentName ?: property.name) to value))
    }

    override fun construct(): Any = when (kind) {
        1 -> throw l_2(argumentName)
        else -> throw l_2(argumentName)
    }

}
