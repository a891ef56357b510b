/*
 * Marker interface with no methods; SearchViewModel exposes it through getFilters.
 */
package com.quabetro.spoonacular.search;

public interface SearchUiEvent {
}
