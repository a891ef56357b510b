/*
 * Binds a layout inflated into a caller's parent that holds a single WheelRecyclerView, with the
 * parent as root. inflate requires the parent, adds the views into it and binds the parent, while
 * bind alone can wrap any tree containing the wheel's id.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.wheel.WheelRecyclerView;

public final class LayoutTitleOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WheelRecyclerView wrvWeightMain;

  private LayoutTitleOptionBinding(@NonNull View rootView,
      @NonNull WheelRecyclerView wrvWeightMain) {
    this.rootView = rootView;
    this.wrvWeightMain = wrvWeightMain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the views to it, which is why bind receives parent
    // and getRoot later returns it.
    inflater.inflate(R.layout.layout_title_option, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTitleOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.wrv_weight_main;
      WheelRecyclerView wrvWeightMain = ViewBindings.findChildViewById(rootView, id);
      if (wrvWeightMain == null) {
        break missingId;
      }

      // With one required view the block has a single exit, so the id reported on failure can only
      // be the wheel's.
      return new LayoutTitleOptionBinding(rootView, wrvWeightMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
