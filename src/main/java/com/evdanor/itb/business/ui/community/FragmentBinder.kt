/*
 * Builds a FragmentGroupMembersBinding from a fragment's existing view by looking up each required
 * child by id in a fixed order. The first lookup that fails ends the sequence, and that view's id
 * is turned into its resource name for the thrown error. When every lookup succeeds, the found
 * views and the bound search-empty include are passed to the binding along with the root.
 */
package com.evdanor.itb.business.ui.community

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentGroupMembersBinding
import com.evdanor.itb.widget.databinding.LayoutSearchEmptyBinding
import com.google.android.material.appbar.AppBarLayout

/**
 * The binding function for [FragmentGroupMembersBinding].
 */
class FragmentBinder : Function1<Fragment, FragmentGroupMembersBinding> {
    override fun invoke(fragment: Fragment): FragmentGroupMembersBinding {
        // requireView throws if the fragment has no view yet, so this can only be called after the
        // view is created.
        val view = fragment.requireView()
        // Id of the view being looked up; reported when it is missing.
        var id = R.id.appbar_layout
        // A failed lookup leaves the block through return@run while id still names that view, so
        // the code after the block runs only when a view is missing.
        run {
            val appbarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, id) ?: return@run
            id = R.id.background_holder
            val backgroundHolder = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.edit_search_member
            val editSearchMember = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = R.id.fl_search_bar
            // fl_search_bar must be present, but it is neither kept nor passed to the binding.
            ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.ib_search_cancel
            val ibSearchCancel = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.layout_compose
            val layoutCompose = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.layout_search_empty
            val layoutSearchEmptyView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The include gets its own binding, which does its own lookups inside that subtree.
            val layoutSearchEmpty = LayoutSearchEmptyBinding.bind(layoutSearchEmptyView)
            id = R.id.rv_groups
            val rvGroups = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
            // The root is cast to LinearLayout, so a layout with a different root type makes this
            // cast throw.
            return FragmentGroupMembersBinding(
                view as LinearLayout, appbarLayout, backgroundHolder, editSearchMember, ibSearchCancel,
                layoutCompose, layoutSearchEmpty, rvGroups, toolbar
            )
        }
        // getResourceName gives the full package:type/name form of the missing id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
