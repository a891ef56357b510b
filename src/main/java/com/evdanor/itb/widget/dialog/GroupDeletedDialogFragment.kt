/*
 * Shows a non-cancelable-looking dialog built from the dialog_group_deleted layout under a
 * rounded-corner theme, and hands each of its two buttons a GroupDeletedClickListener that
 * receives this fragment plus a code, 0 for the close icon and 1 for the OK button.
 */
package com.evdanor.itb.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.widget.R
import com.evdanor.itb.widget.databinding.DialogGroupDeletedBinding

/**
 * 删除 group 提示
 */
class GroupDeletedDialogFragment : DialogFragment(R.layout.dialog_group_deleted) {

    companion object {
        val TAG: String = "GroupDeletedDialogFragment"
    }

    /**
     * The binding is bound to the fragment's view, so it can only be read from onViewCreated
     * onward, which is where setupViews runs.
     */
    private val binding by viewBinding(DialogGroupDeletedBinding::bind)

    override fun getTheme(): Int {
        return R.style.BigRoundedCornersDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.run {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // X
        binding.ivCancel.setOnClickListener(GroupDeletedClickListener(this, 0))
        // OK
        binding.okButton.setOnClickListener(GroupDeletedClickListener(this, 1))
    }
}
