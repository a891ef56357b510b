/*
 * View binding that wraps a ConstraintLayout root together with a ComposeView and a Toolbar found
 * by id under it. getRoot returns that root.
 */
package com.selrovan.mainmenu.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentCalculatorBinding implements ViewBinding {
    public final ComposeView composeView;
    public final Toolbar toolbar;
    public final ConstraintLayout rootLayout;
    public FragmentCalculatorBinding(ConstraintLayout rootLayout, ComposeView composeView, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    public static FragmentCalculatorBinding bind(View view) {
        // bind throws ClassCastException unless view is a ConstraintLayout. findViewById yields
        // null for an id not found under view, and that null is stored as is in the field.
        return new FragmentCalculatorBinding((ConstraintLayout) view,
                view.findViewById(com.selrovan.mainmenu.R.id.compose_view), view.findViewById(com.selrovan.mainmenu.R.id.toolbar));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
