/*
 * Holds two Toolbars for the meal plan toolbar layout: rootToolbar, which getRoot returns, and
 * secondaryToolbar. The caller must pass both to the constructor, since there is no factory
 * method.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class IncludeToolbarMealplanBinding implements ViewBinding {
    @NonNull
    public final Toolbar rootToolbar;

    @NonNull
    public final Toolbar secondaryToolbar;

    public IncludeToolbarMealplanBinding(@NonNull Toolbar rootToolbar,
            @NonNull Toolbar secondaryToolbar) {
        this.rootToolbar = rootToolbar;
        this.secondaryToolbar = secondaryToolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootToolbar;
    }
}
