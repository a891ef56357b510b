/*
 * Shows the favorites screen: when the view is created it makes the layout's toolbar the
 * activity's action bar with an up arrow, hosts Compose content in the layout's ComposeView, and
 * sends a page-view event. The view binding is built lazily by BindingFactory, which checks each
 * required child view before building the binding. The screen's content comes from
 * FavoritesContentLambda, which is given this fragment, and the view model is resolved through
 * Koin and exposed as a public property.
 */
package com.quabetro.spoonacular.favorites

import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.widget.ThemedStatusBar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.quabetro.spoonacular.R
import com.quabetro.spoonacular.databinding.FragmentFavoritesBinding
import app.analytics2.EventBus2
import app.codeless.AppUtils.startFragment
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode
import app.analytics2.PageView
import org.koin.androidx.viewmodel.ext.android.viewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class FavoritesFragment : CoreFragment(R.layout.fragment_favorites) {

    /**
     * The factory calls requireView, so the binding can only be read while the fragment's view
     * exists; onViewCreated is the first place it is read.
     */
    private val binding by viewBinding(BindingFactory())

    val viewModel: FavoritesViewModel by viewModel<FavoritesViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? AppCompatActivity)?.apply {
            // If the host is not an AppCompatActivity, the as? cast yields null and this action
            // bar setup is skipped, but the navigation listener below is still set.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }

        // The up arrow goes through the back dispatcher, so it acts like the system back button,
        // including any registered back callbacks.
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to the fragment's view lifecycle rather than to window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FavoritesContentLambda(this@FavoritesFragment).invoke(currentComposer, 0)
            }
        }
        // This runs on every view creation, so coming back to this fragment from the back stack
        // sends the page view again.
        EventBus2.dispatchAll(PageView(pageName = "Recipe Favorites"))
    }

    // Binds the fragment's view, failing when a required child view is missing
    class BindingFactory : (Fragment) -> FragmentFavoritesBinding {
        /**
         * Looks up the child views in a fixed order and sets id before each lookup, so at the
         * first missing view, id still names it. Only the ComposeView and Toolbar are kept for the
         * binding; the other views are only checked for presence. The root view is cast to
         * ConstraintLayout.
         */
        override fun invoke(fragment: Fragment): FragmentFavoritesBinding {
            val view = fragment.requireView()
            var id = R.id.appbar_layout
            if (ViewBindings.findChildViewById<AppBarLayout>(view, id) != null) {
                id = R.id.collapsable_content
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                    id = R.id.compose_view
                    val composeView = ViewBindings.findChildViewById<ComposeView>(view, id)
                    if (composeView != null) {
                        id = R.id.ctl_toolbar
                        if (ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, id) != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                            if (toolbar != null) {
                                id = R.id.tv_title
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.view_status_bar
                                    if (ViewBindings.findChildViewById<ThemedStatusBar>(view, id) != null) {
                                        return FragmentFavoritesBinding(view as ConstraintLayout, composeView, toolbar)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For example, if the toolbar is missing, id is still R.id.toolbar, so the message
            // reports that view's resource name.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    companion object {
        fun newInstance(): FavoritesFragment {
            return FavoritesFragment()
        }
    }
}
