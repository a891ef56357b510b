/*
 * Shows the recipes from FoodViewModel in a list the user can search by name, and hands the tapped
 * recipe back to the caller as the fragment result. Each LiveData emission stores the full list in
 * recipes and runs filterRecipes, and so does each debounced change to the search text.
 * filterRecipes passes the matching subset to updateRecipeList, which sorts it and gives the same
 * sorted list to the adapter, the sticky-header decoration and the index bar. onResume rebuilds
 * the text and focus subscriptions in mDisposables and attaches the layout listener after a delay;
 * onStop removes that listener.
 */
package com.evdanor.itb.business.ui.community

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ShareCommunityRecipeItemBinding
import com.evdanor.itb.business.databinding.ShareCommunityRecipesBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.viewmodel.FoodViewModel
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.ext.addTo
import com.evdanor.itb.common.ext.valueForPlan
import com.evdanor.itb.common.utils.DisplayFormatter
import com.evdanor.itb.widget.IndexBar
import com.evdanor.itb.widget.decoration.SuspensionDecoration
import com.jakewharton.rxbinding2.view.RxView.focusChanges
import com.jakewharton.rxbinding2.widget.RxTextView.textChanges
import display.DisplayHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Locale
import java.util.concurrent.TimeUnit

class ShareCommunityRecipesFragment : BaseBindingFragment<ShareCommunityRecipesBinding>() {

    private val foodViewModel: FoodViewModel by viewModel()

    private lateinit var recipesAdapter: RecipesAdapter

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var suspensionDecoration: SuspensionDecoration

    /**
     * Full, unfiltered list from the view model. It is null until the first emission, and every
     * filter pass starts from it, so clearing the query brings back all items.
     */
    private var recipes: List<Recipe>? = null

    private lateinit var layoutChangeListener: View.OnLayoutChangeListener
    override fun getLayoutId() = R.layout.fragment_share_community_recipes

    override fun initViews() {
        // initialize views
        val binding = mBinding
        // With ADJUST_NOTHING the window is not resized when the soft keyboard opens.
        getHostActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding.includedTop.etSearch.hint = "Search recipes..."
        binding.searchNoData.tvNoData.setText(R.string.community_no_recipes_found)
        binding.includedTop.toolbar.setNavigationOnClickListener { navigateBack() }
        binding.includedTop.toolbar.navigationIcon = null
        binding.refreshLayout.setColorSchemeResources(R.color.home_background)
        binding.refreshLayout.isEnabled = false

        // init recipes adapter
        val user = foodViewModel.getUser()
        recipesAdapter = RecipesAdapter(mContext, user)
        recipesAdapter.setOnItemClickListener { position ->
            val intent = Intent()
            // adapter data is the sorted, filtered list from updateRecipeList, so position maps to
            // the row on screen. The result code -1 is the value of Activity.RESULT_OK.
            intent.putExtra("recipe", recipesAdapter.data[position] as Parcelable)
            setResult(-1, intent)
            navigateBack()
        }
        binding.recyclerView.adapter = recipesAdapter
        layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.layoutManager = layoutManager
        suspensionDecoration = SuspensionDecoration(mContext)
        binding.recyclerView.addItemDecoration(suspensionDecoration)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))

        binding.indexBar.setmOnIndexPressedListener(object : IndexBar.onIndexPressedListener {
            override fun onIndexPressed(index: Int, text: String) {
                mBinding.tvIndexKey.visibility = View.VISIBLE
                mBinding.tvIndexKey.text = text
                // If no row carries this letter's tag, the lookup gives -1 and the list jumps to
                // the top. An offset of 0 puts the matched row flush with the top edge.
                val position = mBinding.indexBar.getPositionByTag(text)
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0)
                } else {
                    layoutManager.scrollToPositionWithOffset(0, 0)
                }
            }

            override fun onMotionEventEnd() {
                mBinding.tvIndexKey.visibility = View.GONE
            }
        })

        binding.includedTop.ibSearchCancel.setOnClickListener {
            binding.includedTop.etSearch.setText("")
        }

        binding.includedTop.ivNavigation.setOnClickListener {
            // When the search text is empty, tapping the navigation icon does nothing.
            if (binding.includedTop.etSearch.length() > 0) {
                navigateBack()
            }
        }

        // Calls onKeyboardHidden only when the root's bottom edge grows from a nonzero earlier
        // value, for example from 1200 to 1800. The first layout, where oldBottom is 0, is
        // ignored.
        layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (oldBottom != 0 && bottom != oldBottom && bottom > oldBottom) {
                onKeyboardHidden()
            }
        }

        loadRecipes()
    }

    override fun onDestroy() {
        super.onDestroy()
        // With the safe call, a null container compares as null, not false, so dispose runs only
        // on a live, undisposed container.
        if (mDisposables?.isDisposed == false) {
            mDisposables.dispose()
        }
    }

    override fun onResume() {
        super.onResume()
        // clear() drops the subscriptions from the previous resume so they do not pile up, and it
        // leaves the container usable for the new ones added below.
        mDisposables.clear()
        val binding = mBinding
        // skipInitialValue stops a filter pass at subscribe time. The 300 ms debounce on the main
        // thread means only a pause in typing triggers filterRecipes, and the view updates run on
        // the UI thread.
        textChanges(binding.includedTop.etSearch)
            .skipInitialValue()
            .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { text ->
                val isEmpty = text.isNullOrEmpty()
                mBinding.includedTop.ibSearchCancel.visibility = if (isEmpty) View.GONE else View.VISIBLE
                mBinding.includedTop.ivNavigation.setImageResource(
                    if (isEmpty) R.drawable.ic_search_black else R.drawable.ic_back_black
                )
                filterRecipes()
            }
            .addTo(mDisposables)
        focusChanges(binding.includedTop.etSearch)
            .subscribe { hasFocus ->
                if (hasFocus != true) {
                    hideKeyboard()
                }
            }
            .addTo(mDisposables)
        // The listener is attached 1000 ms later, and only if the fragment is still attached at
        // that point.
        getRootLayout()?.postDelayed({
            if (!isDetached) {
                mBinding.root.addOnLayoutChangeListener(layoutChangeListener)
            }
        }, 1000)
    }

    override fun onStop() {
        super.onStop()
        mBinding.root.removeOnLayoutChangeListener(layoutChangeListener)
        hideKeyboard()
    }

    private fun loadRecipes() {
        // Load recipes
        foodViewModel.setSearchKeyword("")
        foodViewModel.getRecipesLiveData().observe(this) {
            recipes = it
            filterRecipes()
        }
    }

    private fun updateRecipeList(recipes: List<Recipe>?) {
        val binding = mBinding
        // A null or empty list shows the no-data text and returns early, so the adapter keeps its
        // old data while it is hidden.
        if (recipes.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.INVISIBLE
            binding.indexBar.visibility = View.GONE
            binding.searchNoData.tvNoData.visibility = View.VISIBLE
            return
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.indexBar.visibility = View.VISIBLE
            binding.searchNoData.tvNoData.visibility = View.GONE
        }

        // Sorting is case-insensitive on getSortKey, so "apple" comes before "Banana". The
        // decoration and the index bar get this same list so their positions line up with the
        // adapter's.
        val sortedRecipes = recipes.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.getSortKey() })
        recipesAdapter.data = sortedRecipes
        recipesAdapter.notifyDataSetChanged()

        suspensionDecoration.setDataFromRecipe(sortedRecipes)
        binding.indexBar.setSourceDataFromRecipe(sortedRecipes).requestLayout()
    }

    private fun filterRecipes() {
        // This guard makes the !! below safe to reach, and it sends an empty or null source
        // straight to the no-data state.
        if (recipes.isNullOrEmpty()) {
            updateRecipeList(recipes)
            return
        }
        // The query and the names are both lowercased in the default locale, so "Soup" matches
        // "Tomato soup". An empty query keeps every recipe.
        val queryText = mBinding.includedTop.etSearch.text.toString().lowercase(Locale.getDefault())
        val filteredList = recipes!!.filter { recipe ->
            queryText.isEmpty() || recipe.name.lowercase(Locale.getDefault()).contains(queryText)
        }
        updateRecipeList(filteredList)
    }

    /**
     * Binds one recipe per row. When user is null, the servings text is never set.
     */
    class RecipesAdapter(
        private var context: Context, private val user: User?
    ) : BaseVLayoutAdapter<ShareCommunityRecipeItemBinding, Recipe>() {

        override fun getItemLayoutId(): Int {
            return R.layout.item_share_community_recipe
        }

        override fun onBindItem(holder: BaseBindingViewHolder<ShareCommunityRecipeItemBinding>, position: Int) {
            val recipe = dataList[position]
            with(holder) {
                // Shrinks the inline emoji size by 5 dp, converted to pixels for this context.
                binding.tvDescription.setQQFaceSizeAddon(-DisplayHelper.dp2px(context, 5))
                // A null name is shown as an empty string. The name goes into tvDescription and
                // the summary into tvName.
                binding.tvDescription.text = recipe.name ?: ""
                binding.tvName.text = DisplayFormatter.getRecipeSummary(recipe)
                user?.let {
                    // The servings value depends on the user's lossPlan and is formatted with or
                    // without decimals according to isUseDecimals.
                    val servings = recipe.valueForPlan(it.lossPlan)
                    binding.tvExtra.text = DisplayFormatter.formatValue(it.isUseDecimals, servings)
                }
            }
        }
    }

    companion object
}
