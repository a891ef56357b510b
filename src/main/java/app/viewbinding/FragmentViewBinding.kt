package app.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, built by [factory] from the fragment's view the first time it is read
 * after the view was created, and built again for a new view.
 */
fun <T> Fragment.viewBinding(factory: (Fragment) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var view: View? = null
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val current = thisRef.requireView()
            if (view !== current || binding == null) {
                binding = factory(thisRef)
                view = current
            }
            @Suppress("UNCHECKED_CAST")
            return binding as T
        }
    }
