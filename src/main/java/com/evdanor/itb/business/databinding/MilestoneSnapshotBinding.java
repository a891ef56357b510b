/*
 * Gives typed access to the views of the milestone snapshot layout: a card root that holds a
 * background container, a badge image and two text views. The static inflate methods build the
 * binding from the layout resource, and the concrete subclass passes the located views in through
 * the protected constructor.
 */
package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;

public abstract class MilestoneSnapshotBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ConstraintLayout layoutBackground;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final TextView tvMilestone;

  @NonNull
  public final TextView tvMilestoneTitle;

  protected MilestoneSnapshotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBadge, ConstraintLayout layoutBackground, CardView cardRoot, TextView tvMilestone,
      TextView tvMilestoneTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBadge = ivBadge;
    this.layoutBackground = layoutBackground;
    this.cardRoot = cardRoot;
    this.tvMilestone = tvMilestone;
    this.tvMilestoneTitle = tvMilestoneTitle;
  }

  @NonNull
  public static MilestoneSnapshotBinding inflate(@NonNull final LayoutInflater inflater) {
    // Uses the process-wide default binding component, so callers need only an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MilestoneSnapshotBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Passes a null parent and attachToParent false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<MilestoneSnapshotBinding>inflateInternal(inflater, R.layout.layout_milestone_snapshot, null, false, component);
  }
}
