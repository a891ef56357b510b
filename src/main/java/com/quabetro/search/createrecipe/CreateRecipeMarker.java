/*
 * Declares an empty marker interface with no members.
 */
package com.quabetro.search.createrecipe;

public interface CreateRecipeMarker {
}
