/*
 * Wraps an already inflated search layout, pairing its root ConstraintLayout with its single
 * ComposeView.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * composeView is the only child held; bind finds it in fragment_search's root.
 */
public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentSearchBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ComposeView composeView) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
    }

    /**
     * Casts rootView to ConstraintLayout, so any other root type throws ClassCastException.
     * findViewById checks rootView and all its descendants for compose_view, and its result goes
     * straight to the constructor.
     */
    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        return new FragmentSearchBinding((ConstraintLayout) rootView,
                rootView.findViewById(com.evdanor.itb.business.R.id.compose_view));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
