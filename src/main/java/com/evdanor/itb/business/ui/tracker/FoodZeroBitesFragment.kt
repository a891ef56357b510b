/*
 * Shows the Zero Bites food list inside the tracker's food screen and pages its search results in
 * from the food view model. Both loaders share pageIndex. onSearch resets it to 1 and each
 * successful response advances it, so the default load, a keyword search and load-more all move
 * along one counter. Multi-select actions arrive as FoodOperateEvent on the EventBus, act on the
 * adapter's selected foods, and then clear the selection and leave operate mode. createAdapter
 * must run before any loader or event handler touches the lateinit foodZeroBitesAdapter.
 */
package com.evdanor.itb.business.ui.tracker

import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.FoodAdapter
import com.evdanor.itb.business.adapter.ZeroBitesAdapter
import com.evdanor.itb.business.ui.recipe.models.MealPlanData
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.entities.ZeroBitesSearch
import com.evdanor.itb.common.eventbus.TrackEvents
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import app.analytics2.AddFoodSearchTapped
import app.analytics2.EventBus2
import callback.ResultCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Zero Bites Fragment
 */
class FoodZeroBitesFragment : FoodFragmentControl() {

    /**
     * Set by the first onSearch; it stops the delayed default load from running after a typed
     * search and is handed to the adapter when it is built.
     */
    private var searchLoaded = false
    private var argumentSource: String? = null
    /**
     * Read from the "is-mealplan_add_remove" argument, defaulting to false, and forwarded to
     * TrackFoodFragment when a food is tapped.
     */
    private var mealPlanAddRemove = false

    private val mMealPlanData: MealPlanData by
        FragmentArgumentDelegate<MealPlanData>("recipe-mealplan-data")

    /**
     * Koin's sharedViewModel scopes this to the host activity; here it is used only by the save
     * action, operate type 50.
     */
    private val foodStoreViewModel by sharedViewModel<FoodStoreViewModel>()
    private lateinit var foodZeroBitesAdapter: ZeroBitesAdapter

    override fun initClick() {
        super.initClick()
        arguments?.let {
            argumentSource = it.getString("source", "")
            mealPlanAddRemove = it.getBoolean("is-mealplan_add_remove", false)
        }

        // Waits 300 ms before the default page with empty key and type; if onSearch has already
        // run by then, it loads nothing.
        rootView.postDelayed(
            {
                if (!searchLoaded) {
                    loadSearchPage()
                }
            },
            300
        )
    }

    override fun createAdapter(layoutManager: VirtualLayoutManager, user: User): FoodAdapter {
        // searchLoaded is passed by value, so the adapter gets its state at construction time and
        // not later changes.
        foodZeroBitesAdapter = ZeroBitesAdapter(requireContext(), layoutManager, user, searchLoaded)
        foodZeroBitesAdapter.setOnItemClickListener(
            object : FoodAdapter.OnFoodClickListener {
                override fun onFoodClick(food: Food) {
                    dismissTipDialog()
                    // Analytics is sent only when both meal and source are set; the code after
                    // this block runs either way.
                    if (meal != null && source != null) {
                        EventBus2.dispatchAll(
                            AddFoodSearchTapped(
                                searchKey,
                                meal!!,
                                "Zero BITES",
                                source!!
                            )
                        )
                    }
                    // Builds a TrackFoodFragment for the tapped food, with the current date, track
                    // type, source, meal-plan flag and data, and passes it to y0.
                    y0(
                        TrackFoodFragment.newInstance(
                            food,
                            selectedDate,
                            trackType,
                            source,
                            mealPlanAddRemove,
                            mMealPlanData,
                            "Zero Bites"
                        )
                    )
                }

                override fun onFoodCheck(food: Food) {
                    dismissTipDialog()
                    // Operate mode is switched on before selecting, so the first checkbox tap
                    // enters multi-select.
                    foodZeroBitesAdapter.setOperateMode(true)
                    foodZeroBitesAdapter.selectFood(food)
                    // eventType is 10 when the food's isCheck is true after selectFood, and 20
                    // otherwise.
                    val eventType = if (food?.isCheck == true) 10 else 20
                    EventBus.getDefault().post(TrackEvents.FoodMultiChoiceEvent(1, eventType))
                }
            }
        )

        foodZeroBitesAdapter.setLoadMoreListener { loadSearchResults() }
        return foodZeroBitesAdapter
    }

    /**
     * Each new search restarts paging at page 1.
     */
    override fun onSearch(key: String?, from: String?, userMeal: String?) {
        searchLoaded = true
        pageIndex = 1
        loadSearchPage(key)
    }

    /**
     * Requests 20 results for pageIndex and appends them with addSearchPage. The delayed start
     * calls it with empty defaults; onSearch calls it with the typed key.
     */
    private fun loadSearchPage(
        key: String? = "",
        type: String? = ""
    ) {
        foodViewModel.value.searchZeroBites(
            key,
            type,
            pageIndex,
            20,
            object :
                ResultCallback<ZeroBitesSearch>() {
                override fun onSuccess(
                    message: String,
                    data: ZeroBitesSearch?
                ) {
                    // Advances only on success; a failure shows a toast and the next request
                    // reuses the same index.
                    pageIndex++
                    foodZeroBitesAdapter.addSearchPage(data)
                }

                override fun onFailure(e: ApiException) {
                    showToast(e.errorMessage)
                }

                override fun onStart() {}

                override fun onFinish() {}
            }
        )
    }

    /**
     * Fetches the next 20 for searchKey (empty when null) with no type. A null payload still
     * advances pageIndex but does not reach setSearchResults.
     */
    private fun loadSearchResults() {
        foodViewModel.value.searchZeroBites(
            searchKey ?: "",
            "",
            pageIndex,
            20,
            object :
                ResultCallback<ZeroBitesSearch>() {
                override fun onSuccess(message: String, data: ZeroBitesSearch?) {
                    pageIndex++
                    data?.let { foodZeroBitesAdapter.setSearchResults(it) }
                }

                override fun onFailure(e: ApiException) {}

                override fun onStart() {}

                override fun onFinish() {}
            }
        )
    }

    @Subscribe
    fun foodOperateEvent(event: TrackEvents.FoodOperateEvent) {
        // Events for any page other than 1 are ignored.
        if (event.eventPage != 1) return

        when (event.operateType) {
            10 -> {
                val operateFood = foodZeroBitesAdapter.operateFoodList
                // With nothing selected the action is dropped and operate mode stays on.
                if (operateFood.isNullOrEmpty()) return
                foodViewModel.value.addFoodsToTracker(
                    selectedDate,
                    trackType,
                    foodZeroBitesAdapter.operateFoodList,
                    object :
                        ResultCallback<Boolean>() {
                        override fun onSuccess(message: String, data: Boolean?) {
                            super.onSuccess(message, data)
                            // Selection clears only on success, so after a failure the foods stay
                            // selected.
                            foodZeroBitesAdapter.clearSelection()
                            foodZeroBitesAdapter.setOperateMode(false)
                        }
                    }
                )
            }

            20 -> {
                val operateFood = foodZeroBitesAdapter.operateFoodList
                if (operateFood.isNullOrEmpty()) return
                // Favorites all selected foods if any is not yet a favorite. Example: one favorite
                // plus one non-favorite gives true and both become favorites; if all are favorites
                // it gives false and they are all unset.
                val favorite = operateFood.any { !it.isFavorite }
                foodViewModel.value.setFoodsFavorite(
                    foodZeroBitesAdapter.operateFoodList,
                    favorite,
                    object :
                        ResultCallback<String>() {
                        override fun onSuccess(message: String, data: String?) {
                            foodZeroBitesAdapter.clearSelection()
                            foodZeroBitesAdapter.setOperateMode(false)
                        }
                    }
                )
            }

            // Leaves multi-select without calling any view model.
            40 -> {
                foodZeroBitesAdapter.clearSelection()
                foodZeroBitesAdapter.setOperateMode(false)
            }

            50 -> {
                val foods = foodZeroBitesAdapter.operateFoodList
                // Passes the selected foods and an empty second list, and observes the result with
                // this fragment as lifecycle owner.
                foodStoreViewModel.saveItems(foods, emptyList())
                    .observe(this) { unitResource ->
                        when (unitResource.status) {
                            Status.LOADING -> showTipDialog(1, getString(R.string.text_saving))
                            // Success posts PopBackEvent; this branch does not dismiss the saving
                            // dialog.
                            Status.SUCCESS -> {
                                EventBus.getDefault()
                                    .post(TrackEvents.PopBackEvent())
                            }

                            Status.ERROR -> {
                                // Replaces the saving dialog with a type 3 tip, using the resource
                                // message or the generic error string when it is null.
                                dismissTipDialog()
                                showTipDialog(
                                    3,
                                    unitResource.message ?: getString(R.string.text_generic_error)
                                )
                            }

                            else -> {}
                        }
                    }
            }
        }
    }
}
