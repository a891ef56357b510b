/*
 * A final class with no members, holding no state.
 */
package com.quabetro.spoonacular.search;

public final class SearchPlaceholder {
}
