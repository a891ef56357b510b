/*
 * Builds a FragmentProgressWeightBinding from a fragment's inflated view; the fragment's
 * viewBinding delegate calls it for this purpose. Each required child is found by id with
 * ViewBindings.findChildViewById. Before each lookup runs, its id is stored in id, so a missing
 * view fails with a NullPointerException that names that resource. The included toolbar is wrapped
 * in its own binding, and the root view must be a LinearLayout. The first missing view stops the
 * build, so later views are not checked.
 */
package com.evdanor.itb.business.ui.progress

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentProgressWeightBinding
import com.evdanor.itb.business.databinding.HeaderProgressWeightBinding
import com.evdanor.itb.business.databinding.ToolbarProgressSubpageBinding
import com.evdanor.itb.widget.ThemedStatusBar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Implements Function1 so it can be passed straight to the viewBinding delegate, which calls it
 * with the fragment.
 */
class ViewBindingInflater : Function1<Fragment, FragmentProgressWeightBinding> {

  override fun invoke(fragment: Fragment): FragmentProgressWeightBinding {
    // requireView throws if the fragment has no view yet or its view is already destroyed.
    val view = fragment.requireView()
    // Each lookup sets this inside the argument expression through also, before findChildViewById
    // runs. So when a check throws, id holds the id that just failed.
    var id: Int
    val appbarLayout: AppBarLayout? = ViewBindings.findChildViewById(
      view,
      R.id.appbar_layout.also {
        id = it
      },
    )
    // If appbar_layout were missing, the message would be "Missing required view with ID: "
    // followed by the full name from getResourceName, in package:id/appbar_layout form. The checks
    // below follow the same pattern.
    if (appbarLayout == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    val btActionExport: ImageButton? = ViewBindings.findChildViewById(
      view,
      R.id.bt_action_export.also {
        id = it
      },
    )
    if (btActionExport == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    val btActionTrack: ImageButton? = ViewBindings.findChildViewById(
      view,
      R.id.bt_action_track.also {
        id = it
      },
    )
    if (btActionTrack == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    val collapsableContent: LinearLayoutCompat? = ViewBindings.findChildViewById(
      view,
      R.id.collapsable_content.also {
        id = it
      },
    )
    if (collapsableContent == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    val ctlToolbar: CollapsingToolbarLayout? = ViewBindings.findChildViewById(
      view,
      R.id.ctl_toolbar.also {
        id = it
      },
    )
    if (ctlToolbar == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    val dateRangeLayout: DateRangeLayout? = ViewBindings.findChildViewById(
      view,
      R.id.date_range_layout.also {
        id = it
      },
    )
    if (dateRangeLayout == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    val includedView: View? = ViewBindings.findChildViewById(
      view,
      R.id.included.also {
        id = it
      },
    )
    if (includedView == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    // The included toolbar layout gets its own binding, which the fragment reaches through
    // binding.included.
    val included: ToolbarProgressSubpageBinding = ToolbarProgressSubpageBinding.bind(includedView)
    val includedHeaderView: View? = ViewBindings.findChildViewById(
      view,
      R.id.included_header.also {
        id = it
      },
    )
    if (includedHeaderView == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    HeaderProgressWeightBinding.bind(includedHeaderView)
    val layoutWeight: ProgressWeightLayout? = ViewBindings.findChildViewById(
      view,
      R.id.layout_weight.also {
        id = it
      },
    )
    if (layoutWeight == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    val periodSelection: ComposeView? = ViewBindings.findChildViewById(
      view,
      R.id.period_selection.also {
        id = it
      },
    )
    if (periodSelection == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    // The root is cast after the earlier checks, so a missing child is reported before a wrong
    // root type, which throws ClassCastException.
    val rootView: LinearLayout = view as LinearLayout
    // Looks up the list that the fragment fills with weigh-in entries.
    val rvData: RecyclerView? = ViewBindings.findChildViewById(
      view,
      R.id.rv_data.also {
        id = it
      },
    )
    if (rvData == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    val tvNoData: TextView? = ViewBindings.findChildViewById(
      view,
      R.id.tv_no_data.also {
        id = it
      },
    )
    if (tvNoData == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    // Looks up the status bar view, which the fragment hands to its menu handler for app bar
    // offset changes.
    val viewStatusBar: ThemedStatusBar? = ViewBindings.findChildViewById(
      view,
      R.id.view_status_bar.also {
        id = it
      },
    )
    if (viewStatusBar == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    // The constructor arguments are positional, so their order must match
    // FragmentProgressWeightBinding's parameter list.
    return FragmentProgressWeightBinding(
      rootView,
      appbarLayout,
      btActionExport,
      btActionTrack,
      dateRangeLayout,
      included,
      layoutWeight,
      periodSelection,
      rvData,
      tvNoData,
      viewStatusBar,
    )
  }
}
