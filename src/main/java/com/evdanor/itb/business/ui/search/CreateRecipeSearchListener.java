/*
 * Empty implementation of CreateRecipeMarker that carries no state or behavior.
 */
package com.evdanor.itb.business.ui.search;

import com.quabetro.search.createrecipe.CreateRecipeMarker;

public final class CreateRecipeSearchListener implements CreateRecipeMarker {
}
