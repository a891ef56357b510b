/*
 * Binds the dialog_weigh_in_generic_milestone layout, a ConstraintLayout root, to fourteen typed
 * child views: seven Guidelines, three ImageViews, a KonfettiView, two TextViews and an
 * AppCompatTextView. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up every child by ID, stops at the first one that is absent and reports it by resource
 * name in a NullPointerException. When all fourteen are found, it casts the root and calls the
 * private constructor, so a caller only ever receives a binding whose fields are all set.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class DialogWeighInGenericMilestoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guidelines are required views just like the visible ones, so removing any of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineBottomRays;

  @NonNull
  public final Guideline guidelineLeftRays;

  @NonNull
  public final Guideline guidelineRightRays;

  @NonNull
  public final Guideline guidelineTopBadge;

  @NonNull
  public final Guideline guidelineTopCard;

  @NonNull
  public final Guideline guidelineTopRays;

  @NonNull
  public final Guideline guidelineTopText;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivRays;

  /**
   * Comes from the konfetti library's XML module. Like the other fields, it is found by ID in the
   * inflated layout, not created here.
   */
  @NonNull
  public final KonfettiView kvMilestoneCelebrate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as AppCompatTextView rather than TextView, so the layout's tv_weight must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvWeight;

  /**
   * The parameter order must match the argument order in bind's return statement. Swapping two
   * Guideline arguments would still compile and would bind the wrong views.
   */
  private DialogWeighInGenericMilestoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottomRays, @NonNull Guideline guidelineLeftRays,
      @NonNull Guideline guidelineRightRays, @NonNull Guideline guidelineTopBadge,
      @NonNull Guideline guidelineTopCard, @NonNull Guideline guidelineTopRays,
      @NonNull Guideline guidelineTopText, @NonNull ImageView ivBadge, @NonNull ImageView ivCancel,
      @NonNull ImageView ivRays, @NonNull KonfettiView kvMilestoneCelebrate,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull AppCompatTextView tvWeight) {
    this.rootView = rootView;
    this.guidelineBottomRays = guidelineBottomRays;
    this.guidelineLeftRays = guidelineLeftRays;
    this.guidelineRightRays = guidelineRightRays;
    this.guidelineTopBadge = guidelineTopBadge;
    this.guidelineTopCard = guidelineTopCard;
    this.guidelineTopRays = guidelineTopRays;
    this.guidelineTopText = guidelineTopText;
    this.ivBadge = ivBadge;
    this.ivCancel = ivCancel;
    this.ivRays = ivRays;
    this.kvMilestoneCelebrate = kvMilestoneCelebrate;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeighInGenericMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeighInGenericMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root, not the parent.
    // With attachToParent true, the root is then added through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_weigh_in_generic_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeighInGenericMilestoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. The first null ends the block with id still set to that ID, so
      // only the first missing view is reported even when several are absent.
      id = R.id.guideline_bottom_rays;
      Guideline guidelineBottomRays = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomRays == null) {
        break missingId;
      }

      id = R.id.guideline_left_rays;
      Guideline guidelineLeftRays = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftRays == null) {
        break missingId;
      }

      id = R.id.guideline_right_rays;
      Guideline guidelineRightRays = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightRays == null) {
        break missingId;
      }

      id = R.id.guideline_top_badge;
      Guideline guidelineTopBadge = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopBadge == null) {
        break missingId;
      }

      id = R.id.guideline_top_card;
      Guideline guidelineTopCard = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopCard == null) {
        break missingId;
      }

      id = R.id.guideline_top_rays;
      Guideline guidelineTopRays = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopRays == null) {
        break missingId;
      }

      id = R.id.guideline_top_text;
      Guideline guidelineTopText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopText == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_rays;
      ImageView ivRays = ViewBindings.findChildViewById(rootView, id);
      if (ivRays == null) {
        break missingId;
      }

      id = R.id.kv_milestone_celebrate;
      KonfettiView kvMilestoneCelebrate = ViewBindings.findChildViewById(rootView, id);
      if (kvMilestoneCelebrate == null) {
        break missingId;
      }

      // tv_message, tv_title and iv_cancel are the same R.id entries that dialog_group_deleted
      // uses. Lookups search only under this root, so the two dialogs never pick up each other's
      // views.
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      AppCompatTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogWeighInGenericMilestoneBinding((ConstraintLayout) rootView,
          guidelineBottomRays, guidelineLeftRays, guidelineRightRays, guidelineTopBadge,
          guidelineTopCard, guidelineTopRays, guidelineTopText, ivBadge, ivCancel, ivRays,
          kvMilestoneCelebrate, tvMessage, tvTitle, tvWeight);
    }
    // For example, if kv_milestone_celebrate is absent, id equals R.id.kv_milestone_celebrate at
    // the break, and the message ends with that ID's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
