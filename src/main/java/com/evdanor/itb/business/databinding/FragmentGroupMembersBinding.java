package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.widget.databinding.LayoutSearchEmptyBinding;
import com.google.android.material.appbar.AppBarLayout;

/** The views of fragment_group_members; FragmentBinder looks them up. */
public final class FragmentGroupMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout backgroundHolder;

  @NonNull
  public final EditText editSearchMember;

  @NonNull
  public final ImageButton ibSearchCancel;

  @NonNull
  public final ConstraintLayout layoutCompose;

  @NonNull
  public final LayoutSearchEmptyBinding layoutSearchEmpty;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final Toolbar toolbar;

  public FragmentGroupMembersBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull FrameLayout backgroundHolder, @NonNull EditText editSearchMember,
      @NonNull ImageButton ibSearchCancel, @NonNull ConstraintLayout layoutCompose,
      @NonNull LayoutSearchEmptyBinding layoutSearchEmpty, @NonNull RecyclerView rvGroups,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backgroundHolder = backgroundHolder;
    this.editSearchMember = editSearchMember;
    this.ibSearchCancel = ibSearchCancel;
    this.layoutCompose = layoutCompose;
    this.layoutSearchEmpty = layoutSearchEmpty;
    this.rvGroups = rvGroups;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
