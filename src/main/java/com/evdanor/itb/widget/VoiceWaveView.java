/*
 * Draws a voice-level waveform: a horizontal middle bar plus 20 stacked sine curves whose height
 * follows the volume passed to setVolume. onDraw calls invalidate on every pass, so the view keeps
 * redrawing. waveChange advances the phase and moves mVolume at most once per mWaveSpeed
 * milliseconds. setVolume raises mTargetVolume and sets isSet; waveChange then grows mVolume until
 * it reaches the target, clears isSet, and shrinks it back toward the floor of 10. The 20 Path
 * objects are created once and reset on each frame.
 */
package com.evdanor.itb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

public class VoiceWaveView extends View{

    // 中间线颜色
    private int mMiddleLineColor;
    // 中间线高度
    private float mMiddleLineHeight;
    // 声音水纹颜色
    private int mVoiceWaveColor;
    // 控制动画的刷新频率
    private int mWaveSpeed = 90;
    // 声音最大音量
    private float mMaxVolume = 10;
    //波纹的密集度
    private int mFineness = 1;
    //波纹的目标振幅
    private float mTargetVolume = 1.0f;
    // 波纹移动的偏移量
    private float mTranslateX = 0f;

    /**
     * Set by setVolume and cleared by waveChange once mVolume reaches the target. While it is
     * true, the wave grows instead of decaying.
     */
    private boolean isSet = false;

    // Paint 对象
    private Paint mPaint;
    private Paint mPaintVoiceWave;

    private float amplitude = 1.0f;   //波纹的上下偏移

    private float mVolume = 10;      //当前音量，默认10

    private long mLastTime = 0;

    List<Path> paths = null;

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * 初始化 XML 属性
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // Both colors fall back to this resource color when the XML leaves them unset.
        int defColor = ResourcesCompat.getColor(getResources(), R.color.conquer_cravings_2, null);
        // 使用 对象数组 TypedArray 来存放一组属性值
        TypedArray typedArray= context.obtainStyledAttributes(attrs, R.styleable.VoiceWaveView);
        mMiddleLineColor = typedArray.getColor(R.styleable.VoiceWaveView_middleLineColor, defColor);
        mMiddleLineHeight = typedArray.getDimension(R.styleable.VoiceWaveView_middleLineHeight, 1);

        mVoiceWaveColor = typedArray.getColor(R.styleable.VoiceWaveView_voiceWaveColor, defColor);
        mWaveSpeed = typedArray.getInt(R.styleable.VoiceWaveView_waveSpeed, 90);
        mMaxVolume = typedArray.getFloat(R.styleable.VoiceWaveView_maxVolume, 10);
        mFineness = typedArray.getInt(R.styleable.VoiceWaveView_fineness, 1);

        // The curve count is fixed here at 20. drawVoiceWave reads paths.size(), so the layer
        // scaling and alpha follow whatever count is created.
        paths = new ArrayList<>(20);
        for (int i = 0; i < 20; i ++) {
            paths.add(new Path());
        }

        // 记得调用 recycle() 回收资源
        typedArray.recycle();
    }

    /**
     * 重写 onDraw
     */
    @Override
    public void onDraw(Canvas canvas) {
        drawMiddleLine(canvas);
        drawVoiceWave(canvas);
        // Requesting a redraw from inside onDraw keeps the animation running on every frame.
        // waveChange throttles the actual motion.
        invalidate();
    }

    /**
     * 画中间线
     * @param canvas
     */
    private void drawMiddleLine(Canvas canvas) {
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setColor(mMiddleLineColor);
            mPaint.setAntiAlias(true);
        }
        canvas.save();
        // The bar is centered vertically: with a height of 200 and mMiddleLineHeight of 4, it
        // spans 98 to 102.
        float top = getHeight() / 2.0f - mMiddleLineHeight / 2.0f;
        float bottom = getHeight() / 2.0f + mMiddleLineHeight / 2.0f;
        canvas.drawRect(0, top, getWidth(), bottom, mPaint);
        canvas.restore();
    }

    /**
     * 画声音波纹
     * @param canvas
     */
    private void drawVoiceWave(Canvas canvas) {
        waveChange();
        if (mPaintVoiceWave == null) {
            mPaintVoiceWave = new Paint();
            mPaintVoiceWave.setColor(mVoiceWaveColor);
            mPaintVoiceWave.setAntiAlias(true);
            mPaintVoiceWave.setStyle(Paint.Style.STROKE);
            mPaintVoiceWave.setStrokeWidth(2);
        }
        canvas.save();
        int startY = getHeight()/2;

        //先重置路径，避免与上一次的点混在一起
        for (int i = 0; i < paths.size(); i ++) {
            paths.get(i).reset();
            // Every curve starts at the right edge on the center line, to match the x loop below
            // that walks leftward.
            paths.get(i).moveTo(getWidth(), getHeight()/2);
        }

        float x = getWidth() -1;
        for (; x >= 0; x -= mFineness) {    // 按 mFineness 步长从右向左取点
            // The envelope is 4v·(x/w)·(1 − x/w), which is 0 at both edges and peaks at mVolume in
            // the middle. With w = 400 and mVolume = 10, x = 200 gives 10 and x = 100 gives 10 −
            // 2.5 = 7.5.
            amplitude = (4f * mVolume * x / getWidth()) - (4f * mVolume  * x * x / getWidth() / getWidth());   //关于x轴对称（y轴开口向下）的二次函数
            for (int i = 1; i <= paths.size(); i ++) {
                // x is used as degrees, and each curve i shifts by 1.22^i degrees: about 1.22 for
                // the first curve and 53.4 for the 20th. mTranslateX is subtracted in radians and
                // slides all curves together over time.
                float y = amplitude* (float)Math.sin(Math.PI * (x - Math.pow(1.22, i)) / 180 - mTranslateX );
                // Curve i is scaled by (2i − 15)/20. Curve 1 gets −0.65, curve 7 gets −0.05, curve
                // 8 gets 0.05 and curve 20 gets 1.25, so the early curves are flipped and the
                // middle ones are nearly flat.
                paths.get(i-1).lineTo(x, (((2f * i * y) / paths.size()) - (15f * y / paths.size())) + startY);
            }
        }

        for (int i = 0; i < paths.size(); i ++) {
            if (i == paths.size() - 1) {
                mPaintVoiceWave.setAlpha(255);
            } else {
                // Alpha rises with the index as 130·i/20. The first curve gets 0 and is skipped by
                // the check below, the 19th gets 123, and the last curve is drawn fully opaque.
                mPaintVoiceWave.setAlpha(130 * i / paths.size());
            }
            if (mPaintVoiceWave.getAlpha() > 0)
            canvas.drawPath(paths.get(i), mPaintVoiceWave);
        }

        canvas.restore();
    }

    private void waveChange() {
        // The first call starts the clock and steps at once. After that, any call within
        // mWaveSpeed ms of the last step returns early, so the phase advances 1.5 radians at most
        // once per 90 ms by default.
        if (mLastTime == 0) {
            mLastTime = System.currentTimeMillis();
            mTranslateX += 1.5;
        } else {
            if (System.currentTimeMillis() - mLastTime <= mWaveSpeed)       //波纹移动速度
                return;
            mLastTime = System.currentTimeMillis();
            mTranslateX += 1.5;
        }


        if (mVolume < mTargetVolume && isSet) {
            // The step is integer division before the cast: a height of 300 adds 10 per update,
            // and a height of 299 adds 9.
            mVolume += (float) (getHeight() / 30);              //波纹振幅一直变大
        } else {
            isSet = false;
            // Decay: at or below 10 the volume is pinned to 10. With a height of 600, a volume of
            // 15 is under 20, so it drops by 10 to 5 and is pinned to 10 on the next step; a
            // volume of 50 drops by 20 to 30.
            if (mVolume <= 10) {
                mVolume = 10;
            } else if (mVolume < (float)getHeight()/30) {      //波纹振幅一直变小到10
                mVolume -= (float)(getHeight()/60);
            } else {
                mVolume -= (float)(getHeight()/30);          //波纹振幅一直变小到单个波纹
            }
        }
    }

    //设置音量参数
    public void setVolume(int db) {
        if (db > 0) {
            isSet = true;
            // Maps the input level to a wave height. With db = 5, a height of 200 and mMaxVolume =
            // 10, the target is 5·200/2/10 = 50, so a db equal to mMaxVolume targets half the view
            // height. A db of zero or less is ignored.
            mTargetVolume = (float)db * getHeight() / 2 / mMaxVolume;
        }
    }
}
