/*
 * Binds a thumbnail layout whose root is a CircleImageView, stored as both rootView and
 * primaryImage. inflate builds it unattached, adds it to the parent on request, and hands the view
 * to bind, which only casts it. Because bind is public and static, it also serves views inflated
 * elsewhere.
 */
package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemProfileThumbnailBinding implements ViewBinding {

  @NonNull
  public final CircleImageView rootView;

  @NonNull
  public final CircleImageView primaryImage;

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

  /** Inflates item_profile_thumbnail, whose root is the avatar itself (GroupThumbnailAdapter). */
  @NonNull
  public static ItemProfileThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root the image itself. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_profile_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileThumbnailBinding bind(@NonNull View rootView) {
    // A root that is not a CircleImageView throws ClassCastException.
    return new ItemProfileThumbnailBinding((CircleImageView) rootView, (CircleImageView) rootView);
  }

}
