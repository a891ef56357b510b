package com.evdanor.itb.business.ui.progress;

/**
 * onStart and onStop are no-ops by default, so implementers only need openTracker.
 */
public interface ProgressWeightNavigator {
	default void onStart() {
	}

	default void onStop() {
	}

	void openTracker();
}
