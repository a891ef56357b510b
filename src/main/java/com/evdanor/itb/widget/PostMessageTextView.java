/*
 * Shows post bodies with tappable hash tags and an optional category tag. With see-more enabled,
 * it cuts the text to three lines ending in a blue " ... See More". setMessageAndCategory stores
 * the message, the raw category and a formatted "#tag" form, then requests layout. onMeasure lays
 * out the message plus category, chooses truncated or full text, sets it, and sets its height to
 * the sum of the shown lines plus padding. Link clicks go through one listener that sends hash tag
 * clicks to either the category or the plain tag callback and forwards web URLs.
 */
package com.evdanor.itb.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.evdanor.itb.common.utils.TextUtils2;
import com.google.common.base.Strings;
import com.qmuiteam.qmui.span.QMUITouchableSpan;

import java.util.regex.Matcher;

public class PostMessageTextView extends QMUILinkTextViewCompat {
    public static final int MAX_LINES = 3;
    public static final String SEE_MORE = " ... See More";

    private String mMessage = "";
    /**
     * Category as given, with null mapped to empty; it is reported unchanged when the category tag
     * is clicked.
     */
    private String mOriginalCategory = "";
    /**
     * Category with spaces removed, lower-cased and prefixed with "#"; for example "Weight Loss"
     * becomes "#weightloss". It is empty when no category is set.
     */
    private String mFormattedCategory = "";

    private boolean mSeeMoreEnabled;

    public interface OnCategorySelectedListener {
        void onCategorySelected(String category);
    }

    private OnCategorySelectedListener mOnCategorySelectedListener;

    public interface OnHashTagSelectedListener {
        void onHashTagSelected(String hashTag);
    }

    private OnHashTagSelectedListener mOnHashTagSelectedListener;

    public interface OnSingleLinkClickedListener {
        void onLinkClicked(String link);
    }

    /**
     * When this is null, web URL clicks are ignored.
     */
    public OnSingleLinkClickedListener mOnSingleLinkClickedListener;

    public PostMessageTextView(Context context) {
        super(context);
        init();
    }

    public PostMessageTextView(Context context, ColorStateList colorStateList, ColorStateList colorStateList1) {
        super(context, colorStateList, colorStateList1);
        init();
    }

    public PostMessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setAutoLinkMaskCompat(Linkify.WEB_URLS);
        setOnLinkClickListener(new OnLinkClickListener() {
            @Override
            public void onTextWithHashTagClick(String hashTag) {
                // When a category is set, a tag that ends the text is treated as the category tag and
                // reports the unformatted category. Any other tag is reported without its first character.
                if (mFormattedCategory.length() > 0 && getText().toString().endsWith(hashTag)) {
                    // A null category or tag listener means the click is silently dropped.
                    if (mOnCategorySelectedListener != null) {
                        mOnCategorySelectedListener.onCategorySelected(mOriginalCategory);
                    }
                } else {
                    if (mOnHashTagSelectedListener != null) {
                        mOnHashTagSelectedListener.onHashTagSelected(hashTag.substring(1));
                    }
                }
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
     * Heights come from the layout of message plus category, not from the text actually set; the
     * width from super.onMeasure is kept unchanged.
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
     * The truncated form never includes the category tag, so the category span is added only by
     * setTextWithoutSeeMore.
     */
    private void setTextWithSeeMore(String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        ForegroundColorSpan blueForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4B97EB"));
        // SEE_MORE is 13 characters and its last 8 are "See More", so the span colors exactly
        // those and leaves " ... " in the default color.
        spannableStringBuilder.append(text).append(SEE_MORE);
        // color only the trailing "See More"
        spannableStringBuilder.setSpan(
                blueForegroundColorSpan, spannableStringBuilder.length() - 8, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Hash tags are styled after the text is cut, so a tag shortened by truncation is still
        // matched on what remains.
        addHashTags(spannableStringBuilder);

        setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    private void setTextWithoutSeeMore() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(mMessage);
        addHashTags(spannableStringBuilder);

        // The category tag goes after a single space, so its span runs from mMessage.length() + 1
        // to the end. For example, message "Hi" with "#yoga" gives a span from 3 to 8.
        if (mFormattedCategory.length() > 0) {
            spannableStringBuilder.append(" ").append(mFormattedCategory);
            QMUITouchableSpan cateChipSpan =
                    new QMUITouchableSpan(Color.parseColor("#4B97EB"), Color.parseColor("#4B97EB"), 0, 0) {
                        @Override
                        public void onSpanClick(View widget) {
                            // nothing to do
                        }
                    };
            spannableStringBuilder.setSpan(
                    cateChipSpan,
                    1 + mMessage.length(),
                    spannableStringBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }

        setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    private void addHashTags(SpannableStringBuilder spannableStringBuilder) {
        // Matching runs over the whole builder, including any appended see-more text, and
        // single-character matches get no span.
        Matcher matcher = TextUtils2.hashTagPattern.matcher(spannableStringBuilder);
        while (matcher.find()) {
            // A new span is created for each match, because setting one span object again would
            // move it rather than add a second range.
            QMUITouchableSpan cateChipSpan =
                    new QMUITouchableSpan(Color.parseColor("#4B97EB"), Color.parseColor("#4B97EB"), 0, 0) {
                        @Override
                        public void onSpanClick(View widget) {
                            // nothing to do
                        }
                    };

            int startIndexOfNext = matcher.start();
            int endIndex = matcher.end();
            if (matcher.group().length() > 1) {
                spannableStringBuilder.setSpan(
                        cateChipSpan,
                        startIndexOfNext,
                        endIndex,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        // The laid-out text is the message, a space and the formatted category, matching
        // setTextWithoutSeeMore. Because the category counts toward the line total, a message that
        // only overflows because of the category is still truncated.
        StaticLayout staticLayout = new StaticLayout(
                String.format(
                        "%s %s",
                        mMessage,
                        mFormattedCategory
                ),
                getPaint(),
                availableWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.2f,
                0.0f,
                true);
        int lines = staticLayout.getLineCount();

        if (mSeeMoreEnabled) {
            // message is more than 3 lines
            if (lines > MAX_LINES) {
                // Offsets come from the combined string, but the substrings below are taken from
                // mMessage, so the guard and Math.min keep them inside the message when the third
                // line reaches into the category.
                int startIndex = staticLayout.getLineStart(2);
                int endIndex = staticLayout.getLineEnd(2);
                // lineStr keeps the whole third line value trimmed after load more
                if (mMessage.length() >= startIndex) {
                    String beginOfContent = mMessage.substring(0, startIndex);
                    String lineStr = mMessage.substring(startIndex, Math.min(endIndex, mMessage.length())).trim();
                    if (lineStr.length() != 0) {
                        // Shortens the third line one character at a time until it fits with
                        // SEE_MORE. For example, "let us go" is tried as "let us go ... See More",
                        // then "let us g ... See More", and so on until one is narrower than
                        // availableWidth.
                        for (int i = 0; i < lineStr.length(); i++) {
                            String truncatedLineStr = lineStr.substring(0, lineStr.length() - i);
                            float textLen = getPaint().measureText(truncatedLineStr + SEE_MORE);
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
                    // The third line starts after the message ends, that is inside the category
                    // part, so the whole message is shown with See More and the category is
                    // dropped.
                    setTextWithSeeMore(mMessage);
                }
                // Height is then summed over exactly three lines.
                lines = 3;
            } else {
                // Three lines or fewer: the full message is shown with its category tag.
                setTextWithoutSeeMore();
            }
        } else {
            setTextWithoutSeeMore();
        }
        reMeasure(staticLayout, lines);
    }

    /**
     * Only stores state; the visible text is rebuilt during the measure pass that requestLayout
     * triggers.
     */
    public void setMessageAndCategory(String message, String category, boolean seeMoreEnabled) {
        mMessage = Strings.nullToEmpty(message);
        mOriginalCategory = Strings.nullToEmpty(category);
        mFormattedCategory = Strings.isNullOrEmpty(category)
                ? ""
                : String.format("#%s", Strings.nullToEmpty(category).replace(" ", "").toLowerCase());
        mSeeMoreEnabled = seeMoreEnabled;
        requestLayout();
    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener categorySelectedListener) {
        mOnCategorySelectedListener = categorySelectedListener;
    }

    public void setOnHashTagSelectedListener(OnHashTagSelectedListener onHashTagSelectedListener) {
        mOnHashTagSelectedListener = onHashTagSelectedListener;
    }

    public void setOnSingleLinkClickedListener(OnSingleLinkClickedListener onLinkClickedListener) {
        mOnSingleLinkClickedListener = onLinkClickedListener;
    }
}
