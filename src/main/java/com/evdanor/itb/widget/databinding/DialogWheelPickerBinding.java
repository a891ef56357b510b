/*
 * Binds the dialog_wheel_picker layout, whose root must be a NestedScrollView, to ten final
 * fields: three WheelRecyclerView views and seven others. inflate builds the layout and calls
 * bind. bind finds the ten children by id and constructs the instance only if none is missing,
 * otherwise it throws with the first missing id's name.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.wheel.WheelRecyclerView;

public final class DialogWheelPickerBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that type and bind fails with ClassCastException
   * on any other root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * btnCancel and btnOk are TextViews, so bind needs a TextView or subclass at those ids; any
   * other view type there fails the cast on assignment.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelRecyclerView wrv1;

  @NonNull
  public final WheelRecyclerView wrv2;

  @NonNull
  public final WheelRecyclerView wrv3;

  /**
   * Stores what bind found without further checks; only bind calls it.
   */
  private DialogWheelPickerBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull LinearLayout llOptions, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2, @NonNull TextView tvLabel3, @NonNull TextView tvTitle,
      @NonNull WheelRecyclerView wrv1, @NonNull WheelRecyclerView wrv2,
      @NonNull WheelRecyclerView wrv3) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llOptions = llOptions;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvTitle = tvTitle;
    this.wrv1 = wrv1;
    this.wrv2 = wrv2;
    this.wrv3 = wrv3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below, and only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wheel_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelPickerBinding bind(@NonNull View rootView) {
    // Any lookup that finds nothing leaves the block with its id still in "id".
    int id;
    // Ids are checked in the order btn_cancel, btn_ok, ll_options, tv_label_1 to tv_label_3,
    // tv_title, wrv_1 to wrv_3. If both wrv_2 and wrv_3 are absent, the message names only wrv_2.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.tv_label_1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label_3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wrv_1;
      // findChildViewById is generic, so this assignment casts the match to WheelRecyclerView; a
      // different view type at this id throws ClassCastException rather than reaching the
      // missing-id path.
      WheelRecyclerView wrv1 = ViewBindings.findChildViewById(rootView, id);
      if (wrv1 == null) {
        break missingId;
      }

      id = R.id.wrv_2;
      WheelRecyclerView wrv2 = ViewBindings.findChildViewById(rootView, id);
      if (wrv2 == null) {
        break missingId;
      }

      id = R.id.wrv_3;
      WheelRecyclerView wrv3 = ViewBindings.findChildViewById(rootView, id);
      if (wrv3 == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded; the root cast is the last check.
      return new DialogWheelPickerBinding((NestedScrollView) rootView, btnCancel, btnOk, llOptions,
          tvLabel1, tvLabel2, tvLabel3, tvTitle, wrv1, wrv2, wrv3);
    }
    // id still holds the id that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
