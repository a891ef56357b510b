/*
 * Supplies the fixed starter suggestions: eight Suggested entries, from Chicken through Peanut, in
 * that list order. They are shared through the static list and the INSTANCE singleton.
 */
package com.quabetro.search.suggestions;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SuggestionDefaults {

    public static final SuggestionDefaults INSTANCE = new SuggestionDefaults();

    public static final List<SuggestionDefaultsHolder> defaultSuggestions = CollectionsKt.<SuggestionDefaultsHolder>listOf(new Suggested[]{new Suggested("Chicken"), new Suggested("Egg"), new Suggested("Apple"), new Suggested("Banana"), new Suggested("Cheese"), new Suggested("Butter"), new Suggested("Rice"), new Suggested("Peanut")});
}
