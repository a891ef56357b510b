package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding with no view fields; getRoot is its only member.
 */
public final class ViewUpgradeProBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
