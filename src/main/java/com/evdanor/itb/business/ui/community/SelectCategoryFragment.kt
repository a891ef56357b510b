/*
 * Shows the community categories as a single-choice list and stores the chosen one on the view
 * model's share bean. The post button's label depends on whether the bean already has an id. A
 * category already on the bean is preselected and enables the button. Each tap updates the bean
 * first, then the adapter's selection, then redraws the row that was selected before.
 */
package com.evdanor.itb.business.ui.community

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.CategoriesAdapter
import com.evdanor.itb.business.databinding.FragmentSelectCategoryBinding
import com.evdanor.itb.business.viewmodel.SelectCategoryViewModel
import com.evdanor.itb.common.base.CoreFragment
import keyboard.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectCategoryFragment : CoreFragment(R.layout.fragment_select_category) {

    internal val viewModel: SelectCategoryViewModel by viewModel()

    private val binding by viewBinding(FragmentSelectCategoryBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard(view)
        binding.included.toolbar.setTitle(R.string.community_select_category)
        binding.included.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        val resourceId = viewModel.getShareBean().id
        // A null or empty id gives the post label; any other id gives the update label.
        if (resourceId.isNullOrEmpty()) {
            binding.included.btnPost.setText(R.string.community_post)
        } else {
            binding.included.btnPost.setText(R.string.community_update)
        }
        binding.included.btnPost.setOnClickListener(SelectCategoryClickListener(this, 1))

        val adapter =
            CategoriesAdapter().apply {
                items = resources.getStringArray(R.array.community_categories).toList()
                if (viewModel.getShareBean().category.isNotEmpty()) {
                    // indexOf returns -1 when the stored category is not one of the array's
                    // entries.
                    selectedPosition = items.indexOf(viewModel.getShareBean().category)
                    binding.included.btnPost.isEnabled = true
                }
            }
        adapter.setOnItemClickListener { position ->
            if (position >= 0) {
                // The old position is read before selectedPosition is overwritten, so that row can
                // be redrawn as unselected; -1 means nothing was selected yet and no old row needs
                // redrawing.
                val checkPosition = adapter.selectedPosition
                viewModel.getShareBean().category = adapter.items[position] as String
                adapter.selectedPosition = position
                if (checkPosition != -1) {
                    adapter.notifyItemChanged(checkPosition)
                }
                binding.included.btnPost.isEnabled = true
            }
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
    }

    companion object {

    }
}
