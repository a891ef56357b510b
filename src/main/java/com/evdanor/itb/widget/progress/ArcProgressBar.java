/*
 * Custom view that draws a half-circle gauge for a value against a maximum, labelled "0" at the
 * left end and with the maximum, or the value once it is larger, at the right end. setProgressData
 * replaces the values and then either jumps to the new value or animates toward it. The animator
 * only writes mCurrentProgress, and onDraw derives every shape from that field, mMaxProgress and
 * the geometry that onSizeChanged builds from the width.
 */
package com.evdanor.itb.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.TypefaceCompat;

import com.evdanor.itb.common.utils.DisplayUtils;
import com.evdanor.itb.common.utils.NutritionHelper;
import com.evdanor.itb.widget.R;

import de.DeviceUtils;

public class ArcProgressBar extends View {

    /**
     * Inset in pixels from each edge to the arc's bounding square. It is also the x of the "0"
     * label, so that label sits under the arc's left end.
     */
    private final int PADDING_DISTANCE = DisplayUtils.dpToPxWithSystemDensity(10);

    private float mTotalProgress;
    private float mMaxProgress;

    private int mProgressColor;
    private int mProgressBackgroundColor;
    private int mProgressWarningColor;
    private float mProgressWidth;
    private float mProgressBgWidth;
    private Paint mMaxPaint;
    private Paint mProgressPaint;
    private Paint mTextPaint;
    private Paint mWarnPaint;
    private float mCurrentProgress;
    private int mRadius;
    private RectF mBgRect;

    private int mDrawTextSize;
    private int mTextYOffset;
    private int mWarnBarWidth;
    private int mWarnBarHeight;
    private int mTextPaddingRadius;

    private int mWidth;
    private ValueAnimator progressAnimator;
    /**
     * Longest animation in milliseconds; the actual duration scales with how full the gauge is.
     */
    private final int ANIMATION_TIME = 2000;

    private boolean isUseDecimals = false;

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads colors, widths and initial values from XML, falling back to resource colors and dp
     * defaults, then builds the paints and starts the first animation.
     */
    public ArcProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ArcProgressBar);
        int defaultProgressColor = ResourcesCompat.getColor(getResources(),
                com.evdanor.itb.common.R.color.calorie_command_2, null);
        mProgressColor = typedArray.getColor(R.styleable.ArcProgressBar_progressColor, defaultProgressColor);

        int defaultProgressBgColor = ResourcesCompat.getColor(getResources(),
                com.evdanor.itb.common.R.color.calorie_command_5, null);
        mProgressBackgroundColor = typedArray.getColor(R.styleable.ArcProgressBar_progressBackgroundColor,
                defaultProgressBgColor);

        int defaultWarningBgColor = ResourcesCompat.getColor(getResources(),
                com.evdanor.itb.common.R.color.conquer_cravings_3, null);
        mProgressWarningColor = typedArray.getColor(R.styleable.ArcProgressBar_progressWarningColor,
                defaultWarningBgColor);

        mTotalProgress = typedArray.getInt(R.styleable.ArcProgressBar_circleProgress, 0);
        mMaxProgress = typedArray.getInt(R.styleable.ArcProgressBar_maxProgress, 100);

        mProgressWidth = typedArray.getDimension(R.styleable.ArcProgressBar_progressWidth,
                DisplayUtils.dpToPxWithSystemDensity(6));

        mProgressBgWidth = typedArray.getDimension(R.styleable.ArcProgressBar_progressBackgroundWidth,
                DisplayUtils.dpToPxWithSystemDensity(2));

        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        mDrawTextSize = DisplayUtils.spToPx(getContext(), 12);
        mTextYOffset = DisplayUtils.spToPx(getContext(), 16);
        mWarnBarWidth = DisplayUtils.dpToPx(15, getContext());
        mTextPaddingRadius = DisplayUtils.dpToPx(DeviceUtils.isTablet(context) ? 12 : 8, getContext());
        mWarnBarHeight = DisplayUtils.dpToPx(2, getContext());

        intiPaints();
        initAnimator();

    }

    /**
     * Replaces any running animator and starts a new one at once. It is called from construction
     * as well as from setProgressData.
     */
    private void initAnimator() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        // A zero maximum is reset to 100 so the duration ratio cannot divide by zero.
        if (mMaxProgress == 0) {
            mMaxProgress = 100;
        }

        // Duration is the filled fraction of 2000 ms, clamped to 500..2000. A total of 30 of 100
        // gives 600 ms; 10 of 100 gives 200, which becomes 500; 150 of 100 gives 3000, which
        // becomes 2000.
        int duration = (int) ((mTotalProgress / mMaxProgress) * ANIMATION_TIME);
        if (duration < 500) {
            duration = 500;
        }

        if (duration > ANIMATION_TIME) {
            duration = ANIMATION_TIME;
        }

        // With a single value the animator runs from zero to that value, so each call restarts the
        // sweep from empty.
        progressAnimator = ValueAnimator.ofFloat(mTotalProgress).setDuration(duration);
        progressAnimator.setRepeatCount(0);
        progressAnimator.addUpdateListener(animation -> onAnimatorUpdate(animation));
        progressAnimator.start();
    }

    /**
     * Builds the four paints once. The track paint's color and width set here are overwritten on
     * every draw, depending on whether the value is over the maximum.
     */
    private void intiPaints() {
        mMaxPaint = new Paint();
        mMaxPaint.setColor(mProgressBackgroundColor);
        mMaxPaint.setStrokeWidth(mProgressBgWidth);
        mMaxPaint.setStyle(Paint.Style.STROKE);
        mMaxPaint.setAntiAlias(true);
        mMaxPaint.setStrokeCap(Paint.Cap.ROUND);
        mMaxPaint.setStrokeJoin(Paint.Join.ROUND);

        mProgressPaint = new Paint();
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setStrokeWidth(mProgressWidth);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeJoin(Paint.Join.ROUND);

        mTextPaint = new Paint();
        mTextPaint.setTextSize(mDrawTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(ResourcesCompat.getColor(getResources(),
                com.evdanor.itb.common.R.color.calorie_command_1, null));
        Typeface typeface = TypefaceCompat.createFromResourcesFontFile(getContext(), getResources(),
                R.font.avenir_medium, "", 0);
        mTextPaint.setTypeface(typeface);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mWarnPaint = new Paint();
        mWarnPaint.setColor(ResourcesCompat.getColor(getResources(),
                com.evdanor.itb.common.R.color.conquer_cravings_3, null));
        mWarnPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mWarnPaint.setStrokeWidth(mWarnBarHeight);
        mWarnPaint.setAntiAlias(true);
    }

    /**
     * Each frame copies the animated value into mCurrentProgress and requests a redraw.
     */
    private void onAnimatorUpdate(ValueAnimator animation) {
        mCurrentProgress = (float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float maxProgress;
        float progress = mCurrentProgress;
        maxProgress = mMaxProgress;
        canvas.save();

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The baseline at mWidth / 2 + mTextYOffset equals the measured height, so the labels sit
        // under the arc's two ends.
        canvas.drawText("0", PADDING_DISTANCE, (mWidth / 2 + mTextYOffset), mTextPaint);

        String maxProgressStr;
        // Fraction of the half circle to fill. Under the maximum it is value over maximum. Over
        // it, the scale runs to the value, so the fraction marks where the maximum falls. Maximum
        // 2000 with value 500 fills 0.25 (45 degrees) and labels 2000; value 2500 fills 0.8 (144
        // degrees) and labels 2500.
        if (mCurrentProgress <= mMaxProgress) {
            progress = mCurrentProgress / mMaxProgress;
            maxProgressStr = NutritionHelper.formatQuantity(maxProgress, isUseDecimals);
        } else {
            progress = mMaxProgress / mCurrentProgress;
            maxProgressStr = NutritionHelper.formatQuantity(mCurrentProgress, isUseDecimals);
        }

        float offset = mTextPaint.measureText(maxProgressStr);
        // Centered text placed at mWidth minus half its width ends flush with the view's right
        // edge.
        canvas.drawText(maxProgressStr, mWidth - offset / 2, (mWidth / 2 + mTextYOffset), mTextPaint);

        // arc
        if (mBgRect != null) {
            // Angles start at 180, the left end, and sweep clockwise through the top, so 180
            // degrees is the whole upper half. Nothing is drawn until onSizeChanged has created
            // mBgRect.
            if (mCurrentProgress <= mMaxProgress) {
                mMaxPaint.setColor(mProgressBackgroundColor);
                mMaxPaint.setStrokeWidth(mProgressBgWidth);
                canvas.drawArc(mBgRect, 180, 180, false, mMaxPaint);
                canvas.drawArc(mBgRect, 180, 180 * progress, false, mProgressPaint);
            } else {
                // Over the maximum, the track takes the warning color and the full progress width,
                // so the part beyond the filled arc reads as overflow; a tick then marks the
                // maximum.
                mMaxPaint.setColor(mProgressWarningColor);
                mMaxPaint.setStrokeWidth(mProgressWidth);
                canvas.drawArc(mBgRect, 180, 180, false, mMaxPaint);
                canvas.drawArc(mBgRect, 180, 180 * progress, false, mProgressPaint);
                drawWarningBar(canvas, progress);
            }
        }
        canvas.restore();
    }

    /**
     * Width comes from the parent when it is exact or capped, otherwise 0. Height is half the
     * width plus the label offset, so a 300 px width with a 48 px offset measures 300 by 198.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (modeWidth == MeasureSpec.EXACTLY || modeWidth == MeasureSpec.AT_MOST) {
            mWidth = widthSize;
        } else {
            mWidth = 0;
        }
        setMeasuredDimension(mWidth, (mWidth / 2 + mTextYOffset));
    }

    /**
     * The arc's square is inset by PADDING_DISTANCE on all sides and centered at (w / 2, w / 2),
     * so its upper half fits the measured height. Width 300 with padding 30 gives radius 120 and a
     * square from 30 to 270.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mRadius = (mWidth / 2) - PADDING_DISTANCE;
        if (mBgRect == null) {
            mBgRect = new RectF();
        }
        mBgRect.set(PADDING_DISTANCE, PADDING_DISTANCE,
                mWidth - PADDING_DISTANCE, mWidth - PADDING_DISTANCE);
    }

    private void drawProgressText(Canvas canvas, float progress) {
        // draw text
        float textX = (float) (Math.cos((180 + (progress * 180)) * Math.PI / 180)
                * (mRadius + mTextPaddingRadius) + mWidth / 2);

        float textY = (float) (Math.sin((180 + (progress * 180)) * Math.PI / 180)
                * (mRadius + mTextPaddingRadius) + mWidth / 2);

        if (0 <= progress && progress <= 0.45) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
        } else if (0.45 < progress && progress < 0.55) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        } else {
            mTextPaint.setTextAlign(Paint.Align.LEFT);
        }

        if (mCurrentProgress <= mMaxProgress) {
            canvas.drawText(NutritionHelper.formatQuantity(mCurrentProgress, isUseDecimals), textX, textY, mTextPaint);
        } else {
            canvas.drawText(NutritionHelper.formatQuantity(mMaxProgress, isUseDecimals), textX, textY, mTextPaint);
        }
    }

    /**
     * Draws a short radial tick across the track at the given fraction. centerX and centerY are
     * the full width and are halved below, putting the center at w / 2 shifted a quarter of
     * PADDING_DISTANCE along the arc's direction of travel. The tick runs from half its width
     * inside the radius to half outside; at 0.8 the angle is 324 degrees, up and right of center.
     */
    private void drawWarningBar(Canvas canvas, float progress) {
        int centerX = mWidth;
        int centerY = mWidth;
        double progresssRadian = (progress * 180.0 + 180.0) * Math.PI / 180.0;

        double cos = Math.cos(progresssRadian);
        double sin = Math.sin(progresssRadian);

        double centerXOffset = (PADDING_DISTANCE / 2.0 * (-sin) + centerX) / 2.0;
        double centerYOffset = (PADDING_DISTANCE / 2.0 * (cos) + centerY) / 2.0;

        float startX = (float) ((mRadius - mWarnBarWidth / 2.0) * cos + centerXOffset);
        float startY = (float) ((mRadius - mWarnBarWidth / 2.0) * sin + centerYOffset);

        float endX = (float) ((mRadius + mWarnBarWidth / 2.0) * cos + centerXOffset);
        float endY = (float) ((mRadius + mWarnBarWidth / 2.0) * sin + centerYOffset);

        canvas.drawLine(startX, startY, endX, endY, mWarnPaint);
    }

    public void setProgressData(double maxProgress, double totalProgress, boolean withAnimation, boolean isUseDecimals) {
        // Values are cast to float before comparing. A call that changes none of the three does
        // nothing, so repeating the same data does not restart the animation.
        if (mMaxProgress == (float) maxProgress && mTotalProgress == (float) totalProgress &&
                this.isUseDecimals == isUseDecimals) {
            return;
        }

        mMaxProgress = (float) maxProgress;
        mTotalProgress = (float) totalProgress;
        this.isUseDecimals = isUseDecimals;

        // With animation the gauge empties and sweeps back up; without it, any animator is
        // cancelled and the value is shown at once.
        if (withAnimation) {
            mCurrentProgress = 0;
            initAnimator();
        } else {
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            mCurrentProgress = mTotalProgress;
        }
        invalidate();
    }
}
