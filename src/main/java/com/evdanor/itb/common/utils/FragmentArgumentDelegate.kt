package com.evdanor.itb.common.utils

import androidx.fragment.app.Fragment
import delegates.ReadOnlyDelegate
import reflect.KPropertyInfo

class FragmentArgumentDelegate<T>(
    @JvmField val argumentName: String?
) : ReadOnlyDelegate<Fragment, Any> {
    @Suppress("DEPRECATION")
    override fun readArgument(thisRef: Fragment, property: KPropertyInfo): Any {
        val key = argumentName ?: property.name
        return thisRef.arguments?.get(key)
            ?: throw IllegalStateException("Property " + property.name + " could not be read")
    }

}
