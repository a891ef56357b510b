package fragmentargs

import androidx.fragment.app.Fragment
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import kotlin.properties.ReadWriteProperty

/**
 * A fragment argument stored in the fragment's arguments under the property's own name, as the
 * opener put it there (for example with bundleOf("mode" to mode) for `val mode by argument()`).
 */
fun <T> argument(): ReadWriteProperty<Fragment, T> = FragmentArgumentDelegate(null)
