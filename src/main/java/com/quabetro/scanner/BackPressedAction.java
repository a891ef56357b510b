/*
 * Wraps an OnBackPressedDispatcher as a no-argument Kotlin function that sends one back press when
 * invoked and returns Unit. The object carries an index chosen by whoever builds it, but every
 * branch of invoke performs the same step, so the result does not depend on that index.
 */
package com.quabetro.scanner;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressedAction implements Function0 {
    /**
     * Selects the switch branch in invoke; any value outside 0 to 4 falls to the default branch.
     */
    public final int caseIndex;
    /**
     * May be null, in which case invoke only returns Unit.
     */
    public final OnBackPressedDispatcher backPressedDispatcher;

    public BackPressedAction(OnBackPressedDispatcher onBackPressedDispatcher, int index) {
        this.caseIndex = index;
        this.backPressedDispatcher = onBackPressedDispatcher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: an index of 3 and an index of 9 both reach a branch that calls onBackPressed
        // once on a non-null dispatcher and returns Unit.INSTANCE.
        switch (this.caseIndex) {
            case 0:
                OnBackPressedDispatcher onBackPressedDispatcher = this.backPressedDispatcher;
                // The null check keeps a missing dispatcher from throwing, and no back press is
                // sent in that case.
                if (onBackPressedDispatcher != null) {
                    onBackPressedDispatcher.onBackPressed();
                }
                return Unit.INSTANCE;
            case 1:
                OnBackPressedDispatcher onBackPressedDispatcher2 = this.backPressedDispatcher;
                if (onBackPressedDispatcher2 != null) {
                    onBackPressedDispatcher2.onBackPressed();
                }
                return Unit.INSTANCE;
            case 2:
                OnBackPressedDispatcher onBackPressedDispatcher3 = this.backPressedDispatcher;
                if (onBackPressedDispatcher3 != null) {
                    onBackPressedDispatcher3.onBackPressed();
                }
                return Unit.INSTANCE;
            case 3:
                OnBackPressedDispatcher onBackPressedDispatcher4 = this.backPressedDispatcher;
                if (onBackPressedDispatcher4 != null) {
                    onBackPressedDispatcher4.onBackPressed();
                }
                return Unit.INSTANCE;
            case 4:
                OnBackPressedDispatcher onBackPressedDispatcher5 = this.backPressedDispatcher;
                if (onBackPressedDispatcher5 != null) {
                    onBackPressedDispatcher5.onBackPressed();
                }
                return Unit.INSTANCE;
            default:
                OnBackPressedDispatcher onBackPressedDispatcher6 = this.backPressedDispatcher;
                if (onBackPressedDispatcher6 != null) {
                    onBackPressedDispatcher6.onBackPressed();
                }
                return Unit.INSTANCE;
        }
    }
}
