package com.evdanor.itb.widget;

// Forwards the received value to the BottomTabBar handler selected by kind.
public final class BottomTabBarSelectListener implements gf.g_2 {
  public final BottomTabBar tabBar;

  /**
   * kind is fixed at construction, so each instance always routes to the same handler.
   */
  public BottomTabBarSelectListener(BottomTabBar tabBar, int kind) {
    this.kind = kind;
    this.tabBar = tabBar;
  }

  @java.lang.Override
  public final void accept(java.lang.Object p0) {
    // Kinds 0 to 7 pair the icon and text handlers for tracker, recipe, community and progress;
    // any other value goes to the add button.
    switch(kind) {
      case 0:
      BottomTabBar.onTrackerIconClick(tabBar, p0);
      break;
      case 1:
      BottomTabBar.onTrackerTextClick(tabBar, p0);
      break;
      case 2:
      BottomTabBar.onRecipeIconClick(tabBar, p0);
      break;
      case 3:
      BottomTabBar.onRecipeTextClick(tabBar, p0);
      break;
      case 4:
      BottomTabBar.onCommunityIconClick(tabBar, p0);
      break;
      case 5:
      BottomTabBar.onCommunityTextClick(tabBar, p0);
      break;
      case 6:
      BottomTabBar.onProgressIconClick(tabBar, p0);
      break;
      case 7:
      BottomTabBar.onProgressTextClick(tabBar, p0);
      break;
      default:
      BottomTabBar.onAddButtonClick(tabBar, p0);
      break;
    }
  }

  public final int kind;
}
