/*
 * Click listener whose switch_field picks the target: 0 forwards to
 * ProgressWeightLayout.dispatchChartClick, and any other value forwards to dispatchWeighInClick,
 * both with the clicked view. setOnLayoutClickListener creates one of each.
 */
package com.evdanor.itb.business.ui.progress;

import android.view.View;

public final class WeightLayoutClickListener implements View.OnClickListener {
    public final int switch_field;

    public WeightLayoutClickListener(ProgressWeightLayout layout, int i) {
        this.switch_field = i;
        this.layout = layout;
    }

    public final ProgressWeightLayout layout;

    @Override
    public final void onClick(View view) {
        switch (this.switch_field) {
            case 0:
                ProgressWeightLayout.dispatchChartClick(this.layout, view);
                break;
            default:
                ProgressWeightLayout.dispatchWeighInClick(this.layout, view);
                break;
        }
    }
}
