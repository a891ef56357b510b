/*
 * Binds voice tracking results, each a food or a recipe plus its tracker item, into list rows and
 * wires each row's controls to VoiceTrackingConsumer. selectedPosition drives a selection mode: at
 * -1 rows act normally, otherwise every row shows a check mark, with only the selected row
 * checked, and its favorite, replace and remove controls are disabled. Click handlers are attached
 * only once fragment has been assigned, because the consumers dereference it.
 */
package app.tracker.callbacks

import android.content.Context
import android.view.View
import coil.load
import coil.size.Scale
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.VoiceTrackingFoodItemBinding
import com.evdanor.itb.business.ui.voice.VoiceTrackingFragment
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.VoiceTrackingItem
import com.evdanor.itb.common.utils.throttleClicks
import com.evdanor.itb.common.utils.NutritionHelper
import com.google.common.base.Strings
import com.evdanor.itb.common.utils.DisplayUtils

class VoiceTrackingFoodAdapter(
    val context: Context,
    val user: User,
) : BaseVLayoutAdapter<VoiceTrackingFoodItemBinding, VoiceTrackingItem>() {

    /**
     * Rows bound while this is null get no click handlers.
     */
    var fragment: VoiceTrackingFragment? = null

    // Default to no item checked
    var selectedPosition = -1

    override fun getLayoutId(): Int {
        return R.layout.item_voice_tracking_food
    }

    override fun bindItem(holder: BaseBindingViewHolder<VoiceTrackingFoodItemBinding>, position: Int) {
        val binding = holder.binding as VoiceTrackingFoodItemBinding
        // Check marks are shown only while an item is selected
        binding.ivChecked.visibility = if (selectedPosition == -1) View.GONE else View.VISIBLE
        // With three rows and selectedPosition 1, row 1 shows the checked icon and rows 0 and 2
        // the unchecked one.
        binding.ivChecked.setImageResource(
            if (position == selectedPosition) R.drawable.vec_item_checked
            else R.drawable.vec_item_unchecked
        )

        val item = items[position]
        val food = item.food
        val recipe = item.recipe
        val trackerItem = item.trackerItem

        binding.ivFavorite.visibility = View.GONE

        // Each item must hold a food or a recipe; with neither, binding throws.
        val favorite = food?.isFavorite ?: recipe!!.isFavorite
        binding.ivFavorite.setImageResource(
            if (favorite) R.drawable.vec_food_favorite_fill_blue
            else R.drawable.vec_food_favorite_empty
        )

        binding.tvName.setQQFaceSizeAddon(-DisplayUtils.dpToPx(5, context))

        if (food != null) {
            // Verified foods get a " [ver]" suffix, and a null name becomes an empty string.
            val verifiedStr = if (food.isVerified) " [ver]" else ""
            binding.tvName.text = "${Strings.nullToEmpty(food.name)}$verifiedStr"
        } else {
            binding.tvName.text = Strings.nullToEmpty(recipe!!.name)
        }

        // Every row needs a tracker item; its points are formatted with or without decimals
        // according to the user's setting.
        binding.tvDesc.text = Strings.nullToEmpty(trackerItem!!.description)
        binding.tvPoints.text = NutritionHelper.formatQuantity(trackerItem.points, user.isUseDecimals)
        // The logo comes from whichever of food or recipe is set, with the same thumbnail used
        // while loading and on failure.
        binding.ivFoodThumbnail.load(if (food != null) food.logo else recipe!!.logo) {
            scale(Scale.FIT)

            placeholder(com.evdanor.itb.common.R.drawable.vec_food_thumbnail)

            error(com.evdanor.itb.common.R.drawable.vec_food_thumbnail)
        }

        fragment?.let {

            // In selection mode these controls are disabled, leaving only the row body to react to
            // taps.
            binding.ivFavorite.isEnabled = selectedPosition == -1
            binding.btnReplaceItem.isEnabled = selectedPosition == -1
            binding.btnRemoveItem.isEnabled = selectedPosition == -1

            // Favorite clicked
            throttleClicks(binding.ivFavorite, VoiceTrackingConsumer(this@VoiceTrackingFoodAdapter, item, position, 0))

            // Replace clicked
            throttleClicks(binding.btnReplaceItem, VoiceTrackingConsumer(this@VoiceTrackingFoodAdapter, item, position, 1))

            // Remove clicked
            throttleClicks(binding.btnRemoveItem, VoiceTrackingConsumer(this@VoiceTrackingFoodAdapter, item, position, 2))

            // Food content clicked
            throttleClicks(binding.layout, VoiceTrackingConsumer(this@VoiceTrackingFoodAdapter, item, position, 3))
        }
    }
}
