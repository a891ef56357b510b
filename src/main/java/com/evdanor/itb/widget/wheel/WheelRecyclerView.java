package com.evdanor.itb.widget.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: {@code offset} blank rows above and below the data, the middle row is the
 * selected one. Data comes from a list, a text array ({@code android:entries} or
 * {@link #setDataSource}), or a number range ({@link #setMinValue}/{@link #setMaxValue}, each
 * value followed by the unit). When a scroll comes to rest the wheel snaps to the nearest row and
 * reports it to the listener: a range wheel gives the row's value, any other its position.
 */
public class WheelRecyclerView extends RecyclerView {

    public interface OnSelectListener {
        void onSelect(int position, String data);
    }

    private final List<String> mData = new ArrayList<>();
    private CharSequence[] mDataSource;
    private int mMinValue;
    private int mMaxValue = -1;
    private int mSelectedValue;
    private String mUnit = "";
    private boolean mRange;
    private int mOffset = 1;
    private int mItemHeight;
    private int mSelected;
    private float mSelectedTextSize;
    private float mUnSelectedTextSize;
    private int mSelectedTextColor = Color.BLACK;
    private int mUnSelectedTextColor = Color.GRAY;
    private WheelAdapter mAdapter;
    private OnSelectListener mListener;

    public WheelRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public WheelRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mItemHeight = DisplayUtils.dpToPx(40, context);
        mSelectedTextSize = DisplayUtils.spToPx(context, 18f);
        mUnSelectedTextSize = DisplayUtils.spToPx(context, 15f);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        setLayoutManager(new ScrollLinearLayoutManager(context));
        mAdapter = new WheelAdapter(mData, mOffset, mItemHeight);
        setAdapter(mAdapter);
        if (entries != null) {
            setDataSource(entries).notifyDataChanged();
        }
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                paintRows();
            }
        });
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(mItemHeight * (mOffset * 2 + 1), MeasureSpec.EXACTLY));
    }

    private int centerPosition() {
        int scrolled = computeVerticalScrollOffset();
        return mItemHeight == 0 ? 0 : Math.round((float) scrolled / mItemHeight);
    }

    private void settle() {
        if (mData.isEmpty()) {
            return;
        }
        int position = Math.max(0, Math.min(mData.size() - 1, centerPosition()));
        int distance = position * mItemHeight - computeVerticalScrollOffset();
        if (distance != 0) {
            smoothScrollBy(0, distance);
            return;
        }
        mSelected = position;
        paintRows();
        if (mListener != null) {
            mListener.onSelect(mRange ? mMinValue + position : position, mData.get(position));
        }
    }

    private void paintRows() {
        int center = centerPosition() + mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                boolean selected = getChildAdapterPosition(child) == center;
                ((TextView) child).setTextColor(selected ? mSelectedTextColor : mUnSelectedTextColor);
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? mSelectedTextSize : mUnSelectedTextSize);
            }
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    public WheelRecyclerView setMinValue(int minValue) {
        mMinValue = minValue;
        mDataSource = null;
        return this;
    }

    public WheelRecyclerView setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        mDataSource = null;
        return this;
    }

    /** Selects by value: the range's number, or the text source's index. */
    public WheelRecyclerView setSelected(int value) {
        mSelectedValue = value;
        return this;
    }

    public WheelRecyclerView setUnit(String unit) {
        mUnit = unit == null ? "" : unit;
        return this;
    }

    public WheelRecyclerView setDataSource(CharSequence[] source) {
        mDataSource = source;
        return this;
    }

    /** Builds the rows from the text source, else from the number range, and shows the selected one. */
    public void notifyDataChanged() {
        List<String> data = new ArrayList<>();
        int position;
        if (mDataSource != null) {
            for (CharSequence text : mDataSource) {
                data.add(String.valueOf(text));
            }
            position = mSelectedValue;
        } else {
            for (int value = mMinValue; value <= mMaxValue; value++) {
                data.add(value + mUnit);
            }
            position = mSelectedValue - mMinValue;
        }
        setData(data, position);
        mRange = mDataSource == null;
    }

    public void setData(List<String> data) {
        setData(data, 0);
    }

    public void setData(List<String> data, int select) {
        mRange = false;
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        setSelect(select);
    }

    public void setSelect(int position) {
        if (mData.isEmpty()) {
            return;
        }
        mSelected = Math.max(0, Math.min(mData.size() - 1, position));
        ((ScrollLinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(mSelected, 0);
        post(this::paintRows);
    }

    public void setSelect(String value) {
        int position = mData.indexOf(value);
        if (position >= 0) {
            setSelect(position);
        }
    }

    public void smoothSelect(int position) {
        if (!mData.isEmpty()) {
            smoothScrollBy(0, Math.max(0, Math.min(mData.size() - 1, position)) * mItemHeight - computeVerticalScrollOffset());
        }
    }

    public void reset() {
        mDataSource = null;
        mMinValue = 0;
        mMaxValue = -1;
        mSelectedValue = 0;
        mUnit = "";
        mData.clear();
        mAdapter.notifyDataSetChanged();
    }

    public int getSelected() {
        return mSelected;
    }

    public String getValueByPosition(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public List<String> getData() {
        return mData;
    }

    public int getMinValue() {
        return mMinValue;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        mOffset = offset;
        mAdapter.setOffset(offset);
        requestLayout();
    }

    public void setItemHeight(int itemHeight) {
        mItemHeight = itemHeight;
        mAdapter = new WheelAdapter(mData, mOffset, mItemHeight);
        setAdapter(mAdapter);
        requestLayout();
    }

    public void setSelectedTextSize(float size) {
        mSelectedTextSize = size;
    }

    public void setUnSelectedTextSize(float size) {
        mUnSelectedTextSize = size;
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
    }

    public void setUnSelectedTextColor(int color) {
        mUnSelectedTextColor = color;
    }
}
