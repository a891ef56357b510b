/*
 * Turns a click into a call to one of two callbacks held by SharePostsView. The callback is read
 * at click time, so one set after this listener was built still applies.
 */
package com.evdanor.itb.widget;

// Forwards the click to the SharePostsView handler selected by kind.
public final class SharePostsViewClickListener implements android.view.View.OnClickListener {
  public final SharePostsView view;

  public SharePostsViewClickListener(SharePostsView view, int kind) {
    this.kind = kind;
    this.view = view;
  }

  @java.lang.Override
  public final void onClick(android.view.View p0) {
    switch(kind) {
      case 0:
      // Each getter is checked for null before invoke, so an unset callback turns the click into a
      // no-op.
      if (view.getOnClick() != null) view.getOnClick().invoke();
      break;
      default:
      if (view.getOnActionAddClick() != null) view.getOnActionAddClick().invoke();
      break;
    }
  }

  public final int kind;
}
