/*
 * Binds a layout rooted at a ConstraintLayout to its Compose host view and its Toolbar, both
 * looked up by id under that root when bind runs.
 */
package com.selrovan.account.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentPreferencesBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ComposeView composeView;

  public final Toolbar toolbar;

  public FragmentPreferencesBinding(ConstraintLayout rootView, ComposeView composeView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Both lookups search the same root's subtree; the cast throws ClassCastException unless the
   * root is a ConstraintLayout, and either child is stored as null if its id is not found.
   */
  public static FragmentPreferencesBinding bind(View rootView) {
    return new FragmentPreferencesBinding((ConstraintLayout) rootView,
        rootView.findViewById(com.selrovan.account.R.id.compose_view), rootView.findViewById(com.selrovan.account.R.id.toolbar));
  }
}
