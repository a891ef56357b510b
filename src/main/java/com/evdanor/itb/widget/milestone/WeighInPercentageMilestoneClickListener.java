/*
 * Click listener shared by a percentage milestone dialog's buttons. A code fixed at construction
 * chooses which dialog handler a click runs, and the clicked view is not used.
 */
package com.evdanor.itb.widget.milestone;

import android.view.View;

public final class WeighInPercentageMilestoneClickListener implements View.OnClickListener {
    public final int type;
    public final WeighInPercentageMilestoneDialog dialog;

    public WeighInPercentageMilestoneClickListener(
            WeighInPercentageMilestoneDialog weighInPercentageMilestoneDialog, int i) {
        this.type = i;
        this.dialog = weighInPercentageMilestoneDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.onCancelClick();
                return;
            // Any code other than 0, not just 1, runs the share handler.
            default:
                this.dialog.onShareClick();
                return;
        }
    }
}
