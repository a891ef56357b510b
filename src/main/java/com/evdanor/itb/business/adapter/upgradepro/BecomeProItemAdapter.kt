/*
 * Binds one row per ProFeature, imported as AlertMessage, into the upgrade comparison list. Each
 * row gets the title text with the feature icon drawn at the start, an optional free-tier icon and
 * an overlay that alternates by row.
 */
package com.evdanor.itb.business.adapter.upgradepro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemBecomeProFeatureBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import features.ProFeature as AlertMessage
import views.hide
import views.show

class BecomeProItemAdapter(
    val isPro: Boolean
) : ViewBindingAdapter<ItemBecomeProFeatureBinding, AlertMessage>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemBecomeProFeatureBinding {
        return ItemBecomeProFeatureBinding.inflate(inflater, parent, false)
    }

    override fun onBind(
        binding: ItemBecomeProFeatureBinding,
        item: AlertMessage,
        position: Int
    ) {
        binding.itemUpgradeFeatureTextIcon.text = item.title
        binding.itemUpgradeFeatureTextIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
        // With isPro, the free column shows the yes icon only at position 0 and the no icon on
        // every other row. Otherwise the column is hidden. The view must be an AppCompatImageView
        // for the cast.
        if (isPro) {
            binding.itemUpgradeFeatureFree.show()
            val icon =
                if (position == 0) R.drawable.vec_onboarding_pro_yes else R.drawable.vec_onboarding_pro_no
            (binding.itemUpgradeFeatureFree as AppCompatImageView).setImageResource(icon)
        } else {
            binding.itemUpgradeFeatureFree.hide()
        }
        // The overlay shows on even positions and hides on odd ones: position 3 gives 3 % 2 = 1,
        // so it is gone.
        binding.itemUpgradeOverlay.isGone = position % 2 != 0
    }
}
