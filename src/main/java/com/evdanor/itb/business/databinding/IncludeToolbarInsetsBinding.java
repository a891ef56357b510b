package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * The included toolbar of layout include_toolbar_insets: its root is the toolbar.
 */
public final class IncludeToolbarInsetsBinding implements ViewBinding {

    @NonNull
    public final Toolbar rootView;

    @NonNull
    public final Toolbar toolbarInsets;

    public IncludeToolbarInsetsBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarInsets) {
        this.rootView = rootView;
        this.toolbarInsets = toolbarInsets;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeToolbarInsetsBinding bind(@NonNull View rootView) {
        Toolbar toolbar = (Toolbar) rootView;
        return new IncludeToolbarInsetsBinding(toolbar, toolbar);
    }
}
