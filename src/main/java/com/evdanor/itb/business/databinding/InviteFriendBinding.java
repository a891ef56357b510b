/*
 * Base class for a data binding that keeps five views: an image, a message, an action button, a
 * title and a subtitle. Subclasses pass the binding component, root view and local field count
 * through to ViewDataBinding.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class InviteFriendBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Subclasses must pass the views in parameter order (image, message, button, title, subtitle),
   * which differs from the order the fields are declared in.
   */
  protected InviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView messageView, MaterialButton actionButton, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.messageView = messageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
