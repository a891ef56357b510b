package com.selrovan.account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the my groups layout; all visible content lives in composeView.
 */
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
}
