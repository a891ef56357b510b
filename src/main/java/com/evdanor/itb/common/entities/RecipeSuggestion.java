/*
 * A suggestion whose type constant records how it was built. The no-argument constructor gives
 * TYPE_REMOTE. A SearchHistory gives TYPE_LOCAL and uses its name as the title. The title
 * constructor gives TYPE_SEE_ALL when isSeeAll is true, otherwise TYPE_INGREDIENT. Only the
 * no-argument path leaves the title unset.
 */
package com.evdanor.itb.common.entities;

import com.evdanor.itb.common.db.entities.SearchHistory;

public class RecipeSuggestion {
    public static final int TYPE_REMOTE = 0;
    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_INGREDIENT = 2;
    public static final int TYPE_SEE_ALL = 3;

    public String id;
    public String title;
    public int type;

    public RecipeSuggestion() {
        type = TYPE_REMOTE;
    }

    public RecipeSuggestion(String title, boolean isSeeAll) {
        this.title = title;
        if (isSeeAll)
            type = TYPE_SEE_ALL;
        else
            type = TYPE_INGREDIENT;
    }

    public RecipeSuggestion(SearchHistory searchHistory) {
        this.title = searchHistory.name;
        type = TYPE_LOCAL;
    }


}
