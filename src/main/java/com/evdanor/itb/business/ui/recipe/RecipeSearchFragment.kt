/*
 * Hosts a recipe search screen that swaps two child fragments, a recent list and a filtered result
 * list, inside layout_container by hiding both and then adding or showing one in a single
 * transaction. The input drives the swap through the keyboard search action, the cancel and clear
 * buttons, and a 300 ms debounced text watcher started in onResume. searchWith fills the input
 * from outside and sets pendingQuery so the watcher does not repeat the search it already ran.
 * Child references are recovered by tag after recreation, and on tablets the container width
 * follows the orientation.
 */
package com.evdanor.itb.business.ui.recipe

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.callbacks2.hideKeyboard
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.RecipeSearchBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.viewmodel.RecipeCommunityViewModel
import com.evdanor.itb.business.viewmodel.RecipeProgressViewModel
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.RecipeFilter
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.common.utils.NamedArgumentDelegate
import com.evdanor.itb.common.utils.click as clicks
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.qmuiteam.qmui.arch.QMUIFragment.TransitionConfig as Options
import java.util.concurrent.TimeUnit

class RecipeSearchFragment : BaseBindingFragment<RecipeSearchBinding>() {

    private val viewModel: RecipeCommunityViewModel by viewModel()
    private val progressViewModel: RecipeProgressViewModel by viewModel()

    private var recentFragment: RecipeSearchRecentFragment? = null
    private var filteredFragment: RecipeSearchFilteredFragment? = null

    /**
     * Passed on to both child fragments under the same key, and only when it is non-null.
     */
    private var mMealPlanData: MealPlanData? by NamedArgumentDelegate("recipe-mealplan-data", 0)
    private var mealPlanAddRemove = false
    private var query: String? by NamedArgumentDelegate(null, 0)
    /**
     * Holds the text searchWith just wrote, so the next debounced emission can be recognised and
     * skipped. It is cleared on every emission, whether or not that emission matched.
     */
    private var pendingQuery: String? = null

    private val handler = object : Handler(Looper.getMainLooper()) {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_recipe_search
    }

    override fun onFetchTransitionConfig(): Options {
        return Options(R.anim.slide_still, R.anim.slide_still, R.anim.slide_still, R.anim.slide_still)
    }

    fun onLayoutReady() {
        // nothing.
    }

    override fun initView() {
        // Defaults to false when there are no arguments or the key is absent. The value is copied
        // into the arguments of each child fragment.
        mealPlanAddRemove = arguments?.getBoolean("is-mealplan_add_remove", false) ?: false
        binding.searchRecipe.btnBack.isVisible = false
        binding.searchRecipe.cancelButton.isVisible = true
        binding.searchRecipe.cancelButton.clicks {
            showRecentFragment()
        }

        binding.searchRecipe.clearButton.clicks {
            removeFilteredFragment()
            binding.searchRecipe.searchInput.setText("")
            showRecentFragment()
        }

        // Returns false for any action other than search, so the default handling still runs. A
        // search runs with an empty ingredient.
        binding.searchRecipe.searchInput.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = textView.text.toString()
                showFilteredResults(query, "")
                return@setOnEditorActionListener true
            }
            false
        }

        binding.searchRecipe.searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Places the cursor after the last character whenever the field gains focus.
                binding.searchRecipe.searchInput.setSelection(binding.searchRecipe.searchInput.length())
            }
        }

        binding.searchRecipe.searchInput.isFocusable = true
        binding.searchRecipe.searchInput.isFocusableInTouchMode = true
        binding.searchRecipe.searchInput.requestFocus()

        // Forces the soft keyboard open once the input has focus. onStop hides it again.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        showRecentFragment()

        // Reloads the recipe list whenever the progress status changes. Nothing happens while
        // recipeList holds no value.
        progressViewModel.status.observe(this) {
            viewModel.recipeList.value?.run {
                viewModel.getRecipeList(tag as String)
            }
        }

        if (isTablet) {
            applyOrientationWidth(resources.configuration.orientation)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isTablet) {
            applyOrientationWidth(newConfig.orientation)
        }
    }

    /**
     * Example: a tablet in landscape gets a container 768 dp wide, and any other orientation gets
     * 512 dp, converted to pixels for the current density.
     */
    private fun applyOrientationWidth(orientation: Int) {
        val width = when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                DisplayUtils.dpToPx(768, context)
            }

            else -> {
                DisplayUtils.dpToPx(512, context)
            }
        }
        // The params are reassigned rather than only mutated so the new width is applied. The cast
        // requires the container's parent to be a RelativeLayout.
        binding.searchRecipe.container.layoutParams =
            (binding.searchRecipe.container.layoutParams as RelativeLayout.LayoutParams).apply {
                this.width = width
            }
    }

    /**
     * Dropping the reference makes the next showFilteredResults build a fresh fragment with new
     * arguments instead of reusing the old one.
     */
    private fun removeFilteredFragment() {
        if (filteredFragment != null) {
            val fm = childFragmentManager
            val ft = fm.beginTransaction()
            ft.remove(filteredFragment!!)
            ft.commitAllowingStateLoss()
            filteredFragment = null
        }
    }

    /**
     * After recreation the child manager restores the children itself, so the references are taken
     * back by tag. Without this, the show methods would add a second copy of each fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            if (childFragmentManager.findFragmentByTag("Recent") != null) {
                recentFragment = childFragmentManager.findFragmentByTag("Recent") as RecipeSearchRecentFragment
            }
            if (childFragmentManager.findFragmentByTag("Filtered") != null) {
                filteredFragment =
                    childFragmentManager.findFragmentByTag("Filtered") as RecipeSearchFilteredFragment
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Clearing first keeps only one watcher after repeated resumes. textChanges also emits the
        // current text on subscription, so the existing text is searched again after each resume.
        destroyTasks.run {
            clear()
            add(
                RxTextView.textChanges(binding.searchRecipe.searchInput)
                    .debounce(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe({
                        // Example: searchWith("pasta") sets pendingQuery to "pasta". The emission
                        // 300 ms later equals it and is skipped, while any different text starts a
                        // search. Empty text returns to the recent list.
                        val skip = it.toString() == pendingQuery
                        pendingQuery = null
                        if (skip) {
                            // searchWith has already shown results for this text.
                        } else if (it.isNotEmpty()) {
                            showFilteredResults(it.toString(), "")
                        } else {
                            showRecentFragment()
                        }

                    }) { it.printStackTrace() })
        }
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    /**
     * Hides whichever children exist, then creates the filtered fragment with the query and
     * ingredient in its arguments, or shows the existing one and re-queries it.
     * commitAllowingStateLoss lets this run after state is saved, at the cost that the change may
     * not be restored.
     */
    private fun showFilteredResults(query: String, ingredient: String) {
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        if (recentFragment != null) {
            ft.hide(recentFragment!!)
        }
        if (filteredFragment != null) {
            ft.hide(filteredFragment!!)
        }
        if (filteredFragment == null) {
            filteredFragment =
                RecipeSearchFilteredFragment().apply {
                    arguments = bundleOf(
                        "filter" to arrayListOf<RecipeFilter>(),
                        "query" to query,
                        "ingredient" to ingredient,
                        "is-mealplan_add_remove" to mealPlanAddRemove,
                    ).apply {
                        mMealPlanData?.let {
                            putParcelable("recipe-mealplan-data", it)
                        }
                    }
                }
            ft.add(R.id.layout_container, filteredFragment!!, "Filtered")
        } else {
            ft.show(filteredFragment!!)
            // The list is reset with an empty query first, and a new search is issued only when
            // the query or the ingredient has text.
            filteredFragment!!.getRecipeByQuery(emptyList())
            if (query.isNotEmpty() || ingredient.isNotEmpty()) {
                filteredFragment!!.getRecipeByQuery(query, ingredient)
            }
        }
        ft.commitAllowingStateLoss()
    }

    /**
     * Restores the query argument into the input. Once the fragment is resumed, the watcher picks
     * that text up and shows filtered results.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        query?.let {
            binding.searchRecipe.searchInput.setText(it)
        }
    }

    /**
     * The recent fragment is created once and only hidden afterwards, never removed, so its state
     * persists between searches.
     */
    private fun showRecentFragment() {
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        if (recentFragment != null) {
            ft.hide(recentFragment!!)
        }
        if (filteredFragment != null) {
            ft.hide(filteredFragment!!)
        }
        if (recentFragment == null) {
            recentFragment =
                RecipeSearchRecentFragment().apply {
                    arguments = bundleOf(
                        "is-mealplan_add_remove" to mealPlanAddRemove,
                    ).apply {
                        mMealPlanData?.let {
                            putParcelable("recipe-mealplan-data", it)
                        }
                    }
                }
            ft.add(R.id.layout_container, recentFragment!!, "Recent")
        } else {
            ft.show(recentFragment!!)
        }
        ft.commitAllowingStateLoss()
    }

    companion object {
        /**
         * Writes the argument keys that initView and mMealPlanData read back.
         */
        fun newInstance(isMealplanAddRemove: Boolean, mealPlanData: MealPlanData?) = RecipeSearchFragment().apply {
            arguments = bundleOf("is-mealplan_add_remove" to isMealplanAddRemove, "recipe-mealplan-data" to mealPlanData)
        }

        @JvmStatic
        fun searchWith(
            fragment: RecipeSearchFragment,
            query: String = "",
            ingredient: String = "",
        ) {
            // pendingQuery must be set before setText, because the text change is what feeds the
            // debounced watcher.
            fragment.pendingQuery = query
            fragment.binding.searchRecipe.searchInput.setText(query)
            fragment.binding.searchRecipe.searchInput.setSelection(query.length)

            fragment.hideKeyboard()
            // The query is read back from the input after it is set. The ingredient reaches
            // showFilteredResults only through this path.
            fragment.showFilteredResults(fragment.binding.searchRecipe.searchInput.text.toString(), ingredient)
        }
    }
}
