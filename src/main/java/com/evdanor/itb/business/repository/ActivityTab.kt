package com.evdanor.itb.business.repository

/** The food list a search reads: the user's own foods, favourites, or recently tracked results. */
enum class ActivityTab {
    MINE,
    FAVORITE,
    RESULTS
}
