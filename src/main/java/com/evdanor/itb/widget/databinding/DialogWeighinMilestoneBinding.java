/*
 * Holds typed references to the views of the dialog_weighin_milestone layout, so callers read
 * fields instead of repeating id lookups. A caller either passes a LayoutInflater to inflate,
 * which builds the layout and hands its root to bind, or calls bind on a root it already has. bind
 * searches the root's children for thirteen ids in a fixed order. It passes every match, plus the
 * root cast to FrameLayout, to the private constructor, so an instance exists only when all of
 * them were found.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class DialogWeighinMilestoneBinding implements ViewBinding {
  /**
   * The view bind received, exposed only through getRoot; it is the same object bind searched,
   * cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMilestoneShare;

  @NonNull
  public final FrameLayout flMilestoneShareCommunity;

  @NonNull
  public final ImageButton ivMilestoneDismiss;

  @NonNull
  public final ImageView ivMilestoneImg;

  @NonNull
  public final ImageView ivShareBg;

  @NonNull
  public final ImageView ivShareMilestone;

  /**
   * A KonfettiView from the Konfetti library, required like the others, so a layout without a view
   * at this id cannot be bound at all.
   */
  @NonNull
  public final KonfettiView kvMilestoneCelebrate;

  @NonNull
  public final RelativeLayout rlShareContainer;

  @NonNull
  public final TextView tvMilestone;

  @NonNull
  public final TextView tvMilestoneTitle;

  @NonNull
  public final TextView tvShareLoss;

  @NonNull
  public final TextView tvShareMilestone;

  @NonNull
  public final View viewBackground;

  /**
   * Private, so bind is the only way to build an instance; it stores its arguments without checks
   * because bind has already rejected every null lookup.
   */
  private DialogWeighinMilestoneBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMilestoneShare, @NonNull FrameLayout flMilestoneShareCommunity,
      @NonNull ImageButton ivMilestoneDismiss, @NonNull ImageView ivMilestoneImg,
      @NonNull ImageView ivShareBg, @NonNull ImageView ivShareMilestone,
      @NonNull KonfettiView kvMilestoneCelebrate, @NonNull RelativeLayout rlShareContainer,
      @NonNull TextView tvMilestone, @NonNull TextView tvMilestoneTitle,
      @NonNull TextView tvShareLoss, @NonNull TextView tvShareMilestone,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.flMilestoneShare = flMilestoneShare;
    this.flMilestoneShareCommunity = flMilestoneShareCommunity;
    this.ivMilestoneDismiss = ivMilestoneDismiss;
    this.ivMilestoneImg = ivMilestoneImg;
    this.ivShareBg = ivShareBg;
    this.ivShareMilestone = ivShareMilestone;
    this.kvMilestoneCelebrate = kvMilestoneCelebrate;
    this.rlShareContainer = rlShareContainer;
    this.tvMilestone = tvMilestone;
    this.tvMilestoneTitle = tvMilestoneTitle;
    this.tvShareLoss = tvShareLoss;
    this.tvShareMilestone = tvShareMilestone;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeighinMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeighinMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes the root's layout
    // parameters; the explicit addView below does the attaching, and the same root is returned
    // either way.
    View root = inflater.inflate(R.layout.dialog_weighin_milestone, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeighinMilestoneBinding bind(@NonNull View rootView) {
    // Any lookup that finds nothing leaves the block with its id still in "id".
    int id;
    // Lookups stop at the first id not found, so the exception names only that view even when
    // several are absent. ViewBindings.findChildViewById searches the root's children, not the
    // root itself, and returns null when the root is not a ViewGroup, so the very first lookup
    // fails in that case.
    missingId: {
      id = R.id.fl_milestone_share;
      FrameLayout flMilestoneShare = ViewBindings.findChildViewById(rootView, id);
      if (flMilestoneShare == null) {
        break missingId;
      }

      id = R.id.fl_milestone_share_community;
      FrameLayout flMilestoneShareCommunity = ViewBindings.findChildViewById(rootView, id);
      if (flMilestoneShareCommunity == null) {
        break missingId;
      }

      id = R.id.iv_milestone_dismiss;
      ImageButton ivMilestoneDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivMilestoneDismiss == null) {
        break missingId;
      }

      id = R.id.iv_milestone_img;
      ImageView ivMilestoneImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMilestoneImg == null) {
        break missingId;
      }

      id = R.id.iv_share_bg;
      ImageView ivShareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBg == null) {
        break missingId;
      }

      id = R.id.iv_share_milestone;
      ImageView ivShareMilestone = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMilestone == null) {
        break missingId;
      }

      id = R.id.kv_milestone_celebrate;
      KonfettiView kvMilestoneCelebrate = ViewBindings.findChildViewById(rootView, id);
      if (kvMilestoneCelebrate == null) {
        break missingId;
      }

      id = R.id.rl_share_container;
      RelativeLayout rlShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlShareContainer == null) {
        break missingId;
      }

      id = R.id.tv_milestone;
      TextView tvMilestone = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestone == null) {
        break missingId;
      }

      id = R.id.tv_milestone_title;
      TextView tvMilestoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_loss;
      TextView tvShareLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLoss == null) {
        break missingId;
      }

      id = R.id.tv_share_milestone;
      TextView tvShareMilestone = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMilestone == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout; it runs only after
      // all thirteen lookups succeeded.
      return new DialogWeighinMilestoneBinding((FrameLayout) rootView, flMilestoneShare,
          flMilestoneShareCommunity, ivMilestoneDismiss, ivMilestoneImg, ivShareBg,
          ivShareMilestone, kvMilestoneCelebrate, rlShareContainer, tvMilestone, tvMilestoneTitle,
          tvShareLoss, tvShareMilestone, viewBackground);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null;
    // getResourceName turns it into a name of the form package:id/fl_milestone_share for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
