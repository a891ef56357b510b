package app.checklist

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment

/** Keeps the focused field of a complete-profile step in sight while the soft keyboard covers the screen's lower part. */
class KeyboardLayoutListener(private val fragment: Fragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val root = fragment.view ?: return
        val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
        val screenHeight = root.rootView.height
        // A keyboard takes more than a fifth of the screen.
        if (screenHeight - visible.bottom > screenHeight / 5) {
            root.findFocus()?.let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height)) }
        }
    }
}
