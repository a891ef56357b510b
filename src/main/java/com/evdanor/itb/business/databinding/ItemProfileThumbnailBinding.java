package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemProfileThumbnailBinding implements ViewBinding {

  @NonNull
  public final CircleImageView rootView;

  @NonNull
  public final CircleImageView primaryImage;

  /**
   * The root and primaryImage are both CircleImageViews passed separately. getRoot always returns
   * the first argument.
   */
  public ItemProfileThumbnailBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView primaryImage) {
    this.rootView = rootView;
    this.primaryImage = primaryImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
