/*
 * Declares an interface with no members, so it contributes only a type.
 */
package com.quabetro.search.createfood;

public interface CreateFoodMarker {
}
