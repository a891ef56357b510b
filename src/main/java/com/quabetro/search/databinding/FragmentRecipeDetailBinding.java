/*
 * A view-binding holder for a ConstraintLayout root containing a ComposeView and a Toolbar. bind
 * looks both up by id under the given view, and getRoot returns the root.
 */
package com.quabetro.search.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentRecipeDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ComposeView composeView;
    public final Toolbar toolbar;

    public FragmentRecipeDetailBinding(ConstraintLayout constraintLayout, ComposeView composeView, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentRecipeDetailBinding bind(View view) {
        // A root that is not a ConstraintLayout throws on the cast. Each child that is absent from
        // the view tree comes back as null rather than failing.
        return new FragmentRecipeDetailBinding((ConstraintLayout) view, view.findViewById(com.quabetro.search.R.id.compose_view), view.findViewById(com.quabetro.search.R.id.toolbar));
    }
}
