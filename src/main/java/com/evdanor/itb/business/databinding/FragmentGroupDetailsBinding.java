package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.SharePostsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

/** View binding of fragment_group_details: the views GroupDetailsFragment, GroupDetailsObserver and its header (CommunityStateCollector type 0) read. */
public final class FragmentGroupDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final CoordinatorLayout layoutContent;
  @NonNull
  public final AppBarLayout appbarLayout;
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ImageView ivLogo;
  @NonNull
  public final TextView tvDescription;
  @NonNull
  public final TextView tvMemberInfo;
  @NonNull
  public final TextView tvUpdateTime;
  @NonNull
  public final RecyclerView rvTopUsers;
  @NonNull
  public final ImageView ivCreatorAvatar;
  @NonNull
  public final TextView tvCreatorName;
  @NonNull
  public final TextView tvGroupOwnerName;
  @NonNull
  public final TextView tvGroupMembers;
  @NonNull
  public final SharePostsView sharePostsView;
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;
  @NonNull
  public final RecyclerView rvPost;
  @NonNull
  public final TextView tvNoData;
  @NonNull
  public final View emptyView;
  @NonNull
  public final ComposeView privateGroupComposeView;
  @NonNull
  public final FrameLayout flJoinLayout;
  @NonNull
  public final MaterialButton mbJoin;
  @NonNull
  public final MaterialButton btnJoinGroup;
  @NonNull
  public final ComposeView dialogsComposeView;

  private FragmentGroupDetailsBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
    layoutContent = rootView;
    appbarLayout = rootView.findViewById(R.id.appbar_layout);
    collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
    toolbar = rootView.findViewById(R.id.toolbar);
    ivLogo = rootView.findViewById(R.id.iv_logo);
    tvDescription = rootView.findViewById(R.id.tv_description);
    tvMemberInfo = rootView.findViewById(R.id.tv_member_info);
    tvUpdateTime = rootView.findViewById(R.id.tv_update_time);
    rvTopUsers = rootView.findViewById(R.id.rv_top_users);
    ivCreatorAvatar = rootView.findViewById(R.id.iv_creator_avatar);
    tvCreatorName = rootView.findViewById(R.id.tv_creator_name);
    tvGroupOwnerName = rootView.findViewById(R.id.tv_group_owner_name);
    tvGroupMembers = rootView.findViewById(R.id.tv_group_members);
    sharePostsView = rootView.findViewById(R.id.share_posts_view);
    layoutRefresh = rootView.findViewById(R.id.layout_refresh);
    rvPost = rootView.findViewById(R.id.rv_post);
    tvNoData = rootView.findViewById(R.id.tv_no_data);
    emptyView = rootView.findViewById(R.id.empty_view);
    privateGroupComposeView = rootView.findViewById(R.id.private_group_compose_view);
    flJoinLayout = rootView.findViewById(R.id.fl_join_layout);
    mbJoin = rootView.findViewById(R.id.mb_join);
    btnJoinGroup = rootView.findViewById(R.id.btn_join_group);
    dialogsComposeView = rootView.findViewById(R.id.dialogs_compose_view);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupDetailsBinding bind(@NonNull View rootView) {
    return new FragmentGroupDetailsBinding((CoordinatorLayout) rootView);
  }
}
