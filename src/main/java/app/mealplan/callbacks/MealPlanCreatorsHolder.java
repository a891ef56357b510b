package app.mealplan.callbacks;

import com.evdanor.itb.business.ui.mealplan.MealPlanCreatorsFragment;

public final class MealPlanCreatorsHolder {

    public final MealPlanCreatorsFragment fragment;

    /**
     * Keeps the fragment given here; null is not checked.
     */
    public MealPlanCreatorsHolder(MealPlanCreatorsFragment fragment) {
        this.fragment = fragment;
    }
}
