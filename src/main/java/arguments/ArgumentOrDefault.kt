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
