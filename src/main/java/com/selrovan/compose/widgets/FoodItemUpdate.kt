/*
 * Wraps one of two row composables, FoodItem or ContactSelectionRow, in a single callable object.
 * The private constructor stores an integer tag plus untyped callback and value slots, and the two
 * public constructors fill those slots in a fixed order. invoke() branches on the tag and casts
 * each slot back to the type its constructor stored. The public constructors and the casts must
 * agree position by position, since nothing else ties a slot to its type.
 */
package com.selrovan.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.MealPlan2

class FoodItemUpdate private constructor(
    // 0: food item row, otherwise contact row
    private val tag: Int,
    private val modifier: Modifier,
    private val callback: Any,
    private val first: Any,
    private val second: Any,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val highlighted: Boolean,
) {

    /**
     * Builds a food row with tag 0: updateUIState goes to enabled, showMealPlan to selected and
     * skipping to highlighted.
     */
    constructor(
        modifier: Modifier,
        onItemClick: (Food) -> Unit,
        item: Food,
        lossPlan: MealPlan2,
        updateUIState: Boolean,
        showMealPlan: Boolean,
        skipping: Boolean,
    ) : this(0, modifier, onItemClick, item, lossPlan, updateUIState, showMealPlan, skipping)

    /**
     * Builds a contact row with tag 1: onSelected fills the callback slot, contactName the first
     * slot and profileUri the second.
     */
    constructor(
        modifier: Modifier.Companion,
        contactName: String,
        profileUri: String,
        enabled: Boolean,
        selected: Boolean,
        highlighted: Boolean,
        onSelected: (Boolean) -> Unit,
    ) : this(1, modifier, onSelected, contactName, profileUri, enabled, selected, highlighted)

    @Composable
    operator fun invoke() {
        // The casts below succeed only because the constructor that set the tag also set every
        // slot to the matching type.
        when (this.tag) {
            0 -> {
                FoodItem(
                    this.modifier,
                    callback as (Food) -> Unit,
                    first as Food,
                    second as MealPlan2,
                    enabled,
                    selected,
                    highlighted,
                )
            }

            else -> {
                // Casting modifier to Modifier.Companion holds because the contact constructor
                // only accepts Modifier.Companion.
                ContactSelectionRow(
                    modifier as Modifier.Companion,
                    first as String,
                    second as String,
                    enabled,
                    selected,
                    highlighted,
                    callback as (Boolean) -> Unit,
                )
            }
        }
    }
}
