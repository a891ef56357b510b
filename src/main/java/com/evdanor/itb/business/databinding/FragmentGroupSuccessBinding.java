/*
 * ViewBinding for a group-success screen with a ConstraintLayout root, a done button stored as
 * actionButton, and a view stored as placeholder.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentGroupSuccessBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MaterialButton actionButton;

    public final View placeholder;

    public FragmentGroupSuccessBinding(ConstraintLayout rootView, MaterialButton actionButton, View placeholder) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.placeholder = placeholder;
    }

    public static FragmentGroupSuccessBinding bind(View view) {
        // placeholder is read from iv_group_success as a plain View, so no cast applies to it; the
        // root and the button are cast and fail if their types differ.
        return new FragmentGroupSuccessBinding((ConstraintLayout) view,
                (MaterialButton) view.findViewById(R.id.btn_done), view.findViewById(R.id.iv_group_success));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
