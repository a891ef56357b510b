/*
 * Builds the create-recipe view binding from a fragment's root view. It first checks that both the
 * compose view and the themed status bar are present.
 */
package com.quabetro.search.createrecipe

import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evdanor.itb.widget.ThemedStatusBar
import com.quabetro.search.R
import com.quabetro.search.databinding.FragmentCreateRecipeBinding

class BindingFactory : Function1<Fragment, FragmentCreateRecipeBinding> {
    override fun invoke(fragment: Fragment): FragmentCreateRecipeBinding {
        // requireView throws IllegalStateException if the fragment has no view yet, so this runs
        // only after the view is created.
        val rootView = fragment.requireView()
        var id = R.id.compose_view
        val viewComposeView = ViewBindings.findChildViewById<ComposeView>(rootView, id)
        if (viewComposeView != null) {
            // id is reassigned before each lookup, so on failure it still holds the ID of the view
            // that was not found.
            id = R.id.view_status_bar
            val viewStatusBar = ViewBindings.findChildViewById<ThemedStatusBar>(rootView, id)
            if (viewStatusBar != null) {
                // The status bar is only checked for presence; the binding keeps the root and the
                // compose view.
                return FragmentCreateRecipeBinding(rootView as LinearLayout, viewComposeView)
            }
        }
        // Reached when either lookup fails; the resource name of the missing ID goes into the
        // exception message.
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
