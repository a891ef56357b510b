/*
 * Shows one filter group as a bottom sheet: the group comes from the fragment argument
 * "filter_group", its filters fill a three-column grid, and the title shows the group's name.
 * initView finds the views and hands the apply and close buttons to FilterDialogClickListener, and
 * initClick then builds the adapter, so it relies on the views found there; a null view just skips
 * its step. The caller registers a FilterGroupListener through setFilterChangedListener, which
 * this fragment only stores.
 */
package com.evdanor.itb.business.ui.mealplan

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.mealplan.FiltersAdapter
import com.evdanor.itb.business.ui.mealplan.models.FilterGroup
import com.evdanor.itb.common.base.BaseBottomDialogFragment
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.google.android.material.button.MaterialButton
import io.reactivex.disposables.CompositeDisposable
import app.mealplan.callbacks.FilterDialogClickListener
import app.mealplan.callbacks.FilterGroupListener
import app.mealplan.callbacks.MealPlanCallbacks

class FilterBottomDialogFragment : BaseBottomDialogFragment() {

    var titleView: TextView? = null
    var closeButton: ImageButton? = null
    var recyclerView: RecyclerView? = null
    var applyButton: MaterialButton? = null
    var filtersAdapter: FiltersAdapter? = null
    var filterChangedListener: FilterGroupListener? = null
        private set
    val filterGroup: FilterGroup by FragmentArgumentDelegate<FilterGroup>("filter_group")
    val disposables = CompositeDisposable()
    companion object {
    }

    override fun getLayoutResId(): Int =
        R.layout.dialog_recipe_filter

    override fun initClick() {
        val layoutManager = GridLayoutManager(requireContext(), 3)
        filtersAdapter = FiltersAdapter(requireContext(), null).also {
            it.addDataList(filterGroup.filters)
        }
        filtersAdapter?.setOnItemClickListener(MealPlanCallbacks(this, 3))
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = filtersAdapter
        titleView?.text = filterGroup.name
    }

    override fun initView(view: View?) {
        titleView = view?.findViewById(R.id.tv_filter_title)
        closeButton = view?.findViewById(R.id.ib_filter_close)
        recyclerView = view?.findViewById(R.id.rv_filter_content)
        applyButton = view?.findViewById(R.id.btn_action)
        // The apply button is enabled from the start, with no selection required.
        applyButton?.isEnabled = true
        applyButton?.text = getString(R.string.recipe_apply)
        // One listener class serves both buttons; the second argument, 0 for apply and 1 for
        // close, tells them apart.
        applyButton?.setOnClickListener(FilterDialogClickListener(this, 0))
        closeButton?.setOnClickListener(FilterDialogClickListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the subscriptions with the view but leaves the container usable if the
        // view is created again.
        disposables.clear()
    }

    fun setFilterChangedListener(filterGroupListener: FilterGroupListener?) {
        filterChangedListener = filterGroupListener
    }


}
