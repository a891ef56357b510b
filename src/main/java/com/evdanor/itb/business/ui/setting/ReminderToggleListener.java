/*
 * Passes each checked-state change of a switch, together with a User fixed when the listener was
 * built, to RemindersFragment.onReminderToggled.
 */
package com.evdanor.itb.business.ui.setting;

import android.widget.CompoundButton;

import com.evdanor.itb.common.db.entities.User;

public final class ReminderToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final RemindersFragment fragment;
    public final User user;

    public ReminderToggleListener(RemindersFragment remindersFragment, User user) {
        this.fragment = remindersFragment;
        this.user = user;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The stored User reference is passed as is; it is not reloaded at toggle time.
        fragment.onReminderToggled(z, user);
    }
}
