/*
 * Implements DetailUiEvent while holding the given Fragment only through a WeakReference.
 */
package app.search

import androidx.fragment.app.Fragment
import com.quabetro.spoonacular.detail.DetailUiEvent
import java.lang.ref.WeakReference

class AppWeakFragmentRef(fragment: Fragment) : DetailUiEvent {
    val fragmentRef = WeakReference(fragment)
}
