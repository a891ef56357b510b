/*
 * A labelled input box. The hint from the al_hint attribute is drawn with a red " *" appended and
 * shown either as a big hint over an empty box or as a small hint. A click on the root view calls
 * setHasFocus(true), which notifies the OnSelectedListener and then runs focusChanged to recolor
 * the text and pick which hint to show. setContent stores the string at once but puts it on screen
 * only after a 300 ms timer on the main thread. Hint transitions animate only while the displayed
 * text is empty; otherwise the hints swap instantly.
 */
package com.evdanor.itb.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;


import com.google.common.base.Strings;

import java.util.concurrent.TimeUnit;

public class AsteriskLayout extends RelativeLayout {

    /**
     * Views looked up in init from layout_asterisk; each id must be present in that layout.
     */
    private View mRootView;
    private TextView mTvHintSmall;
    private TextView mTvHintBig;
    private TextView mTvContent;

    /**
     * Changes only through setHasFocus, which ignores a repeated value.
     */
    private boolean mHasFocus;
    /**
     * The logical content; for 300 ms after setContent it can differ from the text mTvContent
     * shows.
     */
    private String mContent;
    private String mHint;

    private OnSelectedListener mOnSelectedListener;

    public interface OnSelectedListener {
        void onSelected();
    }

    public AsteriskLayout(Context context) {
        this(context, null);
    }

    public AsteriskLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AsteriskLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * API 21 constructor; like the other constructors it ends in init.
     */
    @TargetApi(21)
    public AsteriskLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Handle root view's click.
     */
    private void handleRootClick(View v) {
        // Only ever gains focus here; losing focus is left to callers of setHasFocus(false).
        setHasFocus(true);
    }

    /**
     * Show the small hint and hide the big one.
     */
    private void showSmallHint() {
        // Cancels any running hint animation first so a new transition does not overlap a
        // half-finished one.
        mTvHintBig.clearAnimation();
        mTvHintSmall.clearAnimation();

        // Decides by the text currently displayed, not by mContent. Right after setContent("abc")
        // the view is still empty for 300 ms, so this takes the animated branch.
        if (mTvContent.length() > 0) {
            mTvHintBig.setVisibility(INVISIBLE);
            mTvHintSmall.setVisibility(VISIBLE);
        } else {
            Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.asterisk_big_hint_out);
            in.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hidden only when the animation ends, so the big hint stays visible while it
                    // animates out.
                    mTvHintBig.setVisibility(INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mTvHintBig.startAnimation(in);

            Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.asterisk_small_hint_in);
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mTvHintSmall.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mTvHintSmall.startAnimation(out);
        }
    }

    /**
     * Show the big hint and hide the small one.
     */
    private void showBigHint() {
        // Same pattern as showSmallHint, run in the other direction.
        mTvHintBig.clearAnimation();
        mTvHintSmall.clearAnimation();

        if (mTvContent.length() > 0) {
            mTvHintBig.setVisibility(VISIBLE);
            mTvHintSmall.setVisibility(INVISIBLE);
        } else {
            Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.asterisk_big_hint_in);
            in.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mTvHintBig.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mTvHintBig.startAnimation(in);

            Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.asterisk_small_hint_out);
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mTvHintSmall.setVisibility(INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mTvHintSmall.startAnimation(out);
        }
    }

    /**
     * Change the style if the focus changes.
     */
    private void focusChanged() {
        if (mHasFocus) {
            // Focused text uses the fixed color #005174; unfocused text is black.
            mTvContent.setTextColor(Color.parseColor("#005174"));
        } else {
            mTvContent.setTextColor(Color.BLACK);
        }

        // Null or "" content brings back the big hint even when focused; any content keeps the
        // small one.
        if (Strings.isNullOrEmpty(mContent)) {
            showBigHint();
        } else {
            showSmallHint();
        }
    }

    /**
     * Get hint text with asterisk.
     *
     * @return hint text with asterisk.
     */
    private SpannableStringBuilder getStyledHint() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(mHint);
        sb.append(" *");
        // The span covers only the asterisk: for hint "Name" the text is "Name *", and indices 5
        // to 6 hold "*". mHint must be non-null, since its length is read here.
        sb.setSpan(new ForegroundColorSpan(Color.RED), mHint.length() + 1, mHint.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return sb;
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflates into this layout, then looks up the children before initAttrs and initView use
        // them.
        inflate(context, R.layout.layout_asterisk, this);
        mRootView = findViewById(R.id.root_view);
        mTvHintSmall = findViewById(R.id.tv_hint_small);
        mTvHintBig = findViewById(R.id.tv_hint_big);
        mTvContent = findViewById(R.id.tv_content);

        initAttrs(context, attrs);
        initView();
    }

    /**
     * Initialize customized attributes.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AsteriskLayout);
        mHint = typedArray.getString(R.styleable.AsteriskLayout_al_hint);
        // The TypedArray is recycled once its single attribute has been read.
        typedArray.recycle();
    }

    /**
     * Initialize the views.
     */
    private void initView() {
        // Starting state for an empty field: big hint visible, small hint hidden, content blank.
        mTvHintBig.setText(getStyledHint());
        mTvHintBig.setVisibility(VISIBLE);
        mTvHintSmall.setText(getStyledHint());
        mTvHintSmall.setVisibility(INVISIBLE);

        mTvContent.setText("");
        mRootView.setOnClickListener(v -> handleRootClick(v));
    }

    public String getContent() {
        // Never returns null; unset or null content gives "".
        return Strings.nullToEmpty(mContent);
    }

    /**
     * Set content to input text after a 300 ms delay.
     */
    public void setContent(String content) {
        // mContent changes immediately, so getContent and focusChanged see it before the text is
        // drawn.
        mContent = content;
        Observable.timer(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    {
                        mTvContent.setText(content);
                        // After the delay the small hint is shown and the big one hidden without
                        // animation, whatever the content.
                        mTvHintSmall.setVisibility(VISIBLE);
                        mTvHintBig.setVisibility(INVISIBLE);
                    }
                });
    }

    public void setHasFocus(boolean hasFocus) {
        // Repeating the current value does nothing, so the listener fires once per gain of focus.
        if (hasFocus == mHasFocus) {
            return;
        }

        mHasFocus = hasFocus;
        // The listener runs before focusChanged updates colors and hints.
        if (mHasFocus && mOnSelectedListener != null) {
            mOnSelectedListener.onSelected();
        }
        focusChanged();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }
}
