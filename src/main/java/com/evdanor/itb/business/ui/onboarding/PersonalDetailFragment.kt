/*
 * Collects onboarding personal details (nursing status, birth date, height, start and goal weight,
 * activity level) and writes them onto the User held by the activity-scoped UserViewModel.
 * onViewCreated clears those fields, then wires click and selection listeners that carry integer
 * codes, and creates a PersonalInfoPicker that reports choices to this fragment. Each update
 * method stores a value on the user, shows a display string in the matching AsteriskLayout, and
 * re-checks whether Continue may be enabled. Back presses close an open picker wheel before
 * anything else.
 */
package com.evdanor.itb.business.ui.onboarding

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import app.profile.BackInterceptFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentOnboardingPersonalDetailBinding
import com.evdanor.itb.business.viewmodel.UnhealthyHabitsViewModel
import com.evdanor.itb.business.viewmodel.UserViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.ActivityLevel
import com.evdanor.itb.common.db.enums.Gender
import com.evdanor.itb.widget.AsteriskLayout
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonalDetailFragment : CoreFragment(R.layout.fragment_onboarding_personal_detail),
    PersonalDetailView, BackInterceptFragment {

    /**
     * Activity-scoped, so the User read from it is shared with other screens of the same activity,
     * and the in-place edits below are seen there.
     */
    val userViewModel: UserViewModel by activityViewModel()
    val binding by viewBinding(FragmentOnboardingPersonalDetailBinding::bind)

    val viewModel: UnhealthyHabitsViewModel by viewModel()

    /**
     * Stays null if the LiveData had no value; the update methods then change only the on-screen
     * text.
     */
    var user: User? = null
    /**
     * Read by restoreFocus. Its indices start at birth date (0), one off from the steps
     * clearFocusExcept uses.
     */
    var focusStep = 0
    /**
     * Last option passed to updateNursingStatus; -1 until one is given.
     */
    var genderOption = -1
    var infoDialog: PersonalInfoPicker? = null
    val focusEnabled = true

    /**
     * Returns false after hiding a visible wheel and clearing all layout focus. Returns true
     * otherwise, including before the picker exists.
     */
    override fun onBackPressed2(): Boolean {
            val dialog = infoDialog
            if (dialog?.wheelPicker?.visibility == View.VISIBLE) {
                infoDialog?.hideWheel()
                clearFocusExcept()
                return false
            }
            return true
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        user = userViewModel.userLiveData.value
        // Without a user nothing below runs, so no listeners or picker are set up.
        val boundUser = user ?: return

        // Resetting to null or zero makes updateContinueButton treat every answer as missing until
        // it is entered on this screen.
        boundUser.apply {
            gender = null
            birthDate = null
            heightInch = 0.0
            heightUnit = null
            startWeightLbs = 0.0
            goalWeightLbs = 0.0
            weightUnit = null
            activityLevel = null
        }

        // Click codes: 0 back, 1 male, 2 female, 3 continue.
        binding.ivBack.setOnClickListener(PersonalDetailClickListener(this, 0))

        // Gender section
        val builder = SpannableStringBuilder()
        builder.append("Gender")
        builder.append(" *")
        // "Gender *" has 8 characters, so the range 7 to 8 covers only the asterisk and colours it
        // red.
        builder.setSpan(
            ForegroundColorSpan(Color.RED),
            6 + 1,
            6 + 2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvGenderHint.text = builder
        tvMale.setOnClickListener(PersonalDetailClickListener(this, 1))
        tvFemale.setOnClickListener(PersonalDetailClickListener(this, 2))
        // Selection codes 1 to 6 run nursing through activity; these differ from the 0 to 5 steps
        // used by clearFocusExcept.
        layoutNursing.setOnSelectedListener(PersonalDetailSelectionListener(this, 1))
        layoutBirth.setOnSelectedListener(PersonalDetailSelectionListener(this, 2))
        layoutHeight.setOnSelectedListener(PersonalDetailSelectionListener(this, 3))
        layoutWeight.setOnSelectedListener(PersonalDetailSelectionListener(this, 4))
        layoutGoalWeight.setOnSelectedListener(PersonalDetailSelectionListener(this, 5))
        layoutActivity.setOnSelectedListener(PersonalDetailSelectionListener(this, 6))

        // Continue button
        binding.btnContinue.setOnClickListener(PersonalDetailClickListener(this, 3))

        // Init picker
        infoDialog = PersonalInfoPicker(
            requireContext(),
            binding.wheelPicker,
            binding.scrollView,
            binding.space
        )
        // The picker draws in binding.wheelPicker and sends selections back to this fragment.
        infoDialog?.setOnPersonalInfoSelectedListener(this)
    }

    /**
     * Option 1 means full-time, 2 part-time and 0 no, which stores plain FEMALE. Any other value
     * is still kept in genderOption but changes neither the text nor the gender.
     */
    fun updateNursingStatus(option: Int) {
        genderOption = option
        when (option) {
            1 -> {
                layoutNursing.content = getString(R.string.yes_full_time)
                user?.gender = Gender.NURSING_FULL_TIME
            }
            2 -> {
                layoutNursing.content = getString(R.string.yes_part_time)
                user?.gender = Gender.NURSING_PART_TIME
            }
            0 -> {
                layoutNursing.content = getString(R.string.no)
                user?.gender = Gender.FEMALE
            }
        }
        updateContinueButton()
    }

    fun updateBirthDate(birth: DateTime) {
        user?.birthDate = birth

        val monthFull = resources.getStringArray(com.evdanor.itb.widget.R.array.array_month_full).toList()
        // Joda months are 1-based, so March (3) reads index 2 of the array.
        val month = monthFull[birth.monthOfYear - 1]
        val day = birth.dayOfMonth
        val year = birth.year

        layoutBirth.content = String.format(
            getString(R.string.format_birthday_show_value),
            month,
            day.toString(),
            year.toString()
        )

        updateContinueButton()
    }

    fun updateHeight(unitType: Int, heightInInch: Double, heightText: String) {
        // The unit code goes through DbConverters, while the height is always stored in inches.
        // heightText is shown exactly as the caller formatted it.
        user?.heightUnit = DbConverters.toHeightUnit(unitType)
        user?.heightInch = heightInInch
        layoutHeight.content = heightText

        updateContinueButton()
    }

    fun updateWeight(
        isGoalWeight: Boolean,
        unitType: Int,
        weightInLbs: Double,
        weightText: String
    ) {
        // Both branches overwrite the single weightUnit, so whichever weight is set last decides
        // the unit for both.
        if (!isGoalWeight) {
            user?.weightUnit = DbConverters.toWeightUnit(unitType)
            user?.startWeightLbs = weightInLbs
            layoutWeight.content = weightText
        } else {
            user?.weightUnit = DbConverters.toWeightUnit(unitType)
            user?.goalWeightLbs = weightInLbs
            layoutGoalWeight.content = weightText
        }

        updateContinueButton()
    }

    fun updateActivityLevel(level: ActivityLevel) {
        user?.activityLevel = level
        layoutActivity.content = level.getActivityLevelDescription(level)
        updateContinueButton()
    }

    /**
     * Step 0 is nursing through 5 activity. The default -1 matches none, so all six layouts lose
     * focus.
     */
    fun clearFocusExcept(step: Int = -1) {
        if (step != 0) {
            layoutNursing.setHasFocus(false)
        }
        if (step != 1) {
            layoutBirth.setHasFocus(false)
        }
        if (step != 2) {
            layoutHeight.setHasFocus(false)
        }
        if (step != 3) {
            layoutWeight.setHasFocus(false)
        }
        if (step != 4) {
            layoutGoalWeight.setHasFocus(false)
        }
        if (step != 5) {
            layoutActivity.setHasFocus(false)
        }
    }

    fun updateContinueButton() {
        var enable = true

        val currentUser = user ?: return
        // && binds tighter than ||. The button is disabled when gender is null, or when it is
        // FEMALE and the nursing text is blank after trimming characters at or below a space.
        if (currentUser.gender == null
            || currentUser.gender == Gender.FEMALE
            && TextUtils.isEmpty(layoutNursing.content.trim { it <= ' ' })) {
            enable = false
        }
        if (currentUser.birthDate == null) enable = false
        // Zero counts as missing, matching the reset in onViewCreated.
        if (currentUser.heightInch <= 0) enable = false
        if (currentUser.startWeightLbs <= 0) enable = false
        if (currentUser.goalWeightLbs <= 0) enable = false
        if (currentUser.activityLevel == null) enable = false
        binding.btnContinue.isEnabled = enable
    }

    fun restoreFocus() {
        if (!focusEnabled) {
            clearFocusExcept()
            return
        }
        // Only sets focus on one layout and never clears the others. Step 5 removes focus from
        // activity, and values outside 0 to 5 do nothing.
        when (focusStep) {
            0 -> layoutBirth.setHasFocus(true)
            1 -> layoutHeight.setHasFocus(true)
            2 -> layoutWeight.setHasFocus(true)
            3 -> layoutGoalWeight.setHasFocus(true)
            4 -> layoutActivity.setHasFocus(true)
            5 -> layoutActivity.setHasFocus(false)
        }
    }

    /**
     * These accessors go through binding on every read, so they work only while the fragment's
     * view exists.
     */
    val layoutNursing: AsteriskLayout
        get() = binding.layoutNursing
    val layoutBirth: AsteriskLayout
        get() = binding.layoutBirth
    val layoutHeight: AsteriskLayout
        get() = binding.layoutHeight
    val layoutWeight: AsteriskLayout
        get() = binding.layoutWeight
    val layoutGoalWeight: AsteriskLayout
        get() = binding.layoutGoalWeight
    val layoutActivity: AsteriskLayout
        get() = binding.layoutActivity
    val tvMale: TextView
        get() = binding.tvMale
    val tvFemale: TextView
        get() = binding.tvFemale
}
