/*
 * Implements ViewBinding with a getRoot that returns null and holds no views.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutCustomProgressFoodBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
