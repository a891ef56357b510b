/*
 * Binds the view_at_tag_list layout. inflate creates the FrameLayout tree and bind looks up the
 * close ImageView and the tag RecyclerView by ID. If either lookup returns null, no binding is
 * made, and the exception names the first missing ID.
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

public final class ViewAtTagListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCloseTags;

  @NonNull
  public final RecyclerView rvAtTags;

  private ViewAtTagListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCloseTags,
      @NonNull RecyclerView rvAtTags) {
    this.rootView = rootView;
    this.ivCloseTags = ivCloseTags;
    this.rvAtTags = rvAtTags;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAtTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAtTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the inflated root instead of the parent. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_at_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAtTagListBinding bind(@NonNull View rootView) {
    int id;
    // The close icon is searched first, then the list, and id is updated before each search. For
    // example, if iv_close_tags is missing, id stays R.id.iv_close_tags and rv_at_tags is never
    // looked up.
    missingId: {
      id = R.id.iv_close_tags;
      ImageView ivCloseTags = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTags == null) {
        break missingId;
      }

      id = R.id.rv_at_tags;
      RecyclerView rvAtTags = ViewBindings.findChildViewById(rootView, id);
      if (rvAtTags == null) {
        break missingId;
      }

      // The root cast expects a FrameLayout; any other root type throws ClassCastException.
      return new ViewAtTagListBinding((FrameLayout) rootView, ivCloseTags, rvAtTags);
    }
    // id holds the failed lookup's ID, and getResourceName turns it into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
