package extensions

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A tappable part of a text (the meal plan description's "See more"): a tap runs [action]; it is drawn in the text
 * view's link colour, without underline. [context] is the text view's, as the callers give it.
 */
class ClickSpan(private val context: Context, private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        action()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
