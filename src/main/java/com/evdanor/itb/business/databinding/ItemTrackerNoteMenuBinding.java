/*
 * Implements ViewBinding with no fields; getRoot always returns null, not a view.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemTrackerNoteMenuBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
