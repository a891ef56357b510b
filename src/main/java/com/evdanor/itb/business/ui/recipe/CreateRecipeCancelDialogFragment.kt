/*
 * A title-less dialog on a transparent background with a cancel icon, a save button and a leave
 * button. newInstance stores the save and leave actions in public fields. onCreateView adjusts the
 * dialog window, and onViewCreated binds the three views through BindingFactory and gives each its
 * own click listener.
 */
package com.evdanor.itb.business.ui.recipe

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentCreateRecipeCancelDialogBinding
import com.evdanor.itb.business.ui.search.FragmentTask
import com.google.android.material.button.MaterialButton
import com.quabetro.search.createrecipe.CreateRecipeClickAction
import app.recipe.ui.CreateRecipeCancelClickListener

class CreateRecipeCancelDialogFragment :
    DialogFragment(R.layout.fragment_create_recipe_cancel_dialog) {

    /**
     * Holds the leave action given to newInstance.
     */
    var searchViewModel: FragmentTask? = null

    /**
     * Holds the save action given to newInstance.
     */
    var viewModel: CreateRecipeClickAction? = null

    /**
     * Built lazily by BindingFactory from the root view, so it is usable only from onViewCreated
     * on.
     */
    private val binding: FragmentCreateRecipeCancelDialogBinding by viewBinding(
        BindingFactory()
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // These window changes happen before the dialog's content is attached; requestFeature
        // throws if called after content has been added.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // remove title for dialog
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three views share one listener class, and the index 0, 1 or 2 tells each instance
        // which view it serves.
        binding.ivCancel.setOnClickListener(CreateRecipeCancelClickListener(this, 0))
        binding.mbSave.setOnClickListener(CreateRecipeCancelClickListener(this, 1))
        binding.mbLeave.setOnClickListener(CreateRecipeCancelClickListener(this, 2))
    }

    companion object {
        /** The dialog whose save button runs [onSave] and whose leave button runs [onLeave]. */
        @JvmStatic
        fun newInstance(onSave: CreateRecipeClickAction, onLeave: FragmentTask) =
            CreateRecipeCancelDialogFragment().apply {
                viewModel = onSave
                searchViewModel = onLeave
            }
    }

    // binds the dialog's views from the fragment's root view
    class BindingFactory : (Fragment) -> FragmentCreateRecipeCancelDialogBinding {
        /**
         * The views are checked in order: cancel, leave, save. id is updated before each lookup so
         * a failure reports the first missing view. The root must be a LinearLayout or the cast
         * throws ClassCastException.
         */
        override fun invoke(fragment: Fragment): FragmentCreateRecipeCancelDialogBinding {
            val view = fragment.requireView()
            var id = R.id.iv_cancel
            val ivCancel = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivCancel != null) {
                id = R.id.mb_leave
                val mbLeave = ViewBindings.findChildViewById<MaterialButton>(view, id)
                if (mbLeave != null) {
                    id = R.id.mb_save
                    val mbSave = ViewBindings.findChildViewById<MaterialButton>(view, id)
                    if (mbSave != null) {
                        return FragmentCreateRecipeCancelDialogBinding(
                            ivCancel,
                            view as LinearLayout,
                            mbLeave,
                            mbSave
                        )
                    }
                }
            }
            // Reached only when a lookup returned null; id still names the view that was not
            // found.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
