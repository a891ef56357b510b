package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields; bind(View) wraps the included layout's root, as the recipe tracking
 * page's bindings call it.
 */
public final class IncludeTrackMacrosBinding implements ViewBinding {

    private final View rootView;

    private IncludeTrackMacrosBinding(View rootView) {
        this.rootView = rootView;
    }

    public static IncludeTrackMacrosBinding bind(View rootView) {
        return new IncludeTrackMacrosBinding(rootView);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
