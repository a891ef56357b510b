/*
 * A vertical index strip: it draws a list of unique sort keys, one per equal-height cell, and
 * reports which key is under the finger. One of the setSourceDataFrom methods fills it. Each walks
 * its list in order, keeps the first occurrence of each sort key, and maps that key to the list
 * position where it first appeared, so a caller can jump to getPositionByTag(key). The cell height
 * is recomputed when the data or the size changes. onDraw uses it to centre the text in each cell,
 * and onTouchEvent uses it to turn a y coordinate into a cell index.
 */
package com.evdanor.itb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdanor.itb.common.db.entities.Activity;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.entities.BrandFood;
import com.evdanor.itb.common.entities.CommunityUser;
import com.evdanor.itb.common.entities.ContactUser;
import com.evdanor.itb.common.entities.Group;
import com.evdanor.itb.common.entities.Restaurant;
import com.evdanor.itb.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IndexBar extends View {

    //整个侧边栏的宽度
    private int mWidth;
    //整个侧边栏的高度
    private int mHeight;
    //单个格子的高度
    private int mGapHeight;
    //画笔
    private Paint mPaint;
    //数据
    private List<String> mIndexData = new ArrayList<>();
    //IndexItem 的文字大小
    private int mBarTextSize;
    //IndexItem 的文字颜色
    private int mBarTextColor;
    //用来存放字母及其坐标的映射
    private HashMap<String, Integer> mPositionMap = new HashMap<>();
    /**
     * Kept only to read styled attributes and colours during construction.
     */
    private Context mContext;
    /**
     * One Rect reused for every text-bounds measurement in onMeasure.
     */
    private Rect mIndexBounds;
    //监听
    private onIndexPressedListener mOnIndexPressedListener;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initAttrs(attrs);
        initPaint();
    }

    /**
     * Integer division, for example a height of 540 with 10 px top and bottom padding and 26 keys
     * gives 520 / 26 = 20; any remainder is left unused at the bottom. Empty data leaves the
     * previous value in place.
     */
    private void computeGapHeight() {
        if (mIndexData.size() == 0) return;
        mGapHeight = (mHeight - getPaddingTop() - getPaddingBottom()) / mIndexData.size();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.IndexBar);
        // Defaults are 16sp text and the theme blue colour when the attributes are absent.
        mBarTextSize = typedArray.getDimensionPixelSize(R.styleable.IndexBar_barTextSize, DisplayUtils.spToPx(mContext, 16.0F));
        mBarTextColor = typedArray.getColor(R.styleable.IndexBar_barTextColor, ContextCompat.getColor(mContext, R.color.color_theme_blue));
        typedArray.recycle();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(mBarTextSize);
        mPaint.setColor(mBarTextColor);
        mIndexBounds = new Rect();
    }

    /**
     * Returns -1 for empty data, an empty or null tag, or a tag not in the map; otherwise it
     * returns the source-list position where that key first appeared.
     */
    public int getPositionByTag(String tag) {
        if (mIndexData == null || mIndexData.isEmpty()) return -1;
        if (TextUtils.isEmpty(tag)) return -1;
        Integer position = mPositionMap.get(tag);
        return position == null ? -1 : position;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int paddingTop = getPaddingTop();
        for (int i = 0; i < mIndexData.size(); i++) {
            String text = mIndexData.get(i);
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            //取每个格子的中点的y坐标 减去字体高度的一半
            int baseline = (int) ((mGapHeight - metrics.bottom - metrics.top) / 2);
            // Each key is centred on half of the full view width; horizontal padding is not taken
            // into account.
            canvas.drawText(text, mWidth / 2 - mPaint.measureText(text) / 2, paddingTop + i * mGapHeight + baseline, mPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int measureWidth = 0;
        int measureHeight = 0;
        // The natural size is the widest key's bounds, and the tallest key's bounds multiplied by
        // the key count.
        for (int i = 0; i < mIndexData.size(); i++) {
            String text = mIndexData.get(i);
            mPaint.getTextBounds(text, 0, text.length(), mIndexBounds);
            measureWidth = Math.max(mIndexBounds.width(), measureWidth);
            measureHeight = Math.max(mIndexBounds.height(), measureHeight);
        }


        measureHeight *= mIndexData.size();
        // A fixed 200 px is added to the natural height, before the spec is applied.
        measureHeight += 200;

        // In UNSPECIFIED mode the natural width and height are kept as computed.
        if (widthMode == MeasureSpec.AT_MOST) {
            measureWidth = Math.min(measureWidth, widthSize);
        } else if (widthMode == MeasureSpec.EXACTLY) {
            measureWidth = widthSize;
        }

        if (heightMode == MeasureSpec.AT_MOST) {
            measureHeight = Math.min(measureHeight, heightSize);
        } else if (heightMode == MeasureSpec.EXACTLY) {
            measureHeight = heightSize;
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The real size is known only here, so the cell height is recomputed; before the first
        // layout mHeight is 0.
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        if (mIndexData != null && !mIndexData.isEmpty()) {
            computeGapHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass result is ignored; returning true keeps the MOVE events for this gesture
        // coming to this view.
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                //计算y坐标占据了第几个索引
                int index = (int) ((event.getY() - getPaddingTop()) / mGapHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= mIndexData.size()) {
                    index = mIndexData.size() - 1;
                }
                if (mOnIndexPressedListener != null && index > -1 && index < mIndexData.size()) {
                    // Fires on every DOWN and MOVE, so the same index can be reported many times
                    // in a row.
                    mOnIndexPressedListener.onIndexPressed(index, mIndexData.get(index));
                }
                break;
            default:
                // UP, CANCEL and any other action clear the background and end the gesture for the
                // listener.
                setBackgroundResource(android.R.color.transparent);
                if (mOnIndexPressedListener != null) {
                    mOnIndexPressedListener.onMotionEventEnd();
                }
                break;
        }
        return true;
    }


    /**
     * Entries marked favorite are skipped, so each key maps to its first non-favorite position,
     * and a key held only by favorites gets no cell.
     */
    public IndexBar setSourceDataFromActivities(List<Activity> activities) {
        mIndexData.clear();
        mPositionMap.clear();

        for (int i = 0; i < activities.size(); i++) {
            Activity activity = activities.get(i);
            String sortKey = activity.getSortKey();
            if (!mIndexData.contains(sortKey) && !activity.isFavorite) {
                mPositionMap.put(sortKey, i);
                mIndexData.add(sortKey);
            }
        }

        // Recomputed on every data change; if this runs before layout, onSizeChanged recomputes it
        // later.
        computeGapHeight();
        return this;
    }

    /**
     * The same first-occurrence indexing, with no entries filtered out.
     */
    public IndexBar setSourceDataFromBrandFood(List<BrandFood> brandFoods) {
        mIndexData.clear();
        mPositionMap.clear();

        for (int i = 0; i < brandFoods.size(); i++) {
            BrandFood brandFood = brandFoods.get(i);
            String sortKey = brandFood.getSortKey();
            if (!mIndexData.contains(sortKey)) {
                mPositionMap.put(sortKey, i);
                mIndexData.add(sortKey);
            }
        }

        computeGapHeight();
        return this;
    }

    /**
     * The same first-occurrence indexing over community users.
     */
    public IndexBar setSourceDataFromCommunityUser(List<CommunityUser> users) {
        mIndexData.clear();
        mPositionMap.clear();

        for (int i = 0; i < users.size(); i++) {
            CommunityUser user = users.get(i);
            String sortKey = user.getSortKey();
            if (!mIndexData.contains(sortKey)) {
                mPositionMap.put(sortKey, i);
                mIndexData.add(sortKey);
            }
        }

        computeGapHeight();
        return this;
    }

    /**
     * Keeps every sort key as it is; compare setSourceDataFromContactUser, which folds longer keys
     * into one entry.
     */
    public IndexBar setSourceDataFromContact(List<ContactUser> contactUsers) {
        mIndexData.clear();
        mPositionMap.clear();

        for (int i = 0; i < contactUsers.size(); i++) {
            ContactUser contactUser = contactUsers.get(i);
            String sortKey = contactUser.getSortKey();
            if (!mIndexData.contains(sortKey)) {
                mPositionMap.put(sortKey, i);
                mIndexData.add(sortKey);
            }
        }

        computeGapHeight();
        return this;
    }

    /**
     * Keys longer than one character are merged into a single ★ cell.
     */
    public IndexBar setSourceDataFromContactUser(List<ContactUser> contactUsers) {
        mIndexData.clear();
        mPositionMap.clear();

        for (int i = 0; i < contactUsers.size(); i++) {
            ContactUser contactUser = contactUsers.get(i);
            String sortKey = contactUser.getSortKey();
            // For keys A, AB, B, #x in that order, the cells are A, ★, B. ★ maps to the position
            // of AB and stays where it was first met, not at the end.
            if (sortKey.length() > 1) {
                if (!mIndexData.contains("★")) {
                    mPositionMap.put("★", i);
                    mIndexData.add("★");
                }
            } else if (!mIndexData.contains(sortKey)) {
                mPositionMap.put(sortKey, i);
                mIndexData.add(sortKey);
            }
        }

        computeGapHeight();
        return this;
    }

    /**
     * The same first-occurrence indexing over foods.
     */
    public IndexBar setSourceDataFromFood(List<Food> foods) {
        mIndexData.clear();
        mPositionMap.clear();

        for (int i = 0; i < foods.size(); i++) {
            Food food = foods.get(i);
            String sortKey = food.getSortKey();
            if (!mIndexData.contains(sortKey)) {
                mPositionMap.put(sortKey, i);
                mIndexData.add(sortKey);
            }
        }

        computeGapHeight();
        return this;
    }

    /**
     * The same first-occurrence indexing over groups.
     */
    public IndexBar setSourceDataFromGroup(List<Group> groups) {
        mIndexData.clear();
        mPositionMap.clear();

        for (int i = 0; i < groups.size(); i++) {
            Group group = groups.get(i);
            String sortKey = group.getSortKey();
            if (!mIndexData.contains(sortKey)) {
                mPositionMap.put(sortKey, i);
                mIndexData.add(sortKey);
            }
        }

        computeGapHeight();
        return this;
    }

    /**
     * The same first-occurrence indexing over recipes.
     */
    public IndexBar setSourceDataFromRecipe(List<Recipe> recipes) {
        mIndexData.clear();
        mPositionMap.clear();

        for (int i = 0; i < recipes.size(); i++) {
            Recipe recipe = recipes.get(i);
            String sortKey = recipe.getSortKey();
            if (!mIndexData.contains(sortKey)) {
                mPositionMap.put(sortKey, i);
                mIndexData.add(sortKey);
            }
        }

        computeGapHeight();
        return this;
    }

    /**
     * The same first-occurrence indexing over restaurants.
     */
    public IndexBar setSourceDataFromRestaurant(List<Restaurant> restaurants) {
        mIndexData.clear();
        mPositionMap.clear();

        for (int i = 0; i < restaurants.size(); i++) {
            Restaurant restaurant = restaurants.get(i);
            String sortKey = restaurant.getSortKey();
            if (!mIndexData.contains(sortKey)) {
                mPositionMap.put(sortKey, i);
                mIndexData.add(sortKey);
            }
        }

        computeGapHeight();
        return this;
    }

    public void setmOnIndexPressedListener(onIndexPressedListener onIndexPressedListener) {
        this.mOnIndexPressedListener = onIndexPressedListener;
    }

    /**
     * onIndexPressed fires on DOWN and MOVE with the clamped index and its key; onMotionEventEnd
     * fires for any other touch action.
     */
    public interface onIndexPressedListener {
        void onIndexPressed(int index, String text);

        void onMotionEventEnd();
    }
}
