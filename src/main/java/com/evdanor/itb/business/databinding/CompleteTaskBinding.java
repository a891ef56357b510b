package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Layout fragment_complete_task: the getting-started card with its progress and the five task cards, in the order
 * CompleteTaskBindingImpl passes them.
 */
public abstract class CompleteTaskBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageButton ibCompleteBack;

  public final androidx.appcompat.widget.AppCompatImageView ivCompleteProfile;

  public final androidx.appcompat.widget.AppCompatImageView ivExplorePro;

  public final androidx.appcompat.widget.AppCompatImageView ivJoinCommunity;

  public final androidx.appcompat.widget.AppCompatImageView ivLearnBasics;

  public final androidx.appcompat.widget.AppCompatImageView ivTrackFood;

  public final com.google.android.material.card.MaterialCardView mcvChecklistBasic;

  public final com.google.android.material.card.MaterialCardView mcvChecklistCommunity;

  public final com.google.android.material.card.MaterialCardView mcvChecklistExplore;

  public final com.google.android.material.card.MaterialCardView mcvChecklistFood;

  public final com.google.android.material.card.MaterialCardView mcvChecklistProfile;

  public final com.qmuiteam.qmui.widget.QMUIProgressBar pbCompletePrpogress;

  public final android.widget.TextView tvChecklistProgress;

  public final android.widget.TextView tvCompleteMessage;

  public final android.widget.TextView tvCompleteProfile;

  public final android.widget.TextView tvCompleteProgress;

  public final android.widget.TextView tvCompleteTitle;

  public final android.widget.TextView tvExplorePro;

  public final android.widget.TextView tvJoinCommunity;

  public final android.widget.TextView tvLearnBasics;

  public final android.widget.TextView tvTrackFood;

  public final android.view.View viewBottomWhite;

  public final android.view.View viewCircleWhite;

  public CompleteTaskBinding(DataBindingComponent dataBindingComponent, View root,
      androidx.appcompat.widget.AppCompatImageButton ibCompleteBack,
      androidx.appcompat.widget.AppCompatImageView ivCompleteProfile,
      androidx.appcompat.widget.AppCompatImageView ivExplorePro,
      androidx.appcompat.widget.AppCompatImageView ivJoinCommunity,
      androidx.appcompat.widget.AppCompatImageView ivLearnBasics,
      androidx.appcompat.widget.AppCompatImageView ivTrackFood,
      com.google.android.material.card.MaterialCardView mcvChecklistBasic,
      com.google.android.material.card.MaterialCardView mcvChecklistCommunity,
      com.google.android.material.card.MaterialCardView mcvChecklistExplore,
      com.google.android.material.card.MaterialCardView mcvChecklistFood,
      com.google.android.material.card.MaterialCardView mcvChecklistProfile,
      com.qmuiteam.qmui.widget.QMUIProgressBar pbCompletePrpogress,
      android.widget.TextView tvChecklistProgress,
      android.widget.TextView tvCompleteMessage,
      android.widget.TextView tvCompleteProfile,
      android.widget.TextView tvCompleteProgress,
      android.widget.TextView tvCompleteTitle,
      android.widget.TextView tvExplorePro,
      android.widget.TextView tvJoinCommunity,
      android.widget.TextView tvLearnBasics,
      android.widget.TextView tvTrackFood,
      android.view.View viewBottomWhite,
      android.view.View viewCircleWhite) {
    super((Object) dataBindingComponent, root, 0);
    this.ibCompleteBack = ibCompleteBack;
    this.ivCompleteProfile = ivCompleteProfile;
    this.ivExplorePro = ivExplorePro;
    this.ivJoinCommunity = ivJoinCommunity;
    this.ivLearnBasics = ivLearnBasics;
    this.ivTrackFood = ivTrackFood;
    this.mcvChecklistBasic = mcvChecklistBasic;
    this.mcvChecklistCommunity = mcvChecklistCommunity;
    this.mcvChecklistExplore = mcvChecklistExplore;
    this.mcvChecklistFood = mcvChecklistFood;
    this.mcvChecklistProfile = mcvChecklistProfile;
    this.pbCompletePrpogress = pbCompletePrpogress;
    this.tvChecklistProgress = tvChecklistProgress;
    this.tvCompleteMessage = tvCompleteMessage;
    this.tvCompleteProfile = tvCompleteProfile;
    this.tvCompleteProgress = tvCompleteProgress;
    this.tvCompleteTitle = tvCompleteTitle;
    this.tvExplorePro = tvExplorePro;
    this.tvJoinCommunity = tvJoinCommunity;
    this.tvLearnBasics = tvLearnBasics;
    this.tvTrackFood = tvTrackFood;
    this.viewBottomWhite = viewBottomWhite;
    this.viewCircleWhite = viewCircleWhite;
  }
}
