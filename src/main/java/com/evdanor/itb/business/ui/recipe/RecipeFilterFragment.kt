/*
 * A screen for editing recipe filters. It copies the incoming selections from the KEY_FILTERS
 * argument into a local list, fetches the available options from RecipeViewModel, and shows them
 * in an expandable list whose adapter asks isSelected about each option. Child taps toggle values
 * in the local list, and reset empties every category. Apply returns the list through a fragment
 * result keyed HomeRecipeFragment.FILTERS_REQUEST_KEY and closes the screen.
 */
package com.evdanor.itb.business.ui.recipe

import adapter.OnChildItemClickListener
import adapter.RecipeFilterAdapter
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import callback.ResultCallback
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentRecipeFilterBinding
import com.evdanor.itb.business.ui.home.HomeRecipeFragment
import com.evdanor.itb.business.viewmodel.RecipeViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.RecipeFilter
import app.codeless.AppUtils.logOutFragment as closeFragment
import com.evdanor.itb.common.utils.throttleClicks as setClickAction
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecipeFilterFragment : CoreFragment(R.layout.fragment_recipe_filter), RecipeFilterSelection {
    private val viewModel: RecipeViewModel by viewModel()

    private val binding: FragmentRecipeFilterBinding by viewBinding(FragmentRecipeFilterBinding::bind)
    /**
     * Working copy of the selections, matched by type; a category missing here cannot take
     * selections, since child clicks find no match and add nothing.
     */
    private val filters = mutableListOf<RecipeFilter>()
    /**
     * lateinit because it is only built once the filter fetch succeeds; reset checks isInitialized
     * before refreshing it.
     */
    private lateinit var mRecipeFilterAdapter: RecipeFilterAdapter

    private fun onBackClick(v: View) {
        closeFragment(this)
    }

    /**
     * Empties each category's values but keeps the categories, so later taps can still add to
     * them.
     */
    private fun onResetClick(v: View) {
        for (item in filters) {
            item.data?.clear()
        }
        if (::mRecipeFilterAdapter.isInitialized) {
            mRecipeFilterAdapter.notifyDataSetChanged()
        }
    }

    private fun onApplyClick(o: Any?) {
        val arguments = Bundle()
        // filters is the list from mutableListOf, passed as-is under KEY_FILTER_DATA to the
        // HomeRecipeFragment.FILTERS_REQUEST_KEY listener.
        arguments.putSerializable(KEY_FILTER_DATA, filters as Serializable)
        parentFragmentManager.setFragmentResult(HomeRecipeFragment.FILTERS_REQUEST_KEY, arguments)
        closeFragment(this)
    }

    private fun initClick() {
        binding.topBar.setTitle(R.string.recipe_filters)
        // Back closes the screen without sending a result, so the caller keeps its previous
        // filters.
        binding.topBar.addLeftBackImageButton()?.setOnClickListener(this::onBackClick)
        binding.topBar.addRightTextButton(R.string.recipe_reset, R.id.topbar_right)
            ?.setOnClickListener(this::onResetClick)
        // Starts the asynchronous fetch; the list appears only when onSuccess calls
        // showFilterList.
        loadFilters()
        setClickAction(binding.bottomAction.actionButton, this::onApplyClick)
    }

    private fun initView() {
        binding.bottomAction.actionButton.isEnabled = true
        binding.bottomAction.actionButton.text = getString(R.string.recipe_apply)
        val data = arguments?.getSerializable(KEY_FILTERS)
        // A missing argument or one that is not a MutableList leaves filters empty, so nothing can
        // be selected.
        val list = if (data is MutableList<*>) data as? MutableList<RecipeFilter> else null
        list?.forEach { filter ->
            val recipeFilter: RecipeFilter = RecipeFilter.newInstance(filter.type, filter.isMulti).also {
                if (filter.data != null && it.data != null) {
                    it.data!!.addAll(filter.data!!)
                }
            }
            filters += recipeFilter
        }
    }

    /**
     * True only when the category's selected values contain value. For example, with a "diet"
     * category holding ["vegan"], ("diet", "vegan") is true and ("diet", "keto") is false; a null
     * value, no filters, or an unknown category gives false.
     */
    override fun isSelected(category: String?, value: String?): Boolean {
        if (value == null || filters.isEmpty()) {
            return false
        }
        val sel = filters.firstOrNull { it.type == category }
        val selectedValues = sel?.data
        if (selectedValues != null) {
            for (cur in selectedValues) {
                if (cur == value) {
                    return true
                }
            }
        }
        return false
    }

    fun showFilterList(
        mSourceMap: List<RecipeFilter>
    ) {
        mRecipeFilterAdapter = RecipeFilterAdapter(requireContext(), mSourceMap, this)
        mRecipeFilterAdapter.setOnChildItemClickListener(object :
            OnChildItemClickListener {
            override fun onChildItemClick(category: String?, text: String?) {
                val isSelected: Boolean = isSelected(category, text)
                val sel: RecipeFilter? = filters.firstOrNull { it.type == category }

                if (text != null) {
                    // Toggle: a selected value is removed. Otherwise a category whose isMulti is
                    // false is cleared first, so ["a"] becomes ["b"] when "b" is tapped; a null
                    // isMulti counts as multi.
                    if (isSelected) {
                        sel?.data?.remove(text)
                    } else {
                        // single selection only one selected
                        if (sel != null && sel.isMulti == false) {
                            sel.data?.clear()
                        }
                        sel?.data?.add(text)
                    }
                }
                // A full refresh is needed because clearing a single-choice category also changes
                // the other rows of that group.
                mRecipeFilterAdapter.notifyDataSetChanged()
            }
        })
        binding.filterList.setAdapter(mRecipeFilterAdapter)
        mRecipeFilterAdapter.notifyDataSetChanged()
        // expand all Groups
        val groupCount = mSourceMap.size
        // Every group is expanded so all options show without tapping headers.
        for (i in 0 until groupCount) {
            binding.filterList.expandGroup(i)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so that filters hold the incoming selections before loadFilters
        // starts and the list first asks isSelected.
        initView()
        initClick()
    }

    private fun loadFilters(){
        viewModel.fetchFilters(object: ResultCallback<List<RecipeFilter>>() {
            override fun onSuccess(message: String, data: List<RecipeFilter>) {
                super.onSuccess(message, data)
                showFilterList(data)
            }
        })
    }

    companion object {
        const val KEY_FILTERS = "recipe_filter"
        const val KEY_FILTER_DATA = "key_filter_data"
        fun newInstance(dataFiltered : List<RecipeFilter>) = RecipeFilterFragment().apply {
            arguments = Bundle().apply {
                // The cast throws ClassCastException at runtime if the passed list is not
                // Serializable.
                putSerializable(KEY_FILTERS, dataFiltered as Serializable)
            }
        }
    }
}
