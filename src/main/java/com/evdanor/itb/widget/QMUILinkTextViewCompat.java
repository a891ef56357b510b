package com.evdanor.itb.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import com.evdanor.itb.common.utils.TextUtils2;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

import java.util.regex.Matcher;

/**
 * QMUI's link text view with hashtag links, the base that PostMessageTextView and
 * CommentMessageTextView name (written from them): besides the links of the auto-link mask, each
 * "#tag" of the text is a link. A tapped tag (with its '#') goes to onTextWithHashTagClick, any
 * other link to onWebUrlLinkClick.
 */
public class QMUILinkTextViewCompat extends QMUILinkTextView {

    public interface OnLinkClickListener {
        void onTextWithHashTagClick(String hashTag);

        void onWebUrlLinkClick(String url);
    }

    private OnLinkClickListener mOnLinkClickListener;

    public QMUILinkTextViewCompat(Context context) {
        super(context);
    }

    public QMUILinkTextViewCompat(Context context, ColorStateList linkTextColor, ColorStateList linkBgColor) {
        super(context, linkTextColor, linkBgColor);
    }

    public QMUILinkTextViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        mOnLinkClickListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (!(getText() instanceof Spannable)) {
            return;
        }
        Spannable spannable = (Spannable) getText();
        int color = getLinkTextColors() != null ? getLinkTextColors().getDefaultColor() : getCurrentTextColor();
        Matcher matcher = TextUtils2.hashTagPattern.matcher(spannable);
        while (matcher.find()) {
            // A bare '#' is no tag.
            if (matcher.end() - matcher.start() < 2) {
                continue;
            }
            final String hashTag = matcher.group();
            // Set with a higher priority, so a tap finds this span before the subclass's colouring span.
            spannable.setSpan(new QMUITouchableSpan(color, color, 0, 0) {
                @Override
                public void onSpanClick(View widget) {
                    QMUILinkTextViewCompat.this.onSpanClick(hashTag);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE | (1 << Spanned.SPAN_PRIORITY_SHIFT));
        }
    }

    @Override
    public boolean onSpanClick(String text) {
        if (mOnLinkClickListener == null || text == null) {
            return super.onSpanClick(text);
        }
        if (text.startsWith("#")) {
            mOnLinkClickListener.onTextWithHashTagClick(text);
        } else {
            mOnLinkClickListener.onWebUrlLinkClick(text);
        }
        return true;
    }
}
