/*
 * Shows a list of strings in a bottom sheet that cannot be hidden, and reports which row was
 * tapped. newInstance puts the strings in the arguments, initView reads them back and builds the
 * adapter, and a tap passes the row index to onClick, then dismisses the sheet.
 */
package com.evdanor.itb.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.base.CoreBottomDialogSheetFragment
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.widget.R
import com.evdanor.itb.widget.databinding.DialogSimpleItemsBottomSheetBinding
import com.evdanor.itb.widget.databinding.ItemSimpleTextBinding

class SimpleItemsBottomSheetDialog : CoreBottomDialogSheetFragment<DialogSimpleItemsBottomSheetBinding>(R.layout.dialog_simple_items_bottom_sheet) {
    /**
     * Read from the arguments bundle under ARG_ITEMS, so the dialog must be built through
     * newInstance for this to hold a value.
     */
    private val items by FragmentArgumentDelegate<Array<String>>(ARG_ITEMS)
    /**
     * Unlike items, this is not stored in the arguments bundle. If it is null, a tap only
     * dismisses the sheet.
     */
    var onClick : ((Int) -> Unit)? = null

    companion object {
        const val TAG = "SimpleItemsBottomSheetDialog"
        private const val ARG_ITEMS = "argItems"

        fun newInstance(vararg items : String) = SimpleItemsBottomSheetDialog().apply {
            arguments = Bundle().apply {
                putStringArray(ARG_ITEMS, items)
            }
        }
    }

    override fun bindView(view: View) = DialogSimpleItemsBottomSheetBinding.bind(view)

    override fun isHideable() = false
    override fun roundedBg() = false
    override fun initView() {
        binding.rv.adapter = SimpleItemsAdapter(items.toList()) {
            onClick?.invoke(it)
            // Runs after the callback on every tap, whether or not onClick is set.
            dismiss()
        }
    }

    override fun initClick() {
    }

    inner class SimpleItemsAdapter(items : List<String>, private val onClick : (Int) -> (Unit)) : ViewBindingAdapter<ItemSimpleTextBinding, String>() {
        init {
            setData(items)
        }

        override fun onBind(binding: ItemSimpleTextBinding, item: String, position: Int) {
            binding.tvText.text = item
            binding.tvText.setOnClickListener {
                // Sends the position given to onBind, so with items ["A", "B"], tapping "B" sends
                // 1.
                onClick.invoke(position)
            }
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ) = ItemSimpleTextBinding.inflate(inflater, parent, false)
    }
}
