/*
 * A collapsible container: it inflates a header layout and a content layout, both named by XML
 * attributes, into two frames from a fixed layout, keeps the content hidden at first, and animates
 * the content's height open and shut. A header tap does not open or close anything by itself; it
 * goes to an OnExpandClickListener, which decides whether to call show() or hide(). The flags
 * isOpened, isAnimationRunning and isEnabled are shared between the public methods and the
 * animation callbacks, so a show or hide is ignored while an animation runs. Only expand reports
 * its end, through onOpenAnimEnd.
 */
package com.evdanor.itb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class ExpandableLayout extends RelativeLayout {

    /**
     * Holds the most recently started expand or collapse animation and is null until the first
     * one. Each show or hide builds a new animation with its own listener, so
     * setLayoutAnimationListener reaches only the current one.
     */
    private Animation animation;
    private FrameLayout contentLayout;
    private FrameLayout headerLayout;
    private LayoutInflater mLayoutInflater;
    /**
     * Becomes true only on the last frame of expand and false only on the last frame of collapse,
     * so during an animation it still reports the old state.
     */
    private Boolean isOpened = false;
    /**
     * Animation length in milliseconds: el_duration, or the platform's short animation time when
     * that attribute is absent.
     */
    private Integer duration;
    /**
     * Set and cleared by the animation listeners' start and end callbacks. It guards header
     * clicks, show and hide.
     */
    private Boolean isAnimationRunning = false;
    private OnExpandClickListener onExpandClickListener;
    /**
     * Only show() checks this flag; hide and header clicks still work while it is false.
     */
    private Boolean isEnabled = true;

    /**
     * Does not call init, so with this constructor the header and content frames stay null.
     */
    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        int headerId = attr.getResourceId(R.styleable.ExpandableLayout_el_headerLayout, -1);
        int contentId = attr.getResourceId(R.styleable.ExpandableLayout_el_contentLayout, -1);
        // The platform short animation time is read through getResources() as the fallback when no
        // duration is set in XML.
        duration = attr.getInt(R.styleable.ExpandableLayout_el_duration, getResources().getInteger(android.R.integer.config_shortAnimTime));
        attr.recycle();
        mLayoutInflater = LayoutInflater.from(context);
        // The fixed layout must contain the two frame ids looked up next; the user's layouts go
        // inside those frames, not directly into this view.
        mLayoutInflater.inflate(R.layout.view_expandable, this, true);
        headerLayout = findViewById(R.id.view_expandable_headerlayout);
        contentLayout = findViewById(R.id.view_expandable_contentLayout);

        // -1 is the getResourceId default for an absent attribute. The check comes before the
        // edit-mode return, so both attributes are required even in the layout editor.
        if (headerId == -1 || contentId == -1)
            throw new IllegalArgumentException("HeaderLayout and ContentLayout cannot be null!");

        // In the layout editor only the empty frames are shown: the user layouts are not inflated
        // and no click handler is attached.
        if (isInEditMode()) return;

        mLayoutInflater.inflate(headerId, headerLayout, true);
        mLayoutInflater.inflate(contentId, contentLayout, true);
        // Starting GONE matches the initial isOpened value of false.
        contentLayout.setVisibility(View.GONE);

        headerLayout.setOnClickListener(this::onHeaderClick);
    }

    /**
     * With no listener set, header taps do nothing.
     */
    private void onHeaderClick(View view) {
        if (!isAnimationRunning && onExpandClickListener != null)
            onExpandClickListener.onExpandClick(this);
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    public FrameLayout getHeaderLayout() {
        return headerLayout;
    }

    public void hide() {
        if (!isAnimationRunning && isOpened)
            collapse(contentLayout);
    }

    public Boolean isOpened() {
        return isOpened;
    }

    /**
     * Disabling an open layout also collapses it.
     */
    public void setEnable(boolean aEnable) {
        isEnabled = aEnable;
        if (!aEnable && isOpened) hide();
    }

    @Override
    public void setLayoutAnimationListener(Animation.AnimationListener animationListener) {
        if (animation != null) animation.setAnimationListener(animationListener);
    }

    public void setOnExpandClickListener(OnExpandClickListener onExpandClickListener) {
        this.onExpandClickListener = onExpandClickListener;
    }

    public void show() {
        if (!isAnimationRunning && !isOpened && isEnabled)
            expand(contentLayout);
    }

    /**
     * Shrinks from the current measured height to nothing. The last frame hides the view instead
     * of setting its height to 0, and expand resets the height to 0 before it shows the view
     * again.
     */
    private void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                    isOpened = false;
                } else {
                    // Linear shrink, for example 300 px at interpolatedTime 0.25 gives 300 - 75 =
                    // 225.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimationRunning = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimationRunning = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animation.setDuration(duration);
        v.startAnimation(animation);
    }

    private void expand(final View v) {
        // Measures at the parent's inner width with an unspecified height, which gives the
        // content's full natural height while it is still GONE.
        final View parent = (View) v.getParent();
        final int parentWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        v.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Height 0 is set before the view becomes visible, so it does not appear at full size for
        // one frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    isOpened = true;
                }

                // Intermediate frames grow linearly, for example a target of 400 at 0.5 gives 200.
                // The last frame switches to WRAP_CONTENT so the content can resize later.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimationRunning = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimationRunning = false;
                // isAnimationRunning is cleared before the callback, so the listener may call
                // hide() right away.
                if (onExpandClickListener != null)
                    onExpandClickListener.onOpenAnimEnd(ExpandableLayout.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animation.setDuration(duration);
        v.startAnimation(animation);
    }

    /**
     * onExpandClick fires on a header tap when no animation is running, and onOpenAnimEnd fires
     * after each expand finishes.
     */
    public interface OnExpandClickListener {
        void onExpandClick(final ExpandableLayout expandView);
        void onOpenAnimEnd(final ExpandableLayout expandView);
    }
}
