package com.evdanor.itb.business.ui.progress;

import android.view.View;

/**
 * Sends a click on the food progress layout to an action chosen by the action code.
 */
public final class ProgressFoodLayoutClickListener implements View.OnClickListener {
	public final int action;
	public final ProgressFoodLayout layout;

	public ProgressFoodLayoutClickListener(ProgressFoodLayout layout, int action) {
		this.action = action;
		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {
		// Code 0 opens the detail. Every other code opens tracking.
		switch (action) {
			case 0:
				layout.detailClickAction(view);
				return;
			default:
				layout.trackClickAction(view);
				return;
		}
	}
}
