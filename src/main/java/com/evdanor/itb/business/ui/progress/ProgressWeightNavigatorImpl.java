/*
 * Opens the weight tracker from the weight progress screen.
 */
package com.evdanor.itb.business.ui.progress;

import com.evdanor.itb.business.ui.tracker.TrackWeightFragment;

import org.joda.time.DateTime;

public final class ProgressWeightNavigatorImpl implements ProgressWeightNavigator {
	public final ProgressWeightFragment fragment;

	public ProgressWeightNavigatorImpl(ProgressWeightFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void openTracker() {
		// The tracker opens for the current time with the source tag "Progress - Weight". The
		// local variable shadows the field, so this.fragment is the progress screen that shows it.
		TrackWeightFragment fragment = TrackWeightFragment.Companion.getInstance(DateTime.now(), "Progress - Weight");
		navigation.FragmentNavigationKt.show(this.fragment, fragment);
	}
}
