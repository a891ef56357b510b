package com.evdanor.itb.business.ui.home

import analytics.EventBus2
import analytics.FoodEntryRowUpdate
import app.analytics2.SettingsLearnMoreQuabetroCareTapped
import android.net.Uri
import android.view.View
import android.widget.TextView
import callbacks.TagsChangedCallback
import com.appboy.models.cards.Card
import com.braze.ui.contentcards.view.BaseContentCardView
import com.evdanor.itb.business.adapter.onboarding.TrackFirstFoodTagAdapter
import com.evdanor.itb.business.databinding.ItemGroceryListBinding
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.ui.mealplan.GroceryListAdapter
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanSource
import com.evdanor.itb.business.ui.onboarding.TrackFirstFoodFragment
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.GroceryListItem
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.widget.GLPWebViewFragment
import app.comment.media.PostActionHandler
import app.db.dao.UpdateCheckedCallable
import extensions.disposeWith
import io.reactivex.internal.observers.EmptyCompletableObserver
import navigation.AppUtils
import scheduling.SchedulerProvider

/**
 * One listener shared by several views. kin picks the branch and fixes which types targt, payl and
 * fragm must hold. A mismatch throws ClassCastException on click.
 */
class ViewClickHandler private constructor(
    private val targt: Any?,
    private val payl: Any?,
    private val fragm: Any?,
    private val kin: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kin) {
            0 -> {
                val text = payl as String
                val fragment = fragm as HomeSettingFragment
                val uri = targt as Uri
                // Same link without its query parameters
                val finalLink = Uri.Builder()
                    .scheme(uri.scheme)
                    .authority(uri.authority)
                    .path(uri.path)
                    .fragment(uri.fragment)
                    .build()
                EventBus2.logEvent(SettingsLearnMoreQuabetroCareTapped(text, finalLink.toString()))
                AppUtils.startFragment(
                    fragment,
                    GLPWebViewFragment.newInstance(uri.toString(), true)
                )
            }
            1 -> {
                val post = payl as Post
                val plan = fragm as MealPlan
                // Does nothing if the handler or its fragment is null.
                targt?.let {
                    (it as PostActionHandler).fragment?.let {
                        val planId = plan.id
                        val argsFactory = MealPlanSource.MealPlanById(planId, false, false)
                        AppUtils.startFragment(
                            it, MealPlanDetailsFragment.newInstance(argsFactory)
                        )
                    }
                }
            }
            // A null post does nothing.
            2 -> {
                val handler = payl as PostActionHandler
                val comment = fragm as Comment
                (targt as Post?)?.let { handler.showPostMenu(it, comment) }
            }
            // Toggles the food id in the adapter's own selection set and mirrors the state on the
            // tapped view.
            3 -> {
                val adapter = targt as TrackFirstFoodTagAdapter
                val food = payl as Food
                // Read before the set changes, so it decides between remove and add.
                val isSelected = adapter.selectedIds.contains(food.id)
                val ids = adapter.selectedIds
                val view = fragm as TextView
                if (isSelected) {
                    ids.remove(food.id)
                    view.isSelected = false
                } else {
                    ids.add(food.id)
                    view.isSelected = true
                }
                adapter.listener?.let {
                    val tagsView = ((it as TagsChangedCallback).target as TrackFirstFoodFragment).binding.btnSearch
                    // Search stays enabled only while at least one id is selected.
                    tagsView.isEnabled = ids.isNotEmpty()
                }
            }
            4 -> {
                val item = targt as GroceryListItem
                val binder = payl as ItemGroceryListBinding
                val adapter = fragm as GroceryListAdapter
                // The item takes the checkbox state before the write, so the list matches what is
                // stored.
                item.isChecked = binder.checkbox.isChecked
                adapter.groceryItemCheckedListener?.let {
                    val classRef = it as MealPlanDetailsFragment
                    val vm = classRef.viewModel
                    val repository = vm.mealPlanRepository as MealPlanRepository
                    val mealPlanId = item.mealPlanId
                    val ingredientId = item.ingredientId
                    val checked = item.isChecked
                    val update = io.reactivex.internal.operators.completable.d(
                        UpdateCheckedCallable(repository.mealPlanDao, checked, mealPlanId, ingredientId), 2
                    )
                    RxSchedulers.getInstance()
                    // The database update runs on the io scheduler.
                    val scheduled = androidx.media3.datasource.cache.a_2.i(update.subscribeOn(SchedulerProvider.io()))
                    val observer = EmptyCompletableObserver()
                    scheduled.subscribe(observer)
                    // Tied to the view model's disposables, so the write is disposed along with
                    // them.
                    observer.disposeWith(vm.disposables)
                    // Tracked as soon as the write is subscribed, not after it completes.
                    classRef.analytics.track(FoodEntryRowUpdate)
                }
            }
            else -> BaseContentCardView.a(
                targt as BaseContentCardView?,
                payl as Card,
                fragm as com.braze.ui.actions.p_2?,
                v
            )
        }
    }

    /**
     * Takes kin as the second argument and reorders it for the primary constructor.
     */
    constructor(targt: Any?, kin: Int, payl: Any?, fragm: Any?) : this(targt, payl, fragm, kin)
}
