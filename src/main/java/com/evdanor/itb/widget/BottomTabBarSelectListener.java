/*
 * Adapts a BottomTabBar to an RxJava Consumer, so each emitted item reaches one of nine tab
 * handlers. The handler is fixed when the listener is built, because both fields are final.
 */
package com.evdanor.itb.widget;

// Forwards the received value to the BottomTabBar handler selected by kind.
public final class BottomTabBarSelectListener implements io.reactivex.functions.Consumer<java.lang.Object> {
  public final BottomTabBar tabBar;

  public BottomTabBarSelectListener(BottomTabBar tabBar, int kind) {
    this.kind = kind;
    this.tabBar = tabBar;
  }

  @java.lang.Override
  public final void accept(java.lang.Object p0) throws java.lang.Exception {
    // Kinds 0 to 7 pair an icon handler with a text handler for each of four tabs in turn. Kind 8
    // and any other value, negatives included, go to handleAddButton.
    switch(kind) {
      case 0:
      tabBar.handleTrackerIcon(p0);
      break;
      case 1:
      tabBar.handleTrackerText(p0);
      break;
      case 2:
      tabBar.handleRecipeIcon(p0);
      break;
      case 3:
      tabBar.handleRecipeText(p0);
      break;
      case 4:
      tabBar.handleCommunityIcon(p0);
      break;
      case 5:
      tabBar.handleCommunityText(p0);
      break;
      case 6:
      tabBar.handleProgressIcon(p0);
      break;
      case 7:
      tabBar.handleProgressText(p0);
      break;
      default:
      tabBar.handleAddButton(p0);
      break;
    }
  }

  public final int kind;
}
