/*
 * A ViewBinding whose getRoot returns null, so it exposes no root view.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ServingExpandContentBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
