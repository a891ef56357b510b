package com.evdanor.itb.widget.progress;

/**
 * Runnable that places one warning marker of the bar, chosen by kind: 0 carbs, 1 protein, 2 fat. Any
 * other value shows the calories warning.
 */
public final class CaloriesMacrosTask implements Runnable {
    public final int kind;

    /**
     * Arguments are in the order progress, max, kind.
     */
    public CaloriesMacrosTask(CaloriesAndMacrosProgressBar caloriesAndMacrosProgressBar, int i, double d, int i2) {
        this.kind = i2;
        this.bar = caloriesAndMacrosProgressBar;
        this.progress = i;
        this.max = d;
    }

    public final CaloriesAndMacrosProgressBar bar;
    public final int progress;
    public final double max;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.bar.showCarbsWarning(this.progress, this.max);
                return;
            case 1:
                this.bar.showProteinWarning(this.progress, this.max);
                return;
            case 2:
                this.bar.showFatWarning(this.progress, this.max);
                return;
            default:
                this.bar.showCaloriesWarning(this.progress, this.max);
                return;
        }
    }

}
