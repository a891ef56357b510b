package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Plain view binding. getRoot returns the ConstraintLayout given to the constructor, with the
 * button and placeholder fixed at construction.
 */
public final class FragmentGroupSuccessBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MaterialButton actionButton;

    public final View placeholder;

    public FragmentGroupSuccessBinding(ConstraintLayout rootView, MaterialButton actionButton, View placeholder) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.placeholder = placeholder;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
