package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding with no view fields; getRoot is its only member.
 */
public final class ViewUpgradeProBinding implements ViewBinding {

    /** Binds the included upgrade badge; the binding holds no views of it. */
    public static ViewUpgradeProBinding bind(View view) {
        return new ViewUpgradeProBinding();
    }

    @Override
    public final View getRoot() {
        return null;
    }
}
