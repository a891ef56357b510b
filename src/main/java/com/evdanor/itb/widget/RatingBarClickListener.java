/*
 * Binds a RatingBar click to one of two static click handlers and passes the clicked View along
 * unchanged.
 */
package com.evdanor.itb.widget;

// Forwards the click to the RatingBar handler selected by kind.
public final class RatingBarClickListener implements android.view.View.OnClickListener {
  public final RatingBar ratingBar;

  public RatingBarClickListener(RatingBar ratingBar, int kind) {
    this.kind = kind;
    this.ratingBar = ratingBar;
  }

  @java.lang.Override
  public final void onClick(android.view.View p0) {
    // Kind 0 goes to handleFirstStarClick; any other value goes to handleStarClick.
    switch(kind) {
      case 0:
      RatingBar.handleFirstStarClick(ratingBar, p0);
      break;
      default:
      RatingBar.handleStarClick(ratingBar, p0);
      break;
    }
  }

  public final int kind;
}
