/*
 * Gives typed access to a LinearLayout root and the Compose host view found under it.
 */
package com.selrovan.account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentMyGroupsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ComposeView composeView;

  public FragmentMyGroupsBinding(LinearLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout or the cast throws; findViewById searches the root's subtree
   * for compose_view, and its result is kept even if null.
   */
  public static FragmentMyGroupsBinding bind(View rootView) {
    return new FragmentMyGroupsBinding((LinearLayout) rootView, rootView.findViewById(com.selrovan.account.R.id.compose_view));
  }
}
