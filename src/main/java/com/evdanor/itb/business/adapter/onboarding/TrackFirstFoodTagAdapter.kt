/*
 * Shows onboarding food tags that toggle on and off, keeping the chosen food ids in selectedIds
 * and reporting each toggle with its new state to a FoodTagListener. Display names for known ids
 * come from tagNamesById. Each tag's width and side margins follow its position in a repeating
 * cycle of five. The base adapter is given null as the initial list.
 */
package com.evdanor.itb.business.adapter.onboarding

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.evdanor.itb.business.R
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.utils.DisplayUtils
import onboarding.FoodTagListener

@StabilityInferred(parameters = 0)
class TrackFirstFoodTagAdapter(
    ctx: Context,
): BaseRecyclerAdapter<Food>(ctx, null) {
    /**
     * Stays null until assigned, and the safe call skips reporting until then.
     */
    var listener: FoodTagListener? = null
    companion object {
    /**
     * Rows whose id is not a key here keep the layout's default text. Ids must parse as Int. The
     * onboarding step offers these foods.
     */
    val tagNamesById = linkedMapOf(
        8848 to "Banana",
        8834 to "Bacon",
        11984 to "Fried Eggs",
        9518 to "Scrambled Eggs",
        11698 to "Coffee, Black",
        8837 to "Turkey Bacon",
        10007 to "Whole Milk",
        12621 to "2% Milk",
        8990 to "Bread",
        14326 to "Almond Milk",
        10864 to "Apple",
        10907 to "Bagel",
        8827 to "Avocado",
        14730 to "Orange Juice",
        14705 to "Skim Milk",
        9505 to "Egg Whites"
    )
    }
    /**
     * Holds food ids as strings and lives on the adapter rather than on a view, so selections
     * survive view recycling. bindData reads it to restore each tag's selected state.
     */
    val selectedIds = ArrayList<String>()
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_food_first_track
    }

    override fun bindData(holder: RecyclerViewHolder?, position: Int, item: Food) {
        val food = item
        val tvName = holder?.findView(R.id.tv_name) as TextView?
        if (tagNamesById.containsKey(food.id.toInt()) && tvName != null) {
            tvName.text = tagNamesById[food.id.toInt()]
        }
        // The handler toggles: a second tap on the same tag removes its id, so this handler never
        // adds a duplicate.
        tvName?.setOnClickListener {
            if (selectedIds.contains(food.id)) {
                selectedIds.remove(food.id)
            } else {
                selectedIds.add(food.id)
            }
            // The selected state is recomputed from selectedIds rather than flipped, and the
            // listener receives that same value.
            tvName.isSelected = selectedIds.contains(food.id)
            listener?.onClick(food, tvName.isSelected)
        }
        // This is set on every bind, so a recycled view shows the selection of the food it now
        // holds, not the previous one.
        tvName?.isSelected = selectedIds.contains(food.id)

        val params = tvName?.layoutParams as FrameLayout.LayoutParams
        params.apply {
            // Positions 0 to 2 of each cycle of five are 98dp wide with 6dp margins. Position 3 is
            // 115dp with a 30dp left margin, and position 4 is 115dp with a 30dp right margin. For
            // example, position 8 gives 8 % 5 = 3, so it is 115dp wide with the 30dp left margin.
            when (position % 5) {
                0, 1, 2 -> {
                    width = DisplayUtils.dpToPx(98, mContext)
                    leftMargin = DisplayUtils.dpToPx(6, mContext)
                    rightMargin = DisplayUtils.dpToPx(6, mContext)
                }

                3 -> {
                    width = DisplayUtils.dpToPx(115, mContext)
                    leftMargin = DisplayUtils.dpToPx(30, mContext)
                    rightMargin = DisplayUtils.dpToPx(6, mContext)
                }

                4 -> {
                    width = DisplayUtils.dpToPx(115, mContext)
                    leftMargin = DisplayUtils.dpToPx(6, mContext)
                    rightMargin = DisplayUtils.dpToPx(30, mContext)
                }
            }
        }
        // Assigning the params back makes the view apply the new width and margins.
        tvName?.layoutParams = params
    }
}
