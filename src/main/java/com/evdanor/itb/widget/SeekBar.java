/*
 * Draws and hit-tests a round slider thumb on a canvas it does not own. A host passes geometry to
 * onSizeChanged, sets the position with slide, and then calls draw and collide. mCurrentPercent
 * shifts the thumb along mLineWidth, the travel left after the thumb's own width. The material
 * field enlarges the thumb's shadow, and materialRestore animates it back to 0, calling
 * OnRestoreListener on every frame so the host can redraw. onSizeChanged must run before draw
 * because it creates the paint and the gradient.
 */
package com.evdanor.itb.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.MotionEvent;

public class SeekBar {
    private int mBarColor;
    int mLeft, mRight;
    private int mTop, mBottom;
    private Paint mPaint;
    int mWidthSize, mLineWidth;
    private int mHeightSize;

    float mCurrentPercent;
    /**
     * Shadow enlargement factor. At 0 the shadow is the thumb's size, and at 1 it is scaled to
     * 110%.
     */
    float material = 0;

    private RadialGradient mShadowGradient;

    ValueAnimator mAnimator;

    private OnRestoreListener onRestoreListener;

    private void drawDefault(Canvas canvas) {
        // Coordinates here are local to the thumb, because draw has already translated the canvas
        // to its left edge.
        int cX = mWidthSize / 2;
        int cY = mHeightSize / 2;
        int radius = (int) (mWidthSize * 0.5f);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.save();
        // The shadow is shifted down by a quarter of the radius and scaled around the centre.
        // save/restore keeps both transforms away from the thumb drawn after it.
        canvas.translate(0, radius * 0.25f);
        canvas.scale(1 + 0.1f * material, 1 + 0.1f * material, cX, cY);

        mPaint.setShader(mShadowGradient);
        canvas.drawCircle(cX, cY, radius, mPaint);
        mPaint.setShader(null);
        canvas.restore();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBarColor);
        canvas.drawCircle(cX, cY, radius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mBarColor);
        canvas.drawCircle(cX, cY, radius, mPaint);
    }

    public boolean collide(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();

        // The hit box moves with the thumb. With mLineWidth 200 and a percent of 0.5, the box lies
        // 100 px right of its resting place. The edges are exclusive.
        int offset = (int) (mLineWidth * mCurrentPercent);
        return x > (mLeft + offset) && x < (mRight + offset) && y > mTop && y < mBottom;
    }

    public void draw(Canvas canvas) {
        // The thumb is translated by the same offset that collide uses, so the drawn thumb and its
        // hit box stay aligned.
        int offset = (int) (mLineWidth * mCurrentPercent);
        canvas.save();
        canvas.translate(offset, 0);
        canvas.translate(mLeft, 0);
        drawDefault(canvas);
        canvas.restore();
    }

    private void updateMaterial(ValueAnimator animator) {
        material = (Float) animator.getAnimatedValue();
        if (onRestoreListener != null) {
            onRestoreListener.onRestore();
        }
    }

    /**
     * Any running animation is cancelled first so that two animators never write material at once.
     * The end listener forces material to exactly 0 and notifies the host one last time.
     */
    public void materialRestore() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(material, 0f);
        mAnimator.addUpdateListener(this::updateMaterial);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                material = 0f;

                if (onRestoreListener != null) {
                    onRestoreListener.onRestore();
                }
            }
        });
        mAnimator.start();
    }

    /**
     * x and y are the thumb's resting centre. The thumb is 0.8 of barHeight wide. For example,
     * barHeight 50 gives a width of 40, mLeft x−20, mRight x+20, and mLineWidth barWidth−40.
     */
    public void onSizeChanged(int x, int y, int barHeight, int barWidth, int barColor) {
        mHeightSize = barHeight;
        mWidthSize = (int) (barHeight * 0.8f);
        mLeft = x - mWidthSize / 2;
        mRight = x + mWidthSize / 2;

        mTop = y - barHeight / 2;
        mBottom = y + barHeight / 2;

        mBarColor = barColor;
        mLineWidth = barWidth - mWidthSize;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int centerX = mWidthSize / 2;
        int centerY = mHeightSize / 2;
        int radius = (int) (mWidthSize * 0.5f);
        // The gradient fades from barColor to transparent within 95% of the radius, centred on the
        // thumb's local centre.
        mShadowGradient = new RadialGradient(centerX, centerY, (int) (radius * 0.95f), barColor, Color.TRANSPARENT, Shader.TileMode.CLAMP);

    }

    public void slide(float percent) {
        // Clamps the position to 0..1, so −0.2 becomes 0 and 1.3 becomes 1.
        percent = percent < 0f ? 0 : percent;
        percent = percent > 1f ? 1f : percent;
        mCurrentPercent = percent;
    }

    public void setOnRestoreListener(OnRestoreListener onRestoreListener) {
        this.onRestoreListener = onRestoreListener;
    }

    public interface OnRestoreListener {
        void onRestore();
    }
}
