/*
 * Handles taps on the personal-detail fields and on a confirmation dialog for the personal-detail
 * fragment. Each instance keeps a fixed case index. onSelected uses that index to set the
 * fragment's focus step and clear focus on the other fields. It then binds the shared info dialog
 * to that field's layout, loads the wheel picker from the stored user or the dialog's defaults,
 * and attaches listeners for later selections. Finally it sends the starting value to the fragment
 * and shows the wheel. Confirming the dialog instead opens the login screen.
 */
package com.evdanor.itb.business.ui.onboarding

import app.codeless.AppUtils.startFragment
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.enums.ActivityLevel
import com.evdanor.itb.common.db.enums.Gender
import com.evdanor.itb.widget.AsteriskLayout
import com.evdanor.itb.widget.R
import org.joda.time.DateTime
import java.util.Arrays

/**
 * caseIndex selects the field in onSelected: values 1 to 5 map to focus steps 0 to 4, and any
 * other value goes to the activity-level branch.
 */
class PersonalDetailSelectionListener(
    val personalDetailFragment: PersonalDetailFragment,
    val caseIndex: Int
) : ConfirmationListener, AsteriskLayout.OnSelectedListener {

    /**
     * Both arguments are ignored, so any confirmation leads to the login fragment.
     */
    override fun onConfirm(
        authResult: AuthResult,
        dialogAction: DialogAction
    ) {
        personalDetailFragment.startFragment(
            LoginFragment()
        )
    }

    // Each index opens the wheel picker for one personal-detail field.
    override fun onSelected() {
        val personal = personalDetailFragment
        when (caseIndex) {
            1 -> {
                personal.focusStep = 0
                personal.clearFocusExcept(0)
                // Focus has already moved when a missing dialog ends the call, so the field is
                // highlighted but no picker appears.
                val dialog = personal.infoDialog ?: return
                dialog.setAsteriskLayout(personal.layoutNursing)
                val wheelPicker = dialog.wheelPicker
                // One wheel with no labels, filled from employmentOptions and starting at the
                // dialog's current monthValue.
                wheelPicker.setWheelCountAndLabelCount(1, 0)
                wheelPicker.hideShowOptions(false)
                wheelPicker.setFirstWheelDataByList(
                    Arrays.asList(*PersonalInfoPicker.employmentOptions),
                    dialog.monthValue
                )
                wheelPicker.setOnWheelSelectedListener(FirstWheelValueListener(dialog))
                wheelPicker.setOnNextClickListener(PresenterConfirmListener(dialog))
                (dialog.listener as PersonalDetailFragment?)?.updateNursingStatus(dialog.monthValue)
                val gender = personal.user?.gender ?: Gender.FEMALE
                val value = gender.gender
                // Gender codes above 1 are shifted down by one, so 2 becomes 1 while 0 and 1 stay
                // the same; a missing user falls back to FEMALE's code.
                dialog.monthValue = if (value > 1) value - 1 else value
                dialog.setNextButtonText(true)
                dialog.showWheel()
            }

            2 -> {
                personal.focusStep = 1
                personal.clearFocusExcept(1)
                val calendar = personal.infoDialog
                if (calendar != null) {
                    calendar.setAsteriskLayout(personal.layoutBirth)
                    // A stored birth date is what the wheels and the fragment start from.
                    val dateTime = personal.user?.birthDate
                    if (dateTime != null) {
                        calendar.birthDate = dateTime
                    }
                    val viewGroup = calendar.wheelPicker
                    viewGroup.setWheelCountAndLabelCount(3, 0)
                    viewGroup.hideShowOptions(false)
                    // updateDayWheel runs after birthDate is assigned, so it works from the stored
                    // date when there is one.
                    calendar.updateDayWheel()
                    val monthNames: MutableList<String> = Arrays.asList(
                        *calendar.context.resources.getStringArray(R.array.array_month_full)
                    )
                    viewGroup.setFirstWheelDataByList(
                        monthNames,
                        calendar.birthDate.monthOfYear - 1
                    )
                    val year = calendar.birthDate.year
                    // Years run from 1930 to thirteen years before now. If the current year is Y,
                    // a stored year of Y-5 starts the wheel at Y-13. Years earlier than 1930 are
                    // not raised to the lower bound.
                    viewGroup.setThirdWheelDataByRange(
                        1930, DateTime.now().year - 13,
                        if (year > DateTime.now().year - 13) DateTime.now().year - 13 else year
                    )
                    viewGroup.setOnWheelSelectedListener(DateWheelListener(calendar))
                    viewGroup.setOnNextClickListener(CancelNextClickListener(calendar))
                    val customPicker = calendar.listener
                    if (customPicker != null) {
                        // The fragment is told the date the wheels show.
                        val date = calendar.birthDate
                        (customPicker as PersonalDetailFragment).updateBirthDate(date)
                    }
                    calendar.setNextButtonText(true)
                    calendar.showWheel()
                }
            }

            3 -> {
                personal.focusStep = 2
                personal.clearFocusExcept(2)
                val dialog = personal.infoDialog ?: return
                dialog.setAsteriskLayout(personal.layoutHeight)
                val wheelPicker = dialog.wheelPicker
                // Two wheels with two labels, plus unit options wired to an option listener with
                // index 1.
                wheelPicker.setWheelCountAndLabelCount(2, 2)
                wheelPicker.setOptions(
                    mutableListOf<String?>(*PersonalInfoPicker.heightUnitOptions)
                )
                wheelPicker.setOnOptionSelectedListener(PersonalDetailOptionListener(dialog, 1))
                wheelPicker.setOnWheelSelectedListener(HeightWheelListener(dialog))
                wheelPicker.setOnNextClickListener(BackNextClickListener(dialog))
                val user = personal.user
                // A missing user or height gives 0.0, which makes the dialog's own heightText seed
                // the picker instead of a stored value.
                val heightIn = user?.heightInch ?: 0.0
                val value = user?.heightUnit
                if (value != null) {
                    dialog.heightUnit = value
                }
                if (heightIn == 0.0) {
                    dialog.setHeight(dialog.heightText)
                } else {
                    dialog.setHeight(heightIn.toString())
                }
                val customPicker2 = dialog.listener
                if (customPicker2 != null) {
                    // These values are read after the unit and setHeight are applied, so the
                    // fragment receives what the dialog now holds.
                    val code = dialog.heightUnit.heightUnit
                    val heightValue = dialog.heightValue
                    val subHeightText = dialog.heightDisplay
                    (customPicker2 as PersonalDetailFragment).updateHeight(
                        code,
                        heightValue,
                        subHeightText
                    )
                }
                dialog.setNextButtonText(true)
                dialog.showWheel()
            }

            4 -> {
                personal.focusStep = 3
                personal.clearFocusExcept(3)
                val dialog2 = personal.infoDialog ?: return
                dialog2.setAsteriskLayout(personal.layoutWeight)
                // This case differs from case 5 only in its layout, this flag and reading
                // startWeightLbs; a null weight passes null to setWeightAndUnit.
                dialog2.initWeightPicker(false)
                val user2 = personal.user
                val weight = user2?.startWeightLbs
                dialog2.setWeightAndUnit(weight?.toString(), user2?.weightUnit)
                dialog2.setNextButtonText(true)
                dialog2.showWheel()
            }

            5 -> {
                personal.focusStep = 4
                personal.clearFocusExcept(4)
                val dialog3 = personal.infoDialog ?: return
                dialog3.setAsteriskLayout(personal.layoutGoalWeight)
                // Same steps as case 4, but the flag is true and goalWeightLbs is read.
                dialog3.initWeightPicker(true)
                val user3 = personal.user
                val weight2 = user3?.goalWeightLbs
                dialog3.setWeightAndUnit(weight2?.toString(), user3?.weightUnit)
                dialog3.setNextButtonText(true)
                dialog3.showWheel()
            }

            else -> {
                // Reached for index 6 and also for any unexpected index such as 0 or a negative
                // value.
                personal.focusStep = 5
                personal.clearFocusExcept(5)
                val dialog4 = personal.infoDialog ?: return
                dialog4.setAsteriskLayout(personal.layoutActivity)
                val user4 = personal.user
                val activityLevel = user4?.activityLevel
                val hideShowOptionEnabled = dialog4.wheelPicker
                hideShowOptionEnabled.setWheelCountAndLabelCount(1, 0)
                hideShowOptionEnabled.hideShowOptions(false)
                // Without a stored level, the dialog keeps its current unitType, which also sets
                // the starting wheel row.
                if (activityLevel != null) {
                    dialog4.unitType = activityLevel
                }
                val levelValues = listOf(*ActivityLevel.levelValues)
                // DbConverters maps the level to its row in levelValues so the wheel opens on it.
                val levelIndex = DbConverters.getActivityLevelValue(dialog4.unitType)
                hideShowOptionEnabled.setFirstWheelDataByList(levelValues, levelIndex)
                hideShowOptionEnabled.setOnWheelSelectedListener(ActivityLevelPickerListener(dialog4))
                hideShowOptionEnabled.setOnNextClickListener(PresenterNextClickListener(dialog4))
                val listener = dialog4.listener
                if (listener != null) {
                    val unitType = dialog4.unitType
                    (listener as PersonalDetailFragment).updateActivityLevel(
                        unitType
                    )
                }
                // Only this last field passes false to setNextButtonText; every other case passes
                // true.
                dialog4.setNextButtonText(false)
                dialog4.showWheel()
            }
        }
    }
}
