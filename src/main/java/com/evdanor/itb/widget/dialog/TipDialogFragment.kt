/*
 * Shows a rounded dialog that cannot be cancelled and reports one of three states, loading,
 * success or error, with an optional line of text. newInstance stores the chosen Mode in the
 * arguments and the delegated mode property reads it back. Once the view exists, setupViews
 * switches on that Mode to show either the progress bar or an icon. Nothing here dismisses it, so
 * whoever shows it must also close it.
 */
package com.evdanor.itb.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.widget.R
import com.evdanor.itb.widget.databinding.FragmentTipDialogBinding
import fragmentargs.argument
import kotlinx.parcelize.Parcelize
import views.hide
import views.show

class TipDialogFragment : DialogFragment() {
    /**
     * Parcelable so a Mode can sit in the fragment arguments and survive recreation; content may
     * be null, which leaves the text view empty.
     */
    sealed class Mode : Parcelable {
        @Parcelize
        data class Loading(val content: String?) : Mode()
        @Parcelize
        data class Success(val content: String?) : Mode()
        @Parcelize
        data class Error(val content: String?) : Mode()
    }

    companion object {
        fun newInstance(mode: Mode): TipDialogFragment {
            val dialog = TipDialogFragment()
            // Stored under "mode", the same name as the delegated property that reads it back.
            dialog.arguments = bundleOf(
                "mode" to mode
            )
            return dialog
        }
    }

    /**
     * Binds the view returned by onCreateView, so it can only be read after that, as in
     * setupViews.
     */
    private val binding by viewBinding(FragmentTipDialogBinding::bind)
    private val mode: Mode by argument()

    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tip_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Back presses and outside touches will not close it, so the caller has to dismiss it.
        isCancelable = false

        // Copying the delegated property into a local lets each branch smart-cast to its subtype;
        // Loading shows only the spinner, while Success and Error hide it and show a check or a
        // close icon.
        when (val mode = mode) {
            is Mode.Loading -> {
                binding.dialogImage.hide()
                binding.progressBar.show()
                binding.textContent.text = mode.content
            }
            is Mode.Success -> {
                binding.dialogImage.show()
                binding.dialogImage.setImageResource(R.drawable.ic_check_circle_white)
                binding.progressBar.hide()
                binding.textContent.text = mode.content
            }
            is Mode.Error -> {
                binding.dialogImage.show()
                binding.dialogImage.setImageResource(R.drawable.vec_close_white)
                binding.progressBar.hide()
                binding.textContent.text = mode.content
            }
        }
    }
}
