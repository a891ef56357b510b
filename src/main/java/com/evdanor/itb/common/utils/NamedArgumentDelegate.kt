package com.evdanor.itb.common.utils

import androidx.fragment.app.Fragment
import com.google.gson.internal.r_2
import com.google.gson.l_2
import delegates.ReadOnlyDelegate
import reflect.KPropertyInfo

class NamedArgumentDelegate<T : Any>(
    @JvmField val argumentName: String?,
    @JvmField val kind: Int
) : ReadOnlyDelegate<Fragment, Any?>, r_2<Any> {

    @Suppress("DEPRECATION")
    override fun readArgument(thisRef: Fragment, property: KPropertyInfo): Any? {
        val key = argumentName ?: property.name
        return thisRef.arguments?.get(key)
    }

    /**
     * Both branches throw l_2 with argumentName, so this never returns.
     */
    override fun k(): Any = when (kind) {
        1 -> throw l_2(argumentName)
        else -> throw l_2(argumentName)
    }

}
