/*
 * A contract for types that report a path as a String through getPath.
 */
package com.quabetro.search.createrecipe;

public interface RecipePathProvider {
    String getPath();
}
