/*
 * Adapts a StreakComposeView to a Kotlin Function0, so that one class can act as either of two
 * click handlers, chosen by callbackId. invoke() forwards to the matching static StreakComposeView
 * method and returns that method's result.
 */
package com.evdanor.itb.business.ui.home;

import kotlin.jvm.functions.Function0;

public final class StreakComposeViewCallback implements Function0 {
    // Selects which StreakComposeView callback is invoked
    public final int callbackId;
    public final StreakComposeView view;

    public StreakComposeViewCallback(StreakComposeView streakComposeView, int callbackId) {
        this.callbackId = callbackId;
        this.view = streakComposeView;
    }

    @Override
    public final Object invoke() {
        // Only id 0 selects the help click; every other id, such as 1, falls through to the action
        // click.
        switch (callbackId) {
            case 0:
                return StreakComposeView.onStreakHelpClick(view);
            default:
                return StreakComposeView.onStreakActionClick(view);
        }
    }
}
