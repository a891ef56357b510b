/*
 * Shows the pro feature list in a RecyclerView built from a VirtualLayoutManager and a
 * DelegateAdapter. The adapter holds a title adapter followed by an item adapter fed every
 * ProFeature value. Both adapters take the two-column flag read from the "extra-mode" argument.
 * When an "extra-feature" argument resolves to a Feature, a button is shown, labelled with that
 * feature's name, and navigates up when clicked. The view binding is bound through requireView, so
 * it is read only once the view exists, as in onViewCreated.
 */
package com.evdanor.itb.business.ui.upgradepro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.upgradepro.BecomeProItemAdapter
import com.evdanor.itb.business.adapter.upgradepro.BecomeProTitleAdapter
import com.evdanor.itb.business.databinding.FragmentFeatureListBinding
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment.FeatureDisplayMode
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.common.utils.NamedArgumentDelegate
import features.ProFeature
import views.show

class FeatureListFragment : CoreFragment(R.layout.fragment_feature_list) {

    /**
     * Read from "extra-mode", the only argument newInstance puts.
     */
    private val isTwoColumns by FragmentArgumentDelegate<Boolean>("extra-mode")
    /**
     * Read from "extra-feature", which newInstance never puts.
     */
    private val feature by NamedArgumentDelegate<FeatureDisplayMode.Feature>("extra-feature", 0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = VirtualLayoutManager(requireContext(), 1)
        val delegateAdapter = DelegateAdapter(layoutManager, false)

        val itemAdapter = BecomeProItemAdapter(isTwoColumns)
        itemAdapter.setData(ProFeature.values().toList())

        // DelegateAdapter lays its adapters out in list order, so the title comes before the
        // feature items.
        delegateAdapter.setAdapters(listOf(
            BecomeProTitleAdapter(isTwoColumns),
            itemAdapter
        ))

        binding.recyclerView.adapter = delegateAdapter
        binding.recyclerView.layoutManager = layoutManager

        // The button is shown only when a feature was passed; otherwise it keeps the layout's own
        // visibility.
        if (feature != null) {
            binding.btGoBackToFeature.show()
        }

        // The click listener is set either way; navigateUp moves up one step in the navigation
        // back stack.
        binding.btGoBackToFeature.setOnClickListener {
            findNavController().navigateUp()
        }

        if (feature != null) {
            // The when has no else, so as an expression it must cover every Feature value; adding
            // a value needs a branch here. Its result fills the go_back_feature format string.
            binding.btGoBackToFeature.text =
                getString(
                    R.string.go_back_feature,
                    when (feature!!) {
                        FeatureDisplayMode.Feature.MACROS_CALORIES ->
                            getString(R.string.feat_macros_calories)
                        FeatureDisplayMode.Feature.MEAL_PLANS ->
                            getString(R.string.feat_meal_plans)
                        FeatureDisplayMode.Feature.VOICE_TRACKING ->
                            getString(R.string.feat_voice_tracking)
                        FeatureDisplayMode.Feature.BETTER_BALANCE ->
                            getString(R.string.feat_plan_better_balance)
                        FeatureDisplayMode.Feature.KETO ->
                            getString(R.string.feat_plan_keto)
                        FeatureDisplayMode.Feature.FITBIT ->
                            getString(R.string.feat_fitbit)
                        FeatureDisplayMode.Feature.EXPORT_LOGS ->
                            getString(R.string.feat_export_logs)
                        FeatureDisplayMode.Feature.COMMUNITY ->
                            getString(R.string.feat_community)
                        FeatureDisplayMode.Feature.RECIPE_BUILDER ->
                            getString(R.string.feat_recipe_builder)
                        FeatureDisplayMode.Feature.RECIPE_DATABASE ->
                            getString(R.string.feat_recipe_database)
                        FeatureDisplayMode.Feature.RESTAURANT_GUIDE ->
                            getString(R.string.feat_restaurant_guide)
                        FeatureDisplayMode.Feature.SNACK_BEER_GUIDE ->
                            getString(R.string.feat_snack_beer_guide)
                        FeatureDisplayMode.Feature.CUSTOMIZE_SHORTCUTS ->
                            getString(R.string.feat_customized_shortcuts)
                        FeatureDisplayMode.Feature.AI -> getString(R.string.feat_ai)
                    }
                )
        }
    }

    /**
     * The factory binds to requireView, so accessing binding before the view is created throws.
     */
    private val binding: FragmentFeatureListBinding by viewBinding(
        { fragment: Fragment -> FragmentFeatureListBinding.bind(fragment.requireView()) },
        {}
    )

    companion object {
        // Only the two-column flag is set here.
        fun newInstance(isTwoColumns: Boolean) = FeatureListFragment().apply {
            arguments = Bundle().apply { putBoolean("extra-mode", isTwoColumns) }
        }
    }
}
