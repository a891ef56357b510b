/*
 * Abstract binding base that keeps a reference to one LinearLayout and observes no local fields.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VoiceTrackingAddMoreItemBinding extends ViewDataBinding {
  public final LinearLayout layout;

  public VoiceTrackingAddMoreItemBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout layout) {
    // The final 0 is the local field count, so this binding reserves no observer slots.
    super((Object) _bindingComponent, _root, 0);
    this.layout = layout;
  }
}
