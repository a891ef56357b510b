/*
 * Minimal ViewBinding implementation whose only member, getRoot, always returns null.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentMainMenuSheetBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
