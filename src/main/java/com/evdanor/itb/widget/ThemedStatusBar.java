package com.evdanor.itb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * A bar drawn behind the system status bar: its height follows the status bar inset.
 */
public class ThemedStatusBar extends View {

    public ThemedStatusBar(Context context) {
        this(context, null);
    }

    public ThemedStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setOnApplyWindowInsetsListener(this, ThemedStatusBar::onApplyInsets);
    }

    /** Before an inset arrives the bar takes no height (a plain View given wrap_content fills its parent). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : 0;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /**
     * Gives view the height of the status bar inset and passes the insets on unconsumed.
     */
    public static WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height != top) {
            params.height = top;
            view.setLayoutParams(params);
        }
        return insets;
    }
}
