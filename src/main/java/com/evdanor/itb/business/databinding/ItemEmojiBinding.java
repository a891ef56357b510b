package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEmojiBinding extends ViewDataBinding {
  /**
   * The 0 is assigned in the static block rather than inline, so it is not a compile-time constant
   * and is not inlined into callers.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView image;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemEmojiBinding(DataBindingComponent bindingComponent, View root, ImageView image) {
    super((Object) bindingComponent, root, 0);
    this.image = image;
  }
}
