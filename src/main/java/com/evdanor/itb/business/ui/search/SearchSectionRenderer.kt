/*
 * Wraps one search section as an invokable object that renders the fragment's results list with
 * values captured when the renderer was built.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.LossPlan
import searchmodel.SearchTab

/**
 * All fields are read-only vals, so a renderer shows the section, plan, flags and food lists it
 * was given; only the contents of the ArrayLists can change afterwards.
 */
class SearchSectionRenderer(
    private val fragment: SearchFragment,
    private val modifier: Modifier,
    private val section: SearchTab,
    private val lossPlan: LossPlan,
    private val isEnabled: Boolean,
    private val isEditing: Boolean,
    private val recentFoods: ArrayList<Food>,
    private val favoriteFoods: ArrayList<Food>,
    private val foods: List<Food>,
    private val isCompact: Boolean,
    private val onEditModeToggled: SearchClickHandler,
    private val onCreateClicked: SearchClickHandler,
    private val changedFlags: Int,
    private val changedFlags1: Int,
) {
    @Composable
    operator fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        fragment.SearchResultsList(
            section,
            lossPlan,
            isEnabled,
            isEditing,
            recentFoods,
            favoriteFoods,
            foods,
            isCompact,
            onEditModeToggled,
            onCreateClicked,
        )
    }
}
