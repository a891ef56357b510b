/*
 * Turns a click on a meal list item into an EventBus event. The constructor fixes the item and its
 * kind, and each accept call ignores the value it receives and posts one event, chosen by kind, to
 * the default bus.
 */
package app.mealplan.callbacks;

import com.evdanor.itb.common.entities.FoodWithServings;
import com.evdanor.itb.common.entities.IMealListItem;
import com.evdanor.itb.common.entities.RecipeWithServings;
import com.evdanor.itb.common.entities.SpoonacularWithServings;
import com.evdanor.itb.common.eventbus.MealEvents;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

public final class MealItemClickHandler implements Consumer<Object> {
    // 0 = food, 1 = Spoonacular recipe, anything else = recipe
    public final int kind;
    public final IMealListItem item;

    public MealItemClickHandler(IMealListItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void accept(Object obj) {
        // The cast must match kind: an item whose runtime type disagrees, such as kind 1 with an
        // item that is not a SpoonacularWithServings, throws ClassCastException before anything is
        // posted.
        switch (kind) {
            case 0:
                EventBus.getDefault().post(new MealEvents.FoodClick((FoodWithServings) item));
                return;
            case 1:
                EventBus.getDefault().post(new MealEvents.SpoonacularRecipeClick((SpoonacularWithServings) item));
                return;
            default:
                // Every kind other than 0 and 1, negatives included, falls through to the recipe
                // event.
                EventBus.getDefault().post(new MealEvents.RecipeClick((RecipeWithServings) item));
                return;
        }
    }
}
