/*
 * Captures the generic type List<? extends EditMealItem> so it can be handed to Gson as a Type.
 */
package app.adapters;

import java.util.List;

import api2.EditMealItem;
import com.google.gson.reflect.TypeToken;

public final class ItemListTypeToken extends TypeToken<List<? extends EditMealItem>> {
    public ItemListTypeToken() {
    }
}
