/*
 * Builds the search screen's binding by hand from a fragment's existing view. It checks each
 * required child id in a fixed order, keeping the six children the binding takes and only
 * verifying that the rest exist. On the first missing view it leaves the run block with id still
 * set to that view's id, then throws NullPointerException naming its resource. Only when every
 * view is found does it return the binding.
 */
package com.evdanor.itb.business.ui.search

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentSearchV2AddIngredientsBinding
import com.evdanor.itb.widget.ThemedStatusBar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

class ViewBindingFactory : (Fragment) -> FragmentSearchV2AddIngredientsBinding {
    override fun invoke(fragment: Fragment): FragmentSearchV2AddIngredientsBinding {
        // requireView throws if the fragment has no view yet, so invoke only works after the view
        // has been created.
        val view = fragment.requireView()
        // id always holds the id under check, and the error path below reads it.
        var id = R.id.appbar_layout
        // Leaves the block with the id of the first missing view
        run {
            if (ViewBindings.findChildViewById<AppBarLayout>(view, id) == null) return@run

            id = R.id.background_holder
            if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) return@run

            id = R.id.bt_create_quick
            val btCreateQuick = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run

            id = R.id.bt_scan
            val btScan = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run

            id = R.id.collapsable_content
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@run

            id = R.id.compose_view
            val composeView = ViewBindings.findChildViewById<ComposeView>(view, id) ?: return@run

            id = R.id.ctl_toolbar
            if (ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, id) == null) return@run

            id = R.id.edit_search
            val editSearch = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run

            id = R.id.fl_search_bar
            if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) return@run

            id = R.id.ib_search_cancel
            val ibSearchCancel = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run

            id = R.id.layout_compose
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@run

            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run

            id = R.id.tv_title
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run

            id = R.id.view_status_bar
            if (ViewBindings.findChildViewById<ThemedStatusBar>(view, id) == null) return@run

            // Because run is inline, this return exits invoke itself; the root must be a
            // LinearLayoutCompat or the cast throws, and the arguments follow the binding
            // constructor's order.
            return FragmentSearchV2AddIngredientsBinding(
                view as LinearLayoutCompat,
                btCreateQuick,
                btScan,
                composeView,
                editSearch,
                ibSearchCancel,
                toolbar
            )
        }
        // Example: if bt_scan is absent, id is R.id.bt_scan here, so the message names that
        // resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
