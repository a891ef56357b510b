/*
 * Final class with no fields or methods; it carries no state or behavior.
 */
package com.quabetro.spoonacular.favorites;

public final class FavoritesPlaceholder {
}
