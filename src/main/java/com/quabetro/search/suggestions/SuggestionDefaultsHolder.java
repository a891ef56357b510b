/*
 * Type of the default Suggested entries. Companion reaches SuggestionDefaults.INSTANCE through the
 * interface.
 */
package com.quabetro.search.suggestions;

public interface SuggestionDefaultsHolder {

    SuggestionDefaults Companion = SuggestionDefaults.INSTANCE;
}
