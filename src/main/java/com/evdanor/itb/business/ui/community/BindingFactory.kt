/*
 * Builds the FragmentPostDetailBinding for the post detail screen from a fragment's
 * already-created view, looking up each required child by id in a fixed order. The two included
 * layouts are wrapped with DataBindingUtil.bind. The root, which must be a ConstraintLayout, fills
 * both the root and rootLayout slots. The first id that cannot be found ends the chain, and a
 * NullPointerException names that id's resource.
 */
package com.evdanor.itb.business.ui.community

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentPostDetailBinding
import com.evdanor.itb.business.databinding.LayoutBottomCommentBinding
import com.evdanor.itb.business.databinding.ToolbarCommunitySubpageBinding
import com.evdanor.itb.widget.ThemedStatusBar
import com.evdanor.itb.widget.socialedittext.TagListView

/**
 * Serves as the factory for the fragment's viewBinding delegate. Each invoke builds a new binding
 * from whatever view the fragment currently has.
 */
class BindingFactory : (Fragment) -> FragmentPostDetailBinding {
    override fun invoke(fragment: Fragment): FragmentPostDetailBinding {
        // requireView throws if the fragment has no view, so this can only succeed while the
        // fragment's view exists.
        val view = fragment.requireView()
        // viewId always holds the id being looked up. After a failed lookup it still names the
        // missing view for the message at the end.
        var viewId = R.id.at_tag_lv
        val atTagLv = ViewBindings.findChildViewById<TagListView>(view, viewId)
        if (atTagLv != null) {
            viewId = R.id.hash_tag_lv
            val hashTagLv = ViewBindings.findChildViewById<TagListView>(view, viewId)
            if (hashTagLv != null) {
                viewId = R.id.included_bottom
                val includedBottomView = ViewBindings.findChildViewById<View>(view, viewId)
                if (includedBottomView != null) {
                    // bind returns null when the view is not the root of a data-binding layout,
                    // and the !! then throws.
                    val includedBottom = DataBindingUtil.bind<LayoutBottomCommentBinding>(includedBottomView)!!
                    viewId = R.id.included_top
                    val includedTopView = ViewBindings.findChildViewById<View>(view, viewId)
                    if (includedTopView != null) {
                        val includedTop = DataBindingUtil.bind<ToolbarCommunitySubpageBinding>(includedTopView)!!
                        viewId = R.id.recycler_view
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, viewId)
                        if (recyclerView != null) {
                            // Throws ClassCastException if the layout's root view is not a
                            // ConstraintLayout.
                            val root = view as ConstraintLayout
                            viewId = R.id.view_edit_cover
                            val viewEditCover = ViewBindings.findChildViewById<View>(view, viewId)
                            if (viewEditCover != null) {
                                viewId = R.id.view_status_bar
                                // The status bar must exist, but it is not passed to the binding.
                                if (ViewBindings.findChildViewById<ThemedStatusBar>(view, viewId) != null) {
                                    return FragmentPostDetailBinding(
                                        root,
                                        atTagLv,
                                        hashTagLv,
                                        includedBottom,
                                        includedTop,
                                        recyclerView,
                                        root,
                                        viewEditCover,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, a missing recycler_view gives a
        // message ending in that id's full resource name.
        val missingId = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
