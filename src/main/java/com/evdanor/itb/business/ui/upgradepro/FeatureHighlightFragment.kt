/*
 * Shows one Pro feature as a highlight page with an illustration or animation, a title, a
 * description and an upgrade prompt. The feature arrives as a parcelable argument written by
 * newInstance and read through the feature delegate. onViewCreated maps it, one branch per
 * Feature, to resource ids, and showFeature puts them on the view, keeping only one of the two
 * image views visible. The see-all button passes a back press to the activity's dispatcher rather
 * than opening another screen.
 */
package com.evdanor.itb.business.ui.upgradepro

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentFeatureHighlightBinding
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment.FeatureDisplayMode.Feature
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import featureicon.AnimationIcon
import featureicon.ImageIcon
import icon.FeatureIcon
import com.evdanor.itb.common.ext.setVisible

class FeatureHighlightFragment : CoreFragment(R.layout.fragment_feature_highlight) {
    private val binding by viewBinding(FragmentFeatureHighlightBinding::bind)

    /**
     * Reads the "extra-mode" key that newInstance writes, so the two keys must stay equal.
     */
    private val feature by FragmentArgumentDelegate<Feature>("extra-mode")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The branches differ only in their four resources: an image or animation, then string ids
        // for title, description and the upgrade prompt.
        when (feature) {
            // AI is the only feature given an AnimationIcon, so it is the only case that plays an
            // animation instead of showing a still image.
            Feature.AI -> showFeature(
                image = AnimationIcon(R.raw.ai_paywall),
                title = R.string.quabetro_ai_title,
                description = R.string.feat_desc_ai,
                upgradeTo = R.string.upgrade_to_use,
            )
            Feature.MACROS_CALORIES -> showFeature(
                image = ImageIcon(R.drawable.ic_macros_and_calories),
                title = R.string.feat_macros_calories,
                description = R.string.feat_desc_macros_calories,
                upgradeTo = R.string.upgrade_to_track,
            )
            Feature.MEAL_PLANS -> showFeature(
                image = ImageIcon(R.drawable.ic_meal_plans),
                title = R.string.feat_meal_plans,
                description = R.string.feat_desc_meal_plans,
                upgradeTo = R.string.upgrade_to_use,
            )
            Feature.VOICE_TRACKING -> showFeature(
                image = ImageIcon(R.drawable.ic_voice_tracking),
                title = R.string.feat_voice_tracking,
                description = R.string.feat_desc_voice_tracking,
                upgradeTo = R.string.upgrade_to_use,
            )
            // Better balance and keto, the two plan features, share the upgrade_to_join prompt.
            Feature.BETTER_BALANCE -> showFeature(
                image = ImageIcon(R.drawable.ic_balance_plan),
                title = R.string.feat_plan_better_balance,
                description = R.string.feat_desc_plan_better_balance,
                upgradeTo = R.string.upgrade_to_join,
            )
            Feature.KETO -> showFeature(
                image = ImageIcon(R.drawable.ic_keeping_keto),
                title = R.string.feat_plan_keto,
                description = R.string.feat_desc_plan_keto,
                upgradeTo = R.string.upgrade_to_join,
            )
            // Fitbit gets the sync-specific prompt, unlike the use prompt most features share.
            Feature.FITBIT -> showFeature(
                image = ImageIcon(R.drawable.ic_fitbit),
                title = R.string.feat_fitbit,
                description = R.string.feat_desc_fitbit,
                upgradeTo = R.string.upgrade_to_sync,
            )
            // Export logs uses the plain upgrade_to prompt instead of a verb-specific one.
            Feature.EXPORT_LOGS -> showFeature(
                image = ImageIcon(R.drawable.ic_export_logs),
                title = R.string.feat_export_logs,
                description = R.string.feat_desc_export_logs,
                upgradeTo = R.string.upgrade_to,
            )
            // Community gets its own post_in prompt.
            Feature.COMMUNITY -> showFeature(
                image = ImageIcon(R.drawable.ic_community),
                title = R.string.feat_community,
                description = R.string.feat_desc_community,
                upgradeTo = R.string.upgrade_to_post_in,
            )
            Feature.RECIPE_BUILDER -> showFeature(
                image = ImageIcon(R.drawable.ic_recipe_builder),
                title = R.string.feat_recipe_builder,
                description = R.string.feat_desc_recipe_builder,
                upgradeTo = R.string.upgrade_to_use,
            )
            Feature.RECIPE_DATABASE -> showFeature(
                image = ImageIcon(R.drawable.ic_recipe_database),
                title = R.string.feat_recipe_database,
                description = R.string.feat_desc_recipe_database,
                upgradeTo = R.string.upgrade_to_use,
            )
            Feature.RESTAURANT_GUIDE -> showFeature(
                image = ImageIcon(R.drawable.ic_restaurant),
                title = R.string.feat_restaurant_guide,
                description = R.string.feat_desc_restaurant_guide,
                upgradeTo = R.string.upgrade_to_use,
            )
            Feature.SNACK_BEER_GUIDE -> showFeature(
                image = ImageIcon(R.drawable.ic_snack_and_beer),
                title = R.string.feat_snack_beer_guide,
                description = R.string.feat_desc_snack_beer_guide,
                upgradeTo = R.string.upgrade_to_use,
            )
            Feature.CUSTOMIZE_SHORTCUTS -> showFeature(
                image = ImageIcon(R.drawable.ic_customized_shortcuts),
                title = R.string.feat_customized_shortcuts,
                description = R.string.feat_desc_customized_shortcuts,
                upgradeTo = R.string.upgrade_to_use,
            )
        }

        binding.btSeeAllFeatures.setOnClickListener {
            // The press goes to the activity's back dispatcher, so registered callbacks get it
            // first and otherwise the default back action runs.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * title, description and upgradeTo are string resource ids handed to setText, and the image's
     * type alone decides which of the two image views is shown.
     */
    fun showFeature(image: FeatureIcon, title: Int, description: Int, upgradeTo: Int) {
        when (image) {
            is AnimationIcon -> {
                // The animation is loaded and started right away, and the static image is then
                // hidden so only one illustration shows.
                binding.contextualAnimation.setAnimation(image.resId)
                binding.contextualAnimation.playAnimation()
                binding.contextualAnimation.setVisible(true)
                binding.imgContextualIllustration.setVisible(false)
            }
            is ImageIcon -> {
                // On this path the animation view is only hidden; it was never given an animation
                // or started.
                binding.imgContextualIllustration.setImageResource(image.resId)
                binding.contextualAnimation.setVisible(false)
                binding.imgContextualIllustration.setVisible(true)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // The texts are set after the image branch, so they are filled only when the icon type is
        // one of the two handled.
        binding.tvProFeatureHighlight.setText(title)
        binding.tvProFeatureHighlightDescription.setText(description)
        binding.lblUpgradeToUse.setText(upgradeTo)
    }

    companion object {
        fun newInstance(feature: Feature) = FeatureHighlightFragment().apply {
            // Writes the feature under the key the feature delegate reads.
            arguments = android.os.Bundle().apply { putParcelable("extra-mode", feature) }
        }
    }
}
