/*
 * Abstract binding for the community home layout. It holds final references to the views that a
 * concrete subclass finds in the inflated hierarchy, plus the binding of the included upgrade
 * banner. The constructor passes the binding component, the root and the observed-field count to
 * ViewDataBinding, then stores each view. The banner is registered with setContainedBinding, which
 * links it to this binding as its container.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdanor.itb.widget.UserAvatarView;

public abstract class CommunityHomeBinding extends ViewDataBinding {
  @NonNull
  public final ItemBannerUpgradeCommunityBinding bannerUpgrade;

  @NonNull
  public final ImageView ivUpgradePro;

  @NonNull
  public final LinearLayout layoutCompose;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvPost;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UserAvatarView viewUserAvatar;

  protected CommunityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemBannerUpgradeCommunityBinding bannerUpgrade, ImageView ivUpgradePro,
      LinearLayout layoutCompose, SwipeRefreshLayout layoutRefresh, LinearLayout layoutContainer,
      LinearLayout rootLayout, RecyclerView rvPost, Toolbar toolbar, TextView tvNoData,
      TextView tvTitle, View viewStatusBar, UserAvatarView viewUserAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerUpgrade = bannerUpgrade;
    // This call must come after the assignment, because setContainedBinding reads the field value;
    // from then on the included banner reports to this binding as its container.
    setContainedBinding(this.bannerUpgrade);
    this.ivUpgradePro = ivUpgradePro;
    this.layoutCompose = layoutCompose;
    this.layoutRefresh = layoutRefresh;
    this.layoutContainer = layoutContainer;
    this.rootLayout = rootLayout;
    this.rvPost = rvPost;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.viewUserAvatar = viewUserAvatar;
  }
}
