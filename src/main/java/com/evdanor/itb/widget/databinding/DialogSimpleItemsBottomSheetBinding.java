/*
 * Binds the dialog_simple_items_bottom_sheet layout, whose root is itself a RecyclerView, so bind
 * does no child lookups. It casts the root and exposes that one view both through getRoot and
 * through the rv field.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.widget.R;

public final class DialogSimpleItemsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rv;

  private DialogSimpleItemsBottomSheetBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleItemsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleItemsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_simple_items_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleItemsBottomSheetBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so this explicit check gives a NullPointerException
    // named after the parameter instead of a failure later on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rv and rootView are the same object. A root that is not a RecyclerView throws
    // ClassCastException at this cast.
    RecyclerView rv = (RecyclerView) rootView;

    return new DialogSimpleItemsBottomSheetBinding((RecyclerView) rootView, rv);
  }
}
