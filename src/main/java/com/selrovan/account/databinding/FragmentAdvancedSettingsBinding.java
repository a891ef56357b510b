/*
 * Wraps an inflated layout with a LinearLayout root and one Compose host view in typed fields;
 * bind builds it and the constructor only stores what it is given.
 */
package com.selrovan.account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentAdvancedSettingsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ComposeView composeView;

  public FragmentAdvancedSettingsBinding(LinearLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Casting the root throws ClassCastException for any other root type, and the compose_view
   * lookup is stored as returned, null included.
   */
  public static FragmentAdvancedSettingsBinding bind(View rootView) {
    return new FragmentAdvancedSettingsBinding((LinearLayout) rootView, rootView.findViewById(com.selrovan.account.R.id.compose_view));
  }
}
