package com.evdanor.itb.business.ui.progress;

import android.view.View;

/**
 * Sends a click on the activity progress layout to one of five layout actions, chosen by the
 * action code.
 */
public final class ProgressActivityLayoutClickListener implements View.OnClickListener {
	public final int action;
	public final ProgressActivityLayout layout;

	public ProgressActivityLayoutClickListener(ProgressActivityLayout layout, int action) {
		this.action = action;
		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {
		// Codes 0 to 3 map to brief, open tracker, action, and average points. Any other code
		// selects average steps.
		switch (action) {
			case 0:
				layout.briefClickAction(view);
				return;
			case 1:
				layout.openTrackerAction(view);
				return;
			case 2:
				layout.actionClickAction(view);
				return;
			case 3:
				layout.selectAvgPointsAction(view);
				return;
			default:
				layout.selectAvgStepsAction(view);
				return;
		}
	}
}
