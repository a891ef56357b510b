/*
 * Binds the dialog_weigh_in_pounds_milestone layout, giving callers typed fields for its root
 * ConstraintLayout and nineteen descendant views, among them two MaterialButtons. Both inflate
 * overloads produce a view and delegate to bind, and bind can also be called on a view that was
 * inflated elsewhere. bind looks up each id in turn, stops at the first one missing and reports it
 * by name. Only a complete set of views reaches the private constructor.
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

public final class DialogWeighInPoundsMilestoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting the view passed to bind, which succeeds only for a
   * ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nine Guideline anchors follow; each field refers to the view bind found for it.
   */
  @NonNull
  public final Guideline guidelineBottomRays;

  @NonNull
  public final Guideline guidelineLeftFirst;

  @NonNull
  public final Guideline guidelineLeftRays;

  @NonNull
  public final Guideline guidelineRightCancel;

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

  /**
   * ivFirst is bound under the id iv_first and is checked after iv_cancel and before iv_rays.
   */
  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivRays;

  @NonNull
  public final KonfettiView kvMilestoneCelebrate;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * mbOrder and mbShare are the layout's two buttons; bind checks mb_order first, so if both are
   * absent only mb_order is reported.
   */
  @NonNull
  public final MaterialButton mbOrder;

  @NonNull
  public final MaterialButton mbShare;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, so each argument has already passed its null check; the
   * constructor just copies references.
   */
  private DialogWeighInPoundsMilestoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottomRays, @NonNull Guideline guidelineLeftFirst,
      @NonNull Guideline guidelineLeftRays, @NonNull Guideline guidelineRightCancel,
      @NonNull Guideline guidelineRightRays, @NonNull Guideline guidelineTopBadge,
      @NonNull Guideline guidelineTopCancel, @NonNull Guideline guidelineTopCard,
      @NonNull Guideline guidelineTopRays, @NonNull ImageView ivBadge, @NonNull ImageView ivCancel,
      @NonNull ImageView ivFirst, @NonNull ImageView ivRays,
      @NonNull KonfettiView kvMilestoneCelebrate, @NonNull LinearLayout llButtons,
      @NonNull MaterialButton mbOrder, @NonNull MaterialButton mbShare, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guidelineBottomRays = guidelineBottomRays;
    this.guidelineLeftFirst = guidelineLeftFirst;
    this.guidelineLeftRays = guidelineLeftRays;
    this.guidelineRightCancel = guidelineRightCancel;
    this.guidelineRightRays = guidelineRightRays;
    this.guidelineTopBadge = guidelineTopBadge;
    this.guidelineTopCancel = guidelineTopCancel;
    this.guidelineTopCard = guidelineTopCard;
    this.guidelineTopRays = guidelineTopRays;
    this.ivBadge = ivBadge;
    this.ivCancel = ivCancel;
    this.ivFirst = ivFirst;
    this.ivRays = ivRays;
    this.kvMilestoneCelebrate = kvMilestoneCelebrate;
    this.llButtons = llButtons;
    this.mbOrder = mbOrder;
    this.mbShare = mbShare;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Always returns the stored root; this binding adds no views and creates none after
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params by a
   * parent.
   */
  @NonNull
  public static DialogWeighInPoundsMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeighInPoundsMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs; when a parent is given it still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_weigh_in_pounds_milestone, parent, false);
    // attachToParent must be false whenever parent is null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout; the ids are looked up beneath it.
   */
  @NonNull
  public static DialogWeighInPoundsMilestoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that failed; falling through to the end of the block
    // never happens because the block ends in a return.
    missingId: {
      id = R.id.guideline_bottom_rays;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches.
      Guideline guidelineBottomRays = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomRays == null) {
        break missingId;
      }

      id = R.id.guideline_left_first;
      Guideline guidelineLeftFirst = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftFirst == null) {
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

      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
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

      id = R.id.mb_order;
      MaterialButton mbOrder = ViewBindings.findChildViewById(rootView, id);
      if (mbOrder == null) {
        break missingId;
      }

      id = R.id.mb_share;
      MaterialButton mbShare = ViewBindings.findChildViewById(rootView, id);
      if (mbShare == null) {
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

      // The ConstraintLayout cast is checked only here, after all nineteen lookups; the wrong root
      // type fails with ClassCastException rather than with a message naming an id.
      return new DialogWeighInPoundsMilestoneBinding((ConstraintLayout) rootView,
          guidelineBottomRays, guidelineLeftFirst, guidelineLeftRays, guidelineRightCancel,
          guidelineRightRays, guidelineTopBadge, guidelineTopCancel, guidelineTopCard,
          guidelineTopRays, ivBadge, ivCancel, ivFirst, ivRays, kvMilestoneCelebrate, llButtons,
          mbOrder, mbShare, tvMessage, tvTitle);
    }
    // Example: with mb_share absent but every earlier view present, id equals R.id.mb_share and
    // the message ends with id/mb_share.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops the binding outright, so no half-filled instance with null fields can
    // exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
