package com.evdanor.itb.widget.mealplan;

import io.reactivex.functions.Consumer;

/**
 * Routes a meal-slot result to one of four DayMealsView click handlers, chosen by type and tagged
 * with the slot's index.
 */
public final class DayMealsViewConsumer implements Consumer {

    public final int type;
    public final DayMealsView view;
    public final int index;

    public DayMealsViewConsumer(DayMealsView DayMealsView, int i, int i2) {
        this.type = i2;
        this.view = DayMealsView;
        this.index = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                DayMealsView.dispatchBreakfastClick(this.view, this.index, obj);
                return;
            case 1:
                DayMealsView.dispatchLunchClick(this.view, this.index, obj);
                return;
            case 2:
                DayMealsView.dispatchDinnerClick(this.view, this.index, obj);
                return;
            // Any type other than 0, 1 or 2 goes to the snack handler.
            default:
                DayMealsView.dispatchSnackClick(this.view, this.index, obj);
                return;
        }
    }
}
