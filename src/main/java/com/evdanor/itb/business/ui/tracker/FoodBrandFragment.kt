/*
 * Shows three horizontal brand lists (restaurants, snacks and beers) and sends taps on them to
 * listing or food-tracking screens. initClick reads the date, meal type, source and meal-plan
 * state from the arguments, then observes the user LiveData. Each user it delivers rebuilds the
 * three adapters, wires their item clicks and loads a brand summary, which fills the lists and
 * shows or hides each section or the empty state. Every "all" link and every item tap passes
 * through checkProAccess, which either runs the navigation or opens the upgrade screen. Two
 * EventBus handlers reload the summary: one on a food search event and one on a user action event
 * of type 30.
 */
package com.evdanor.itb.business.ui.tracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AddFoodSearchTapped
import app.analytics2.EventBus2
import app.codeless.AppUtils
import app.imageloader.ImageLoader
import app.util4.AppUtils.Companion.hasFeatureAccess
import callback.ResultCallback
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.brand.BeerBrandAdapter
import com.evdanor.itb.business.adapter.brand.RestaurantBrandAdapter
import com.evdanor.itb.business.adapter.brand.SnackBrandAdapter
import com.evdanor.itb.business.databinding.FragmentFoodBrandBinding
import com.evdanor.itb.business.ui.recipe.models.MealPlanData
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.viewmodel.FoodViewModel
import com.evdanor.itb.business.viewmodel.UpgradeProHandler
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.BrandFood
import com.evdanor.itb.common.entities.BrandSummary
import com.evdanor.itb.common.entities.Restaurant
import com.evdanor.itb.common.eventbus.GlobalEvent
import com.evdanor.itb.common.eventbus.TrackEvents
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.ext.gone
import com.evdanor.itb.common.utils.SearchSource
import com.evdanor.itb.common.utils.onThrottledClick
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FoodBrandFragment : CoreFragment(R.layout.fragment_food_brand) {
    private lateinit var binding: FragmentFoodBrandBinding
    /**
     * Only setupRecyclerViews assigns these. loadBrandSummary and the item handlers dereference
     * them with !!, so a user must have been delivered before either of those runs.
     */
    private var restaurantAdapter: RestaurantBrandAdapter? = null
    private var snackAdapter: SnackBrandAdapter? = null
    private var beerAdapter: BeerBrandAdapter? = null
    /**
     * These fields are read from the arguments in initClick and passed unchanged to every
     * destination fragment. They stay null or false when the arguments are absent.
     */
    private var selectedDate: DateTime? = null
    private var trackType: DiaryEntryType? = null
    /**
     * foodSearchEvent also overwrites this. sendBrandAnalytics sends nothing while it is null.
     */
    private var source: String? = null
    private var mealPlanAddRemove = false
    private var mealPlanData: MealPlanData? = null

    // Identifiers of the three brand sections
    private val restaurantTabId = 1
    private val snackTabId = 2
    private val beerTabId = 3

    /**
     * This is a Koin lazy ViewModel, so every use goes through .value and the instance is created
     * on first access.
     */
    private val foodModel: Lazy<FoodViewModel> = viewModel<FoodViewModel>()
    /**
     * Both stay empty until a FoodSearchEvent arrives. Both go into the analytics event, and
     * searchKey also becomes the summary filter.
     */
    private var searchKey = ""
    private var meal = ""
    private val trackerModel: ImageLoader by inject()
    /**
     * The fragment itself is passed as the injection parameter.
     */
    private val featureModel: UpgradeProHandler by inject { parametersOf(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFoodBrandBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClick()
    }

    private fun initClick() {
        // With no arguments bundle, every field keeps its default. A missing "trackType" key gives
        // 0 to DbConverters.toMealType.
        arguments?.also {
            with(it) {
                mealPlanAddRemove = getBoolean("is-mealplan_add_remove", false)
                // A missing key returns null, which the cast to DateTime? accepts.
                selectedDate = this.getSerializable("selected_date") as DateTime?
                trackType = DbConverters.toMealType(this.getInt("trackType", 0))
                source = this.getString("source", "")
                mealPlanData = this.getParcelable("recipe-mealplan-data")
            }
        }

        binding.restaurantsAllText.onThrottledClick {
            onRestaurantsAllClick()
        }
        binding.snacksAllText.onThrottledClick {
            onSnacksAllClick()
        }
        binding.beersAllText.onThrottledClick {
            onBeersAllClick()
        }

        // This class passes the empty-state pro button to gone() here and never touches it again.
        binding.trackFoodEmptyBinding.btnEmptyPro.gone()

        // The observer is bound to the view lifecycle, so every user emitted while the view exists
        // runs onUserChanged and rebuilds the lists.
        foodModel.value.userLiveData.observe(viewLifecycleOwner) { user: User ->
            onUserChanged(user)
        }
    }

    /**
     * Opens the full restaurant list with the argument state, but only if checkProAccess runs its
     * callback.
     */
    private fun onRestaurantsAllClick() {
        checkProAccess(
            "Brands - Restaurants",
            UpgradeProFragment.FeatureDisplayMode.Feature.RESTAURANT_GUIDE
        ) {
            with(AppUtils) { replaceFragment(
                RestaurantListFragment.newInstance(
                    selectedDate,
                    trackType,
                    source,
                    mealPlanAddRemove,
                    mealPlanData
                )
            ) }
        }
    }

    /**
     * Works like the restaurant link, but this one is gated on the snack and beer feature, which
     * the beer link shares.
     */
    private fun onSnacksAllClick() {
        checkProAccess(
            "Brands - Snacks",
            UpgradeProFragment.FeatureDisplayMode.Feature.SNACK_BEER_GUIDE
        ) {
            with(AppUtils) { replaceFragment(
                SnackListFragment.newInstance(
                    selectedDate!!,
                    trackType!!,
                    source,
                    mealPlanAddRemove,
                    mealPlanData
                )
            ) }
        }
    }

    private fun onBeersAllClick() {
        checkProAccess(
            "Brands - Beers",
            UpgradeProFragment.FeatureDisplayMode.Feature.SNACK_BEER_GUIDE
        ) {
            with(AppUtils) { replaceFragment(
                BeerListFragment.newInstance(
                    selectedDate,
                    trackType,
                    source,
                    mealPlanAddRemove,
                    mealPlanData
                )
            ) }
        }
    }

    /**
     * The order matters: the adapters must exist before the summary loads and before the listeners
     * are set, because the summary callback and the listeners both use the adapter fields.
     */
    private fun onUserChanged(user: User) {
        setupRecyclerViews(user)

        // For users with access, all three title drawables are cleared. Other users keep whatever
        // drawables the layout sets.
        val isProUser = hasFeatureAccess(user, SearchSource.BRANDS)
        if (isProUser) {
            binding.run {
                beersTitleText.setCompoundDrawables(null, null, null, null)
                restaurantsTitleText.setCompoundDrawables(null, null, null, null)
                snacksTitleText.setCompoundDrawables(null, null, null, null)
            }
        }

        // The container is shown before the summary returns. The summary callback may then hide it
        // again in favour of the empty state.
        binding.scrollContainer.isVisible = true
        loadBrandSummary("", user)

        // The listeners are set again on each emission because setupRecyclerViews has just
        // replaced all three adapters.
        restaurantAdapter!!.setOnItemClickListener { view, position ->
            onRestaurantItemClick(user, view, position)
        }
        snackAdapter!!.setOnItemClickListener { view, position ->
            onSnackItemClick(user, view, position)
        }
        beerAdapter!!.setOnItemClickListener { view, position ->
            onBeerItemClick(user, view, position)
        }
    }

    private fun setupRecyclerViews(user: User) {
        // One pool is shared by all three lists, so view type 0 can be reused among them, with up
        // to 10 such views held.
        val viewPool = RecyclerView.RecycledViewPool()
        viewPool.setMaxRecycledViews(0, 10)

        binding.restaurantsRecycler.run {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            setRecycledViewPool(viewPool)
            // Only the snack adapter also receives the user.
            adapter = RestaurantBrandAdapter(requireContext(), trackerModel).also {
                restaurantAdapter = it
            }
        }
        binding.snacksRecycler.run {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            setRecycledViewPool(viewPool)
            adapter = SnackBrandAdapter(requireContext(), trackerModel, user).also {
                snackAdapter = it
            }
        }
        binding.beersRecycler.run {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            setRecycledViewPool(viewPool)
            adapter = BeerBrandAdapter(requireContext(), trackerModel).also {
                beerAdapter = it
            }
        }
    }

    /**
     * Requests the summary filtered by key, with an empty second argument. The result drives three
     * section toggles and one empty-state switch.
     */
    private fun loadBrandSummary(key: String, user: User) {
        foodModel.value.getBrandSummary(
            key,
            "",
            object : ResultCallback<BrandSummary>() {
                override fun onSuccess(message: String, data: BrandSummary) {
                    super.onSuccess(message, data)
                    restaurantAdapter!!.updateDataList(data.restaurant)
                    // Example: 3 restaurants, 0 snacks and 0 beers show the restaurant section,
                    // hide the snack and beer sections, and keep the scroll container visible.
                    setTabVisibility(restaurantTabId, data.restaurant.isNotEmpty())

                    snackAdapter!!.updateDataList(data.snack)
                    setTabVisibility(snackTabId, data.snack.isNotEmpty())

                    beerAdapter!!.updateDataList(data.beer)
                    setTabVisibility(beerTabId, data.beer.isNotEmpty())

                    // The empty view replaces the whole scroll container only when all three lists
                    // come back empty.
                    if (data.beer.isEmpty() && data.snack.isEmpty() && data.restaurant.isEmpty()) {
                        binding.trackFoodEmptyBinding.root.isVisible = true
                        binding.scrollContainer.isVisible = false
                    } else {
                        binding.trackFoodEmptyBinding.root.isVisible = false
                        binding.scrollContainer.isVisible = true
                    }
                }

                // A failed request shows the same empty state as an empty result.
                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    binding.trackFoodEmptyBinding.root.isVisible = true
                    binding.scrollContainer.isVisible = false
                }
            }
        )
    }

    /**
     * Runs [callback] when the user has the brands feature, otherwise shows the upgrade screen.
     */
    private fun checkProAccess(
        source: String,
        feature: UpgradeProFragment.FeatureDisplayMode.Feature,
        callback: () -> Unit,
    ) {
        // The check runs on the first value the user LiveData delivers: at once if a user is
        // already held, otherwise when one arrives while the view lifecycle is active. The
        // observer is then removed, so the callback or upgrade screen fires once per call.
        val userLiveData = foodModel.value.userLiveData
        userLiveData.observe(viewLifecycleOwner, object : Observer<User?> {
            override fun onChanged(user: User?) {
                userLiveData.removeObserver(this)
                // Here source is the parameter, such as "Brands - Snacks", not the field. It
                // shadows the field and labels the upgrade screen, which highlights the given
                // feature.
                if (hasFeatureAccess(user, SearchSource.BRANDS)) {
                    callback()
                } else {
                    featureModel.showUpgradePro(
                        source,
                        UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(feature)
                    )
                }
            }
        })
    }

    /**
     * Each section is made of a title, an "all" link and a recycler, and all three are toggled
     * together.
     */
    private fun setTabVisibility(tabId: Int, isVisible: Boolean) {
        val titleText: TextView
        val allText: TextView
        val recycleView: ViewGroup
        // The else branch covers snackTabId and any other id, so an unknown id toggles the snack
        // section.
        when (tabId) {
            restaurantTabId -> {
                titleText = binding.restaurantsTitleText
                allText = binding.restaurantsAllText
                recycleView = binding.restaurantsRecycler
            }
            beerTabId -> {
                titleText = binding.beersTitleText
                allText = binding.beersAllText
                recycleView = binding.beersRecycler
            }
            else -> {
                titleText = binding.snacksTitleText
                allText = binding.snacksAllText
                recycleView = binding.snacksRecycler
            }
        }
        // Example: setTabVisibility(2, false) sets all three snack views to GONE, which also frees
        // their layout space.
        if (isVisible) {
            titleText.visibility = View.VISIBLE
            allText.visibility = View.VISIBLE
            recycleView.visibility = View.VISIBLE
        } else {
            titleText.visibility = View.GONE
            allText.visibility = View.GONE
            recycleView.visibility = View.GONE
        }
    }

    /**
     * The position comes from the adapter's click listener and is resolved only after the access
     * check passes.
     */
    private fun onRestaurantItemClick(user: User, view: View?, abstractItem: Int) {
        checkProAccess(
            "Brands - Restaurants",
            UpgradeProFragment.FeatureDisplayMode.Feature.RESTAURANT_GUIDE
        ) {
            // The cast assumes the restaurant adapter holds Restaurant items. The id and name are
            // forwarded to the restaurant food screen.
            val model = restaurantAdapter!!.getItem(abstractItem) as Restaurant
            sendBrandAnalytics(user)

            with(AppUtils) { replaceFragment(
                RestaurantFoodFragment.newInstance(
                    model.id,
                    model.name,
                    selectedDate,
                    trackType,
                    source,
                    mealPlanAddRemove,
                    mealPlanData
                )
            ) }
        }
    }

    private fun onSnackItemClick(user: User, view: View?, abstractItem: Int) {
        checkProAccess(
            "Brands - Snacks",
            UpgradeProFragment.FeatureDisplayMode.Feature.SNACK_BEER_GUIDE
        ) {
            // Here analytics is sent before the item is fetched, while the restaurant handler
            // fetches the item first.
            sendBrandAnalytics(user)

            // The BrandFood goes straight to TrackFoodFragment, with "Snacks" as the final
            // argument.
            val model = snackAdapter!!.getItem(abstractItem) as BrandFood
            with(AppUtils) { replaceFragment(
                TrackFoodFragment.newInstance(
                    model,
                    selectedDate,
                    trackType,
                    source,
                    mealPlanAddRemove,
                    mealPlanData,
                    "Snacks"
                )
            ) }
        }
    }

    /**
     * Mirrors the snack handler, with the beer adapter and the "Beers" label.
     */
    private fun onBeerItemClick(user: User, view: View?, abstractItem: Int) {
        checkProAccess(
            "Brands - Beers",
            UpgradeProFragment.FeatureDisplayMode.Feature.SNACK_BEER_GUIDE
        ) {
            sendBrandAnalytics(user)

            val model = beerAdapter!!.getItem(abstractItem) as BrandFood
            with(AppUtils) { replaceFragment(
                TrackFoodFragment.newInstance(
                    model,
                    selectedDate,
                    trackType,
                    source,
                    mealPlanAddRemove,
                    mealPlanData,
                    "Beers"
                )
            ) }
        }
    }

    /**
     * EventBus calls this for each posted UserActionEvent while the fragment is registered with
     * it.
     */
    @Subscribe
    fun actionUpgradeProEvent(event: GlobalEvent.UserActionEvent) {
        // Only events whose type equals 30 are handled, and all others are ignored.
        if (event.type == 30) {
            // This reads the LiveData's current value as a snapshot. A null user, or one without
            // access, leaves the empty state showing.
            val user = foodModel.value.userLiveData.value
            if (user != null && hasFeatureAccess(user, SearchSource.BRANDS)) {
                binding.trackFoodEmptyBinding.root.isVisible = false
                binding.scrollContainer.isVisible = true
                loadBrandSummary("", user)
            } else {
                binding.trackFoodEmptyBinding.root.isVisible = true
                binding.scrollContainer.isVisible = false
            }
        }
    }

    @Subscribe
    fun foodSearchEvent(event: TrackEvents.FoodSearchEvent) {
        searchKey = event.searchKey
        meal = event.meal
        source = event.source
        // This reloads with the new key and uses foodModel.value.user rather than the LiveData
        // value.
        loadBrandSummary(searchKey, foodModel.value.user)
    }

    /**
     * Tracks the brand search when a source is known.
     */
    private fun sendBrandAnalytics(user: User) {
        // A null source skips the event. An empty string still sends one, with "Brands" as the
        // fixed section label.
        source?.let {
            EventBus2.dispatchAll(
                AddFoodSearchTapped(
                    searchKey,
                    meal,
                    "Brands",
                    it
                )
            )
        }
    }
}
