package com.evdanor.itb.business.ui.progress;

import android.view.View;

/**
 * Routes a click to one of five layout handlers chosen by action.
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
		switch (action) {
			case 0:
				ProgressActivityLayout.onStepsClick(layout, view);
				return;
			case 1:
				ProgressActivityLayout.onPointsClick(layout, view);
				return;
			case 2:
				ProgressActivityLayout.onConnectClick(layout, view);
				return;
			case 3:
				ProgressActivityLayout.onAvgPointsClick(layout, view);
				return;
			// Any action outside 0 to 3 opens average steps.
			default:
				ProgressActivityLayout.onAvgStepsClick(layout, view);
				return;
		}
	}
}
