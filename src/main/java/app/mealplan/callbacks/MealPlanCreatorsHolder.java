/*
 * Holds the creators fragment so that a creator's row can navigate from it to that creator's
 * profile screen.
 */
package app.mealplan.callbacks;

import com.evdanor.itb.business.ui.community.UserProfileFragmentFactory;
import com.evdanor.itb.business.ui.mealplan.MealPlanCreatorsFragment;
import com.evdanor.itb.common.entities.MealPlanCreator;
import navigation.FragmentNavigationKt;

public final class MealPlanCreatorsHolder {

    public final MealPlanCreatorsFragment fragment;

    public MealPlanCreatorsHolder(MealPlanCreatorsFragment fragment) {
        this.fragment = fragment;
    }

    /** A creator's row opens the creator's profile. */
    public final void onMealPlanCreator(MealPlanCreator creator) {
        // Builds the profile fragment from the creator's id with a fixed label string, then shows
        // it with the held fragment as the navigation host.
        FragmentNavigationKt.show(fragment, UserProfileFragmentFactory.Companion.newInstanceFromId(creator.getId(), "Meal Plan Creators"));
    }
}
