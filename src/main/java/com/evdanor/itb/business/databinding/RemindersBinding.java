package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_reminders: the settings toolbar and the reminder switches. */
public abstract class RemindersBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarSettingsSubpageBinding toolbar;
    @NonNull
    public final SwitchCompat switchReminderAll;
    @NonNull
    public final SwitchCompat switchReminderBreakfast;
    @NonNull
    public final SwitchCompat switchReminderDinner;
    @NonNull
    public final SwitchCompat switchReminderEndOfDay;
    @NonNull
    public final SwitchCompat switchReminderLunch;
    @NonNull
    public final SwitchCompat switchReminderWeighIn;

    protected RemindersBinding(DataBindingComponent _bindingComponent, View _root,
            ToolbarSettingsSubpageBinding toolbar, SwitchCompat swAll, SwitchCompat swBreakfast,
            SwitchCompat swDinner, SwitchCompat swEndOfDay, SwitchCompat swLunch, SwitchCompat swWeekly) {
        // One observed field: the included toolbar.
        super((Object) _bindingComponent, _root, 1);
        this.toolbar = toolbar;
        this.switchReminderAll = swAll;
        this.switchReminderBreakfast = swBreakfast;
        this.switchReminderDinner = swDinner;
        this.switchReminderEndOfDay = swEndOfDay;
        this.switchReminderLunch = swLunch;
        this.switchReminderWeighIn = swWeekly;
    }
}
