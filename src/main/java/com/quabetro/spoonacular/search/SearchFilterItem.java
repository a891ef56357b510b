/*
 * Filter entry that pairs a display title with a separate server name.
 */
package com.quabetro.spoonacular.search;

public interface SearchFilterItem {
    String getServerName();

    String getTitle();
}
