/*
 * ViewBinding with no fields whose getRoot returns null, so callers get no view.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ExpandHeaderIntensityBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
