/*
 * An empty final class with no fields, methods or behavior.
 */
package com.quabetro.spoonacular.search;

public final class SearchEmptyState {
}
