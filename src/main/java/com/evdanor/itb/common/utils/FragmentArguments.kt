package com.evdanor.itb.common.utils

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** Fragment properties read from the fragment's arguments under a key. */
object FragmentArguments {
    fun <T : Any> nullableArgument(key: String) = NamedArgumentDelegate<T>(key, 0)

    /** The argument under [key], or [default] when the arguments don't hold it. */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun <T : Any> argumentOrDefault(key: String, default: T) =
        ReadOnlyProperty<Fragment, T> { fragment, _ -> fragment.arguments?.get(key) as T? ?: default }
}
