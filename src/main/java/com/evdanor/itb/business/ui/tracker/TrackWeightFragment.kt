/*
 * Records a weight entry for a chosen date. The date and source come from the fragment arguments,
 * and two expandable pickers let the user set the date and the weight. Each date change reloads
 * the view model's tracker entry and weight figures. A picked weight goes to the view model
 * through trackProgressEntry. The view model's live data then closes the screen once the entry is
 * saved, opens the share screen for a milestone, or shows an error toast.
 */
package com.evdanor.itb.business.ui.tracker

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentTrackWeightBinding
import com.evdanor.itb.business.viewmodel.TrackWeightViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.ScoreFormulas
import com.evdanor.itb.widget.DateOptionLayout
import com.evdanor.itb.widget.ExpandableLayout
import com.evdanor.itb.widget.WeightOptionLayout
import navigation.navigateBack
import app.tracker.TrackWeightClickListener
import app.codeless.AppUtils.replaceFragment
import com.evdanor.itb.business.ui.community.ShareFragment
import com.evdanor.itb.common.eventbus.GlobalEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrackWeightFragment : CoreFragment(R.layout.fragment_track_weight), ExpandableLayout.OnExpandClickListener {

    private var source: String? = null

    val viewModel: TrackWeightViewModel by viewModel()

    private val binding: FragmentTrackWeightBinding by viewBinding(FragmentTrackWeightBinding::bind)

    private val weightDateLayout get() = binding.elWeightDate
    private val weightWeightLayout get() = binding.elWeightWeight

    override fun onOpenAnimEnd(layout: ExpandableLayout) {
    }

    /**
     * Keeps at most one picker open: any picker other than the tapped one is hidden, then the
     * tapped one toggles, so tapping an already open picker leaves both closed.
     */
    override fun onExpandClick(layout: ExpandableLayout) {
        if (layout != weightDateLayout) {
            weightDateLayout.hide()
        }

        if (layout != weightWeightLayout) {
            weightWeightLayout.hide()
        }

        if (layout.isOpened) {
            layout.hide()
        } else {
            layout.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "source" key or a stored null both become an empty string, because getString
        // with a default returns the default in either case.
        arguments?.let { args ->
            viewModel.selectedDate = args.getSerializable("selected_date") as DateTime?
            source = args.getString("source", "")
        }

        with(binding.includedBottom) {
            actionButton.isEnabled = true
            actionButton.setText(R.string.action_track)
            // The Track button passes no weight, unlike the weight picker; a future day asks first.
            actionButton.setOnClickListener(TrackWeightClickListener(this@TrackWeightFragment, 0))
        }

        binding.toolbar.setNavigationOnClickListener(TrackWeightClickListener(this, 1))
        weightDateLayout.setOnExpandClickListener(this)
        weightWeightLayout.setOnExpandClickListener(this)

        // Throws IllegalStateException when neither the arguments nor earlier state supplied a
        // date, so the fragment must be created with a date, as getInstance does.
        val date = viewModel.selectedDate
            ?: error("Required value was null.")

        // Shows the word "Today" for the current day, otherwise an abbreviated month, a two-digit
        // day and a four-digit year.
        weightDateLayout.findViewById<TextView>(R.id.tv_weight_date)!!.text = if (DateUtils.isToday(date)) {
            "Today"
        } else {
            date.toString("MMM dd, yyyy")
        }

        // The date picker is preselected with the same date written as a yyyy-MM-dd key.
        weightDateLayout.findViewById<DateOptionLayout>(R.id.dol_content_date)!!
            .setDefaultSelected(date.toString("yyyy-MM-dd"))
        // This lambda's date parameter shadows the outer date; it updates the view model and
        // reloads the data for the new day.
        weightDateLayout.findViewById<DateOptionLayout>(R.id.dol_content_date)!!
            .setOnDateSelectedListener { date, _, _, _ ->
                viewModel.selectedDate = date
                refreshData()
            }

        // Only the pounds value is used, converted to Float; the other callback values are
        // ignored.
        weightWeightLayout.findViewById<WeightOptionLayout>(R.id.dol_content_weight)!!
            .setOnWeightSelectedListener { _, weightLbs, _ -> trackProgressEntry(weightLbs.toFloat()) }

        // Only a true value closes the screen; false keeps it open.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { saved ->
            if (saved) {
                closeTrackScreen()
            }
        }

        // WEIGHT_NONE means no milestone was reached, so no share screen opens.
        viewModel.milestoneLiveData.observe(viewLifecycleOwner) { milestoneType ->
            if (milestoneType != MilestoneType.WEIGHT_NONE) {
                replaceFragment(ShareFragment.getInstance(milestoneType))
            }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) { msg ->
            showToast(msg)
        }

        refreshData()
    }

    // Loads the tracked entry for the selected date and the user's weight figures
    private fun refreshData() {
        // With no current user, nothing is loaded and the view model's figures keep their previous
        // values.
        viewModel.getCurrentUser()?.let {
            viewModel.getTracker(it)
            viewModel.startWeight = ScoreFormulas.getTrackerStartWeight(it)
            viewModel.currentWeight = ScoreFormulas.getCurrentWeight(it)
            viewModel.goalWeight = ScoreFormulas.getGoalWeight(it)
            viewModel.weightChange = ScoreFormulas.getWeightChange(it)
        }
    }

    /** Back to the screen that opened this one (the screens stand in the activity's back stack). */
    private fun closeTrackScreen() {
        navigateBack()
    }


    /**
     * With no current user the call does nothing; a null weight is passed through to the view
     * model unchanged.
     */
    fun trackProgressEntry(weight: Float? = null) {
        viewModel.getCurrentUser()?.let {
            viewModel.addOrUpdateProgress(it, weight)
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGlobalEvent(event: GlobalEvent.ShareOnCommunityEvent) {
        // Uses the same filter as the milestone observer, so a WEIGHT_NONE event opens nothing.
        event.milestoneType.takeIf { it != MilestoneType.WEIGHT_NONE }?.let {
            replaceFragment(ShareFragment.getInstance(it))
        }
    }

    companion object {
        fun getInstance(
            selectedDate: DateTime, source: String? = null
        ) = TrackWeightFragment().also {
            // A null source is stored as null in the bundle and read back as an empty string in
            // onViewCreated.
            it.arguments = bundleOf("selected_date" to selectedDate, "source" to source)
        }
    }
}
