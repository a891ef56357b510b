/*
 * Stand-in: the old support-library name of AppCompatEditText, which the served MaterialEditText
 * 2.1.4 (com.rengwuxian.materialedittext) extends. Maven serves that library only in its
 * pre-AndroidX form and nothing here rewrites it, so this class hands everything on to the
 * AndroidX AppCompatEditText.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatEditText extends androidx.appcompat.widget.AppCompatEditText {
    public AppCompatEditText(Context context) {
        super(context);
    }

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
