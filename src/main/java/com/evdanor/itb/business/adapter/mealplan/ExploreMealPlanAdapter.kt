/*
 * Builds a vertically stacked explore screen by registering section sub-adapters on a vlayout
 * DelegateAdapter, which shows them in the order they are added. Each plan section and the
 * creators section occupies one row when its list is non-empty, and none when it is empty. That
 * row hosts a horizontal RecyclerView whose inner adapter receives only the first five items. A
 * "see all" link appears only when the list holds more than five items. Callers fill the sections
 * through the public adapter properties. The upgrade banner appears only while its visible flag is
 * set.
 */
package com.evdanor.itb.business.adapter.mealplan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemHorizontalMealPlansBinding
import com.evdanor.itb.business.databinding.ItemMealPlanCreatorBinding
import com.evdanor.itb.business.databinding.ItemMealPlanUpgradeBinding
import com.evdanor.itb.business.databinding.WrapperMealPlanContentCreatorsBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.adapter.ViewBindingViewHolder
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanCategory
import com.evdanor.itb.common.entities.MealPlanCreator
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.evdanor.itb.widget.decoration.VerticalSpaceDecoration

import mealplans.MealPlanCardListener

import app.imageloader.ImageLoader

import app.mealplan.callbacks.ExploreMealPlanNavigator

/**
 * The constructor arguments are used only to build the sub-adapters. All sections share the same
 * imageLoader, and each plan section gets its own listener from sectionListener for its category.
 */
@StabilityInferred(parameters = 0)
class ExploreMealPlanAdapter(
    imageLoader: ImageLoader,
    context: Context,
    layoutManager: VirtualLayoutManager,
    clickListener: ExploreMealPlanNavigator
) : DelegateAdapter(layoutManager, false) {
    val upgradeBannerAdapter: UpgradeBannerAdapter = UpgradeBannerAdapter()
    val popularPlansAdapter: HorizontalMealPlansAdapter = HorizontalMealPlansAdapter(
        imageLoader,
        context.getString(R.string.text_popular),
        clickListener.sectionListener(MealPlanCategory.POPULAR))
    val featuredPlansAdapter: HorizontalMealPlansAdapter = HorizontalMealPlansAdapter(
        imageLoader,
        context.getString(R.string.featured),
        clickListener.sectionListener(MealPlanCategory.FEATURED))
    val newestPlansAdapter: HorizontalMealPlansAdapter = HorizontalMealPlansAdapter(
        imageLoader,
        context.getString(R.string.newest),
        clickListener.sectionListener(MealPlanCategory.NEWEST))
    val planCreatorsAdapter: PlanCreatorsAdapter = PlanCreatorsAdapter(
        imageLoader,
        clickListener
    )

    /**
     * Registration order fixes the on-screen order: banner, featured, creators, popular, newest.
     * Reordering the list reorders the sections.
     */
    init {
        addAdapter(
            upgradeBannerAdapter
        )
        addAdapters(
            listOf(
                featuredPlansAdapter,
                planCreatorsAdapter,
                popularPlansAdapter,
                newestPlansAdapter
            )
        )
    }

    /**
     * Draws one avatar-and-name card per creator inside the creators row. Its list is set by
     * PlanCreatorsAdapter, so it holds at most five creators.
     */
    @StabilityInferred(parameters = 0)
    class ActualPlanCreatorsAdapter(
        val glide: ImageLoader,
        val clickListener: ExploreMealPlanNavigator,
    ) : ViewBindingAdapter<ItemMealPlanCreatorBinding, MealPlanCreator>() {

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ItemMealPlanCreatorBinding =
            ItemMealPlanCreatorBinding.inflate(inflater, parent, false)


        override fun onBind(binding: ItemMealPlanCreatorBinding, data: MealPlanCreator, position: Int) {
            binding as ItemMealPlanCreatorBinding
            data as MealPlanCreator

            val context = binding.root.context
            // The creator is read from this adapter's own list by position, and the click lambda
            // below captures that instance.
            val mealPlanCreator = this.data[position]
            binding.tvUserName.text = mealPlanCreator.displayName
            glide.loadAvatar(
                context, mealPlanCreator.profilePhotoUrl, binding.imgAvatar
            )
            // The listener is replaced on every bind, so a recycled card opens the creator it
            // currently shows.
            binding.root.setOnClickListener {
                clickListener.openCreator(mealPlanCreator)
            }
        }
    }

    /**
     * Holds a section's full plan list but renders it as a single row; only the first five plans
     * reach the inner horizontal list.
     */
    @StabilityInferred(parameters = 0)
    class HorizontalMealPlansAdapter(
        glide: ImageLoader,
        private val headerText: String,
        private val clickListener: MealPlanCardListener,
    ) : ViewBindingAdapter<ItemHorizontalMealPlansBinding, MealPlan>() {

        /**
         * Created once per section and reused across binds; each bind replaces its data instead of
         * building a new adapter.
         */
        private val mealPlansAdapter = MealPlansAdapter(glide, clickListener)

        /**
         * Null or empty data gives 0 rows, so an empty section takes no space in the stack; 12
         * plans still give exactly 1 row.
         */
        override fun getItemCount(): Int {
            return if (!data.isNullOrEmpty()) 1 else 0
        }

        override fun createViewBinding(
            inflater: LayoutInflater, parent: ViewGroup, viewType: Int
        ): ItemHorizontalMealPlansBinding {
            return ItemHorizontalMealPlansBinding.inflate(inflater, parent, false)
        }

        override fun onBind(binding: ItemHorizontalMealPlansBinding, data: MealPlan, position: Int) {
            binding as ItemHorizontalMealPlansBinding
            data as MealPlan

            binding.rvFeatured.run {
                layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = mealPlansAdapter
                // Rebinding the same row would otherwise stack a further spacing decoration on
                // each bind.
                if (itemDecorationCount == 0) {
                    addItemDecoration(VerticalSpaceDecoration(binding.root.context, false))
                }

                // With 8 plans the inner list shows 5 and the link below becomes visible; with
                // exactly 5 the link stays gone.
                mealPlansAdapter.setData(this@HorizontalMealPlansAdapter.data.take(5).toMutableList())
            }
            binding.tvHeaderTitle.text = headerText
            binding.tvSeeAll.run {
                setVisibility(if (this@HorizontalMealPlansAdapter.data.size > 5) View.VISIBLE else View.GONE)
                // seeAll goes to the listener built for this section's category, so each section's
                // link opens its own category.
                setOnClickListener { clickListener.seeAll() }
            }
        }
    }

    /**
     * Same one-row wrapper pattern as the plan sections, for creators, except that no item
     * decoration is added.
     */
    @StabilityInferred(parameters = 0)
    class PlanCreatorsAdapter(
        glide: ImageLoader,
        private val clickListener: ExploreMealPlanNavigator
    ) :
        ViewBindingAdapter<WrapperMealPlanContentCreatorsBinding, MealPlanCreator>() {
        private val actualPlanCreatorsAdapter =
            ActualPlanCreatorsAdapter(glide, clickListener)

        override fun getItemCount(): Int {
            return if (!data.isNullOrEmpty()) 1 else 0
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): WrapperMealPlanContentCreatorsBinding {
            return WrapperMealPlanContentCreatorsBinding.inflate(inflater, parent, false)
        }

        override fun onBind(binding: WrapperMealPlanContentCreatorsBinding, data: MealPlanCreator, position: Int) {
            binding as WrapperMealPlanContentCreatorsBinding
            data as MealPlanCreator

            binding.rvCreators.run {
                layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = actualPlanCreatorsAdapter

                // With 6 creators, 5 are shown and the "see all" link below becomes visible.
                actualPlanCreatorsAdapter.setData(this@PlanCreatorsAdapter.data.take(5))
            }

            binding.tvSeeAll.run {
                setVisibility(if (this@PlanCreatorsAdapter.data.size > 5) View.VISIBLE else View.GONE)
                setOnClickListener { clickListener.seeAllCreators() }
            }
        }
    }

    /**
     * Banner with no data of its own; its row count comes only from the visible flag.
     */
    @StabilityInferred(parameters = 0)
    class UpgradeBannerAdapter : ViewBindingAdapter<ItemMealPlanUpgradeBinding, Any>() {

        /**
         * Assigning this does not notify the adapter, so the banner appears or disappears only
         * when the list is next refreshed.
         */
        var visible: Boolean = false
        var upgradeListener: (() -> Unit)? = null

        override fun getItemCount(): Int {
            return if (visible) 1 else 0
        }

        /**
         * Clicks are wired here on the holder. If no listener is set at bind time, no click
         * handler is attached; otherwise the lambda reads upgradeListener when tapped, so a later
         * replacement still takes effect.
         */
        override fun onBindViewHolder(holder: ViewBindingViewHolder<ItemMealPlanUpgradeBinding>, position: Int) {
            if (upgradeListener != null) {
                holder.binding
                    .root
                    .subscribeThrottledClicks { upgradeListener?.invoke() }
            }
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ItemMealPlanUpgradeBinding {
            return ItemMealPlanUpgradeBinding.inflate(inflater, parent, false)
        }

        override fun onBind(binding: ItemMealPlanUpgradeBinding, data: Any, position: Int) {
            // No-op
        }
    }
}
