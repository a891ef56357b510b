package fragmentargs

import androidx.fragment.app.Fragment
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import kotlin.properties.ReadWriteProperty

/**
 * A fragment argument stored in the fragment's arguments under the property's own name, as the
 * opener put it there (for example with bundleOf("mode" to mode) for `val mode by argument()`).
 */
fun <T> argument(): ReadWriteProperty<Fragment, T> = FragmentArgumentDelegate(null)

/** A string argument stored under the property's own name; absent or null reads as "". */
fun stringArgument(): kotlin.properties.ReadOnlyProperty<Fragment, String> =
    kotlin.properties.ReadOnlyProperty { thisRef, property -> thisRef.arguments?.getString(property.name) ?: "" }
