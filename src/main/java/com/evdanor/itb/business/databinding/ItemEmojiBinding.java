/*
 * Abstract data binding for an emoji row that exposes one ImageView and a static inflate. inflate
 * goes through ViewDataBinding.inflateInternal with the app's default component, so the concrete
 * binding comes from the one registered for item_emoji.
 */
package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;

public abstract class ItemEmojiBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView image;

  static {
    DEFAULT_VALUE = 0;
  }

  /** Inflates item_emoji through the data binding mapper, as the other data bindings do. */
  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemEmojiBinding>inflateInternal(inflater, R.layout.item_emoji, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public ItemEmojiBinding(DataBindingComponent bindingComponent, View root, ImageView image) {
    // Zero local fields, because nothing in this row is observed for changes.
    super((Object) bindingComponent, root, 0);
    this.image = image;
  }
}
