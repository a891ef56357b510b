/*
 * Long-click counterpart of the click handler. accept ignores its argument and posts one event to
 * the default EventBus, choosing a food, Spoonacular recipe or recipe event by kind, and each
 * event carries the item plus the list position captured at construction.
 */
package app.mealplan.callbacks;

import com.evdanor.itb.common.entities.FoodWithServings;
import com.evdanor.itb.common.entities.IMealListItem;
import com.evdanor.itb.common.entities.RecipeWithServings;
import com.evdanor.itb.common.entities.SpoonacularWithServings;
import com.evdanor.itb.common.eventbus.MealEvents;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

public final class MealItemLongClickHandler implements Consumer<Object> {
    // 0 = food, 1 = Spoonacular recipe, anything else = recipe
    public final int kind;
    public final IMealListItem item;
    /**
     * Captured once at construction and sent unchanged with every event, so changes to the list
     * afterwards are not reflected.
     */
    public final int position;

    public MealItemLongClickHandler(IMealListItem item, int position, int kind) {
        this.kind = kind;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        // kind decides which cast runs; a mismatch such as kind 0 on an item that is not a
        // FoodWithServings throws ClassCastException and posts nothing.
        switch (kind) {
            case 0:
                EventBus.getDefault().post(new MealEvents.FoodLongClick((FoodWithServings) item, position));
                return;
            case 1:
                EventBus.getDefault().post(new MealEvents.SpoonacularRecipeLongClick((SpoonacularWithServings) item, position));
                return;
            default:
                EventBus.getDefault().post(new MealEvents.RecipeLongClick((RecipeWithServings) item, position));
                return;
        }
    }
}
