/*
 * A view-binding holder pairing a LinearLayout root with a ComposeView. It is built only through
 * its constructor, and getRoot returns the LinearLayout.
 */
package com.quabetro.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentCreateRecipeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ComposeView composeView;

    public FragmentCreateRecipeBinding(LinearLayout linearLayout, ComposeView composeView) {
        this.rootView = linearLayout;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
