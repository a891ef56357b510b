/*
 * Sends a click in the month dialog to MonthDialogFragment's static back or forward handler,
 * chosen by the action code given at construction.
 */
package com.evdanor.itb.business.ui.progress;

import android.view.View;

import com.evdanor.itb.widget.dialog.MonthDialogFragment;

public final class MonthDialogClickListener implements View.OnClickListener {
	public final int action;

	public MonthDialogClickListener(int action) {
		this.action = action;
	}

	private void handleView(View view) {
	}

	@Override
	public final void onClick(View view) {
		// Actions 0 and 3 do nothing. Any code above 3 or below 0 throws IllegalStateException on
		// the first click.
		switch (action) {
			case 0:
				return;
			case 1:
				MonthDialogFragment.onBackClick(view);
				return;
			case 2:
				MonthDialogFragment.onForwardClick(view);
				return;
			case 3:
				break;
			default:
				throw new IllegalStateException("No MonthDialogClickListener body for action " + action + " (ProgressFoodClickListener2Rest.java)");
		}
	}
}
