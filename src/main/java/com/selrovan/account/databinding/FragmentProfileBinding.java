/*
 * Typed binding for a layout with a LinearLayout root that holds one Compose host view; getRoot
 * hands back that root.
 */
package com.selrovan.account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentProfileBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ComposeView composeView;

  public FragmentProfileBinding(LinearLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Requires a LinearLayout root, else the cast throws; the compose_view result goes straight to
   * the constructor.
   */
  public static FragmentProfileBinding bind(View rootView) {
    return new FragmentProfileBinding((LinearLayout) rootView, rootView.findViewById(com.selrovan.account.R.id.compose_view));
  }
}
