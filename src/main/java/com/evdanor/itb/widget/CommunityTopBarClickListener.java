package com.evdanor.itb.widget;

// Forwards the click to the CommunityTopBar handler selected by kind.
public final class CommunityTopBarClickListener implements android.view.View.OnClickListener {
  public final CommunityTopBar topBar;

  public CommunityTopBarClickListener(CommunityTopBar topBar, int kind) {
    this.kind = kind;
    this.topBar = topBar;
  }

  @java.lang.Override
  public final void onClick(android.view.View p0) {
    // Kinds 0 to 3 map to home, groups, invite and filter; every other value, negatives included,
    // goes to notifications.
    switch(kind) {
      case 0:
      CommunityTopBar.onHomeClick(topBar, p0);
      break;
      case 1:
      CommunityTopBar.onGroupsClick(topBar, p0);
      break;
      case 2:
      CommunityTopBar.onInviteClick(topBar, p0);
      break;
      case 3:
      CommunityTopBar.onFilterClick(topBar, p0);
      break;
      default:
      CommunityTopBar.onNotificationsClick(topBar, p0);
      break;
    }
  }

  public final int kind;
}
