/*
 * Empty final class that declares no fields or methods of its own.
 */
package com.selrovan.compose.widgets.foodrecipes;

public final class FoodRecipesMarker {
}
