package com.evdanor.itb.business.ui.tracker

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentAddNoteBinding
import com.evdanor.itb.business.viewmodel.AddNoteViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.TrackerItem
import com.google.android.material.button.MaterialButton
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import livedata.toLiveData
import reactive.BackpressureStrategy
import rx.asFlowable
import rx.filterThenMap
import views.requestFocusDelayed

class AddNoteFragment : CoreFragment(R.layout.fragment_add_note) {
    private val viewModel by viewModel<AddNoteViewModel>()
    private val binding by viewBinding(FragmentAddNoteBinding::bind)
    private var source: String? = null
    private var selectedDate: DateTime? = null
    private var trackItem: TrackerItem? = null
    private val actionButton: MaterialButton
        get() = binding.includedBottom.btnAction

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button is enabled without checking the note field's contents.
        actionButton.isEnabled = true
        actionButton.setText(R.string.action_add)

        arguments?.let {
            // This yields null when the key is absent. A value of another type throws
            // ClassCastException.
            selectedDate = it.getSerializable("selected_date") as DateTime?
            trackItem = it.getParcelable("trackItem")
            source = it.getString("source", "")
        }
        binding.toolbar.setNavigationOnClickListener {
            safeNavigation(R.id.action_addNoteFragment_to_trackerHomeFragment)
        }
        // The observer ignores each value. The subscription is tied to viewLifecycleOwner, and
        // LATEST keeps only the newest user when emissions outpace delivery.
        viewModel.userRepository.userObservable
            .filterThenMap()
            .asFlowable(BackpressureStrategy.LATEST)
            .toLiveData()
            .observe(viewLifecycleOwner) {
            }
        binding.edtNoteAdd.requestFocusDelayed()
    }
}
