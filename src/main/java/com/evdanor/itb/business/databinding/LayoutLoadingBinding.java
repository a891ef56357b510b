/*
 * Wraps an already inflated view as a binding without looking up any children, so binding can
 * never fail on a missing id.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Has no view fields; getRoot returns the included layout_loading view.
 */
public final class LayoutLoadingBinding implements ViewBinding {

    private final View rootView;

    public LayoutLoadingBinding(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Accepts any view, null included; getRoot later returns exactly what was passed here.
     */
    public static LayoutLoadingBinding bind(View view) {
        return new LayoutLoadingBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
