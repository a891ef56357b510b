/*
 * Binds R.layout.view_tag_list, whose FrameLayout root holds an ImageView and a RecyclerView.
 * inflate builds the view tree and passes its root to bind. bind looks up both children and
 * returns a binding only when both exist; otherwise it throws NullPointerException with the
 * missing child's resource name.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;

public final class ViewTagListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCloseTags;

  @NonNull
  public final RecyclerView rvTags;

  private ViewTagListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCloseTags,
      @NonNull RecyclerView rvTags) {
    this.rootView = rootView;
    this.ivCloseTags = ivCloseTags;
    this.rvTags = rvTags;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if any, only supplies layout params here. The inflated root is returned and then
    // attached below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id
    // so the error below can name it.
    int id;
    missingId: {
      id = R.id.iv_close_tags;
      ImageView ivCloseTags = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTags == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups, so a root of another type that contains both
      // children fails with ClassCastException. If both children are absent, only iv_close_tags is
      // named, since it is checked first.
      return new ViewTagListBinding((FrameLayout) rootView, ivCloseTags, rvTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
