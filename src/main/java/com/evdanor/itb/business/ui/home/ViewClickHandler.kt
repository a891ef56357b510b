/*
 * Handles clicks for four kinds. Kind 0 logs a Learn More event with the GLP link stripped of its
 * query and opens the link in GLPWebViewFragment. Kind 4 saves a grocery item's checked state on
 * the io scheduler. Kind 1 opens a meal plan's details, and kind 2 shows a post menu. Any other
 * kind throws IllegalStateException through error.
 */
package com.evdanor.itb.business.ui.home

import analytics.FoodEntryRowUpdate
import app.analytics2.EventBus2
import app.analytics2.SettingsLearnMoreQuabetroCareTapped
import android.net.Uri
import android.view.View
import com.evdanor.itb.widget.GLPWebViewFragment
import app.codeless.AppUtils
import app.db.dao.GroceryDao_Impl
import app.db.dao.UpdateCheckedCallable
import app.extensions.disposeWith
import app.comment.media.PostActionHandler
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.business.databinding.ItemGroceryListBinding
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.ui.mealplan.GroceryListAdapter
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanSource
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.GroceryListItem
import io.reactivex.Completable
import io.reactivex.internal.observers.EmptyCompletableObserver
import io.reactivex.schedulers.Schedulers

/**
 * One listener shared by several views. kind picks the branch and fixes which types target,
 * payload and extra must hold. A mismatch throws ClassCastException on click.
 */
class ViewClickHandler private constructor(
    private val target: Any?,
    private val payload: Any?,
    private val extra: Any?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val text = payload as String
                val fragment = extra as HomeSettingFragment
                val uri = target as Uri
                // Same link without its query parameters
                val finalLink = Uri.Builder()
                    .scheme(uri.scheme)
                    .authority(uri.authority)
                    .path(uri.path)
                    .fragment(uri.fragment)
                    .build()
                // The event gets the link without query and without user data. For example, a link
                // ending /p?user_id=7&email=a is logged ending /p.
                EventBus2.dispatchAll(SettingsLearnMoreQuabetroCareTapped(text, finalLink.toString()))
                with(AppUtils) {
                    // The web view still receives the full uri, query parameters included.
                    fragment.startFragment(GLPWebViewFragment.newInstance(uri.toString(), true))
                }
            }
            4 -> {
                val item = target as GroceryListItem
                val binder = payload as ItemGroceryListBinding
                val adapter = extra as GroceryListAdapter
                // The item takes the checkbox's current state before saving, so the list model and
                // the stored value agree.
                item.isChecked = binder.chckGroceryItem.isChecked
                // Nothing is saved when no listener is set. A listener that is not a
                // MealPlanDetailsFragment throws ClassCastException.
                adapter.groceryItemCheckedListener?.let {
                    val classRef = it as MealPlanDetailsFragment
                    val vm = classRef.viewModel
                    val repository = vm.mealPlanRepository as MealPlanRepository
                    val mealPlanId = item.mealPlanId
                    val ingredientId = item.ingredientId
                    val checked = item.isChecked
                    // fromCallable defers the update until subscription, and
                    // subscribeOn(Schedulers.io()) runs it off the calling thread.
                    val update = Completable.fromCallable(
                        UpdateCheckedCallable(repository.groceriesDao as GroceryDao_Impl, checked, mealPlanId, ingredientId)
                    )
                    val scheduled = update.subscribeOn(Schedulers.io())
                    val observer = EmptyCompletableObserver()
                    scheduled.subscribe(observer)
                    // The analytics event is dispatched right after subscribing, without waiting
                    // for the update to complete.
                    classRef.analytics.dispatch(FoodEntryRowUpdate)
                    // Tying the observer to the view model's disposables cancels a still-pending
                    // update when they are cleared.
                    observer.disposeWith(vm.disposables)
                }
            }
            1 -> {
                val post = payload as Post
                val plan = extra as MealPlan
                // A null target, or a handler without a fragment, skips navigation.
                target?.let {
                    (it as PostActionHandler).fragment?.let {
                        val planId = plan.id
                        // Details are opened by plan id, and the two false flags are passed as
                        // given.
                        val argsFactory = MealPlanSource.MealPlanById(planId, false, false)
                        with(AppUtils) {
                            it.startFragment(MealPlanDetailsFragment.newInstance(argsFactory))
                        }
                    }
                }
            }
            // A null post does nothing. Otherwise the handler shows its menu for that post and
            // comment.
            2 -> {
                val handler = payload as PostActionHandler
                val comment = extra as Comment
                (target as Post?)?.let { handler.showPostMenu(it, comment) }
            }
            else -> error("No ViewClickHandler body for kind $kind (ViewClickHandlerRest.kt)")
        }
    }

    /**
     * Takes kind as the second argument and reorders it for the primary constructor.
     */
    constructor(target: Any?, kind: Int, payload: Any?, extra: Any?) : this(target, payload, extra, kind)
}
