/*
 * Implements CreateFoodMarker while adding no fields or methods of its own.
 */
package com.evdanor.itb.business.ui.search;

import com.quabetro.search.createfood.CreateFoodMarker;

public final class CreateFoodListenerImpl implements CreateFoodMarker {
}
