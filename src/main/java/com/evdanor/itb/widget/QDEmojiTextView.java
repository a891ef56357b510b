/*
 * A QMUI face view whose compiler uses QDEmojiManager, so the [fav] and [ver] tokens render as
 * drawables; the one-argument constructor passes through the two-argument one.
 */
package com.evdanor.itb.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.qqface.QMUIQQFaceCompiler;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

public class QDEmojiTextView extends QMUIQQFaceView {

    public QDEmojiTextView(Context context) {
        this(context, null);
    }

    public QDEmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCompiler(QMUIQQFaceCompiler.getInstance(QDEmojiManager.getInstance()));
    }
}
