/*
 * Creates or edits a day's note item. The arguments supply the date, an optional existing
 * TrackerItem and the source. The action button starts enabled and labelled Add but has no click
 * listener yet. Only when userRepository.userSubject yields a user does the fragment create a
 * missing note item, prefill the editor from a non-empty description, switch to Save and Edit
 * labels, and attach the click listener. The text field asks for focus after a delay.
 */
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
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveDataReactiveStreams
import com.evdanor.itb.common.db.entities.User
import app.callbacks2.requestFocusDelayed
import app.extensions.filterThenMap
import app.tracker.AddNoteClickListener
import com.evdanor.itb.common.db.enums.DiaryEntryType
import io.reactivex.BackpressureStrategy

class AddNoteFragment : CoreFragment(R.layout.fragment_add_note) {
    val viewModel by viewModel<AddNoteViewModel>()
    val binding by viewBinding(FragmentAddNoteBinding::bind)
    var source: String? = null
    internal var selectedDate: DateTime? = null
    var trackItem: TrackerItem? = null
    /**
     * The getter reads the binding on every access, so it is only usable while the view exists.
     */
    internal val actionButton: MaterialButton
        get() = binding.includedBottom.actionButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        actionButton.isEnabled = true
        actionButton.setText(R.string.action_add)

        arguments?.let {
            selectedDate = it.getSerializable("selected_date") as DateTime?
            trackItem = it.getParcelable("trackItem")
            source = it.getString("source", "")
        }
        binding.toolbar.setNavigationOnClickListener {
            safeNavigation(R.id.action_addNoteFragment_to_trackerHomeFragment)
        }
        // The LATEST strategy keeps only the newest user if the observer falls behind, and the
        // LiveData ties the subscription to the view's lifecycle.
        LiveDataReactiveStreams.fromPublisher(viewModel.userRepository.userSubject
            .filterThenMap()
            .toFlowable(BackpressureStrategy.LATEST))
            .observe(viewLifecycleOwner) { user: User ->
                // A note item is created only when none was passed; an existing one is edited.
                if (trackItem == null) {
                    // The item is created only once; later user emissions reuse it because
                    // trackItem is no longer null.
                    trackItem = TrackerItem.createTrackerItemForNote(selectedDate, user, DiaryEntryType.NOTE)
                }
                val item = trackItem
                // An empty or null description leaves the Add labels in place.
                if (item != null && !item.description.isNullOrEmpty()) {
                    binding.edtNoteAdd.setText(item.description)
                    // Puts the cursor at the end of the text; a 12-character note gets the cursor
                    // at index 12.
                    binding.edtNoteAdd.setSelection(item.description?.length ?: 0)
                    actionButton.setText(R.string.action_save)
                    binding.toolbar.setTitle(R.string.title_edit_notes)
                }
                // Runs on every user emission, and each call replaces the previous listener.
                actionButton.setOnClickListener(AddNoteClickListener(this, 0))
            }
        binding.edtNoteAdd.requestFocusDelayed()
    }

    companion object {
        /** The note screen for the day; with an item, that note is edited. */
        @JvmStatic
        fun newInstance(selectedDate: DateTime?, trackItem: TrackerItem?, source: String?) = AddNoteFragment().apply {
            arguments = bundleOf("selected_date" to selectedDate, "trackItem" to trackItem, "source" to source)
        }
    }
}
