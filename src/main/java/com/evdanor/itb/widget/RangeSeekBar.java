package com.evdanor.itb.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.slider.RangeSlider;

import java.util.List;

/**
 * The range filter's slider (layout dialog_filter_range): a low and a high value between the
 * bounds its rules set, on Material's RangeSlider. Written from its callers.
 */
public class RangeSeekBar extends RangeSlider {

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The lowest and highest values the thumbs can take. */
    public void setRules(float min, float max) {
        setValueFrom(min);
        setValueTo(max);
    }

    public void setValue(float min, float max) {
        setValues(min, max);
    }

    /** Told the range each time a thumb moves. */
    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        addOnChangeListener((slider, value, fromUser) -> {
            List<Float> values = getValues();
            listener.onRangeChanged(this, values.get(0), values.get(values.size() - 1));
        });
    }
}
