/*
 * Forwards clicks to a WeighInMilestoneDialog. Index 0 calls its cancel handler, and every other
 * index calls its share-to-community handler.
 */
package com.evdanor.itb.widget.dialog;

import android.view.View;

/**
 * Routes clicks to the {@link WeighInMilestoneDialog} handler selected by index.
 */
public final class WeighInMilestoneClickListener implements View.OnClickListener {
    public final WeighInMilestoneDialog dialog;
    public final int index;

    public WeighInMilestoneClickListener(WeighInMilestoneDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.dialog.onCancelClicked(view);
                // Returns immediately so that cancel never also triggers the share handler.
                return;
            default:
                this.dialog.onShareCommunityClicked(view);
        }
    }
}
