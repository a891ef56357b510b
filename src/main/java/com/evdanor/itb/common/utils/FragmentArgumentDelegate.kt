/*
 * Backs a Fragment property with an entry in its arguments Bundle, keyed by argumentName or, when
 * that is null, by the property name.
 */
package com.evdanor.itb.common.utils

import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentArgumentDelegate<T>(
    @JvmField val argumentName: String?
) : ReadWriteProperty<Fragment, T> {
    /**
     * Missing arguments, a missing key and a stored null all end in IllegalStateException. The
     * cast to T is unchecked, so a wrong type fails only where the value is used.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val key = argumentName ?: property.name
        return (thisRef.arguments?.get(key)
            ?: throw IllegalStateException("Property " + property.name + " could not be read")) as T
    }

    /**
     * Stores the value in the fragment's arguments under the same key, creating them when absent.
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: android.os.Bundle().also { thisRef.arguments = it }
        // putAll with a one-entry bundle overwrites this key and keeps the other arguments.
        arguments.putAll(bundleOf((argumentName ?: property.name) to value))
    }

}
