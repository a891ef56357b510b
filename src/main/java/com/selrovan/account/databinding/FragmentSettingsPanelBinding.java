/*
 * Exposes a LinearLayout root and the ComposeView under it as final fields, set once by the
 * constructor and filled in by bind.
 */
package com.selrovan.account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSettingsPanelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ComposeView composeView;

  public FragmentSettingsPanelBinding(LinearLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The cast fails for any other root type, and a missing compose_view id leaves composeView null.
   */
  public static FragmentSettingsPanelBinding bind(View rootView) {
    return new FragmentSettingsPanelBinding((LinearLayout) rootView,
        rootView.findViewById(com.selrovan.account.R.id.compose_view));
  }
}
