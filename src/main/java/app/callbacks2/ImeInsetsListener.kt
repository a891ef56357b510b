/*
 * Sets the view's bottom padding to the keyboard inset plus the navigation-bar inset (for example
 * 800 + 48 = 848 px), sets the other sides to zero, and returns the insets unconsumed.
 */
package app.callbacks2

import android.view.View
import android.view.WindowInsets

class ImeInsetsListener : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsets
    ): WindowInsets {

        val ime = windowInsets.getInsets(WindowInsets.Type.ime()).bottom
        val nav = windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
        view.setPadding(0, 0, 0, ime + nav)

        return windowInsets

    }
}
