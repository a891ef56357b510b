/*
 * Reacts to values emitted for the explore meal plans screen, and kind chooses which stream a
 * given instance handles. Every branch writes straight into the fragment's binding views and
 * adapters, so it must run while those views exist. The resource branches switch on status. User
 * data toggles the upgrade banner, explore results fill the four section adapters inside the main
 * adapter, and search results fill the search adapter. The other branches hide or show the
 * toolbar, swap the list between browsing and search, load filter groups, and pass typed text on
 * to a search.
 */
package app.mealplan.callbacks

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.ui.hide
import app.ui.setVisible
import app.ui.show
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.MealPlanLoadingBinding
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansFragment
import com.evdanor.itb.business.ui.mealplan.models.ExploreMealPlanData
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status

class ExploreMealPlansObserver(val fragment: ExploreMealPlansFragment, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val resource = o as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Only SUCCESS is handled. A success with null data throws here, and data
                        // that is not a User fails the cast.
                        val user = checkNotNull(resource.data) as User
                        // isInitialized takes the pro flag, and the upgrade banner is visible only
                        // for non-pro users.
                        fragment.isInitialized = user.isPro
                        fragment.mealPlanAdapter.apply {
                            upgradeBannerAdapter.visible = !user.isPro
                            upgradeBannerAdapter.notifyDataSetChanged()

                            // The section adapters are refreshed first, then the main adapter
                            // itself.
                            popularPlansAdapter.notifyDataSetChanged()
                            featuredPlansAdapter.notifyDataSetChanged()
                            planCreatorsAdapter.notifyDataSetChanged()
                            newestPlansAdapter.notifyDataSetChanged()

                            notifyDataSetChanged()
                        }
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

            1 -> {
                // Only a value equal to true hides the toolbar; false, null or any other value
                // shows it.
                if (o == true) {
                    fragment.binding.toolbarLayout.root.hide()
                } else {
                    fragment.binding.toolbarLayout.root.show()
                }
            }

            2 -> {
                val resource = o as Resource<*>
                when (resource.status) {
                    Status.START -> { /* do nothing */
                    }

                    Status.LOADING -> {
                        // Clearing the container before adding means repeated LOADING updates
                        // still leave a single loading view in it.
                        fragment.binding.resultContainer.removeAllViews()
                        // The loading layout is inflated without a parent and not attached, then
                        // added to the container by hand.
                        DataBindingUtil.inflate<MealPlanLoadingBinding>(
                            LayoutInflater.from(fragment.context),
                            R.layout.include_mealplan_loading, null, false
                        ).also { binding ->
                            fragment.binding.resultContainer.addView(binding.root)
                        }
                        fragment.binding.layoutSearch.hide()
                        fragment.binding.emptyState.root.hide()
                    }

                    Status.ERROR -> {
                        fragment.binding.resultContainer.removeAllViews()
                        // Stops the pull-to-refresh spinner and replaces the list area with the
                        // empty state.
                        fragment.binding.layoutRefresh.isRefreshing = false
                        fragment.binding.layoutRefresh.hide()
                        fragment.binding.emptyState.root.show()
                    }

                    Status.SUCCESS -> {
                        fragment.binding.resultContainer.removeAllViews()
                        fragment.binding.layoutRefresh.isRefreshing = false
                        fragment.binding.layoutSearch.show()
                        fragment.binding.layoutRefresh.show()
                        // Null data falls back to the EMPTY instance, so every section still gets
                        // set.
                        val resultData = resource.data as ExploreMealPlanData?
                            ?: ExploreMealPlanData.EMPTY
                        fragment.mealPlanAdapter.apply {
                            popularPlansAdapter.setData(resultData.popular)
                            featuredPlansAdapter.setData(resultData.featured)
                            newestPlansAdapter.setData(resultData.newest)
                            planCreatorsAdapter.setData(resultData.creators)

                            popularPlansAdapter.notifyDataSetChanged()
                            featuredPlansAdapter.notifyDataSetChanged()
                            planCreatorsAdapter.notifyDataSetChanged()
                            newestPlansAdapter.notifyDataSetChanged()

                            notifyDataSetChanged()
                        }
                    }
                }
            }

            3 -> {
                val choice = o as ChoiceBase
                when (choice) {
                    // Browsing restores the main adapter and the add button and hides the
                    // search-only views.
                    FirstChoice.first -> {
                        fragment.binding.ibButtonAdd.show()
                        fragment.binding.searchBar.tvCancel.hide()
                        fragment.binding.recyclerView.adapter = fragment.mealPlanAdapter
                        fragment.binding.rvFilterContainer.hide()
                        fragment.binding.svSearchEmpty.hide()
                        fragment.binding.layoutRefresh.show()
                    }

                    // Search mode swaps in the search adapter. layoutRefresh and svSearchEmpty are
                    // not touched here; the search results in kind 4 set them.
                    FirstChoice.second -> {
                        fragment.binding.ibButtonAdd.hide()
                        fragment.binding.searchBar.tvCancel.show()
                        fragment.binding.recyclerView.adapter =
                            fragment.searchAdapter
                        fragment.binding.rvFilterContainer.show()
                    }

                }
            }

            4 -> {
                // Receives the latest search resource together with the current choice.
                val (resource, choice) = o as Pair<Resource<*>, ChoiceBase>
                when (resource.status) {
                    Status.SUCCESS -> {
                        fragment.binding.searchBar.progressBar.hide()
                        fragment.searchAdapter.apply {
                            // Null data becomes an empty list, which lets the empty search view
                            // show.
                            val resultData = resource.data as List<*>? ?: listOf<Any>()
                            setData(resultData.toMutableList())
                            notifyDataSetChanged()
                            // The list and the empty view are toggled only in search mode. In
                            // browse mode, only the search adapter's data is replaced.
                            if (choice == FirstChoice.second) {
                                val empty = resultData.isEmpty()
                                fragment.binding.layoutRefresh.setVisible(!empty)
                                fragment.binding.svSearchEmpty.setVisible(empty)

                            }

                        }
                    }

                    Status.START -> { /* do nothing */

                    }

                    Status.LOADING -> {
                        fragment.binding.searchBar.progressBar.show()
                        fragment.binding.emptyState.root.hide()
                    }

                    Status.ERROR -> {
                        fragment.binding.searchBar.progressBar.hide()
                        // In search mode, an error hides the list and shows the empty search view.
                        // In browse mode, only the progress bar is hidden.
                        if (choice == FirstChoice.second) {
                            fragment.binding.layoutRefresh.hide()
                            fragment.binding.svSearchEmpty.show()
                        }
                    }
                }
            }

            5 -> {
                // The incoming list replaces the filter groups, and the whole adapter is redrawn.
                fragment.filterGroupAdapter.setData(o as List<*>)
                fragment.filterGroupAdapter.notifyDataSetChanged()
            }

            else -> {
                // The clear icon shows only for non-empty text, yet a search runs on every change,
                // including when the text becomes empty.
                fragment.binding.searchBar.ivClear.setVisible((o as CharSequence).isNotEmpty())
                fragment.viewModel.search(o.toString())
            }
        }
    }
}
