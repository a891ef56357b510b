package com.evdanor.itb.common.utils

import androidx.fragment.app.Fragment
import delegates.ReadOnlyDelegate
import reflect.KPropertyInfo

class FragmentArgumentWithDefault<T : Any>(
    name: String,
    defaultValue: Any
) : ReadOnlyDelegate<Fragment, Any> {
    @JvmField
    val argumentName: String? = name

    @JvmField
    val defaultValue: Any = defaultValue

    @Suppress("DEPRECATION")
    override fun readArgument(thisRef: Fragment, property: KPropertyInfo): Any {
        val key = argumentName ?: property.name
        return thisRef.arguments?.get(key) ?: defaultValue
    }

}
