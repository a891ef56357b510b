/*
 * Rx consumer that turns each emitted item into a meal tap on its DayMealsView. The emitted value
 * is ignored: a type code fixed at construction picks the meal, and a stored index travels with it
 * to the view's listener.
 */
package com.evdanor.itb.widget.mealplan;

import com.evdanor.itb.common.entities.MealType;
import io.reactivex.functions.Consumer;

public final class DayMealsViewConsumer implements Consumer {

    public final int type;
    public final DayMealsView view;
    public final int index;

    /**
     * Argument order differs from field order: the second argument is the slot index and the third
     * is the meal type code.
     */
    public DayMealsViewConsumer(DayMealsView DayMealsView, int i, int i2) {
        this.type = i2;
        this.view = DayMealsView;
        this.index = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                mealClick(MealType.BREAKFAST);
                return;
            case 1:
                mealClick(MealType.LUNCH);
                return;
            case 2:
                mealClick(MealType.DINNER);
                return;
            // Every code other than 0, 1 and 2 is treated as a snack.
            default:
                mealClick(MealType.SNACK);
                return;
        }
    }

    // The view's own meal taps: the meal and this slot's index go to its listener, if one is set.
    private void mealClick(MealType meal) {
        if (this.view.getOnMealClickListener() != null) {
            this.view.getOnMealClickListener().onMealClick(meal, this.index);
        }
    }
}
