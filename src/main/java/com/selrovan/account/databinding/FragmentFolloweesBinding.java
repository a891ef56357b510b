/*
 * Holds typed references to a layout whose root is a LinearLayout and whose compose_view child
 * hosts Compose content.
 */
package com.selrovan.account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentFolloweesBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ComposeView composeView;

  public FragmentFolloweesBinding(LinearLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up compose_view under the given root and stores it without a check; a root that is not a
   * LinearLayout fails the cast.
   */
  public static FragmentFolloweesBinding bind(View rootView) {
    return new FragmentFolloweesBinding((LinearLayout) rootView, rootView.findViewById(com.selrovan.account.R.id.compose_view));
  }
}
