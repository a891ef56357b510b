package com.quabetro.spoonacular.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The favourites screen's view binding (fragment_favorites): its root, compose view and toolbar.
 */
public final class FragmentFavoritesBinding implements ViewBinding {
	public final ConstraintLayout root;

	public final ComposeView composeView;

	public final Toolbar toolbar;

	public FragmentFavoritesBinding(ConstraintLayout root, ComposeView composeView, Toolbar toolbar) {
		this.root = root;
		this.composeView = composeView;
		this.toolbar = toolbar;
	}

	@Override
	public final View getRoot() {
		return root;
	}
}
