/*
 * Abstract data-binding base that holds a badge image and its card. It passes 0 observed fields to
 * the superclass, so it tracks no observables.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LossPlanBadgeView extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;
  @NonNull
  public final CardView badgeCard;

  public LossPlanBadgeView(DataBindingComponent bindingComponent, View root,
      ImageView badgeImage, CardView badgeCard) {
    super((Object) bindingComponent, root, 0);
    this.badgeImage = badgeImage;
    this.badgeCard = badgeCard;
  }
}
