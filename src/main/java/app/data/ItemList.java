/*
 * Holds a mutable, untyped list of items in one public field.
 */
package app.data;

import java.util.ArrayList;

public final class ItemList {
    public ArrayList items;
}
