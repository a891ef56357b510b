/*
 * Binds a layout whose root is itself a ComposeView, so getRoot and the public composeView field
 * return one and the same object.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentComposeBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentComposeBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeBinding bind(@NonNull View rootView) {
    // Checks explicitly despite the annotation, so a null root fails at once with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a ComposeView; the same reference
    // then fills both constructor arguments.
    ComposeView composeView = (ComposeView) rootView;

    return new FragmentComposeBinding((ComposeView) rootView, composeView);
  }
}
