/*
 * Binds an already inflated layout whose root is a LinearLayout. It looks up four required
 * children by id and exposes them, with the root, as final fields. bind tries the ids in a fixed
 * order inside a labelled block, and the first child not found breaks out with its id still held
 * in id. That id is turned into a resource name for the NullPointerException message. When every
 * lookup succeeds, bind builds the binding with one constructor call.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.QDEmojiTextView;
import com.google.android.material.button.MaterialButton;

public final class LayoutTrackFoodEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEmptyPro;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final LinearLayout llEmptyContainer;

  @NonNull
  public final QDEmojiTextView tvEmptySubtitle;

  @NonNull
  public final TextView tvEmptyTitle;

  private LayoutTrackFoodEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEmptyPro, @NonNull ImageView ivEmptyImage,
      @NonNull LinearLayout llEmptyContainer, @NonNull QDEmojiTextView tvEmptySubtitle,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnEmptyPro = btnEmptyPro;
    this.ivEmptyImage = ivEmptyImage;
    this.llEmptyContainer = llEmptyContainer;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrackFoodEmptyBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it holds the id of the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_empty_pro;
      // findChildViewById returns null when no child has the id, and that null is what triggers
      // the break.
      MaterialButton btnEmptyPro = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyPro == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      // No lookup is needed: the container is the root itself, so llEmptyContainer and rootView
      // refer to the same view.
      LinearLayout llEmptyContainer = (LinearLayout) rootView;

      id = R.id.tv_empty_subtitle;
      QDEmojiTextView tvEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded, so the constructor never receives a null view.
      return new LayoutTrackFoodEmptyBinding((LinearLayout) rootView, btnEmptyPro, ivEmptyImage,
          llEmptyContainer, tvEmptySubtitle, tvEmptyTitle);
    }
    // Converts the numeric id into its full resource name, so the exception names the missing
    // view, e.g. the tv_empty_title entry if the title lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
