/*
 * A view-binding holder for a LinearLayout root with a ComposeView. bind builds it from an
 * inflated view, and getRoot returns the root.
 */
package com.quabetro.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.quabetro.search.R;

public final class FragmentSelectUpcFoodBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ComposeView composeView;

    public FragmentSelectUpcFoodBinding(LinearLayout linearLayout, ComposeView composeView) {
        this.rootView = linearLayout;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentSelectUpcFoodBinding bind(View rootView) {
        // The root must be a LinearLayout. If compose_view is absent, composeView is set to null.
        return new FragmentSelectUpcFoodBinding((LinearLayout) rootView, rootView.findViewById(R.id.compose_view));
    }
}
