/*
 * Flow collector that turns Boolean emissions into a loading message on ProgramOverviewFragment:
 * true shows a message and false hides it. Mode 0 shows "Loading..." and any other mode shows
 * "Updating...", so one class serves two flows. It returns Unit directly and never suspends.
 */
package com.evdanor.itb.business.ui.onboarding;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class LoadingStateCollector implements FlowCollector {
    public final int mode;
    public final ProgramOverviewFragment fragment;

    public LoadingStateCollector(ProgramOverviewFragment programOverviewFragment, int i) {
        this.mode = i;
        this.fragment = programOverviewFragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0:
                // Each emitted value must be a Boolean. Another type fails the cast, and null
                // fails on unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ProgramOverviewFragment programOverviewFragment = this.fragment;
                if (booleanValue) {
                    programOverviewFragment.showMessage("Loading...");
                } else {
                    // Both modes share hideLoading, so either flow emitting false clears whichever
                    // message is showing.
                    programOverviewFragment.hideLoading();
                }
                return Unit.INSTANCE;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ProgramOverviewFragment programOverviewFragment2 = this.fragment;
                if (booleanValue2) {
                    programOverviewFragment2.showMessage("Updating...");
                } else {
                    programOverviewFragment2.hideLoading();
                }
                return Unit.INSTANCE;
        }
    }
}
