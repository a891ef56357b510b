/*
 * Holds a layout whose root is a FrameLayout together with its compose_view child; bind builds the
 * pair from an inflated view, and getRoot hands back that same frame.
 */
package com.quabetro.spoonacular.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding utility class that holds the corresponding view.
 */
public final class FragmentSpoonacularSearchBinding implements ViewBinding {
	public final FrameLayout root;

	public final ComposeView composeView;

	public FragmentSpoonacularSearchBinding(FrameLayout root,
			ComposeView composeView) {
		this.root = root;
		this.composeView = composeView;
	}

	public static FragmentSpoonacularSearchBinding bind(View root) {
		// A root that is not a FrameLayout fails the cast, and a missing child is stored as null.
		return new FragmentSpoonacularSearchBinding((FrameLayout) root,
				root.findViewById(com.quabetro.spoonacular.R.id.compose_view));
	}

	@Override
	public final View getRoot() {
		return root;
	}

}
