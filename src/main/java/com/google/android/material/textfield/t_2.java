package com.google.android.material.textfield;

import android.view.View;

import com.evdanor.itb.business.adapter.tracker.ActivityTrackerAdapter;
import com.evdanor.itb.business.adapter.tracker.EatTrackerAdapter;
import com.evdanor.itb.business.adapter.tracker.ExtraTrackerAdapter;
import com.evdanor.itb.business.adapter.tracker.NoteTrackerAdapter;
import com.evdanor.itb.common.db.enums.DiaryEntryType;

import com.selrovan.account.preferences.PreferencesFragment;

import tracker.MenuItemClickListener;

/**
 * The app's own click listener that the tree places in this package (not Material's): kind picks the owner. The
 * kinds the tracker sections' add buttons use open that entry type's screen through the section's menu listener:
 * 5 the preferences screen's back, 11 activity, 12 a meal (the section's meal type), 13 the extra allowance, 15 a note. Other callers' kinds join
 * as their screens build.
 */
public final class t_2 implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public t_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MenuItemClickListener listener;
        DiaryEntryType type;
        switch (kind) {
            case 5:
                // The preferences screen's toolbar back.
                ((PreferencesFragment) owner).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 11:
                listener = ((ActivityTrackerAdapter) owner).menuItemClickListener;
                type = DiaryEntryType.ACTIVITY;
                break;
            case 12:
                listener = ((EatTrackerAdapter) owner).menuItemClickListener;
                type = ((EatTrackerAdapter) owner).mealType;
                break;
            case 13:
                listener = ((ExtraTrackerAdapter) owner).menuItemClickListener;
                type = DiaryEntryType.REDEEMWEEKLY;
                break;
            case 15:
                listener = ((NoteTrackerAdapter) owner).menuItemClickListener;
                type = DiaryEntryType.NOTE;
                break;
            default:
                return;
        }
        if (listener != null) listener.openTrackerTypeScreen(type);
    }
}
