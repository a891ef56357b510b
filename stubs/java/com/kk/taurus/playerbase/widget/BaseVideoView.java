/*
 * Stand-in for playerbase's BaseVideoView (com.kk.taurus.playerbase.widget), which no registry here serves.
 * The share composer's binding holds one as its video preview; it is a plain frame the preview sits in.
 */
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseVideoView extends FrameLayout {

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
