/*
 * Hosts three wheels for a whole serving count from 0 to 1499, a fraction and a serving unit, and
 * reports their combined amount to one listener. setServingData loads the unit list and splits an
 * amount into its whole part and nearest fraction index. Each wheel selection reaches a private
 * handler through a static forwarding method. Every handler reports size plus the fraction value
 * rounded to three places, the unit, and formatMixedQuantity text built from the same parts. The
 * size and fraction handlers refuse a zero total by moving the fraction to position 1.
 */
package com.evdanor.itb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evdanor.itb.common.utils.DisplayUtils;
import com.evdanor.itb.common.utils.NutritionHelper;
import com.evdanor.itb.common.utils.ServingOptions;
import com.evdanor.itb.widget.wheel.WheelRecyclerView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.List;

public class DialogServingOptionLayout extends CoordinatorLayout {
    private LayoutInflater mLayoutInflater;

    private WheelRecyclerView servingWheelSize;
    private WheelRecyclerView servingWheelFraction;
    private WheelRecyclerView servingWheelType;
    /**
     * Used both as the fraction wheel position and as an index into
     * NutritionHelper.FRACTION_VALUES, so both must list fractions in the same order; size 0 with
     * position 0 counts as a zero serving.
     */
    private int fractionPosition = 0;
    /**
     * Label at fractionPosition on the fraction wheel, passed to formatMixedQuantity.
     */
    private String strFraction;
    private String servingType;
    /**
     * Whole part of the amount; the attribute defaults to 1.
     */
    private int servingSize;
    private OnServingSizeListener servingSizeListener;

    public DialogServingOptionLayout(Context context) {
        this(context, null);
    }

    /**
     * When searchable, description is selected in the wheel's current unit list; otherwise the
     * list is replaced by description alone. The amount is split by truncation: 2.75 gives size 2
     * and remainder 0.75, which nearestFractionIndex turns into a position, while 0.0 maps to
     * position 1. An empty description returns early, and no listener call is made.
     */
    public void setServingData(double amountOfServings, String description, boolean searchable) {
        if (TextUtils.isEmpty(description)) return;
        this.servingType = description;

        if (searchable) {
            servingWheelType.setSelect(description);
        } else {
            List<String> stringList = Collections.singletonList(description);
            servingWheelType.setData(stringList);
        }
        servingSize = (int) amountOfServings;
        servingWheelSize.setSelect(servingSize);

        double fraction = amountOfServings - servingSize;
        if (servingSize == 0 && fraction == 0.0) {
            fractionPosition = 1;
        } else {
            fractionPosition = NutritionHelper.nearestFractionIndex(fraction);
        }
        strFraction = servingWheelFraction.getValueByPosition(fractionPosition);
        servingWheelFraction.setSelect(fractionPosition);
    }

    public DialogServingOptionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogServingOptionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflater must exist before initInflaterView, and init runs first so the attribute
        // size and unit are known when the wheels are filled.
        mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init(attrs);
        initInflaterView();
        setPadding(0, DisplayUtils.dpToPx(10, getContext()), 0, DisplayUtils.dpToPx(10, getContext()));
    }

    public void setServingData(double amountOfServings, @NonNull String description) {
        if (TextUtils.isEmpty(description)) return;
        this.servingType = description;
        // When no options come back, description is added as the only unit, so the returned list
        // must accept add.
        List<String> servingTypeList = ServingOptions.INSTANCE.buildServingOptions(description, null);
        if (servingTypeList.size() == 0) {
            servingTypeList.add(description);
            servingWheelType.setData(servingTypeList);
        } else {
            servingWheelType.setData(servingTypeList);
            servingWheelType.setSelect(description);
        }
        servingSize = (int) amountOfServings;
        servingWheelSize.setSelect(servingSize);
        double fraction = amountOfServings - servingSize;
        if (servingSize == 0 && fraction == 0.0) {
            fractionPosition = 1;
        } else {
            fractionPosition = NutritionHelper.nearestFractionIndex(fraction);
        }
        strFraction = servingWheelFraction.getValueByPosition(fractionPosition);
        servingWheelFraction.setSelect(fractionPosition);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DialogServingOptionLayout);
        servingType = typedArray.getString(R.styleable.DialogServingOptionLayout_dialog_serving_type);
        servingSize = typedArray.getInt(R.styleable.DialogServingOptionLayout_dialog_serving_size, 1);
        typedArray.recycle();
        if (TextUtils.isEmpty(servingType)) {
            servingType = "servings";
        }
    }

    private void initInflaterView() {
        mLayoutInflater.inflate(R.layout.layout_dialog_serving, this, true);

        servingWheelSize = findViewById(R.id.wrv_serving_size);
        servingWheelFraction = findViewById(R.id.wrv_serving_fraction);
        servingWheelType = findViewById(R.id.wrv_serving_type);
        // setSelected takes a value, while the fraction wheel's setSelect takes a position, here
        // the initial 0.
        servingWheelSize.setMinValue(0);
        servingWheelSize.setMaxValue(1499);
        servingWheelSize.setSelected(servingSize);
        servingWheelSize.notifyDataChanged();
        servingWheelFraction.setSelect(fractionPosition);
        servingWheelType.setSelect(servingType);
        // Each listener is built with the layout and a tag 0, 1 or 2, one per wheel.
        servingWheelSize.setOnSelectListener(new DialogServingOptionLayoutSelectListener(this, 0));
        servingWheelFraction.setOnSelectListener(new DialogServingOptionLayoutSelectListener(this, 1));
        servingWheelType.setOnSelectListener(new DialogServingOptionLayoutSelectListener(this, 2));
    }

    /**
     * With size 0 and fraction position 0 the total would be zero, so the stored position becomes
     * 1 and its label is reloaded; work for the fraction wheel is queued with post so it runs
     * after this callback returns.
     */
    private void servingSizeSelected(int size, String servingSizeStr) {
        this.servingSize = size;
        if (size == 0 && fractionPosition == 0) {
            // a zero serving is not allowed, move the fraction wheel off zero
            fractionPosition = 1;
            strFraction = servingWheelFraction.getValueByPosition(fractionPosition);
            servingWheelFraction.post(new DialogServingOptionLayoutRunnable(this, 1));
            if (servingSizeListener != null) {
                double newSize = servingSize +
                        BigDecimal.valueOf(NutritionHelper.FRACTION_VALUES[fractionPosition])
                                .setScale(3, RoundingMode.HALF_UP)
                                .doubleValue();
                servingSizeListener.servingSize(newSize,
                        servingType,
                        NutritionHelper.formatMixedQuantity(servingSize, strFraction, servingType));
            }
        } else {
            if (servingSizeListener != null) {
                // The fraction value is rounded HALF_UP to three places before the whole size is
                // added; a value of 0.6666 with size 2 reports 2.667.
                double sss = BigDecimal.valueOf(NutritionHelper.FRACTION_VALUES[fractionPosition])
                        .setScale(3, RoundingMode.HALF_UP)
                        .doubleValue() + size;
                servingSizeListener.servingSize(sss, servingType, NutritionHelper.formatMixedQuantity(servingSize, strFraction, servingType));
            }
        }
    }

    /**
     * Re-selects the stored fractionPosition on the fraction wheel; resetFractionWheelPosition
     * does the same.
     */
    private void restoreFractionWheelPosition() {
        servingWheelFraction.setSelect(fractionPosition);
    }

    private void resetFractionWheelPosition() {
        servingWheelFraction.setSelect(fractionPosition);
    }

    /**
     * Position and label are stored before the zero check, so a rejected position 0 is overwritten
     * with position 1 and its label, and the reported amount uses the corrected position; the
     * posted runnable gets 0 here, where the size handler passes 1.
     */
    private void fractionSelected(int position, String s) {
        fractionPosition = position;
        strFraction = s;
        if (servingSize == 0 && fractionPosition == 0) {
            // a zero serving is not allowed, move the fraction wheel off zero
            position = 1;
            fractionPosition = position;
            strFraction = servingWheelFraction.getValueByPosition(fractionPosition);
            servingWheelFraction.post(new DialogServingOptionLayoutRunnable(this, 0));

            if (servingSizeListener != null) {
                double value = servingSize + BigDecimal.valueOf(NutritionHelper.FRACTION_VALUES[fractionPosition])
                        .setScale(3, RoundingMode.HALF_UP).doubleValue();
                servingSizeListener.servingSize(value,
                        servingType,
                        NutritionHelper.formatMixedQuantity(servingSize, strFraction, servingType));
            }
        } else {
            if (servingSizeListener != null) {
                double newSize = servingSize +
                        BigDecimal.valueOf(NutritionHelper.FRACTION_VALUES[position])
                                .setScale(3, RoundingMode.HALF_UP).doubleValue();
                servingSizeListener.servingSize(newSize,
                        servingType,
                        NutritionHelper.formatMixedQuantity(servingSize, strFraction, servingType));
            }
        }
    }

    /**
     * Only the unit changes; the amount is rebuilt from the stored size and fractionPosition.
     */
    private void servingTypeSelected(int position, String s) {
        servingType = s;
        if (servingSizeListener != null) {
            double newSize = servingSize +
                    BigDecimal.valueOf(NutritionHelper.FRACTION_VALUES[fractionPosition])
                            .setScale(3, RoundingMode.HALF_UP).doubleValue();
            servingSizeListener.servingSize(newSize,
                    servingType,
                    NutritionHelper.formatMixedQuantity(servingSize,
                            strFraction, servingType));
        }
    }

    public void setServingSizeListener(OnServingSizeListener servingSizeListener) {
        this.servingSizeListener = servingSizeListener;
    }

    /**
     * Static entry points, one per private handler, each taking the layout as first argument.
     */
    public static void onServingSizeSelected(DialogServingOptionLayout layout, int size, String servingSizeStr) {
        layout.servingSizeSelected(size, servingSizeStr);
    }

    public static void resetFractionWheel(DialogServingOptionLayout layout) {
        layout.resetFractionWheelPosition();
    }

    public static void restoreFractionWheel(DialogServingOptionLayout layout) {
        layout.restoreFractionWheelPosition();
    }

    public static void onFractionSelected(DialogServingOptionLayout layout, int position, String s) {
        layout.fractionSelected(position, s);
    }

    public static void onServingTypeSelected(DialogServingOptionLayout layout, int position, String s) {
        layout.servingTypeSelected(position, s);
    }

    /**
     * servingSize is the decimal amount, desc the unit, and servingSizeFull the
     * formatMixedQuantity text of whole part, fraction label and unit.
     */
    public interface OnServingSizeListener {
        void servingSize(double servingSize, String desc, String servingSizeFull);
    }
}
