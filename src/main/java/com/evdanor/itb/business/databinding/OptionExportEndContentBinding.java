/*
 * ViewBinding implementation with no fields; its getRoot method returns null every time.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class OptionExportEndContentBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
