/*
 * Exposes typed handles for the share screen's views: user name, about text and avatar, a content
 * editor with two tag lists, photo and video views with a clear button inside a scroll view, and a
 * type list. It also holds five nested bindings, for the toolbar, the bottom action and three
 * snapshot layouts. All eighteen are final and set once by the protected constructor.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.widget.UserAvatarView;
import com.evdanor.itb.widget.socialedittext.SocialEditText;
import com.evdanor.itb.widget.socialedittext.TagListView;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public abstract class ShareBinding extends ViewDataBinding {
  @NonNull
  public final BaseVideoView videoView;

  @NonNull
  public final SocialEditText contentEditText;

  @NonNull
  public final ToolbarCommunitySubpageBinding toolbarCommunitySubpage;

  @NonNull
  public final LayoutBottomActionBinding layoutBottomAction;

  /**
   * The three snapshot bindings are included inside frameLayout rather than directly under the
   * root.
   */
  @NonNull
  public final MealPlanSnapshotBinding mealPlanSnapshot;

  @NonNull
  public final MilestoneSnapshotBinding milestoneSnapshot;

  @NonNull
  public final RecipeSnapshotBinding recipeSnapshot;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ScrollView contentMedia;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Filled from the lv_at_tags view, while tagList below comes from lv_tags; both have the same
   * type, so swapping them would still compile.
   */
  @NonNull
  public final TagListView atTagList;

  @NonNull
  public final TagListView tagList;

  @NonNull
  public final RecyclerView shareTypeList;

  @NonNull
  public final TextView userAbout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final UserAvatarView userAvatar;

  /**
   * Parameter order must match the subclass's super call exactly; several neighbouring parameters
   * share a type, so a misordered argument still compiles.
   */
  protected ShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseVideoView videoView, SocialEditText contentEditText,
      ToolbarCommunitySubpageBinding toolbarCommunitySubpage,
      LayoutBottomActionBinding layoutBottomAction, MealPlanSnapshotBinding mealPlanSnapshot,
      MilestoneSnapshotBinding milestoneSnapshot, RecipeSnapshotBinding recipeSnapshot,
      ImageView clearImage, ImageView photoImage, ScrollView contentMedia, FrameLayout frameLayout,
      RelativeLayout topLayout, TagListView atTagList, TagListView tagList,
      RecyclerView shareTypeList, TextView userAbout, TextView userName,
      UserAvatarView userAvatar) {
    // _localFieldCount goes straight to ViewDataBinding, which keeps one change-listener slot per
    // local field.
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
    this.contentEditText = contentEditText;
    this.toolbarCommunitySubpage = toolbarCommunitySubpage;
    this.layoutBottomAction = layoutBottomAction;
    this.mealPlanSnapshot = mealPlanSnapshot;
    this.milestoneSnapshot = milestoneSnapshot;
    this.recipeSnapshot = recipeSnapshot;
    this.clearImage = clearImage;
    this.photoImage = photoImage;
    this.contentMedia = contentMedia;
    this.frameLayout = frameLayout;
    this.topLayout = topLayout;
    this.atTagList = atTagList;
    this.tagList = tagList;
    this.shareTypeList = shareTypeList;
    this.userAbout = userAbout;
    this.userName = userName;
    this.userAvatar = userAvatar;
  }
}
