/*
 * Shows a header row with a title and the current value, and below it a wheel picker
 * (TitleOptionLayout) that a header tap opens or closes, by animating its height when
 * mNeedAnimation is set. Picking on the wheel writes the chosen text into the content view and
 * then forwards position and value to the listener set by setOnContentSelected. Two flags drive
 * the state: mExpanded records whether the picker is open, and mIsDuringAnimation blocks taps and
 * new animations while one runs. Opening reports start and end to OnExpandListener; closing
 * reports nothing. Header taps do nothing until an OnExpandListener is set.
 */
package com.evdanor.itb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.evdanor.itb.common.utils.DisplayUtils;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SingleOptionExpandableLayout extends RelativeLayout {
    /**
     * Used when titleMarginVertical is absent; the value is applied both above and below the
     * title.
     */
    private static final int DEFAULT_TITLE_MARGIN_VERTICAL_DP = 8;

    /*widgets*/
    private View mLayoutHeader;
    private TitleOptionLayout mLayoutOption;
    private TextView mTvTitle;
    private TextView mTvContent;
    private View mDividerTop;
    private View mDividerBottom;

    private final LayoutInflater mLayoutInflater;
    /**
     * Set when an animation starts and cleared when it ends; while set, header taps and new show
     * or hide animations are ignored.
     */
    private Boolean mIsDuringAnimation = false;
    private Animation mAnimation;

    /*attrs*/
    private int mColorTitle;
    private int mColorContent;
    private int mColorHighlight;
    private int mColorDisabled;
    private boolean mNeedAnimation;
    private Drawable mDrawableLeft;
    private int mTitleMarginVertical;
    /**
     * With animation this turns true only on the final frame of the show animation and false only
     * on the final frame of the hide animation, so it stays stale while an animation runs.
     */
    private boolean mExpanded = false;
    /**
     * When false, the header has no click listener and the animated show returns at once.
     */
    private boolean mEnabled;

    /**
     * Duration in milliseconds, shared by the show and hide animations.
     */
    private static int ANIMATION_DURATION = 300;

    private TitleOptionLayout.OnTitleSelectedListener onTitleSelectedListener;
    private OnExpandListener onExpandListener;

    public SingleOptionExpandableLayout(Context context) {
        this(context, null);
    }

    public SingleOptionExpandableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleOptionExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // initView must run first because initAttrs changes the layout params and text of the
        // child views it looks up.
        initView();
        initAttrs(context, attrs);
        // Runs after the superclass constructor, so this white background replaces any background
        // given in XML.
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
    }

    public void setData(List<String> source) {
        setData(source, 0);
    }

    public void setData(String[] source) {
        setData(Arrays.asList(source), 0);
    }

    public void setData(List<String> source, int currentIndex) {
        mLayoutOption.setDataSource(source, currentIndex);
    }

    public void setData(String[] source, int currentIndex) {
        setData(Arrays.asList(source), currentIndex);
    }

    /**
     * Builds consecutive integers with no suffix, for example (1, 3) gives "1", "2", "3".
     */
    public void setData(int start, int end) {
        setData(start, end, 1, "");
    }

    /**
     * Each value is the number followed by suffix, for example (0, 10, 5, "kg") gives "0kg",
     * "5kg", "10kg". interval must be positive for the loop to end; start above end gives an empty
     * list. This overload passes no current index.
     */
    public void setData(int start, int end, int interval, String suffix) {
        List<String> list = new ArrayList<>();
        for (int i = start; i <= end; i += interval) {
            list.add(i + suffix);
        }
        mLayoutOption.setDataSource(list);
    }

    /**
     * Only onHeaderClick calls this, and only while collapsed and idle.
     */
    private void expand() {
        if (mNeedAnimation) {
            showOptionWithAnimation();
        } else {
            showOptionWithoutAnimation();
        }
    }

    /**
     * Shrinks the picker linearly from its current measured height to zero. Example: with an
     * initialHeight of 300 and an interpolatedTime of 0.25, the height becomes 300 - 75 = 225.
     */
    private void hideOptionWithAnimation() {
        if (mIsDuringAnimation || !mExpanded) return;
        final int initialHeight = mLayoutOption.getMeasuredHeight();
        mAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the picker is hidden instead of being set to zero height. The
                // height field keeps its last partial value, which the show path resets to 0
                // before reopening.
                if (interpolatedTime == 1) {
                    mLayoutOption.setVisibility(GONE);
                    mTvContent.setTextColor(mColorContent);
                    mExpanded = false;
                } else {
                    mLayoutOption.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    mLayoutOption.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Only toggles the busy flag; a collapse notifies no listener.
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsDuringAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsDuringAnimation = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mAnimation.setDuration(ANIMATION_DURATION);
        mLayoutOption.startAnimation(mAnimation);
    }

    /**
     * Does not call onExpandListener.
     */
    private void hideOptionWithoutAnimation() {
        // Checks neither the busy flag nor mExpanded, so it can be called in any state.
        mLayoutOption.setVisibility(GONE);
        mTvContent.setTextColor(mColorContent);
        mExpanded = false;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SingleOptionExpandableLayout);
        // Each color falls back to an app color resource when its attribute is missing.
        mColorTitle = a.getColor(R.styleable.SingleOptionExpandableLayout_titleColor,
                        ResourcesCompat.getColor(getResources(), R.color.black, null));
        mColorContent = a.getColor(R.styleable.SingleOptionExpandableLayout_contentColor,
                        ResourcesCompat.getColor(getResources(), R.color.grey_3, null));
        mColorHighlight = a.getColor(R.styleable.SingleOptionExpandableLayout_highlightColor,
                        ResourcesCompat.getColor(getResources(), R.color.color_main_blue, null));
        mColorDisabled = a.getColor(R.styleable.SingleOptionExpandableLayout_disabledColor,
                ResourcesCompat.getColor(getResources(), R.color.grey_3, null));
        mNeedAnimation = a.getBoolean(R.styleable.SingleOptionExpandableLayout_needAnimation, true);
        mDrawableLeft = a.getDrawable(R.styleable.SingleOptionExpandableLayout_drawableLeft);
        // Both horizontal margins default to 16dp.
        float titleMarginStart = a.getDimension(R.styleable.SingleOptionExpandableLayout_titleMarginStart,
                DisplayUtils.dpToPx(16, context));
        float contentMarginEnd = a.getDimension(R.styleable.SingleOptionExpandableLayout_contentMarginEnd,
                DisplayUtils.dpToPx(16, context));

        mTitleMarginVertical = (int) a.getDimension(R.styleable.SingleOptionExpandableLayout_titleMarginVertical,
                DisplayUtils.dpToPx(DEFAULT_TITLE_MARGIN_VERTICAL_DP, getContext()));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTvTitle.getLayoutParams();
        lp.setMarginStart((int) titleMarginStart);
        // Puts the same margin above and below the title.
        lp.setMargins(0, mTitleMarginVertical, 0, mTitleMarginVertical);
        mTvTitle.setLayoutParams(lp);
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(mDrawableLeft, null, null, null);

        lp = (RelativeLayout.LayoutParams) mTvContent.getLayoutParams();
        lp.setMarginEnd((int) contentMarginEnd);
        mTvContent.setLayoutParams(lp);


        // A value of 1 shows only the top divider, 2 shows only the bottom divider, and any other
        // value (0 by default) hides both.
        int layoutDivider = a.getInt(R.styleable.SingleOptionExpandableLayout_layoutDivider, 0);
        mDividerTop.setVisibility(layoutDivider == 1 ? VISIBLE : GONE);
        mDividerBottom.setVisibility(layoutDivider == 2 ? VISIBLE : GONE);

        // The text colors set here also replace the ones setEnabled applied from initView, before
        // these fields were read.
        mTvTitle.setText(a.getString(R.styleable.SingleOptionExpandableLayout_titleText));
        mTvTitle.setTextColor(mColorTitle);
        mTvContent.setText(a.getString(R.styleable.SingleOptionExpandableLayout_contentText));
        mTvContent.setTextColor(mColorContent);
        // Passed on even when the attribute is absent and the array is null.
        CharSequence[] source = a.getTextArray(R.styleable.SingleOptionExpandableLayout_dataSource);
        mLayoutOption.setDataSource(source);
        a.recycle();
    }

    private void initView() {
        // Attaches to this view, so v is this layout and the lookups search its inflated children.
        View v = mLayoutInflater.inflate(R.layout.layout_single_option_expandable, this, true);
        mLayoutHeader = v.findViewById(R.id.layout_header);
        mDividerTop = v.findViewById(R.id.divider_top);
        mDividerBottom = v.findViewById(R.id.divider_bottom);
        mTvTitle = v.findViewById(R.id.tv_title);
        mTvContent = v.findViewById(R.id.tv_content);
        mLayoutOption = v.findViewById(R.id.layout_option);
        // The picker starts closed, which matches mExpanded starting false.
        mLayoutOption.setVisibility(GONE);
        // Updates the shown value before notifying, so a listener reading getContent sees the new
        // text.
        mLayoutOption.setOnTitleSelectedListener((position, value) -> {
            mTvContent.setText(value);
            if (onTitleSelectedListener != null) {
                onTitleSelectedListener.onTitleSelected(position, value);
            }
        });
        // Attaches the header click listener. The colors it sets are still 0 here because
        // initAttrs has not run yet.
        setEnabled(true);
    }

    private void onHeaderClick(View v) {
        // Both show paths call onExpandListener without a null check, so taps are ignored until a
        // listener is set.
        if (mIsDuringAnimation || onExpandListener == null) return;
        if (mExpanded) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * Measures the picker to find its full height, shows it at height 0 with the content
     * highlighted, and then grows it linearly. Example: with a targetHeight of 400 and an
     * interpolatedTime of 0.5, the height is 200.
     */
    private void showOptionWithAnimation() {
        if (mIsDuringAnimation || mExpanded || !mEnabled) return;
        mLayoutOption.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final int targetHeight = mLayoutOption.getMeasuredHeight();
        mLayoutOption.getLayoutParams().height = 0;
        mLayoutOption.setVisibility(VISIBLE);
        mTvContent.setTextColor(mColorHighlight);

        mAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    mExpanded = true;
                }

                // The last frame switches to WRAP_CONTENT, so later changes to the wheel can
                // resize the open picker.
                mLayoutOption.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                mLayoutOption.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsDuringAnimation = true;
                // Start is reported when the animation actually begins, and end is reported after
                // the final frame has set mExpanded.
                onExpandListener.onExpandStart(SingleOptionExpandableLayout.this);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsDuringAnimation = false;
                onExpandListener.onExpandEnd(SingleOptionExpandableLayout.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mAnimation.setDuration(ANIMATION_DURATION);
        mLayoutOption.startAnimation(mAnimation);
    }

    /**
     * Start and end are reported back to back.
     */
    private void showOptionWithoutAnimation() {
        // Unlike the animated path, this checks neither mExpanded nor mEnabled.
        onExpandListener.onExpandStart(this);
        mLayoutOption.setVisibility(VISIBLE);
        mTvContent.setTextColor(mColorHighlight);
        mExpanded = true;
        onExpandListener.onExpandEnd(this);
    }

    /**
     * Public, and also called by setEnabled(false). With animation it does nothing unless the
     * picker is expanded and no animation is running.
     */
    public void collapse() {
        if (mNeedAnimation) {
            hideOptionWithAnimation();
        } else {
            hideOptionWithoutAnimation();
        }
    }

    public TextView getContent() {
        return mTvContent;
    }

    public List<String> getData() {
        return mLayoutOption.getDataSource();
    }

    public TitleOptionLayout getOptionLayout() {
        return mLayoutOption;
    }

    public int getSelected() {
        // The text "0" is the marker that setSelected(-1) writes, so it reads back as -1. Any data
        // entry whose text is exactly "0" also reads back as -1.
        if ("0".equals(mTvContent.getText().toString())) {
            return -1;
        }
        return mLayoutOption.getSelectedPosition();
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setContentVisibility(int v) {
        mTvContent.setVisibility(v);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabling resets the content to its normal color even if the picker is open. Disabling
        // collapses first and then greys both texts.
        this.mEnabled = enabled;
        if (enabled) {
            mTvTitle.setTextColor(mColorTitle);
            mTvContent.setTextColor(mColorContent);
            mLayoutHeader.setOnClickListener(this::onHeaderClick);
        } else {
            collapse();
            mTvTitle.setTextColor(mColorDisabled);
            mTvContent.setTextColor(mColorDisabled);
            mLayoutHeader.setOnClickListener(null);
        }
    }

    public void setOnContentSelected(TitleOptionLayout.OnTitleSelectedListener onTitleSelectedListener) {
        this.onTitleSelectedListener = onTitleSelectedListener;
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.onExpandListener = listener;
    }

    public void setSelected(int position) {
        // A null or empty list throws before any index is used.
        if (mLayoutOption.getDataSource() == null || mLayoutOption.getDataSource().size() == 0) {
            throw new IndexOutOfBoundsException("TitleOptionLayout has not set data source");
        } else if (position == -1) {
            // -1 moves the wheel to position 0 but shows "0", which getSelected maps back to -1.
            mLayoutOption.setSelectedPosition(0);
            mTvContent.setText("0");
        } else {
            mLayoutOption.setSelectedPosition(position);
            // Any other position indexes the list directly, so a value outside 0..size-1 throws
            // from List.get.
            mTvContent.setText(mLayoutOption.getDataSource().get(position));
        }
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Called only when the picker opens, never when it closes.
     */
    public interface OnExpandListener {
        void onExpandStart(SingleOptionExpandableLayout singleOptionExpandableLayout);

        void onExpandEnd(SingleOptionExpandableLayout singleOptionExpandableLayout);
    }
}
