/*
 * Holds a single WheelRecyclerView inflated from a layout and fills it with data either from XML
 * attributes or from the setDataSource overloads. At construction a non-empty text array attribute
 * wins; otherwise the start and end attributes set a numeric range. Selections made on the wheel
 * are forwarded to an optional OnTitleSelectedListener. initAttrs must run before initInflater
 * because the inflation step reads the fields it fills.
 */
package com.evdanor.itb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evdanor.itb.widget.wheel.WheelRecyclerView;

import java.util.List;

public class TitleOptionLayout extends LinearLayout {
    private WheelRecyclerView rvWheel;

    /*attrs*/
    private CharSequence[] mStrSource;
    /**
     * Read only during construction to choose a numeric range for the wheel.
     */
    private int mDataStart;
    private int mDataEnd;

    private LayoutInflater mLayoutInflater;

    private OnTitleSelectedListener onTitleSelectedListener;

    public interface OnTitleSelectedListener {
        void onTitleSelected(int position, String value);
    }

    public TitleOptionLayout(Context context) {
        this(context, null);
    }

    public TitleOptionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleOptionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initAttrs(attrs);
        initInflater();
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * The list overloads hand straight to setData. The array overload chains notifyDataChanged
     * after setting the data.
     */
    public void setDataSource(List<String> source) {
        rvWheel.setData(source);
    }

    public void setDataSource(List<String> source, int currentIndex) {
        rvWheel.setData(source, currentIndex);
    }

    public void setDataSource(CharSequence[] source) {
        rvWheel.setDataSource(source)
                .notifyDataChanged();
    }

    private void initAttrs(AttributeSet attrs) {
        // The start and end attributes default to 0, which leaves the range branch unused unless
        // both are given.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TitleOptionLayout);
        mStrSource = a.getTextArray(R.styleable.TitleOptionLayout_selected_title);
        mDataStart = a.getInteger(R.styleable.TitleOptionLayout_start, 0);
        mDataEnd = a.getInteger(R.styleable.TitleOptionLayout_end, 0);
        a.recycle();
    }

    private void initInflater() {
        mLayoutInflater.inflate(R.layout.layout_title_option, this, true);
        rvWheel = findViewById(R.id.wrv_weight_main);

        // A non-empty array takes precedence. Otherwise a range is used only when start < end and
        // end > 0, so start=1, end=5 sets a range while start=0, end=0 leaves the wheel without
        // data from here.
        if (mStrSource != null && mStrSource.length > 0) {
            rvWheel.setDataSource(mStrSource)
                    .notifyDataChanged();
        } else if (mDataStart < mDataEnd && mDataEnd > 0) {
            rvWheel.setMaxValue(mDataEnd)
                    .setMinValue(mDataStart)
                    .notifyDataChanged();

        }

        // Routed through notifyTitleSelected so that a missing listener is skipped.
        rvWheel.setOnSelectListener((position, data) -> notifyTitleSelected(position, data));
    }

    private void notifyTitleSelected(int position, String data) {
        if (onTitleSelectedListener != null) {
            onTitleSelectedListener.onTitleSelected(position, data);
        }
    }

    public List<String> getDataSource() {
        return rvWheel.getData();
    }


    public int getSelectedPosition() {
        return rvWheel.getSelected();
    }

    public void setOnTitleSelectedListener(OnTitleSelectedListener onTitleSelectedListener) {
        this.onTitleSelectedListener = onTitleSelectedListener;
    }

    /**
     * Delegates to the wheel's setSelect; the index is not checked here.
     */
    public void setSelectedPosition(int position) {
        rvWheel.setSelect(position);
    }
}
