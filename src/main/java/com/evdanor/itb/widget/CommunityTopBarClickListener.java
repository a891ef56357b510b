/*
 * Lets one OnClickListener class serve five CommunityTopBar buttons, each instance bound to one
 * handler by its fixed kind. The clicked View itself is ignored.
 */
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
    // Kinds 0 to 3 map to home, groups, invite and filter; any other value opens notifications.
    switch(kind) {
      case 0:
      topBar.onHomeClick();
      break;
      case 1:
      topBar.onGroupsClick();
      break;
      case 2:
      topBar.onInviteClick();
      break;
      case 3:
      topBar.onFilterClick();
      break;
      default:
      topBar.onNotificationsClick();
      break;
    }
  }

  public final int kind;
}
