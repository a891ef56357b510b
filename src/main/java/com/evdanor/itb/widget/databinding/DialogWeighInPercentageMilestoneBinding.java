/*
 * Binds the dialog_weigh_in_percentage_milestone layout by holding direct references to its root
 * ConstraintLayout and nineteen child views. Callers enter through either inflate overload, which
 * inflates the layout and passes the new view to bind, or call bind directly on a view inflated
 * elsewhere. bind resolves each required id in a fixed order and builds the instance through the
 * private constructor only when all of them are found. The first absent id aborts the binding with
 * a NullPointerException naming that id.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;
import com.google.android.material.button.MaterialButton;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class DialogWeighInPercentageMilestoneBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind gets it by casting the view it was given,
   * so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten Guideline fields are the layout's positioning anchors; bind has confirmed that each
   * one is non-null before construction.
   */
  @NonNull
  public final Guideline guidelineBottomRays;

  @NonNull
  public final Guideline guidelineLeftButtons;

  @NonNull
  public final Guideline guidelineLeftRays;

  @NonNull
  public final Guideline guidelineRightCancel;

  @NonNull
  public final Guideline guidelineRightPercent;

  @NonNull
  public final Guideline guidelineRightRays;

  @NonNull
  public final Guideline guidelineTopBadge;

  @NonNull
  public final Guideline guidelineTopCancel;

  @NonNull
  public final Guideline guidelineTopCard;

  @NonNull
  public final Guideline guidelineTopRays;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPercent;

  @NonNull
  public final ImageView ivRays;

  /**
   * bind requires this KonfettiView like every other view, so a layout without
   * kv_milestone_celebrate cannot be bound at all.
   */
  @NonNull
  public final KonfettiView kvMilestoneCelebrate;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final MaterialButton mbSharePercent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which supplies non-null views found beneath
   * rootView; the body only stores the references.
   */
  private DialogWeighInPercentageMilestoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottomRays, @NonNull Guideline guidelineLeftButtons,
      @NonNull Guideline guidelineLeftRays, @NonNull Guideline guidelineRightCancel,
      @NonNull Guideline guidelineRightPercent, @NonNull Guideline guidelineRightRays,
      @NonNull Guideline guidelineTopBadge, @NonNull Guideline guidelineTopCancel,
      @NonNull Guideline guidelineTopCard, @NonNull Guideline guidelineTopRays,
      @NonNull ImageView ivBadge, @NonNull ImageView ivCancel, @NonNull ImageView ivPercent,
      @NonNull ImageView ivRays, @NonNull KonfettiView kvMilestoneCelebrate,
      @NonNull LinearLayout llButtons, @NonNull MaterialButton mbSharePercent,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guidelineBottomRays = guidelineBottomRays;
    this.guidelineLeftButtons = guidelineLeftButtons;
    this.guidelineLeftRays = guidelineLeftRays;
    this.guidelineRightCancel = guidelineRightCancel;
    this.guidelineRightPercent = guidelineRightPercent;
    this.guidelineRightRays = guidelineRightRays;
    this.guidelineTopBadge = guidelineTopBadge;
    this.guidelineTopCancel = guidelineTopCancel;
    this.guidelineTopCard = guidelineTopCard;
    this.guidelineTopRays = guidelineTopRays;
    this.ivBadge = ivBadge;
    this.ivCancel = ivCancel;
    this.ivPercent = ivPercent;
    this.ivRays = ivRays;
    this.kvMilestoneCelebrate = kvMilestoneCelebrate;
    this.llButtons = llButtons;
    this.mbSharePercent = mbSharePercent;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the view to hand to a dialog or
   * parent for display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent container.
   */
  @NonNull
  public static DialogWeighInPercentageMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeighInPercentageMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the parent only supplies layout params and inflate
    // returns the layout's own root; attaching is done separately below, so bind always receives
    // that root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_weigh_in_percentage_milestone, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload always passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeighInPercentageMilestoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id it tried, and the
    // return is reached only when all nineteen lookups succeed.
    missingId: {
      id = R.id.guideline_bottom_rays;
      // findChildViewById looks only below rootView, so if rootView is not a ViewGroup this first
      // lookup already fails.
      Guideline guidelineBottomRays = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomRays == null) {
        break missingId;
      }

      id = R.id.guideline_left_buttons;
      Guideline guidelineLeftButtons = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftButtons == null) {
        break missingId;
      }

      id = R.id.guideline_left_rays;
      Guideline guidelineLeftRays = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftRays == null) {
        break missingId;
      }

      id = R.id.guideline_right_cancel;
      Guideline guidelineRightCancel = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightCancel == null) {
        break missingId;
      }

      id = R.id.guideline_right_percent;
      Guideline guidelineRightPercent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightPercent == null) {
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

      id = R.id.guideline_top_cancel;
      Guideline guidelineTopCancel = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopCancel == null) {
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

      id = R.id.iv_percent;
      ImageView ivPercent = ViewBindings.findChildViewById(rootView, id);
      if (ivPercent == null) {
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

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.mb_share_percent;
      MaterialButton mbSharePercent = ViewBindings.findChildViewById(rootView, id);
      if (mbSharePercent == null) {
        break missingId;
      }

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

      // The cast runs only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new DialogWeighInPercentageMilestoneBinding((ConstraintLayout) rootView,
          guidelineBottomRays, guidelineLeftButtons, guidelineLeftRays, guidelineRightCancel,
          guidelineRightPercent, guidelineRightRays, guidelineTopBadge, guidelineTopCancel,
          guidelineTopCard, guidelineTopRays, ivBadge, ivCancel, ivPercent, ivRays,
          kvMilestoneCelebrate, llButtons, mbSharePercent, tvMessage, tvTitle);
    }
    // Example: if the ten guidelines resolve but iv_badge does not, id holds R.id.iv_badge and
    // getResourceName returns a full name ending in id/iv_badge.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every public field non-null, as the annotations
    // promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
