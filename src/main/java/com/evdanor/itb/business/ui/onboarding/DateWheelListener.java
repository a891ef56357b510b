/*
 * Keeps a PersonalInfoPicker's birth date in step with its month, day and year wheels: each pick
 * replaces birthDate with a changed copy, clamps it and sends it to the fragment's
 * updateBirthDate.
 */
package com.evdanor.itb.business.ui.onboarding;

import com.evdanor.itb.widget.wheelpickerdialog.WheelPicker;

import org.joda.time.DateTime;

public final class DateWheelListener implements WheelPicker.OnWheelSelectedListener {
    public final PersonalInfoPicker presenter;

    public DateWheelListener(PersonalInfoPicker personalInfoPicker) {
        this.presenter = personalInfoPicker;
    }

    @Override
    public void onFirstWheelSelected(String str, int i) {
        PersonalInfoPicker picker = presenter;
        // The wheel index is zero-based and Joda months run 1 to 12, so index 0 is January; Joda
        // shortens the day as needed, so January 31 becomes February 28 or 29.
        picker.birthDate = picker.birthDate .withMonthOfYear(i + 1);
        PersonalInfoPicker.clampBirthDate(picker);
        picker.updateDayWheel();
        PersonalDetailView view = picker.listener;
        if (view != null) {
            DateTime date = picker.birthDate;
            PersonalDetailFragment fragment = (PersonalDetailFragment) view;
            fragment.updateBirthDate(date);

        }
    }

    @Override
    public void onSecondWheelSelected(String str, int i) {
        PersonalInfoPicker picker = presenter;
        // The index is taken as the day itself; withDayOfMonth throws for a day the month lacks,
        // such as 31 in April.
        picker.dayValue = i;
        picker.birthDate = picker.birthDate.withDayOfMonth(i);
        PersonalInfoPicker.clampBirthDate(picker);
        PersonalDetailView view = picker.listener;
        if (view != null) {
            DateTime date = picker.birthDate;
            PersonalDetailFragment fragment = (PersonalDetailFragment) view;
            fragment.updateBirthDate(date);
        }
    }

    @Override
    public void onThirdWheelSelected(String str, int i) {
        PersonalInfoPicker picker = presenter;
        picker.birthDate = picker.birthDate.withYear(i);
        // Unlike the month handler, the day wheel is refreshed before clamping.
        picker.updateDayWheel();
        PersonalInfoPicker.clampBirthDate(picker);
        PersonalDetailView view = picker.listener;
        if (view != null) {
            DateTime date = picker.birthDate;
           PersonalDetailFragment fragment = (PersonalDetailFragment) view;
            fragment.updateBirthDate(date);
        }
    }
}
