/*
 * Collects UpgradeViewState emissions for an OnboardUpgradeFragment, with branch choosing one of
 * two jobs. Branch 0 shows or dismisses the loading dialog from isLoading and, for a
 * BillingException error, dispatches an IAPError event and shows a modal error dialog. Any other
 * branch enables the upgrade radio group and binds the yearly, six-month and original-price
 * products to its buttons, but only once all three are present. Both branches return Unit.INSTANCE
 * without suspending.
 */
package com.evdanor.itb.business.ui.onboarding;

import android.widget.RadioGroup;

import app.analytics2.EventBus2;
import app.analytics2.IAPError;
import analytics.IapErrorMessages;
import app.dialogs.AlertDialogBuilder;
import app.ixdanex.ViewUtils;
import app.util6.AppUtils;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.databinding.LayoutUpgradeSelectBtnsBinding;
import com.evdanor.itb.business.databinding.OnboardUpgradeBinding;
import com.evdanor.itb.business.viewmodel.UpgradeViewState;
import com.evdanor.itb.common.billing.BillingException;
import com.evdanor.itb.common.billing.PurchaseProduct;

import java.util.Map;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class UpgradeStateCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int branch;
    public final OnboardUpgradeFragment fragment;
    public final CoroutineScope scope;

    public UpgradeStateCollector(CoroutineScope coroutineScope, OnboardUpgradeFragment onboardUpgradeFragment, int i) {
        this.branch = i;
        this.scope = coroutineScope;
        this.fragment = onboardUpgradeFragment;
    }

    // branch 0 reacts to loading and billing errors, any other branch binds the product buttons
    @Override
    public Object emit(Object obj, Continuation cont) {
        OnboardUpgradeFragment fragment = this.fragment;
        switch (branch) {
            case 0:
                UpgradeViewState state = (UpgradeViewState) obj;
                // Evaluated on every emission, so each state either shows or dismisses the loading
                // dialog.
                if (state.isLoading()) {
                    fragment.showLoadingDialog(fragment.getMContext().getString(R.string.loading));
                } else {
                    fragment.dismissLoadingDialog();
                }
                Throwable error = state.getError();
                if (error != null) {
                    // Errors of any other type get no event and no dialog.
                    BillingException e = error instanceof BillingException ? (BillingException) error : null;
                    if (e != null) {
                        EventBus2.dispatchAll(new IAPError(e.getCode(), ""));
                        int code = e.getCode();
                        // Message text is looked up by the billing code; a code absent from the
                        // map yields null and falls back to Unknown error.
                        String message = (String) ((Map) IapErrorMessages.messages).get(code);
                        String content = message == null ? "Unknown error" : message;
                        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext());
                        builder.title = fragment.getString(R.string.text_error);
                        builder.content = content;
                        builder.positiveText = fragment.getString(R.string.text_ok);
                        // With both flags false the dialog cannot be dismissed by back press or
                        // outside touch, leaving the OK button.
                        builder.cancelable = false;
                        builder.canceledOnTouchOutside = false;
                        builder.show();
                    }
                }
                return Unit.INSTANCE;
            default:
                UpgradeViewState viewState = (UpgradeViewState) obj;
                // Each product is null-checked in turn; if any is missing the buttons stay as they
                // were.
                PurchaseProduct yearly = viewState.getYearlyProduct();
                if (yearly != null) {
                    PurchaseProduct price = viewState.getOriginalPriceProduct();
                    if (price != null) {
                        PurchaseProduct sixMonth = viewState.getSixMonthProduct();
                        if (sixMonth != null) {
                            OnboardUpgradeFragment onboardUpgradeFragment = fragment;
                            LayoutUpgradeSelectBtnsBinding buttons = ((OnboardUpgradeBinding) onboardUpgradeFragment.binding).proLayout.upgradeButtons;
                            // The button binding may be null, so each use checks it.
                            if (buttons != null) {
                                RadioGroup rootGroup = buttons.rootGroup;
                                if (rootGroup != null) {
                                    // Enables the radio group and all its children before the
                                    // buttons get their products.
                                    ViewUtils.setEnabledRecursively(rootGroup, true);
                                }
                            }
                            LayoutUpgradeSelectBtnsBinding upgradeButtons = ((OnboardUpgradeBinding) onboardUpgradeFragment.binding).proLayout.upgradeButtons;
                            if (upgradeButtons != null) {
                                // The fragment's screen name and an ObserverWrapper built from
                                // this fragment and 0 go along with the three products.
                                AppUtils.Companion.bindUpgradeButtons(upgradeButtons, yearly, sixMonth, price, fragment.getScreenName(), new ObserverWrapper(fragment, 0));
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
