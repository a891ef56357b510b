package com.evdanor.itb.business.ui.tracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.codeless.AppUtils.startFragment
import com.evdanor.itb.business.viewmodel.TrackActivityViewModel
import com.evdanor.itb.common.db.entities.Activity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The activities to pick from; a tap opens the picked activity for tracking on [selectedDate]. */
class ActivityListFragment : Fragment() {
    private val viewModel by viewModel<TrackActivityViewModel>()
    private var loading: Disposable? = null

    val selectedDate: DateTime get() = requireArguments().getSerializable("date") as DateTime
    val source: String? get() = requireArguments().getString("source")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(requireContext()).apply { setBackgroundColor(0xFFFFFFFF.toInt()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshActivities()
    }

    /** Loads the activities into the list again; a tapped one opens its tracking screen. */
    fun refreshActivities() {
        val list = requireView() as ListView
        loading?.dispose()
        loading = viewModel.loadActivities().observeOn(AndroidSchedulers.mainThread()).subscribe({ loaded ->
            @Suppress("UNCHECKED_CAST") val activities = loaded as List<Activity>
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, activities.map { it.name })
            list.setOnItemClickListener { _, _, position, _ ->
                startFragment(TrackActivityFragment.newInstance(selectedDate, activities[position], source))
            }
        }, { it.printStackTrace() })
    }

    override fun onDestroyView() {
        loading?.dispose()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(date: DateTime, source: String?): ActivityListFragment =
            ActivityListFragment().apply { arguments = bundleOf("date" to date, "source" to source) }
    }
}
