/*
 * Shows a first-food onboarding screen: food tags loaded through the view model are laid out as
 * centered, wrapping chips, and tapping one opens the serving screen for that single food. The
 * skip link, the search link, the search button and the load-more button each log an analytics
 * event before navigating. The last three all hand the click to a TrackFirstFoodClickListener
 * built with argument 1.
 */
package com.evdanor.itb.business.ui.onboarding

import app.analytics2.AnalyticsTracker2
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.onboarding.TrackFirstFoodTagAdapter
import com.evdanor.itb.business.databinding.FragmentTrackFirstFoodBinding
import com.evdanor.itb.business.viewmodel.TrackFirstFoodViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.Food
import app.codeless.AppUtils.startFragment
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import onboarding.FoodTagListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrackFirstFoodFragment : CoreFragment(R.layout.fragment_track_first_food) {

    private val viewModel: TrackFirstFoodViewModel by viewModel()

    val binding: FragmentTrackFirstFoodBinding by viewBinding(FragmentTrackFirstFoodBinding::bind)

    lateinit var tagAdapter: TrackFirstFoodTagAdapter

    var foods: List<Food>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSkip.setOnClickListener {
            AnalyticsTracker2.trackEvent("Tutorial: Skip")
            // Skipping goes straight to the milestone screen with selected_index set to 0.
            val bundle = Bundle().apply {
                putInt("selected_index", 0)
            }
            startFragment(TrackMilestoneFragment.newInstance().apply { arguments = bundle })
        }
        binding.tvSearch.setOnClickListener {
            AnalyticsTracker2.trackEvent("Tutorial: Search Food")
            TrackFirstFoodClickListener(this, 1).onClick(it)
        }
        binding.btnSearch.setOnClickListener {
            AnalyticsTracker2.trackEvent("Tutorial: Search Food")
            TrackFirstFoodClickListener(this, 1).onClick(it)
        }
        binding.btnLoadMore.setOnClickListener {
            AnalyticsTracker2.trackEvent("Tutorial: Track More")
            TrackFirstFoodClickListener(this, 1).onClick(it)
        }
        tagAdapter = TrackFirstFoodTagAdapter(requireContext())
        // Only the tapped food's id is passed, wrapped in a one-element array to match
        // newInstance's Array<String> parameter; the listener's second argument is ignored.
        tagAdapter.listener = FoodTagListener { it, _ ->
            startFragment(TrackFirstFoodServingFragment.newInstance(arrayOf(it.id)))
        }
        // FlexboxLayoutManager wraps chips onto new lines, and CENTER justification centers each
        // line.
        val layoutManager = FlexboxLayoutManager(requireContext()).apply {
            justifyContent = JustifyContent.CENTER
        }
        binding.rvFoods.layoutManager = layoutManager
        binding.rvFoods.adapter = tagAdapter
        // The callback both stores the list and refreshes the adapter, so foods stays null until
        // the tags arrive.
        viewModel.getTagFoods {
            foods = it
            tagAdapter.updateDataList(it)
        }
    }

}
