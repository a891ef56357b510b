package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The old forms' keyboard call: focus a field and bring the soft keyboard up for it. */
object KeyboardHelper {
    /** Once [delayMillis] have passed (the screen has settled), [view] takes focus and the keyboard shows. */
    @JvmStatic
    fun showKeyboardDelayed(view: View, delayMillis: Long) {
        view.postDelayed({
            view.requestFocus()
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }, delayMillis)
    }
}
