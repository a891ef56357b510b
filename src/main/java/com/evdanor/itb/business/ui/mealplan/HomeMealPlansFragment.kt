/*
 * Hosts two child fragments in one container, a details view for the active meal plan and an
 * explore list, and switches between them by showing one and hiding the other whenever a tab is
 * selected. The tab choice comes from user taps, from EventBus tab events fed into tabEvents, and
 * from the view model's active and browse streams; all of them end in selectTab, which drives
 * onTabSelected. The child fragments are added once under fixed tags and found by tag afterwards,
 * so recreation reuses them. A clicked meal plan opens a separate details screen, and the toolbar
 * back button first pops the child back stack.
 */
package com.evdanor.itb.business.ui.mealplan

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentHomeMealPlansBinding
import com.evdanor.itb.business.eventbus.MealPlanClickedEvent
import com.evdanor.itb.business.eventbus.MealPlanTabEvent
import com.evdanor.itb.business.ui.mealplan.models.Consumable
import com.evdanor.itb.common.base.CoreFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import livedata.combineWithEvent
import navigation.navigateBack
import navigation.show
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeMealPlansFragment :
    CoreFragment(R.layout.fragment_home_meal_plans),
    TabLayout.OnTabSelectedListener {
    /**
     * Reuses the instance already registered under activeTag when the child manager holds one,
     * otherwise creates a new one; it is resolved on first access and then cached for the
     * fragment's life.
     */
    private val detailsFragment by lazy {
        (childFragmentManager.findFragmentByTag(activeTag) as? MealPlanDetailsFragment)
            ?: MealPlanDetailsFragment.newInstance(MealPlanSource.ActiveMealPlan)
    }
    /**
     * Same lookup-then-create pattern as detailsFragment, keyed by browseTag.
     */
    private val exploreFragment by lazy {
        (childFragmentManager.findFragmentByTag(browseTag) as? ExploreMealPlansFragment) ?: ExploreMealPlansFragment()
    }
    internal val binding by viewBinding(FragmentHomeMealPlansBinding::bind)
    private val viewModel: HomeMealPlansViewModel by viewModel()

    /**
     * Seeded with a ShowActiveMealPlan request, so the active meal plan is the default choice
     * until an EventBus tab event replaces it.
     */
    private val tabEvents = MutableLiveData<Consumable>(Consumable(MealPlanTabEvent.ShowActiveMealPlan))

    private lateinit var textTabExplore: MaterialTextView
    private lateinit var textTabActiveMealPlan: MaterialTextView

    internal var tabBrowse: TabLayout.Tab? = null
    internal var tabActiveMealPlan: TabLayout.Tab? = null
    internal var selectedTab: TabLayout.Tab? = null

    /**
     * Reselecting does nothing, so calling selectTab on the already selected tab runs no
     * transaction.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView as? MaterialTextView)?.let { it.setTypeface(it.typeface, Typeface.BOLD) }
        selectedTab = tab

        // Position 0 shows details and hides explore, and 1 does the reverse; a null tab or any
        // other position returns here, after the tab has already been bolded and stored.
        val (show, hide) = when (tab?.position) {
            0 -> detailsFragment to exploreFragment
            1 -> exploreFragment to detailsFragment
            else -> return
        }

        // commitNow applies the show and hide synchronously, and keeping it off the back stack
        // means the toolbar's popBackStackImmediate never undoes a tab switch.
        childFragmentManager.beginTransaction()
            .show(show)
            .hide(hide)
            .disallowAddToBackStack()
            .commitNow()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        (tab?.customView as? MaterialTextView)?.let { it.setTypeface(it.typeface, Typeface.NORMAL) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation.
        viewModel.mealPlansRepository.refresh()
    }

    @Subscribe
    fun onMealPlanSelectEvent(event: MealPlanTabEvent) {
        // The default EventBus thread mode delivers on the posting thread, and postValue can be
        // called off the main thread.
        tabEvents.postValue(Consumable(event))
    }

    /**
     * Main-thread delivery is required because this opens a new fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMealPlanSelected(event: MealPlanClickedEvent) {
        val source = MealPlanSource.MealPlanById(event.mealPlan.id, false, false)
        show(MealPlanDetailsFragment.newInstance(source))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            // Only when the child back stack has nothing to pop does back leave this screen
            // through navigateBack.
            val popped = childFragmentManager.popBackStackImmediate()
            if (!popped) {
                navigateBack()
            }
        }

        // Index 1 is Browse and index 0 is the user's meal plan, matching the positions handled in
        // onTabSelected.
        tabBrowse = binding.tabLayout.getTabAt(1)
        // Inflated without attaching because the tab takes it as its custom view, which
        // onTabSelected and onTabUnselected then bold and unbold.
        textTabExplore = layoutInflater.inflate(R.layout.tab_text, binding.tabLayout, false) as MaterialTextView
        textTabExplore.setText(R.string.browse_meal_plans)
        tabBrowse?.customView = textTabExplore

        tabActiveMealPlan = binding.tabLayout.getTabAt(0)
        textTabActiveMealPlan =
            layoutInflater.inflate(R.layout.tab_text, binding.tabLayout, false) as MaterialTextView
        textTabActiveMealPlan.setText(R.string.your_meal_plan)
        tabActiveMealPlan?.customView = textTabActiveMealPlan

        // Registered before the restoring selectTab so that this selection runs onTabSelected and
        // shows the matching child fragment.
        binding.tabLayout.addOnTabSelectedListener(this)
        // selectedTab is a fragment field, so after the view is recreated this restores the tab
        // at the last selected position.
        binding.tabLayout.selectTab(selectedTab?.let { binding.tabLayout.getTabAt(it.position) })

        // Only do the fragment transaction if we need to rebuild.
        if (savedInstanceState == null) {
            // Covers the case where the fragment returns from the back stack with a null
            // savedInstanceState while its children are still attached, so they are not added
            // twice.
            if (childFragmentManager.findFragmentByTag(activeTag) == null &&
                childFragmentManager.findFragmentByTag(browseTag) == null) {
                childFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, detailsFragment, activeTag)
                    .add(R.id.fragment_container, exploreFragment, browseTag)
                    .disallowAddToBackStack()
                    .commitNow()
            }
        }

        // A null or empty list picks Browse whatever the event is; with one followed plan,
        // ShowBrowseMealPlans picks Browse and ShowActiveMealPlan picks the active tab.
        viewModel.activeMealPlans
            .distinctUntilChanged()
            .combineWithEvent(tabEvents) { mealPlans, event -> mealPlans to event }
            .observe(viewLifecycleOwner) { (mealPlans, event) ->
                val predicate = mealPlans.isNullOrEmpty() || event == MealPlanTabEvent.ShowBrowseMealPlans
                // Selecting the active tab first makes a switch to Browse a fresh selection: if
                // Browse was already selected and the list turns empty, Browse is deselected and
                // selected again, so onTabSelected reruns its show and hide.
                this.tabActiveMealPlan?.select()
                binding.tabLayout.selectTab(tabBrowse.takeIf { predicate } ?: tabActiveMealPlan)
            }

        // browseMealPlans emits only when the loaded plan is the empty one, so any emission forces
        // the Browse tab.
        viewModel.browseMealPlans.observe(viewLifecycleOwner) {
            this.tabBrowse?.select()
            binding.tabLayout.selectTab(this.tabBrowse)
        }
    }

    companion object {
        private const val activeTag = "active_mp_tag"
        private const val browseTag = "browse_mp_tag"
    }
}
