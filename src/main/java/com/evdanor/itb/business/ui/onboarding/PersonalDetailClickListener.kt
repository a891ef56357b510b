/*
 * Handles taps on the personal details screen. Gender taps update the user's gender, swap which
 * label is enabled and white, show or hide the nursing row, and refresh the continue button. The
 * continue tap sends the entered details as an analytics event, fills in default plan settings,
 * derives allowances through NutritionHelper, and saves the user while observing the result for
 * the view's lifetime. Each read of fragment.user is null-checked, so a missing user skips the
 * data work but not the UI changes.
 */
package com.evdanor.itb.business.ui.onboarding

import app.analytics2.AnalyticsTracker2
import android.view.View
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R
import com.evdanor.itb.business.viewmodel.UnhealthyHabitsViewModel
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.enums.ActivityAllowance
import com.evdanor.itb.common.db.enums.ActivityLevel
import com.evdanor.itb.common.db.enums.ExtraAllowanceType
import com.evdanor.itb.common.db.enums.Gender
import com.evdanor.itb.common.db.enums.HeightUnit
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.enums.WeekStartDay
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.utils.NutritionHelper
import app.codeless.AppUtils
import app.comment.posting.ActionHandler
import com.evdanor.itb.business.ui.community.FunctionObserver
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class PersonalDetailClickListener(
    private val fragment: PersonalDetailFragment,
    private val type: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        // type: 0 = back, 1 = male, 2 = female, otherwise continue
        when (type) {
            0 -> {
                // The back tap delegates entirely to AppUtils.logOutFragment.
                AppUtils.logOutFragment(fragment)
            }
            1 -> {
                val user = fragment.user
                if (user != null) {
                    user.gender = Gender.MALE
                }
                // The chosen gender's label is disabled and turned white while the other is
                // re-enabled with the float-label colour, so only the unselected option stays
                // tappable.
                fragment.tvMale.isEnabled = false
                fragment.tvFemale.isEnabled = true
                fragment.tvMale.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_white))
                fragment.tvFemale.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_float_label))
                // Male hides the nursing option, and updateContinueButton runs after the gender
                // change so the button reflects it.
                fragment.layoutNursing.visibility = View.GONE
                fragment.updateContinueButton()
                // Only on focus step 0, and only if the info dialog's wheel picker is showing, is
                // the wheel hidden and clearFocusExcept called with -1.
                if (fragment.focusStep == 0) {
                    val dialog = fragment.infoDialog
                    if (dialog != null && dialog.wheelPicker.visibility == View.VISIBLE) {
                        fragment.infoDialog?.hideWheel()
                        fragment.clearFocusExcept(-1)
                    }
                }
            }
            2 -> {
                val genderOption = fragment.genderOption
                // A genderOption of -1 calls updateNursingStatus(0) and leaves user.gender
                // unchanged. Any other value indexes ProgramOptionsHolder.PROGRAM_OPTIONS, whose
                // entry must be a Gender or the cast throws ClassCastException.
                if (genderOption == -1) {
                    fragment.updateNursingStatus(0)
                } else {
                    val user = fragment.user
                    if (user != null) {
                        user.gender = ProgramOptionsHolder.PROGRAM_OPTIONS[genderOption] as Gender
                    }
                }
                fragment.tvFemale.isEnabled = false
                fragment.tvMale.isEnabled = true
                fragment.tvMale.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_float_label))
                fragment.tvFemale.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_white))
                // Female shows the nursing option but, unlike the male branch, does not touch the
                // wheel dialog.
                fragment.layoutNursing.visibility = View.VISIBLE
                fragment.updateContinueButton()
            }
            else -> {
                val user = fragment.user
                if (user != null) {
                    val userAge = user.userAge
                    val user2 = fragment.user
                    // Only Gender.MALE is reported as "Male"; every other value is reported as
                    // "Female".
                    val gender = if (user2?.gender == Gender.MALE) {
                        "Male"
                    } else {
                        "Female"
                    }
                    val heightVal = HeightUnit.heightValues[user.heightUnit.heightUnit]
                    // Locale.US fixes the decimal point regardless of device language, and %.1f
                    // keeps one place, so 150.0 becomes "150.0" and 67.04 becomes "67.0".
                    val format = java.lang.String.format(
                        Locale.US,
                        "%.1f",
                        user.heightInch
                    )
                    val weightVal = WeightUnit.weightValuesForLong[user.weightUnit.weightUnit]
                    val format2 = java.lang.String.format(
                        Locale.US,
                        "%.1f",
                        user.startWeightLbs
                    )
                    val format3 = java.lang.String.format(
                        Locale.US,
                        "%.1f",
                        user.goalWeightLbs
                    )
                    val Locale2 = Locale.US
                    // The weight loss goal is start minus goal weight, so 180.0 and 165.5 give
                    // "14.5", and a goal above the start weight gives a negative value such as
                    // "-10.0".
                    val userAge2 = user.startWeightLbs - user.goalWeightLbs
                    val str = "%.1f"
                    val format4 = java.lang.String.format(
                        Locale2,
                        str,
                        *arrayOf<Any>(userAge2)
                    )
                    val activityVal = ActivityLevel.levelValues[user.activityLevel.activityLevel]
                    val jSONObject = JSONObject()
                    // A JSONException is ignored, so the event is still sent with whatever
                    // properties were added before it.
                    try {
                        jSONObject.put("Age", userAge)
                        jSONObject.put("Gender", gender)
                        jSONObject.put("HeightUnit", heightVal)
                        jSONObject.put("Height", format)
                        jSONObject.put("WeightUnit", weightVal)
                        jSONObject.put("Weight", format2)
                        jSONObject.put("Goal Weight", format3)
                        jSONObject.put("Weight Loss Goal", format4)
                        jSONObject.put("Activity Level", activityVal)
                    } catch (e: JSONException) {
                    }
                    AnalyticsTracker2.trackEventWithProps("Onboarding: Personal Info", jSONObject)
                }
                val user3 = fragment.user
                if (user3 != null) {
                    // The plan is set to CALORIE_COMMAND before the fitness goal is chosen below,
                    // because that choice reads lossPlan.
                    user3.lossPlan = MealPlan2.CALORIE_COMMAND
                }
                val user4 = fragment.user
                if (user4 != null) {
                    val locale = Locale.getDefault()
                    // Country comes from the device's default locale, not from anything the user
                    // entered.
                    user4.country = locale.country
                }
                val user5 = fragment.user
                if (user5 != null) {
                    user5.isShowIconBadge = true
                }
                if (user5 != null) {
                    user5.setShowWeightProgress(true)
                }
                val user7 = fragment.user
                if (user7 != null) {
                    user7.startDate = org.joda.time.DateTime.now()
                }
                val user8 = fragment.user
                if (user8 != null) {
                    // Macro allowances are reset before any allowance is recomputed.
                    user8.resetMacroAllowance()
                }
                val user9 = fragment.user
                val lossPlan = user9?.lossPlan
                // A null plan, or one whose isCaloriesAble is false, selects toFitnessGoal(1); a
                // calorie-able plan selects toFitnessGoal(2).
                if (user9 == null || lossPlan == null || !lossPlan.isCaloriesAble) {
                    val user10 = fragment.user
                    if (user10 != null) {
                        user10.fitnessGoal = DbConverters.toFitnessGoal(1)
                    }
                } else {
                    val user11 = fragment.user
                    if (user11 != null) {
                        user11.fitnessGoal = DbConverters.toFitnessGoal(2)
                    }
                }
                val user12 = fragment.user
                if (user12 != null) {
                    // The weekly-first allowance order, the unused activity allowance and the
                    // Sunday week start are set before the NutritionHelper calls, which receive
                    // this same user object with those values in place.
                    user12.extraAllowanceOrder = ExtraAllowanceType.USE_WEEKLY_FIRST
                }
                if (user12 != null) {
                    user12.atyAllowanceMethod = ActivityAllowance.NOT_USED
                }
                if (user12 != null) {
                    user12.weekStartDay = WeekStartDay.SUNDAY
                }
                if (user12 != null) {
                    // The four allowances are derived in a fixed order: daily, weekly, activity,
                    // then calorie goal. Each result is stored on the user before the next helper
                    // is called.
                    user12.dailyAllowance = NutritionHelper.getDailyAllowance(user12)
                }
                val user16 = fragment.user
                if (user16 != null) {
                    user16.weeklyAllowance = NutritionHelper.getWeeklyAllowance(user16)
                }
                val user17 = fragment.user
                if (user17 != null) {
                    user17.activityAllowance = NutritionHelper.getActivityAllowance(user17)
                }
                val user18 = fragment.user
                if (user18 != null) {
                    user18.caloriesAllowance = NutritionHelper.getCalorieGoal(user18)
                }
                val user19 = fragment.user
                if (user19 != null) {
                    // Saving returns LiveData observed with the view's lifecycle owner, so the
                    // observer is removed when the view is destroyed. Its result goes to an
                    // ActionHandler built with 17.
                    fragment.viewModel.saveUserLiveData(
                        user19
                    ).observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserver(ActionHandler(fragment, 17))
                    )
                }
            }
        }
    }
}
