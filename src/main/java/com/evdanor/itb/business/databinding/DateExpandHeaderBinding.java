/*
 * Implements ViewBinding with no views; getRoot returns null.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DateExpandHeaderBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
