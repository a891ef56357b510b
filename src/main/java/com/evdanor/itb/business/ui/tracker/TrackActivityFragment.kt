package com.evdanor.itb.business.ui.tracker

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import app.tracker.ActivityTrackHolder
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.home.HomeActionRunnable
import com.evdanor.itb.business.viewmodel.TrackActivityViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.Activity
import com.evdanor.itb.common.db.entities.TrackerItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Tracks one activity: its duration in minutes is entered and saved as a tracked activity, then the list closes too.
 * Opened with a tracked entry ("trackItem", the tracker's activity row), it edits that entry's duration.
 */
class TrackActivityFragment : CoreFragment(0) {
    private val viewModel by viewModel<TrackActivityViewModel>()
    private var saving: Disposable? = null
    lateinit var duration: EditText

    val activity: Activity get() = requireArguments().getParcelable("activity")!!
    val selectedActivity: Activity? get() = requireArguments().getParcelable("activity")
    val date: DateTime? get() = requireArguments().getSerializable("date") as DateTime?
    /** A new entry (picked from the list), not a tracked entry edited. */
    val added: Boolean get() = !requireArguments().containsKey("trackItem")

    /** The entry shown: the tracked entry the screen opened with, until one is set (app/tracker's TrackerItemCallback). */
    var trackerItem: TrackerItem? = null
        get() = field ?: requireArguments().getParcelable<TrackerItem>("trackItem").also { field = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(TextView(context).apply { text = trackerItem?.name ?: this@TrackActivityFragment.activity.name; textSize = 20f })
            duration = EditText(context).apply {
                hint = getString(R.string.duration_minutes)
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                trackerItem?.let { setText(it.duration.toString()) }
            }
            addView(duration)
            addView(Button(context).apply { id = R.id.bt_save; setText(R.string.save); setOnClickListener { saveActivity() } })
        }

    fun saveActivity() {
        val minutes = duration.text.toString().toDoubleOrNull() ?: 0.0
        if (minutes <= 0.0) {
            showToastRes(R.string.duration_required, 1)
            return
        }
        val edited: TrackerItem? = requireArguments().getParcelable("trackItem")
        saving = (if (edited != null) viewModel.updateActivity(edited, minutes)
            else viewModel.saveActivity(requireArguments().getSerializable("date") as DateTime, activity.apply { this.duration = minutes }))
            .observeOn(AndroidSchedulers.mainThread())
            // HomeActionRunnable 13 reports the entry and closes the screen; a new entry closes the list it was picked from too.
            .subscribe({ HomeActionRunnable(ActivityTrackHolder(this), 13).run(); if (edited == null) parentFragmentManager.popBackStack() }, { showError(it.message) })
    }

    /** Shows the entry's duration again. */
    fun refreshView() {
        trackerItem?.let { if (::duration.isInitialized) duration.setText(it.duration.toString()) }
    }

    override fun onDestroyView() {
        saving?.dispose()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(date: DateTime, activity: Activity, source: String?): TrackActivityFragment =
            TrackActivityFragment().apply { arguments = bundleOf("date" to date, "activity" to activity, "source" to source) }
    }
}
