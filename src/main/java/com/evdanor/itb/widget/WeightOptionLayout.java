/*
 * Shows two wheels for picking a body weight in pounds, kilograms or stones, with the starting
 * value taken as pounds from selectValue. init reads the unit index and default value from XML,
 * inflates the layout and builds the wheels through initWheelByWeightUnit. That method converts
 * the value into a main and a decimal position and sets each wheel's range and labels. Each wheel
 * selection updates weightMain or weightDecimal and calls weightValueChanged, which turns the pair
 * back into pounds, stores the result in currentWeightLbs and reports it to the listener.
 * setDefaultWeight reruns the same setup with a new value and unit.
 */
package com.evdanor.itb.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.AppUtils;
import com.evdanor.itb.common.db.enums.WeightUnit;
import com.evdanor.itb.common.utils.DisplayUtils;
import com.evdanor.itb.widget.wheel.WheelRecyclerView;

/**
 * 体重选择控件
 */
@SuppressLint("SetTextI18n")
public class WeightOptionLayout extends LinearLayout {

    /**
     * Index into WeightUnit.values(), read from XML or set by setDefaultWeight. An index outside
     * the enum's range throws ArrayIndexOutOfBoundsException when the wheels are built.
     */
    private int weightUnit;
    //当前体重整数部分
    private int weightMain;
    //当前体重小数部分 (选中的是第几个)
    private int weightDecimal;
    //默认体重
    private String selectValue = "180.0";
    /**
     * Starts as the parsed selectValue and is replaced on every wheel change; getSelectedWeightLbs
     * returns it.
     */
    private double currentWeightLbs;  // current weight in lbs

    private LayoutInflater mLayoutInflater;

    private OnWeightSelectedListener onWeightSelectedListener;

    public WeightOptionLayout(Context context) {
        this(context, null);
    }

    public WeightOptionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public WeightOptionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WeightOptionLayout);
        weightUnit = typedArray.getInt(R.styleable.WeightOptionLayout_weight_unit, 0);
        // getString returns null when the attribute is absent, and the isEmpty check below then
        // restores the 180.0 default.
        selectValue = typedArray.getString(R.styleable.WeightOptionLayout_selected_weight);
        typedArray.recycle();
        if (TextUtils.isEmpty(selectValue)) {
            selectValue = "180.0";
        }

        initInflaterView();

        setOrientation(HORIZONTAL);
        setPadding(0, DisplayUtils.dpToPx(10, getContext()), 0, DisplayUtils.dpToPx(10, getContext()));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setGravity(Gravity.CENTER);
    }

    private void initInflaterView() {
        mLayoutInflater.inflate(R.layout.layout_weight_option, this, true);
        WeightUnit weightUnits = WeightUnit.values()[weightUnit];
        initWheelByWeightUnit(weightUnits);
    }

    private void initWheelByWeightUnit(WeightUnit weightUnits) {
        WheelRecyclerView mainWheel = findViewById(R.id.wrv_weight_main);
        TextView mainUnit = findViewById(R.id.tv_main_unit);
        WheelRecyclerView decimalWheel = findViewById(R.id.wrv_weight_decimal);
        TextView decimalUnit = findViewById(R.id.tv_decimal_unit);

        // selectValue must parse as a number, or parseDouble throws NumberFormatException.
        double doubleValue = Double.parseDouble(selectValue);
        currentWeightLbs = doubleValue;
        if (weightUnits == WeightUnit.STONES) {
            // AppUtils splits the pound value into a stone count and remaining pounds. Negative
            // parts are clamped to 0 before the wheels are set.
            double[] values = AppUtils.splitStonesAndPounds(doubleValue);
            weightMain = (int)values[0];
            weightDecimal = (int)values[1];

            if (weightMain < 0) {
                weightMain = 0;
            }
            if (weightDecimal < 0) {
                weightDecimal = 0;
            }

            mainWheel.setMaxValue(58)
                    .setMinValue(5)
                    .setUnit("")
                    .setSelected(weightMain)
                    .notifyDataChanged();

            decimalWheel.setMaxValue(14)
                    .setMinValue(0)
                    .setUnit("")
                    .setSelected(weightDecimal)
                    .notifyDataChanged();

            mainUnit.setText("st");
            decimalUnit.setText("lbs");
        } else if (weightUnits == WeightUnit.KILOGRAMS) {
            // Converts pounds to kilograms and splits the result into a whole part and tenths. For
            // example, 150 lb gives 68.04 kg, so main is 68 and decimal is round(0.4) = 0.
            double v = doubleValue / 2.20462;
            weightMain = (int) (v);
            long k = Math.round((v - weightMain) * 10);
            // Rounding can carry over: 69.97 kg makes k equal to 10, so the value becomes main 70
            // and decimal 0.
            if (k >= 10) {
                weightMain += 1;
                k = 0;
            }
            weightDecimal = (int) k;

            // An input of exactly 180 lb, the built-in default, is shown as 80.0 kg rather than
            // its converted value. A main value of 25 kg or less also falls back to 80.
            if (weightDecimal <= 0 || doubleValue == 180) {
                weightDecimal = 0;
            }
            if (weightMain <= 25 || doubleValue == 180) {
                weightMain = 80;
            }

            mainWheel.setMaxValue(370)
                    .setMinValue(25)
                    .setSelected(weightMain)
                    .setUnit("")
                    .notifyDataChanged();

            decimalWheel.setMaxValue(9)
                    .setMinValue(0)
                    .setSelected(weightDecimal)
                    .setUnit("")
                    .notifyDataChanged();

            mainUnit.setText(".");
            decimalUnit.setText("kg");
        } else if (weightUnits == WeightUnit.POUNDS) {
            weightMain = (int) doubleValue;
            // Tenths are rounded from the fraction: 180.46 gives main 180 and decimal 5, while
            // 180.96 rounds to 10 and carries over to 181.0.
            long k = Math.round((doubleValue - weightMain) * 10);
            if (k >= 10) {
                weightMain += 1;
                k = 0;
            }
            weightDecimal = (int) k;

            // A value of 50 lb or less falls back to 180.
            if (weightMain <= 50) {
                weightMain = 180;
            }

            mainWheel.setMaxValue(800)
                    .setMinValue(50)
                    .setSelected(weightMain)
                    .setUnit("")
                    .notifyDataChanged();

            decimalWheel.setMaxValue(9)
                    .setMinValue(0)
                    .setUnit("")
                    .setSelected(weightDecimal)
                    .notifyDataChanged();

            mainUnit.setText(".");
            decimalUnit.setText("lbs");
        }

        // Each call of this method registers new listeners that capture weightUnits for that call,
        // so later selections are converted with that unit.
        mainWheel.setOnSelectListener(new WheelRecyclerView.OnSelectListener() {
            @Override
            public void onSelect(int position, String data) {
                weightMain = position;
                weightValueChanged(weightUnits);
            }
        });

        decimalWheel.setOnSelectListener(new WheelRecyclerView.OnSelectListener() {
            @Override
            public void onSelect(int position, String data) {
                weightDecimal = position;
                weightValueChanged(weightUnits);
            }
        });
    }

    private void weightValueChanged(WeightUnit unit) {
        double newValue = 0;
        // Kilograms and pounds treat the decimal wheel as tenths, while stones treat it as pounds
        // out of 14. In kilograms, 80 and 5 gives 80.5·2.20462 ≈ 177.47 lb; in stones, 12 and 7
        // gives (12 + 7/14)·14 = 175 lb. Any other unit leaves 0.
        if (unit == WeightUnit.POUNDS) {
            newValue = weightMain + weightDecimal / 10f;
        } else if (unit == WeightUnit.KILOGRAMS) {
            newValue = (weightMain + weightDecimal / 10f) * 2.20462;
        } else if (unit == WeightUnit.STONES) {
            newValue = (weightMain + weightDecimal / 14.0) * 14.0;
        }

        String weightText = AppUtils.formatWeightWithUnit(newValue, unit);
        // currentWeightLbs is updated before the listener runs, so getSelectedWeightLbs called
        // inside the callback already returns the new value.
        this.currentWeightLbs = newValue;
        if (onWeightSelectedListener != null) {
            // The listener receives the unit index rather than the enum, together with the pound
            // value and the text built by AppUtils.
            onWeightSelectedListener.onWeightSelected(weightUnit, newValue, weightText);
        }
    }


    public double getSelectedWeightLbs(){
        return this.currentWeightLbs;
    }

    /**
     * Rebuilds both wheels for a new pound value and unit index. The string must parse as a
     * number, and the index must lie within WeightUnit.values().
     */
    public void setDefaultWeight(String defaultWeight, int weightUnit) {
        this.selectValue = defaultWeight;
        this.weightUnit = weightUnit;
        WeightUnit unit = WeightUnit.values()[weightUnit];
        initWheelByWeightUnit(unit);
    }

    public void setOnWeightSelectedListener(OnWeightSelectedListener onWeightSelectedListener) {
        this.onWeightSelectedListener = onWeightSelectedListener;
    }

    public interface OnWeightSelectedListener {
        void onWeightSelected(int unit, double weightLbs, String weightText);
    }
}
