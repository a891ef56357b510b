/*
 * Empty interface that types the tap values passed to suggestion callbacks.
 */
package com.quabetro.search.suggestions;

public interface SearchSuggestionsCallbacks {
}
