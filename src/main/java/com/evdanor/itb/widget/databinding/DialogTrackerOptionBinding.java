/*
 * Binds the dialog_tracker_option layout to typed fields: a LinearLayout root with three
 * TextViews, tv_tracker_delete, tv_tracker_next and tv_tracker_previous. Either inflate overload
 * builds the view tree and calls bind. bind finds each TextView under the root by ID in that order
 * and throws a NullPointerException naming the first one missing.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;

public final class DialogTrackerOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTrackerDelete;

  @NonNull
  public final TextView tvTrackerNext;

  @NonNull
  public final TextView tvTrackerPrevious;

  /**
   * Stores the views that bind has already checked. Because it is private, bind is the only way to
   * get an instance.
   */
  private DialogTrackerOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTrackerDelete, @NonNull TextView tvTrackerNext,
      @NonNull TextView tvTrackerPrevious) {
    this.rootView = rootView;
    this.tvTrackerDelete = tvTrackerDelete;
    this.tvTrackerNext = tvTrackerNext;
    this.tvTrackerPrevious = tvTrackerPrevious;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrackerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrackerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // and that root is what bind receives. Attaching happens afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tracker_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrackerOptionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw
    // below. At that point id still holds the ID whose lookup failed.
    missingId: {
      id = R.id.tv_tracker_delete;
      TextView tvTrackerDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackerDelete == null) {
        break missingId;
      }

      id = R.id.tv_tracker_next;
      TextView tvTrackerNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackerNext == null) {
        break missingId;
      }

      id = R.id.tv_tracker_previous;
      TextView tvTrackerPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackerPrevious == null) {
        break missingId;
      }

      return new DialogTrackerOptionBinding((LinearLayout) rootView, tvTrackerDelete, tvTrackerNext,
          tvTrackerPrevious);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
