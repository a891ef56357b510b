/*
 * Applies a unit change picked on a PersonalInfoPicker's option control. With kind 0 the weight
 * unit is stored, the weight wheels are rebuilt and the fragment gets the new weight; then the
 * user's saved start or goal weight is written back into its field. Any other kind converts the
 * option to a height unit, re-applies the stored height text and sends the height to the fragment.
 */
package com.evdanor.itb.business.ui.onboarding;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.widget.wheelpickerdialog.WheelPicker;

import app.util.AppUtils;

public final class PersonalDetailOptionListener implements WheelPicker.OnOptionSelectedListener {
    /**
     * 0 selects the weight branch of onOptionSelected; every other value selects the height
     * branch.
     */
    public final int kind;
    public final PersonalInfoPicker presenter;

    public PersonalDetailOptionListener(PersonalInfoPicker personalInfoPicker, int i) {
        this.kind = i;
        this.presenter = personalInfoPicker;
    }

    // kind 0 handles the weight unit option, any other kind the height unit option
    @Override
    public void onOptionSelected(int i) {
        PersonalInfoPicker picker;
        switch(kind) {
            case 0:
                picker = this.presenter;
                picker.weightUnit = i;
                picker.updateWeightWheels();
                PersonalDetailView view = picker.listener;
                if (view != null) {
                    // hasNextStep picks the field: true means the start weight and layoutWeight,
                    // false the goal weight and layoutGoalWeight.
                    boolean weight = picker.hasNextStep;
                    int index = picker.weightUnit;
                    double value = picker.weightValue;
                    String display = picker.weightDisplay;
                    ((PersonalDetailFragment) view).updateWeight(weight, index, value, display);

                    PersonalDetailFragment fragment = (PersonalDetailFragment) picker.listener;
                    boolean startWeight = picker.hasNextStep;
                    User user = fragment.getUser();
                    if (user != null) {
                        if (startWeight) {
                            double weightVal = user.startWeightLbs;
                            // Only a positive saved weight is written; zero or below leaves the
                            // field as it is, and a null user skips this step.
                            if (weightVal > 0) {
                                // Formatted with the user record's weightUnit, not the picker's.
                                String weight2 = AppUtils.formatWeightWithUnit(weightVal, user.weightUnit);
                                fragment.getLayoutWeight().setContent(weight2);
                            }
                        } else {
                            double weightVal2 = user.goalWeightLbs;
                            if (weightVal2 > 0) {
                                String weight2 = AppUtils.formatWeightWithUnit(weightVal2, user.weightUnit);
                                fragment.getLayoutGoalWeight().setContent(weight2);
                            }
                        }
                    }
                    break;
                }
                break;
            default:
                picker = this.presenter;
                picker.heightUnit = DbConverters.toHeightUnit(i);
                // Re-applies heightText under the new unit before heightValue and heightDisplay
                // are read below.
                picker.setHeight(picker.heightText);
                PersonalDetailView view2 = picker.listener;
                if (view2 != null) {
                    int index = picker.heightUnit.getHeightUnit();
                    double value = picker.heightValue;
                    String display = picker.heightDisplay;
                    ((PersonalDetailFragment) view2).updateHeight(index, value, display);
                    break;
                }

        }
    }
}
