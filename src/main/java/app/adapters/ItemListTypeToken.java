package app.adapters;

import java.util.List;

import api2.EditMealItem;
import types.TypeCapture;

/**
 * Subclassing keeps List<? extends EditMealItem> in the generic superclass at runtime.
 */
public final class ItemListTypeToken extends TypeCapture<List<? extends EditMealItem>> {
    public ItemListTypeToken() {
    }
}
