package arguments

import androidx.fragment.app.Fragment
import com.evdanor.itb.common.utils.FragmentArgumentWithDefault
import kotlin.properties.ReadOnlyProperty

/**
 * A fragment argument read under [name], or [defaultValue] when the opener put none there.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> argumentOrDefault(defaultValue: T, name: String): ReadOnlyProperty<Fragment, T> =
    FragmentArgumentWithDefault<T>(name, defaultValue) as ReadOnlyProperty<Fragment, T>

/**
 * A fragment argument stored under the property's own name, null when the opener put none there
 * (or put null).
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> readNullableArgument(): ReadOnlyProperty<Fragment, T?> =
    ReadOnlyProperty { thisRef, property -> thisRef.arguments?.get(property.name) as T? }
