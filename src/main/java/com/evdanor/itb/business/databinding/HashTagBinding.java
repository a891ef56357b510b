/*
 * Abstract binding exposing the two text views of a hashtag row, the amount and the name, which a
 * concrete subclass supplies from the inflated layout.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HashTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  protected HashTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvName = tvName;
  }
}
