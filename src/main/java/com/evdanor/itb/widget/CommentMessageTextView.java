/*
 * Shows comment bodies and, when ellipsis mode is on, cuts the message to three lines ending in
 * "...", shrinking its own height to match. setMessage stores the text and flag and requests
 * layout. onMeasure then lays the raw message out at the measured width, picks the text to show,
 * sets it, and overrides the measured height with the sum of the shown lines' heights plus
 * padding. Web URLs are linkified and their clicks are forwarded to the single-link listener.
 */
package com.evdanor.itb.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.common.base.Strings;

public class CommentMessageTextView extends QMUILinkTextViewCompat {
    public static final int MAX_LINES = 3;
    public static final String ELLIPSIS = "...";

    /**
     * Raw message, never null because setMessage maps null to empty; the displayed text is rebuilt
     * from it on every measure pass.
     */
    private String mMessage = "";
    private boolean mElliptical;

    public interface OnSingleLinkClickedListener {
        void onLinkClicked(String link);
    }

    /**
     * When this is null, link clicks are ignored.
     */
    public OnSingleLinkClickedListener mOnSingleLinkClickedListener;

    public CommentMessageTextView(Context context) {
        super(context);
        init();
    }

    public CommentMessageTextView(Context context, ColorStateList colorStateList, ColorStateList colorStateList1) {
        super(context, colorStateList, colorStateList1);
        init();
    }

    public CommentMessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Only web URLs become links; the hash tag callback below is empty, so tag clicks do
        // nothing here.
        setAutoLinkMaskCompat(Linkify.WEB_URLS);
        setOnLinkClickListener(new OnLinkClickListener() {
            @Override
            public void onTextWithHashTagClick(String hashTag) {
            }

            @Override
            public void onWebUrlLinkClick(String url) {
                if (mOnSingleLinkClickedListener != null) {
                    mOnSingleLinkClickedListener.onLinkClicked(url);
                }
            }
        });
    }

    /**
     * Heights come from the layout built from the raw message, not from the text actually set, and
     * the width from super.onMeasure is kept unchanged.
     */
    private void reMeasure(Layout layout, int lines) {
        int height = 0;
        // sum the heights of the visible lines
        for (int i = 0; i < lines; i++) {
            Rect lineBound = new Rect();
            layout.getLineBounds(i, lineBound);
            height += lineBound.height();
        }

        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    /**
     * Uses a plain buffer and appends the ellipsis directly after the given prefix.
     */
    private void setTextWithSeeMore(String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(text).append(ELLIPSIS);
        setText(spannableStringBuilder, TextView.BufferType.NORMAL);
    }

    private void setTextWithoutSeeMore() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(mMessage);
        setText(spannableStringBuilder, TextView.BufferType.NORMAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This is the width the text can wrap in; mMessage is laid out at this width only to count
        // lines and find where the third line falls.
        int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        StaticLayout staticLayout = new StaticLayout(
                mMessage,
                getPaint(),
                availableWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.2f,
                0.0f,
                true);
        int lines = staticLayout.getLineCount();

        if (mElliptical) {
            // message is more than 3 lines
            if (lines > MAX_LINES) {
                // Line index 2 is the third line; its start and end offsets in mMessage mark the
                // text that must share the line with the ellipsis.
                int startIndex = staticLayout.getLineStart(2);
                int endIndex = staticLayout.getLineEnd(2);
                // lineStr keeps the whole third line value trimmed after load more
                if (mMessage.length() >= startIndex) {
                    String beginOfContent = mMessage.substring(0, startIndex);
                    String lineStr = mMessage.substring(startIndex, Math.min(endIndex, mMessage.length())).trim();
                    if (lineStr.length() != 0) {
                        // Drops one trailing character per pass until the shortened third line
                        // plus "..." is narrower than availableWidth. For example, with lineStr
                        // "hello world" it measures "hello world...", then "hello worl...", and so
                        // on. If not even one character fits with the ellipsis, no text is set in
                        // this pass and the previous text stays.
                        for (int i = 0; i < lineStr.length(); i++) {
                            String truncatedLineStr = lineStr.substring(0, lineStr.length() - i);
                            float textLen = getPaint().measureText(truncatedLineStr + ELLIPSIS);
                            if (textLen < availableWidth) {
                                setTextWithSeeMore(beginOfContent + truncatedLineStr);
                                break;
                            }
                        }
                    } else {
                        // the third line is blank, only display see more text
                        setTextWithSeeMore(beginOfContent);
                    }
                } else {
                    // The third line starts past the end of the message, so the whole message is
                    // shown with the ellipsis.
                    setTextWithSeeMore(mMessage);
                }
                // Height is then summed over exactly three lines.
                lines = 3;
            } else {
                // Three lines or fewer: the message is shown in full without an ellipsis.
                setTextWithoutSeeMore();
            }
        } else {
            setTextWithoutSeeMore();
        }
        // In the untruncated branches, lines is the full line count of the raw message.
        reMeasure(staticLayout, lines);
    }

    /**
     * Only stores state; the visible text changes on the measure pass that requestLayout triggers.
     */
    public void setMessage(String message, boolean elliptical) {
        mMessage = Strings.nullToEmpty(message);
        mElliptical = elliptical;
        requestLayout();
    }

    public void setOnSingleLinkClickedListener(OnSingleLinkClickedListener onLinkClickedListener) {
        mOnSingleLinkClickedListener = onLinkClickedListener;
    }
}
