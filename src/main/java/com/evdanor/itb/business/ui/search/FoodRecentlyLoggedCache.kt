package com.evdanor.itb.business.ui.search

import android.app.Activity

/**
 * The recently logged foods' cache of SearchIngredientsFragment, built once for its activity. Written
 * from the fragment's one use, its constructor; the fragment reads nothing from it.
 */
class FoodRecentlyLoggedCache(val activity: Activity)
