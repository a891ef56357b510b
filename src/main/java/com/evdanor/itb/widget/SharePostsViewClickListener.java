package com.evdanor.itb.widget;

// Forwards the click to the SharePostsView handler selected by kind.
public final class SharePostsViewClickListener implements android.view.View.OnClickListener {
  public final SharePostsView view1;

  public SharePostsViewClickListener(SharePostsView view, int kind) {
    this.kind = kind;
    this.view1 = view;
  }

  @java.lang.Override
  public final void onClick(android.view.View p0) {
    // Kind 0 handles a click on the root; every other value goes to the add-action handler.
    switch(kind) {
      case 0:
      if (view1.getOnClick() != null) view1.getOnClick().invoke();
      break;
      default:
      if (view1.getOnActionAddClick() != null) view1.getOnActionAddClick().invoke();
      break;
    }
  }

  public final int kind;
}
