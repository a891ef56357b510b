/*
 * Binds the layout_asterisk layout, a RelativeLayout root holding a bottom line view and three
 * TextViews. The root is stored twice, privately as rootLayout, returned by getRoot, and publicly
 * as rootView, so both refer to the same object. bind looks up the children in order and builds
 * the binding only when all four exist.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;

public final class LayoutAsteriskBinding implements ViewBinding {
  /**
   * Backs getRoot; the same view is also published as rootView.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final View bottomLine;

  /**
   * Same object as getRoot, exposed as a field; it is the root itself, not a child found by ID.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHintBig;

  @NonNull
  public final TextView tvHintSmall;

  @NonNull
  public static LayoutAsteriskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsteriskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_asterisk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  private LayoutAsteriskBinding(@NonNull RelativeLayout rootLayout, @NonNull View bottomLine,
      @NonNull RelativeLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvHintBig,
      @NonNull TextView tvHintSmall) {
    this.rootLayout = rootLayout;
    this.bottomLine = bottomLine;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvHintBig = tvHintBig;
    this.tvHintSmall = tvHintSmall;
  }

  @NonNull
  public static LayoutAsteriskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The cast comes after the bottom_line lookup, so a root that is not a RelativeLayout and
      // also lacks bottom_line gets the missing-ID exception rather than ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hint_big;
      TextView tvHintBig = ViewBindings.findChildViewById(rootView, id);
      if (tvHintBig == null) {
        break missingId;
      }

      id = R.id.tv_hint_small;
      TextView tvHintSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSmall == null) {
        break missingId;
      }

      // The root is passed twice, once for rootLayout and once as rootView_, and both are the same
      // cast of rootView.
      return new LayoutAsteriskBinding((RelativeLayout) rootView, bottomLine, rootView_, tvContent,
          tvHintBig, tvHintSmall);
    }
    // id names the first of bottom_line, tv_content, tv_hint_big, tv_hint_small that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
