/*
 * Shows a horizontal row of star ImageViews whose filled or empty drawable marks a rating. Star
 * size, padding, drawables and count are read from XML attributes when the view is built. The
 * builder-style setters only change fields, so reInitView must follow them to rebuild the row.
 * Each star gets a RatingBarClickListener holding this bar and a mode, 0 for the first star and 1
 * for the rest, and the static handle methods expose the two private click handlers. Both handlers
 * update startCount, repaint through setStaredCount and notify the optional listener.
 */
package com.evdanor.itb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 星级评分控件
 */
public class RatingBar extends LinearLayout {

    private Context mContext;
    private float starImageWidth;
    private float starImageHeight;
    private float starImagePadding;
    private Drawable fillDrawable;
    private Drawable emptyDrawable;
    private int starCount;
    /**
     * Number of lit stars, kept between 0 and starCount by the click handlers.
     */
    private int startCount = 0;//默认星星全空
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context mContext) {
        this(mContext, null);
    }

    public RatingBar(Context mContext, @Nullable AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    public RatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Attributes must be read before initStartView, because each star view is sized and drawn
        // from these fields.
        initAttrs(attrs);
        this.setOrientation(LinearLayout.HORIZONTAL);
        initStartView();
    }


    /**
     * 初始化属性
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.RatingBar);

        emptyDrawable = typedArray.getDrawable(R.styleable.RatingBar_emptyDrawable);
        fillDrawable = typedArray.getDrawable(R.styleable.RatingBar_fillDrawable);

        // getDimension returns pixels, and these defaults are raw pixel values used when the
        // attribute is absent.
        starImageWidth = typedArray.getDimension(R.styleable.RatingBar_starWidth, 60);
        starImageHeight = typedArray.getDimension(R.styleable.RatingBar_starHeight, 120);
        starImagePadding = typedArray.getDimension(R.styleable.RatingBar_starPadding, 15);
        starCount = typedArray.getInteger(R.styleable.RatingBar_starCount, 5);
        typedArray.recycle();
    }

    private void initStartView() {
        // Clearing first lets reInitView rebuild the row without appending duplicate stars.
        this.removeAllViews();
        for (int i = 0; i < starCount; i++) {
            View view = createStarView(mContext);
            if (i == 0) {
                view.setOnClickListener(new RatingBarClickListener(this,0));
            } else {
                view.setOnClickListener(new RatingBarClickListener(this,1));
            }
            this.addView(view);
        }
    }

    /**
     * 点击的第一颗星星的响应，在一颗星和全空之间切换
     */
    private void onFirstStarClick(View view) {
        // The first star toggles: when exactly one star is lit, tapping it clears the rating, and
        // any other state, such as 4 lit stars, drops to 1.
        if (startCount != 1) {
            startCount = 1;
        } else {
            startCount = 0;
        }
        setStaredCount(startCount);

        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, startCount);
        }
    }


    private ImageView createStarView(Context context) {
        ImageView imageView = new ImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(Math.round(starImageWidth), Math.round(starImageHeight));

        imageView.setLayoutParams(params);
        // The right padding sits inside the star's fixed width, so it shrinks the drawn image
        // instead of widening the row.
        imageView.setPadding(0, 0, Math.round(starImagePadding), 0);
        imageView.setImageDrawable(emptyDrawable);
        return imageView;
    }

    /**
     * 点击其他星星的响应，点亮到被点击的星星为止
     */
    private void onStarClick(View view) {
        // The child index is zero-based, so tapping the third star gives index 2 and a count of 3.
        int count = this.indexOfChild(view) + 1;
        startCount = count;
        setStaredCount(startCount);

        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, startCount);
        }
    }


    /**
     * Unlike a tap, this does not notify the listener. The count must lie from 0 to starCount,
     * since getChildAt returns null for a missing star.
     */
    public void setStar(int count) {
        startCount = count;
        setStaredCount(count);
    }

    /**
     * 设置点亮星星数
     */
    private void setStaredCount(int count) {
        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) this.getChildAt(i);
            imageView.setImageDrawable(fillDrawable);
        }

        // Walks down from the last star to count, emptying the rest; with 5 stars and a count of
        // 3, stars 0 to 2 are filled and 4 and 3 are emptied.
        for (int i = starCount - 1; i >= count; i--) {
            ImageView imageView = (ImageView) this.getChildAt(i);
            imageView.setImageDrawable(emptyDrawable);
        }
    }

    /**
     * Rebuilt stars all show the empty drawable, so call setStar afterwards to show the stored
     * rating again.
     */
    public void reInitView() {
        initStartView();
    }

    /**
     * This takes effect only after reInitView, because the existing star views are not touched.
     */
    public RatingBar setStarCount(int mStarCount) {
        this.starCount = mStarCount;
        return this;
    }

    public RatingBar setStarImageWidth(float starImageWidth) {
        this.starImageWidth = starImageWidth;
        return this;
    }

    public RatingBar setStarImageHeight(float starImageHeight) {
        this.starImageHeight = starImageHeight;
        return this;
    }

    public RatingBar setImagePadding(float imagePadding) {
        this.starImagePadding = imagePadding;
        return this;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public static void handleFirstStarClick(RatingBar bar, View v) {
        bar.onFirstStarClick(v);
    }

    public static void handleStarClick(RatingBar bar, View v) {
        bar.onStarClick(v);
    }

    public interface OnRatingChangeListener {
        void onRatingChange(RatingBar ratingBar, int startCount);
    }

}
