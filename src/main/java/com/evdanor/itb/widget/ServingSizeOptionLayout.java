/*
 * Three wheels pick a serving: a whole number from 0 to 1499, a fraction position, and a unit. The
 * on...Changed methods update the shared fields servingSize, fractionPosition, strFraction and
 * servingType. They report the whole part plus the fraction's value, rounded to three decimals,
 * along with the unit and a formatted text to OnServingSizeListener. Whole part 0 together with
 * fraction position 0 is never kept: the fraction moves to position 1. The setServingData methods
 * load a serving into the wheels without reporting it and without setting hasInput. updateToFood
 * writes the current selection into a Food.
 */
package com.evdanor.itb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import com.google.common.base.Strings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.utils.DisplayUtils;
import com.evdanor.itb.common.utils.NutritionHelper;
import com.evdanor.itb.common.utils.ServingOptions;
import com.evdanor.itb.widget.wheel.WheelRecyclerView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class ServingSizeOptionLayout extends LinearLayout {

    private final LayoutInflater mLayoutInflater;

    private WheelRecyclerView servingWheelSize;
    private WheelRecyclerView servingWheelFraction;
    private WheelRecyclerView servingWheelType;

    private String servingType;
    private int servingSize;
    /**
     * Index into NutritionHelper.FRACTION_VALUES and into the fraction wheel's values. The two
     * must stay in step.
     */
    private int fractionPosition = 0;

    private OnServingSizeListener servingSizeListener;
    private String strFraction;
    private boolean hasInput;

    public ServingSizeOptionLayout(Context context) {
        this(context, null);
    }

    public ServingSizeOptionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServingSizeOptionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init(attrs);
        initInflaterView();
        setOrientation(HORIZONTAL);
        setPadding(0, DisplayUtils.dpToPx(10, getContext()), 0, DisplayUtils.dpToPx(10, getContext()));
        // The padding and layout params are applied after inflation and take effect on this layout
        // itself, 10 dp above and below.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    private void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ServingSizeOptionLayout);
        servingType = ta.getString(R.styleable.ServingSizeOptionLayout_serving_type);
        // The serving size defaults to 1 and the unit to "servings" when the attributes are absent
        // or empty.
        servingSize = ta.getInt(R.styleable.ServingSizeOptionLayout_serving_size, 1);
        ta.recycle();
        if (TextUtils.isEmpty(servingType)) {
            servingType = "servings";
        }
    }

    private void initInflaterView() {
        mLayoutInflater.inflate(R.layout.layout_serving_option, this, true);
        servingWheelSize = findViewById(R.id.wrv_serving_size);
        servingWheelFraction = findViewById(R.id.wrv_serving_fraction);
        servingWheelType = findViewById(R.id.wrv_serving_type);

        // The whole-number wheel's range is set before selecting, so the attribute's servingSize
        // is chosen within 0..1499.
        servingWheelSize.setMinValue(0)
                .setMaxValue(1499)
                .setSelected(servingSize)
                .notifyDataChanged();

        servingWheelFraction.setSelect(fractionPosition);
        servingWheelType.setSelect(servingType);

        // Each wheel gets its own listener, tagged 0 for size, 1 for fraction and 2 for unit.
        servingWheelSize.setOnSelectListener(new ServingSizeOptionLayoutSelectListener(this, 0));

        servingWheelFraction.setOnSelectListener(new ServingSizeOptionLayoutSelectListener(this, 1));

        servingWheelType.setOnSelectListener(new ServingSizeOptionLayoutSelectListener(this, 2));
    }

    /**
     * Only the whole part changes here, so strFraction keeps its last value unless the zero rule
     * replaces it.
     */
    void onServingSizeChanged(int id, String text) {
        hasInput = true;
        servingSize = id;
        // Choosing 0 while the fraction sits at position 0 moves the fraction to position 1. The
        // wheel is updated through post, and the adjusted value is reported at once.
        if (servingSize == 0 && fractionPosition == 0) {
            fractionPosition = 1;
            strFraction = servingWheelFraction.getValueByPosition(fractionPosition);

            servingWheelFraction.post(new ServingSizeOptionLayoutRunnable(this, 0));
            if (servingSizeListener != null) {
                // The fraction value passes through BigDecimal so that it is rounded half-up to
                // three places before being added. For example, a value of 0.33333 becomes 0.333,
                // and with a whole part of 2 the total is 2.333.
                servingSizeListener.servingSize(servingSize + BigDecimal.valueOf(NutritionHelper.FRACTION_VALUES[fractionPosition])
                                                .setScale(3, RoundingMode.HALF_UP)
                                                .doubleValue(),
                                servingType, NutritionHelper.formatMixedQuantity(servingSize, strFraction, servingType));
            }
            return;
        }
        if (servingSizeListener != null) {
            servingSizeListener.servingSize(servingSize + BigDecimal.valueOf(NutritionHelper.FRACTION_VALUES[fractionPosition])
                            .setScale(3, RoundingMode.HALF_UP)
                            .doubleValue(),
                    servingType, NutritionHelper.formatMixedQuantity(servingSize, strFraction, servingType));
        }
    }

    /**
     * Mirrors onServingSizeChanged, but the moving wheel is the fraction. Scrolling to position 0
     * while the whole part is 0 sends the wheel back to position 1.
     */
    void onFractionChanged(int id, String text) {
        hasInput = true;
        fractionPosition = id;
        // The text is stored before the zero check, which replaces it with the text at the
        // position it moves to.
        strFraction = text;
        if (servingSize == 0 && fractionPosition == 0) {
            fractionPosition = 1;
            strFraction = servingWheelFraction.getValueByPosition(fractionPosition);
            servingWheelFraction.post(new ServingSizeOptionLayoutRunnable(this, 1));
            if (servingSizeListener != null) {
                servingSizeListener.servingSize(servingSize + BigDecimal.valueOf(NutritionHelper.FRACTION_VALUES[fractionPosition])
                                .setScale(3, RoundingMode.HALF_UP)
                                .doubleValue(),
                        servingType, NutritionHelper.formatMixedQuantity(servingSize, strFraction, servingType));
            }
            return;
        }
        if (servingSizeListener != null) {
            servingSizeListener.servingSize(servingSize + BigDecimal.valueOf(NutritionHelper.FRACTION_VALUES[fractionPosition])
                            .setScale(3, RoundingMode.HALF_UP)
                            .doubleValue(),
                    servingType, NutritionHelper.formatMixedQuantity(servingSize, strFraction, servingType));
        }
    }

    void onServingTypeChanged(int id, String text) {
        hasInput = true;
        // Only the unit changes, and the total is reported again with the new unit.
        servingType = text;
        if (servingSizeListener != null) {
            servingSizeListener.servingSize(servingSize + BigDecimal.valueOf(NutritionHelper.FRACTION_VALUES[fractionPosition])
                            .setScale(3, RoundingMode.HALF_UP)
                            .doubleValue(),
                    servingType, NutritionHelper.formatMixedQuantity(servingSize, strFraction, servingType));
        }
    }

    /**
     * Re-selects the stored fractionPosition on the fraction wheel, for example after the zero
     * rule has changed it.
     */
    void scrollFractionWheel() {
        servingWheelFraction.setSelect(fractionPosition);
    }

    public void setServingSizeListener(OnServingSizeListener servingSizeListener) {
        this.servingSizeListener = servingSizeListener;
    }

    /** Whether a wheel has turned since the layout was built. */
    public boolean hasInput() {
        return hasInput;
    }

    /** Writes the wheels' serving (whole part, fraction and unit) into the food. */
    public void updateToFood(Food food) {
        // Uses the same three-decimal rounding as the listener reports, so the food receives the
        // value the user was shown.
        food.synchronizeServing(servingSize + BigDecimal.valueOf(NutritionHelper.FRACTION_VALUES[fractionPosition])
                .setScale(3, RoundingMode.HALF_UP).doubleValue(), servingType);
    }

    /** Shows the food's serving, its unit among the options of its category. */
    public void updateServingOptions(Food food) {
        // A food without its own serving unit keeps the current unit. A null category becomes
        // empty before options are built.
        setServingData(food.servingQuantity, TextUtils.isEmpty(food.servingSize) ? servingType : food.servingSize,
                Strings.nullToEmpty(food.getCategory()), food);
    }

    /**
     * Applies the same nested-scrolling setting to all three wheels.
     */
    public void setScrollingEnabled(boolean enabled) {
        servingWheelType.setNestedScrollingEnabled(enabled);
        servingWheelFraction.setNestedScrollingEnabled(enabled);
        servingWheelSize.setNestedScrollingEnabled(enabled);
    }

    /**
     * An empty unit leaves the whole state untouched. If the category yields no options, the wheel
     * shows only the given unit. Otherwise the unit is selected among the options.
     */
    public void setServingData(double servingSize, @NonNull String servingType, @NonNull String category, @Nullable Food food) {
        if (TextUtils.isEmpty(servingType)) {
            return;
        }
        this.servingType = servingType;
        List<String> servingOptions = ServingOptions.INSTANCE.buildServingOptions(category, food);

        if (servingOptions.size() == 0) {
            servingOptions.add(servingType);
            servingWheelType.setData(servingOptions);
        } else {
            servingWheelType.setData(servingOptions);
            servingWheelType.setSelect(servingType);
        }

        // The cast drops the fraction, so 2.5 gives whole part 2 and a fraction of 0.5, which
        // nearestFractionIndex maps to a wheel position. 0.0 gives position 1 because of the zero
        // rule.
        this.servingSize = (int) servingSize;
        servingWheelSize.setSelect(this.servingSize);

        double fraction = servingSize - this.servingSize;
        if (this.servingSize == 0 && fraction == 0) {
            this.fractionPosition = 1;
        } else {
            this.fractionPosition = NutritionHelper.nearestFractionIndex(fraction);
        }
        // strFraction is read from the wheel's values so that formatted text matches the selected
        // position.
        strFraction = servingWheelFraction.getValueByPosition(this.fractionPosition);
        servingWheelFraction.setSelect(this.fractionPosition);
    }

    /**
     * When selectTypeOnly is false, the unit list is replaced by the single given unit. When true,
     * the existing list is kept and the unit is selected in it. The size and fraction handling
     * matches the other overload.
     */
    public void setServingData(double servingSize, @NonNull String servingType, boolean selectTypeOnly) {
        if (TextUtils.isEmpty(servingType)) {
            return;
        }
        this.servingType = servingType;
        if (!selectTypeOnly) {
            ArrayList<String> servingOptions = new ArrayList<>();
            servingOptions.add(servingType);
            servingWheelType.setData(servingOptions);
        } else {
            servingWheelType.setSelect(servingType);
        }
        this.servingSize = (int) servingSize;
        servingWheelSize.setSelect(this.servingSize);

        double fraction = servingSize - this.servingSize;
        if (this.servingSize == 0 && fraction == 0) {
            this.fractionPosition = 1;
        } else {
            this.fractionPosition = NutritionHelper.nearestFractionIndex(fraction);
        }
        strFraction = servingWheelFraction.getValueByPosition(this.fractionPosition);
        servingWheelFraction.setSelect(this.fractionPosition);
    }

    /**
     * Receives the rounded total, the unit, and NutritionHelper's mixed-quantity text for the same
     * selection.
     */
    public interface OnServingSizeListener {
        void servingSize(double servingSize, String servingType, String formatMixedQuantity);
    }
}
