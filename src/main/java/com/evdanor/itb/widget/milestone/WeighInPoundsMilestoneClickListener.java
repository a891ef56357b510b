/*
 * Click listener for a pounds milestone dialog's buttons. It routes each click to one dialog
 * handler chosen by a code fixed at construction, and ignores the clicked view.
 */
package com.evdanor.itb.widget.milestone;

import android.view.View;

public final class WeighInPoundsMilestoneClickListener implements View.OnClickListener {
    public final int type;
    public final WeighInPoundsMilestoneDialog dialog;

    public WeighInPoundsMilestoneClickListener(
            WeighInPoundsMilestoneDialog weighInPoundsMilestoneDialog, int i) {
        this.type = i;
        this.dialog = weighInPoundsMilestoneDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.onCancelClick();
                return;
            case 1:
                this.dialog.onShareClick();
                return;
            // Every code other than 0 and 1 falls here and runs the shop handler.
            default:
                this.dialog.onShopClick();
                return;
        }
    }
}
