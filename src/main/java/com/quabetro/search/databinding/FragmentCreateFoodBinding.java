/*
 * A view-binding holder for a layout whose root is a ConstraintLayout containing a ComposeView.
 * bind creates it from an inflated root view, and getRoot returns that root.
 */
package com.quabetro.search.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentCreateFoodBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ComposeView composeView;

    public FragmentCreateFoodBinding(ConstraintLayout constraintLayout, ComposeView composeView) {
        this.rootView = constraintLayout;
        this.composeView = composeView;
    }

    /**
     * The root must be a ConstraintLayout, or the cast throws. If the layout has no compose_view
     * id, findViewById returns null and composeView is null.
     */
    public static FragmentCreateFoodBinding bind(View rootView) {
        return new FragmentCreateFoodBinding((ConstraintLayout) rootView,
                rootView.findViewById(com.quabetro.search.R.id.compose_view));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
