/*
 * A base clickable span that is also a QMUI touchable and skin-handler span.
 */
package app.span;

import android.text.style.ClickableSpan;

public abstract class ClickableTextSpan extends ClickableSpan implements com.qmuiteam.qmui.link.ITouchableSpan, com.qmuiteam.qmui.skin.IQMUISkinHandlerSpan {
}
