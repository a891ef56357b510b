/*
 * Handles the activity-level wheel picker: the first wheel's position becomes an ActivityLevel.
 * That level is stored on the host and, when the host has a listener, written to that fragment's
 * user, shown in its activity row and used to refresh its continue button.
 */
package com.evdanor.itb.business.ui.onboarding

import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.enums.ActivityLevel
import com.evdanor.itb.widget.wheelpickerdialog.WheelPicker

class ActivityLevelPickerListener(val host: PersonalInfoPicker) :
    WheelPicker.OnWheelSelectedListener {
    override fun onFirstWheelSelected(data: String, position: Int) {
        val type = DbConverters.toActivityLevel(position)
        var unitType = type
        host.unitType=(unitType)
        if (host.listener != null) {
            // The host's listener must be a PersonalDetailFragment, or this cast throws
            // ClassCastException.
            val activityLevel = host.listener as PersonalDetailFragment
            if (activityLevel.user != null) {
                activityLevel.user!!.activityLevel=(type)
            }
            activityLevel.layoutActivity.setContent(
                ActivityLevel.levelValues[DbConverters.getActivityLevelValue(
                    type
                )]
            )
            activityLevel.updateContinueButton()
        }
    }

    override fun onSecondWheelSelected(data: String, position: Int) {}
    override fun onThirdWheelSelected(data: String, position: Int) {}
}
