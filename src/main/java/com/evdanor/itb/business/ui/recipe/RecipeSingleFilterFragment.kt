/*
 * Bottom sheet that toggles the values of one RecipeFilter in a 3-column grid. The adapter calls
 * containsValue to mark selected cells, and each tap adds or removes that value in the filter's
 * data. Each emission of the view model's filter stream replaces the data with the data of the
 * filter of the same type, then hands the adapter both the list and this filter. Close and done
 * both post the "recipe_single_filter" result and notify the listener, but only close dismisses.
 */
package com.evdanor.itb.business.ui.recipe

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.recipe.RecipeSingleFilterAdapter
import com.evdanor.itb.business.viewmodel.RecipeSingleFilterViewModel
import com.evdanor.itb.common.base.BaseBottomDialogFragment
import com.evdanor.itb.common.entities.RecipeFilter
import com.evdanor.itb.business.ui.home.FilterChangedListener
import com.evdanor.itb.common.utils.RxSchedulers.applySchedulers
import com.evdanor.itb.common.utils.onThrottledClick as setOnClickListenerWithDebounce
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecipeSingleFilterFragment : BaseBottomDialogFragment(), FilterValueChecker {

    private var titleView: TextView? = null
    private var ibClose: ImageButton? = null
    private var contentView: RecyclerView? = null
    private var doneBtn: MaterialButton? = null

    private var filter: RecipeFilter? = null

    override fun getLayoutResId(): Int = R.layout.dialog_recipe_filter
    private val viewModel by viewModel<RecipeSingleFilterViewModel>()

    override fun initClick() {
        // The argument filter is read through RecipeFilter.valueCopy. All later edits go to this
        // field.
        filter = RecipeFilter.valueCopy(arguments?.getParcelable("recipeFilter"))
        val gridLayoutManager = GridLayoutManager(mContext, 3)
        // filter content
        filterAdapter = RecipeSingleFilterAdapter(mContext, this).apply {
            // Toggles a value: removes it if present, otherwise adds it, then redraws only that
            // cell. Nothing changes when the filter or its data is null.
            setOnItemClickListener { v, pos ->
                val content = getmData()[pos]
                // 移除
                if (containsValue(content)) {
                    filter?.data?.remove(content)
                } else {
                    filter?.data?.add(content)
                }
                filterAdapter?.notifyItemChanged(pos)
            }
        }
        contentView?.layoutManager = gridLayoutManager
        contentView?.adapter = filterAdapter

        // The local val shadows the field. Emissions before a filter exists are ignored.
        viewModel.filters.compose(applySchedulers()).subscribe { filters ->
            val filter = filter ?: return@subscribe
            filters.find {
                it.type == filter.type
            }?.let {
                filter.data = it.data
            }
            filterAdapter?.run {
                this.filters = filters
                this.filter = filter
            }
        }

        // The title shows the filter's type.
        filter?.type?.let { titleView?.text = it }

        ibClose?.setOnClickListenerWithDebounce {
            setFragmentResult(
                "recipe_single_filter",
                bundleOf("recipeFilter" to filter)
            )
            filterChangedListener?.onFilterChanged(filter)

            dismiss()
        }
        // Unlike close, done posts the result but leaves the sheet open.
        doneBtn?.setOnClickListenerWithDebounce {
            setFragmentResult(
                "recipe_single_filter",
                bundleOf("recipeFilter" to filter)
            )
            filterChangedListener?.onFilterChanged(filter)
        }

    }

    override fun containsValue(value: String?): Boolean {
        // Returns false for a null value, a null filter or null data, and empty data. Otherwise it
        // does a linear search for an equal string.
        if (value != null && filter?.data?.isEmpty() != true) {
            filter?.data?.forEach {
                if (it == value) return true
            }
            return false
        } else {
            return false
        }
    }

    override fun initView(view: View?) {
        titleView = view?.findViewById(R.id.tv_filter_title)
        ibClose = view?.findViewById(R.id.ib_filter_close)
        contentView = view?.findViewById(R.id.rv_filter_content)
        doneBtn = view?.findViewById(R.id.btn_action)

        // Always enabled and labelled with the apply text.
        doneBtn?.isEnabled = true
        doneBtn?.text = getString(R.string.recipe_apply)
    }

    /**
     * Created in initClick and also used by the item click handler and the filters subscription.
     */
    private var filterAdapter: RecipeSingleFilterAdapter? = null

    private var filterChangedListener: FilterChangedListener? = null

    /** Told the filter each time close or done posts the "recipe_single_filter" result. */
    fun setOnFilterChangedListener(filterChangedListener: FilterChangedListener) {
        this.filterChangedListener = filterChangedListener
    }

    companion object {
        fun newInstance(recipeFilter: RecipeFilter) = RecipeSingleFilterFragment().apply {
            arguments = bundleOf("recipeFilter" to recipeFilter)
        }
    }

}
