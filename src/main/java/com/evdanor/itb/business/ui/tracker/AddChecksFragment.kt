/*
 * Loads, shows and edits one day's ratings for fruits, dairy, lean protein, oil, whole grain and
 * multivitamins. The date and source come from the arguments, and a page-view event is logged. The
 * fragment then registers its result observer before calling loadChecks. Each SUCCESS result
 * replaces checks with viewModel.selectedChecks, sets the six rating bars and relabels the date
 * from the view model's own date. Picking another date reloads through loadChecks. Rating changes
 * are written into checks, and the save button calls saveChecks with no arguments.
 */
package com.evdanor.itb.business.ui.tracker

import android.os.Bundle
import android.view.View
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentAddChecksBinding
import com.evdanor.itb.business.viewmodel.ChecksViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.Checks
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import androidx.core.os.bundleOf
import com.evdanor.itb.widget.DateOptionLayout
import com.evdanor.itb.widget.ExpandableLayout
import com.evdanor.itb.widget.RatingBar
import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics2.AnalyticsTracker2

/**
 * The fragment is the single listener for all six rating bars, and onRatingChange tells them apart
 * by view identity.
 */
class AddChecksFragment : CoreFragment(R.layout.fragment_add_checks), RatingBar.OnRatingChangeListener {
    val viewModel by viewModel<ChecksViewModel>()
    internal val binding by viewBinding(FragmentAddChecksBinding::bind)

    internal var source: String? = null
    internal var selectedDate: DateTime? = null
    /**
     * Stays null until a successful load returns a Checks object; while it is null, rating changes
     * are dropped and save does nothing.
     */
    internal var checks: Checks? = null
    internal var ratings: IntArray? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // A missing key leaves the date null, so loadChecks(null) runs and the label stays
            // empty; getString with a default turns a missing or null source into "".
            selectedDate = it.getSerializable("selected_date") as DateTime?
            source = it.getString("source", "")
        }

        // The JSONException is swallowed so that a failed put still logs the event, just without
        // the Source property.
        val property = JSONObject().apply {
            try {
                put("Source", source ?: "")
            } catch (_: JSONException) {
            }
        }
        AnalyticsTracker2.trackEventWithProps("Page View: Checks", property)

        val user = viewModel.userRepository.user
        binding.toolbar.setNavigationOnClickListener {
            safeNavigation(R.id.action_addChecksFragment_to_trackerHomeFragment)
        }
        binding.save.setOnClickListener {
            checks?.let {
                viewModel.saveChecks()
            }
        }
        binding.elChecksDate.let {
            it.setOnExpandClickListener(object : ExpandableLayout.OnExpandClickListener {
                override fun onExpandClick(expandView: ExpandableLayout) {}
                override fun onOpenAnimEnd(expandView: ExpandableLayout) {}
            })
            it.findViewById<DateOptionLayout>(R.id.dol_content_date)!!.apply {
                // The option layout is given the date as "yyyy-MM-dd" text, or null when there is
                // no date.
                setDefaultSelected(selectedDate?.toString("yyyy-MM-dd"))
            }
            // Today shows "Today", any other date uses the "MMM dd, yyyy" pattern, and a null date
            // clears the text.
            it.findViewById<TextView>(R.id.tv_checks_date)!!.text =
                when {
                    DateUtils.isToday(selectedDate) -> "Today"
                    selectedDate != null -> selectedDate?.toString("MMM dd, yyyy")
                    else -> null
                }
            it.findViewById<DateOptionLayout>(R.id.dol_content_date)!!.setOnDateSelectedListener { date, _, _, _ ->
                selectedDate = date
                viewModel.loadChecks(date)
            }
        }
        binding.rbChecksFruits.setOnRatingChangeListener(this)
        binding.rbChecksDairy.setOnRatingChangeListener(this)
        binding.rbChecksProtein.setOnRatingChangeListener(this)
        binding.rbChecksOil.setOnRatingChangeListener(this)
        binding.rbChecksGrain.setOnRatingChangeListener(this)
        binding.rbChecksPill.setOnRatingChangeListener(this)

        // Only SUCCESS updates the screen; any other status leaves the stars and label as they
        // were.
        viewModel.result.observe(viewLifecycleOwner, {
            if ((it as Resource<*>?)?.status == Status.SUCCESS) {
                checks = viewModel.selectedChecks
                // If the view model has no Checks, the bars keep their previous stars, but checks
                // is now null, so edits and save stop working.
                if (checks != null) {
                    binding.rbChecksFruits.setStar(checks!!.fruits)
                    binding.rbChecksDairy.setStar(checks!!.dairy)
                    binding.rbChecksProtein.setStar(checks!!.leanProtein)
                    binding.rbChecksOil.setStar(checks!!.oil)
                    binding.rbChecksGrain.setStar(checks!!.wholeGrain)
                    binding.rbChecksPill.setStar(checks!!.multivitamins)
                }
                val date = viewModel.selectedDate
                // The label follows the view model's date rather than this fragment's selectedDate
                // field.
                binding.elChecksDate.findViewById<TextView>(R.id.tv_checks_date)!!.text = when {
                    DateUtils.isToday(date) -> "Today"
                    date != null -> date.toString("MMM dd, yyyy")
                    else -> null
                }
            }
        })
        // Runs after the observer is attached, so the first result reaches the screen.
        viewModel.loadChecks(selectedDate)
    }

    // Implements the OnRatingChangeListener method
    override fun onRatingChange(view: RatingBar, rating: Int) {
        // Ratings made before any Checks has loaded are not stored anywhere.
        if (checks == null) {
            return
        }
        val binding = binding
        // A bar that matches none of the six branches changes nothing.
        when (view) {
            binding.rbChecksFruits -> {
                checks!!.fruits = rating
            }

            binding.rbChecksDairy -> {
                checks!!.dairy = rating
            }

            binding.rbChecksProtein -> {
                checks!!.leanProtein = rating
            }

            binding.rbChecksOil -> {
                checks!!.oil = rating
            }

            binding.rbChecksGrain -> {
                checks!!.wholeGrain = rating
            }

            binding.rbChecksPill -> {
                checks!!.multivitamins = rating
            }
        }
    }

    companion object {
        /** The check-in screen for the day (the factory its callers name). */
        @JvmStatic
        fun newInstance(selectedDate: DateTime?, source: String?) = AddChecksFragment().apply {
            // The DateTime is stored as a Serializable, which onViewCreated reads back with
            // getSerializable.
            arguments = bundleOf("selected_date" to selectedDate, "source" to source)
        }
    }
}
