package fragmentargs

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * A fragment argument read from the fragment's arguments under the property's own name, as the
 * opener put it there (for example with bundleOf("mode" to mode) for `val mode by argument()`).
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> argument(): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, property -> fragment.requireArguments().get(property.name) as T }
