/*
 * Collects Boolean values from a flow and shows or hides a loading state on
 * PhoneVerificationVerifyFragment: true shows a message and false calls hideLoading. The mode
 * fixed at construction decides only which message appears. Mode 0 shows the literal
 * "Verifying..." text, and any other mode shows the R.string.loading resource.
 */
package com.evdanor.itb.business.ui;

import com.evdanor.itb.business.R;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class PhoneVerificationCollector implements FlowCollector {
    public final int mode;
    public final PhoneVerificationVerifyFragment fragment;

    public PhoneVerificationCollector(PhoneVerificationVerifyFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // Any mode other than 0, including negative values, takes the default branch.
        switch (mode) {
            case 0: {
                // A value that is not a Boolean fails the cast with ClassCastException, and a null
                // value throws NullPointerException on unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                PhoneVerificationVerifyFragment phoneVerificationVerifyFragment = fragment;
                if (booleanValue) {
                    phoneVerificationVerifyFragment.showMessage("Verifying...");
                } else {
                    phoneVerificationVerifyFragment.hideLoading();
                }
                // Returning Unit right away means emit finishes without suspending.
                return Unit.INSTANCE;
            }
            default: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                PhoneVerificationVerifyFragment phoneVerificationVerifyFragment = fragment;
                if (booleanValue) {
                    phoneVerificationVerifyFragment.showMessageRes(R.string.loading);
                } else {
                    phoneVerificationVerifyFragment.hideLoading();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
