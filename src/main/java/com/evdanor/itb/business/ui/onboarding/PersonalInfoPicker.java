/*
 * Drives one two-wheel picker for the personal-details form, covering birth date, height and
 * weight. Height and weight are held as text in inches (heightText) and pounds (weightText).
 * setHeight and updateWeightWheels split that value into a whole and a fractional wheel value for
 * the chosen unit and set ranges and labels. updateHeightValue and updateWeightValue then rebuild
 * the inch or pound value and its display string from those wheel values. showWheel, hideWheel and
 * scrollToWheel fade the picker in and out and scroll the form so the picker does not cover it,
 * and setWeightAndUnit reports weight to the listener.
 */
package com.evdanor.itb.business.ui.onboarding;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.ActivityLevel;
import com.evdanor.itb.common.db.enums.HeightUnit;
import com.evdanor.itb.common.db.enums.WeightUnit;
import com.evdanor.itb.widget.AsteriskLayout;
import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.wheelpickerdialog.WheelPicker;

import app.util.AppUtils;
import de.DeviceUtils;

import java.util.Arrays;

import org.joda.time.DateTime;

public final class PersonalInfoPicker {

    public static final String[] employmentOptions = new String[]{"No", "Yes,full-time", "Yes,part-time"};

    /**
     * The order here is the order of options on the picker's option wheel.
     */
    public static final String[] heightUnitOptions = new String[]{"Ft in", "Cm", "Inch"};

    /**
     * Positions match the int in weightUnit, because updateWeightWheels selects option weightUnit,
     * so 0 is "Lbs" and 1 is "Kg".
     */
    public static final String[] weightUnitOptions = new String[]{"Lbs", "Kg", "Stone"};

    public Context context;

    public View wheelContainer;

    public WheelPicker wheelPicker;
    public ScrollView scrollView;

    public Animation showAnimation;

    public Animation hideAnimation;

    public DateTime birthDate;

    public int dayValue;

    public int monthValue;

    /**
     * Always in inches, whatever unit the wheels show.
     */
    public double heightValue;
    public int wholeHeight;
    /**
     * Second wheel value: tenths for cm and inches, but whole inches (0 to 11) when the unit is
     * feet and inches.
     */
    public int tenthsHeight;
    public HeightUnit heightUnit;
    public String heightText;
    public String heightDisplay;

    /**
     * Always in pounds; tenthsWeight is tenths for lbs and kg but pounds 0 to 13 for stones.
     */
    public double weightValue;
    public int wholeWeight;
    public int tenthsWeight;
    /**
     * Option index rather than an enum; DbConverters.toWeightUnit turns it into a WeightUnit.
     */
    public int weightUnit;
    public String weightText, weightDisplay;


    /**
     * Last wheel height measured by scrollToWheel, which is also the height given to
     * wheelContainer.
     */
    public int wheelHeight;

    public ActivityLevel unitType;

    public int pendingValue;

    public boolean hasDefaultValue;

    public PersonalDetailView listener;

    public AsteriskLayout asteriskLayout;

    /**
     * Forwarded to the listener in setWeightAndUnit.
     */
    public boolean hasNextStep;

    /**
     * The picker of the personal-details screen: its wheel, the scroll view it scrolls into view and
     * the container below the form that makes room for it. Until a field is picked the wheels start
     * at a birth date thirty years back, 66 in (5 ft 6 in) and a sedentary activity level.
     */
    public PersonalInfoPicker(Context context, WheelPicker wheelPicker, ScrollView scrollView, View wheelContainer) {
        this.context = context;
        this.wheelPicker = wheelPicker;
        this.scrollView = scrollView;
        this.wheelContainer = wheelContainer;
        showAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        hideAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        birthDate = DateTime.now().minusYears(30).withTimeAtStartOfDay();
        heightUnit = HeightUnit.FEET_AND_INCHES;
        heightText = "66";
        unitType = ActivityLevel.SEDENTARY;
        pendingValue = View.GONE;
        // Registered on the wheel's view tree so the listener is told about each layout pass of
        // the wheel and its container.
        wheelPicker.getViewTreeObserver().addOnGlobalLayoutListener(
                new WheelPickerLayoutListener(this, wheelPicker, wheelContainer));
    }

    public void setAsteriskLayout(AsteriskLayout asteriskLayout) {
        this.asteriskLayout = asteriskLayout;
    }

    // Users must be at least 13: in the youngest allowed year, month and day may not pass today's.
    public static void clampBirthDate(PersonalInfoPicker picker) {
        int latestYear = DateTime.now().getYear() - 13;
        // Only a birth date in exactly the youngest allowed year is adjusted; for example, on 15
        // March a pick of 20 May becomes 15 March, with wheel indexes 2 and 14 because the wheels
        // are zero-based.
        if (picker.birthDate.getYear() == latestYear) {
            int month = picker.birthDate.getMonthOfYear();
            int currentMonth = DateTime.now().getMonthOfYear();
            WheelPicker wheelPicker = picker.wheelPicker;
            if (month > currentMonth) {
                wheelPicker.setFirstWheelSelect(currentMonth - 1);
                picker.birthDate = picker.birthDate.withMonthOfYear(currentMonth);
                int day = picker.birthDate.getDayOfMonth();
                int currentDay = DateTime.now().getDayOfMonth();
                // The day is checked after the month is lowered, because a day beyond today is
                // only out of range once the month equals the current one.
                if (day > currentDay) {
                    wheelPicker.setSecondWheelSelect(currentDay - 1);
                    picker.birthDate = picker.birthDate.withDayOfMonth(currentDay);
                }
            } else if (month == currentMonth) {
                int day = picker.birthDate.getDayOfMonth();
                int currentDay = DateTime.now().getDayOfMonth();
                if (day > currentDay) {
                    wheelPicker.setSecondWheelSelect(currentDay - 1);
                    picker.birthDate = picker.birthDate.withDayOfMonth(currentDay);
                }
            }
        }
    }

    public final void initWeightPicker(boolean hasNextStep) {
        // The default is 180.0 lbs shown in pounds; otherwise it is 176.37 lbs, which is 80 kg (80
        // × 2.20462 ≈ 176.37), shown in kilograms.
        if (hasDefaultValue) {
            weightText = "180.0";
            weightUnit = 0;
        } else {
            weightUnit = 1;
            weightText = "176.37";
        }
        wholeWeight = 0;
        tenthsWeight = 0;
        weightValue = 0;
        weightDisplay = "";
        this.hasNextStep = hasNextStep;
        // Only sets up wheel count, options and listeners; the wheel ranges are filled by
        // updateWeightWheels from weightText and weightUnit.
        wheelPicker.setWheelCountAndLabelCount(2, 2);
        wheelPicker.setOptions(Arrays.asList(weightUnitOptions));
        wheelPicker.setOnOptionSelectedListener(new PersonalDetailOptionListener(this, 0));
        wheelPicker.setOnWheelSelectedListener(new UnitWheelListener(this));
        wheelPicker.setOnNextClickListener(new ResultNextClickListener(this));
    }


    public final void hideWheel() {
        wheelPicker.startAnimation(hideAnimation);
        wheelPicker.setVisibility(View.GONE);
    }

    public final void updateHeightValue(HeightUnit heightUnit) {
        if (heightUnit == HeightUnit.INCHES) {
            // A unit other than these three leaves heightValue unchanged but still refreshes the
            // text from it.
            heightValue = wholeHeight + tenthsHeight / 10F;
        } else if (heightUnit == HeightUnit.CENTIMETERS) {
            heightValue = (wholeHeight + tenthsHeight / 10F) / 2.54d;
        } else if (heightUnit == HeightUnit.FEET_AND_INCHES) {
            // Feet and inches become whole × 12 + tenths, so 5 ft 6 in gives 66.
            heightValue = (wholeHeight + tenthsHeight / 12d) * 12d;
        }

        String display = AppUtils.formatHeight(heightValue, heightUnit);
        this.heightText = String.valueOf(heightValue);
        this.heightDisplay = display;
    }

    public final void updateWeightWheels() {
        // weightText holds pounds in every unit, so every branch converts from lbs.
        double lbs = Double.parseDouble(weightText);

        wheelPicker.setSelectedOption(weightUnit);
        WeightUnit weightUnit = DbConverters.toWeightUnit(this.weightUnit);
        if (weightUnit == WeightUnit.STONES) {
            final double[] results = AppUtils.splitStonesAndPounds(lbs);
            wholeWeight = (int) results[0];
            if (wholeWeight <= 0) {
                wholeWeight = 0;
            }
            tenthsWeight = (int) results[1];
            if (tenthsWeight <= 0) {
                tenthsWeight = 0;
            }
            wheelPicker.setFirstWheelDataByRange(5, 35, wholeWeight);
            wheelPicker.setSecondWheelDataByRange(0, 13, tenthsWeight);
            wheelPicker.setLabelsText("st", "lbs", null);
        } else if (weightUnit == WeightUnit.KILOGRAMS) {
            final double kg = lbs / 2.20462;
            // Math.round returns a long, so /10 and %10 split it into whole kg and tenth digit;
            // for example, 160 lbs is 72.57 kg, which rounds to 726, giving 72 and 6.
            wholeWeight = (int) (Math.round(kg * 10) / 10);
            tenthsWeight = (int) (Math.round(kg * 10) % 10);
            // Exactly 180 lbs (the pound default) is forced to show 80.0 kg instead of its 81.6
            // kg.
            if (tenthsWeight <= 0 || lbs == 180d) {
                tenthsWeight = 0;
            }
            // Values at or below the range floor fall back to 80 kg, so the wheel never starts at
            // 25.
            if (wholeWeight <= 25d || lbs == 180d) {
                wholeWeight = 80;
            }
            wheelPicker.setFirstWheelDataByRange(25, 250, wholeWeight);
            wheelPicker.setSecondWheelDataByRange(0, 9, tenthsWeight);
            wheelPicker.setLabelsText(".", "kg", null);
        } else if (weightUnit == WeightUnit.POUNDS) {
            wholeWeight = (int) (Math.round(lbs * 10) / 10);
            tenthsWeight = (int) (Math.round(lbs * 10) % 10);
            // At or below 50 lbs the wheel starts at 180 instead of the range floor.
            if (wholeWeight <= 50d) {
                wholeWeight = 180;
            }
            wheelPicker.setFirstWheelDataByRange(50, 800, wholeWeight);
            wheelPicker.setSecondWheelDataByRange(0, 9, tenthsWeight);
            wheelPicker.setLabelsText(".", "lbs", null);
        }
        // Rewrites weightText and weightValue from the wheel values just chosen, so the stored
        // pounds match what the wheels show (80.0 kg becomes 176.3696).
        updateWeightValue(DbConverters.toWeightUnit(this.weightUnit));
    }

    public final void scrollToWheel() {
        // Without the form row or the scroll view there is nothing to measure or scroll, so the
        // wheel is left as is.
        if (asteriskLayout == null || scrollView == null) {
            return;
        }
        final int height = wheelPicker.getHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) wheelContainer.getLayoutParams();
        // Giving the container the wheel's height adds room below the form equal to what the wheel
        // covers.
        params.height = height;
        wheelContainer.setLayoutParams(params);
        wheelHeight = height;

        int[] positions = new int[2];
        asteriskLayout.getLocationOnScreen(positions);

        int screenHeight = DeviceUtils.getScreenHeight(context);
        // This is the room left below the asterisk row on screen; for example, with a 1920 px
        // screen, the row at 1200 and 300 px tall, 420 px remain, and a 600 px wheel then needs a
        // 180 px scroll.
        int bottomSpace = screenHeight - positions[1] - asteriskLayout.getHeight();
        if (bottomSpace < height) {
            int contentHeight = height - bottomSpace;
            // The scroll waits 300 ms so the scroll view can first lay out the taller container;
            // without the added room the scroll would have nowhere to go.
            scrollView.postDelayed(() -> scrollView.smoothScrollBy(0, contentHeight), 300);
        }
    }

    public final void updateDayWheel() {
        // Days in birthDate's own month and year, so February gives 28 or 29.
        int maxDays = birthDate.dayOfMonth().getMaximumValue();
            // The wheel pads offset items on each side, so a matching count means it already lists
            // this month's days and only the selection needs moving.
            if (wheelPicker.getSecondWheelItemCount() != 2 * wheelPicker.getSecondWheelOffset() + maxDays) {
                // dayValue can exceed the new month's length, for example 31 after moving from
                // January to April, so it is clamped to the last day.
                if (dayValue > maxDays) {
                    dayValue = maxDays;
                    birthDate = birthDate.withDayOfMonth(maxDays);
                }
            wheelPicker.setSecondWheelDataByRange(1, maxDays, birthDate.getDayOfMonth());
        } else {
            wheelPicker.setSecondWheelSelect(birthDate.getDayOfMonth() - 1);
        }
    }

    public final void setWeightAndUnit(String weight, WeightUnit unit) {
        if (unit != null) {
            weightUnit = unit.getWeightUnit();
        }
        // A null unit or empty weight keeps the current value, so either can be changed alone.
        if (!TextUtils.isEmpty(weight)) {
            this.weightText = weight;
        }
        updateWeightWheels();
        if (listener != null) {
            ((PersonalDetailFragment) listener).updateWeight(hasNextStep, weightUnit, weightValue, weightDisplay);
        }
    }

    public final void setHeight(String height) {
        // The argument is height in inches, matching heightText.
        double heightInches = Double.parseDouble(height);

        wheelPicker.setSelectedOption(DbConverters.getHeightUnitValue(heightUnit));
        if (heightUnit == HeightUnit.FEET_AND_INCHES) {
            wheelPicker.setLabelsText(context.getResources().getString(R.string.feet),
                    context.getResources().getString(R.string.inch), null);
            final double[] results = AppUtils.cmToFeetAndInches(heightInches * 2.54d);
            wholeHeight = (int) results[0];
            tenthsHeight = (int) results[1];
            wheelPicker.setFirstWheelDataByRange(4, 7, wholeHeight);
            wheelPicker.setSecondWheelDataByRange(0, 11, tenthsHeight);
        } else if (heightUnit == HeightUnit.CENTIMETERS) {
            double cm = heightInches * 2.54d;
            wholeHeight = (int) cm;
            // The long division keeps one decimal: for 66 in, 167.64 cm gives round(167640) / 100
            // = 1676, whose last digit 6 makes 167.6 cm.
            tenthsHeight = (int) (Math.round(cm * 1000) / 100 % 10);
            if (tenthsHeight <= 0 || tenthsHeight > 9) {
                tenthsHeight = 0;
            }
            wheelPicker.setFirstWheelDataByRange(100, 225, wholeHeight);
            wheelPicker.setSecondWheelDataByRange(0, 9, tenthsHeight);
            wheelPicker.setLabelsText(".", "cm", null);
        } else if (heightUnit == HeightUnit.INCHES) {
            wholeHeight = (int) heightInches;
            // Rounding the fraction can give 10 (for example 65.98 gives 9.8, which rounds to 10),
            // and such a value resets to 0.
            tenthsHeight = (int) Math.round((heightInches - wholeHeight) * 10);
            if (tenthsHeight <= 0 || tenthsHeight > 9) {
                tenthsHeight = 0;
            }
            // Any height outside 41 to 90 in starts the wheel at 40.
            if (wholeHeight <= 40 || wholeHeight > 90) {
                wholeHeight = 40;
            }
            wheelPicker.setFirstWheelDataByRange(40, 90, wholeHeight);
            wheelPicker.setSecondWheelDataByRange(0, 9, tenthsHeight);
            wheelPicker.setLabelsText(".", "in", null);
        }

        // Rebuilds heightValue and heightText from the wheel values, so the stored inches match
        // the shown rounding.
        updateHeightValue(heightUnit);

    }

    public final void showWheel() {
        // Only a hidden wheel is faded in; when it is already visible it scrolls at once, with no
        // animation.
        if (wheelPicker.getVisibility() != View.VISIBLE) {
            showAnimation.setAnimationListener(new PickerAnimationListener(this, 0));
            wheelPicker.startAnimation(showAnimation);
        } else {
            scrollToWheel();
        }
    }

    public final void setNextButtonText(boolean needNext) {
        String nextText;
        if (needNext) {
            nextText = context.getResources().getString(com.evdanor.itb.business.R.string.action_next);
        } else {
            nextText = context.getResources().getString(com.evdanor.itb.business.R.string.action_done);
        }
        wheelPicker.setOkText(nextText);
    }

    public final void updateWeightValue(WeightUnit weightUnit) {
        double result;
        if (weightUnit == WeightUnit.POUNDS) {
            // Every branch turns the wheel values back into pounds; any other unit gives 0.
            result = wholeWeight + tenthsWeight / 10F;
        } else if (weightUnit == WeightUnit.KILOGRAMS) {
            result = (wholeWeight + tenthsWeight / 10F) * 2.20462d;
        } else if (weightUnit == WeightUnit.STONES) {
            // 14 × (stones + pounds / 14) is stones × 14 + pounds, so 12 st 6 lb gives 174.
            result = 14 * (wholeWeight + tenthsWeight / 14.0d);
        } else {
            result = 0;
        }
        this.weightText = String.valueOf(result);

        // The display string uses the selected unit, while weightText and weightValue stay in
        // pounds.
        this.weightDisplay = AppUtils.formatWeightWithUnit(result, weightUnit);
        this.weightValue = result;
    }

    public void setOnPersonalInfoSelectedListener(PersonalDetailView listener) {
        // This listener is what setWeightAndUnit notifies, and it is cast to
        // PersonalDetailFragment there.
        this.listener = listener;
    }
}
