package com.quabetro.search.suggestions;

import java.util.List;

import kotlin.collections.z_2;

/**
 * Eight fixed suggestions in this order. The single list is shared by every caller.
 */
public final class SuggestionDefaults {

    public static final SuggestionDefaults INSTANCE = new SuggestionDefaults();

    public static final List defaultSuggestions = z_2.k(new SuggestedSuggestion[]{new SuggestedSuggestion("Chicken"), new SuggestedSuggestion("Egg"), new SuggestedSuggestion("Apple"), new SuggestedSuggestion("Banana"), new SuggestedSuggestion("Cheese"), new SuggestedSuggestion("Butter"), new SuggestedSuggestion("Rice"), new SuggestedSuggestion("Peanut")});
}
