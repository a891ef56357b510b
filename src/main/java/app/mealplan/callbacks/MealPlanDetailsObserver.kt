/*
 * Routes values from the many observed streams of a meal plan details screen into UI updates on
 * one fragment, picking the handling branch by a case number fixed when the observer is built.
 * Most branches cast the untyped value to what that stream emits, then update bindings, adapters,
 * dialogs or navigation on the fragment. Branches carrying a Resource switch on its status:
 * loading shows a message, success hides loading and applies data, error shows the message. Some
 * branches start further requests, such as publishing or removing a day, and observe their results
 * with new instances of this class under other case numbers (18 and 22).
 */
package app.mealplan.callbacks

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.analytics2.MealPlanTrackEvent
import app.callbacks.EmojiItem
import app.callbacks.SwitchCallback
import app.callbacks2.formatThousands
import app.callbacks2.showConfirmDialog
import app.codeless.AppUtils
import app.livedata.LiveDataUtils
import app.ixdanex.gone
import app.ixdanex.visible
import com.evdanor.itb.business.R
import com.evdanor.itb.business.eventbus.UserMealPlanDeleted
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.business.ui.mealplan.MealPlanCreateFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanDateBottomSheet
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanOverflowMenuFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanSource
import com.evdanor.itb.common.R as CommonR
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.utils.ClickThrottle
import editing.CreatePlanItem
import editing.DaysHeaderItem
import editing.ListItem
import permission.canPostUnder

/**
 * A function value of one argument: caseId chooses the branch of invoke, so each stream must be
 * observed with the caseId written for its value type, or the cast at the top of the branch throws
 * ClassCastException.
 */
internal class MealPlanDetailsObserver(
    val fragment: MealPlanDetailsFragment,
    val caseId: Int
): (Any?) -> Unit {
    /**
     * Any caseId outside 0 to 22 falls through to the final branch, which treats the value as a
     * follow result.
     */
    override fun invoke(value: Any?) {
        when (caseId) {
       // Current user: feeds both post adapters, restores the saved tab and keeps the days adapter
       // in step with the user's settings.
       0 -> {
           //current user
       value as User?
      fragment.mealPlanPostsAdapter?.let {
          it.normalPostAdapter.setUser(value!!)
          it.clickablePostAdapter.setUser(value)
      }

           //switch to proper page
      (fragment.viewModel.pageSubject.value ?: 0).let { pos ->
          if (pos != 0) {
              fragment.binding.m.getTabAt(pos).also {
                  fragment.binding.m.selectTab(it)
              }
          }
      }

        // A null user counts as not pro.
        fragment.isPro = value?.isPro ?: false

                //determine if we need to refresh list
        fragment.mealPlanDaysAdapter?.let { adapter ->
            var needRefresh: Boolean = false
            // Loss plan and the decimals setting are each compared with what the adapter already
            // holds; only a change in either forces a full redraw, so a repeat emission of the
            // same user costs nothing.
            value!!.lossPlan.let {
                if (adapter.mealPlanType != it) {
                    needRefresh = true
                }
                adapter.mealPlanType = it
            }

            value.isUseDecimals.let {
                if (adapter.showTotals != it) {
                    needRefresh = true
                }
                adapter.showTotals = it
            }

            if (needRefresh) {
                adapter.notifyDataSetChanged()
            }
        }
           }
       // Unfollow request result.
       1 -> {
           //unfollowRequest
       value as Resource<*>
          when (value.status) {
              Status.START -> {}

              Status.LOADING -> fragment.showMessageRes(R.string.text_loading)

              Status.SUCCESS -> {
                  val message = fragment.getString(R.string.success_message_unfollow)
                  fragment.hideLoading()
                  fragment.showToast(message)
              }

              Status.ERROR -> {
                  val error = fragment.getString(R.string.failure_unfollow_mealplan)
                  fragment.hideLoading()
                  fragment.showError(error)
              }
          }
           }
       // Clicks on items of the editing list.
       2 -> {
           //editingItemClicks
       value as ListItem
          when (value) {
              is CreatePlanItem -> {
                  // Publishing needs a current meal plan; without one, LiveDataUtils.errorLiveData
                  // is observed instead, so in both cases case 18 receives the result.
                  val publishLiveData = fragment.viewModel.currentMealPlan.value?.let {
                        fragment.viewModel.publishPlan(it.id)
                  } ?: LiveDataUtils.errorLiveData("No Meal Plan")
                  publishLiveData.observe(fragment.viewLifecycleOwner, FunctionObserver(MealPlanDetailsObserver(fragment, 18), 29))
              }
              is DaysHeaderItem -> {
                //show delete dialog
                fragment.mealPlanDaysAdapter?.data?.let { days ->
                    val arrayItem = days.size -1
                    // The last index is size minus one and is offered for removal only with at
                    // least two days and in editing mode; for example 3 days give index 2 and a
                    // dialog, 1 day gives index 0 and nothing happens.
                    if (arrayItem >= 1 && fragment.mealPlanSource2.isEditing()) {
                        fragment.showConfirmDialog(
                            fragment.getString(R.string.text_remove_last_day),
                            fragment.getString(R.string.text_confirm_remove_last_day_mealplan),
                            R.string.cancel,
                            { deleteMealdayPromise(fragment, arrayItem)},
                            { Unit }
                        )
                    }
                }
              }
          }
           }
       // Hash tag picked: inserted into the comment box, then the tag search is called with null.
       3 -> {
           //hash tags
       value as String
          fragment.binding.o.c.insertHashTag(value)
          fragment.viewModel.searchTags(null)
           }
       4 -> {
           //emoji picked
       val emoji = (value as EmojiItem).emoji
              // The emoji is appended only when a current user exists and canPostUnder allows
              // posting.
              val user: User = fragment.viewModel.getCurrentUser() ?: return

              if (!canPostUnder(fragment, user, "Community - Post", true)) return
              val existing = fragment.binding.o.c.text.toString() + emoji
              fragment.binding.o.c.setText(existing)
              // Moves the cursor to the end of the new text.
              fragment.binding.o.c.setSelection(existing.length)
           }
       // User mention picked: inserted as a tag, then the user search is called with null.
       5 -> {
           //user mention picked
       value as String
          fragment.binding.o.c.insertAtTag(value)
          fragment.viewModel.searchUsers(null)
           }
       6 -> {
           //userSuggestions
       value as Resource<*>
          // Suggestions are shown only for a non-empty success; loading, error and an empty or
          // null success list all pass null, while START leaves the suggestions alone.
          val users = value.data as List<String>?
          if (!users.isNullOrEmpty() && value.status == Status.SUCCESS) {
              fragment.updateAtMentions(users)
          } else if (value.status != Status.START) {
              fragment.updateAtMentions(null)
          }
           }
       7 -> {
           //hashTagSuggestions
       value as Resource<*>
          // Same rule as the user suggestions above, applied to hash tags.
          val tags = value.data as List<String>?
          if (!tags.isNullOrEmpty() && value.status == Status.SUCCESS) {
              fragment.updateHashTags(tags)
          } else if (value.status != Status.START) {
              fragment.updateHashTags(null)
          }
           }
       // The meal plan itself: fills the header, actions, days list and plan badge.
       8 -> {
           //userMealPlan
       value as Resource<*>
          when (value.status) {
              Status.START -> {}

              Status.LOADING -> {
                  fragment.showMessage(fragment.getString(R.string.text_loading))
              }

              Status.SUCCESS -> {
                  fragment.hideLoading()

                  //initialize content
                  (value.data as MealPlan?).let { mealPlan ->
                      if (null == mealPlan || mealPlan == MealPlan.empty) return@let

                        // Reached only when the data is neither null nor MealPlan.empty; either of
                        // those returns from the let and leaves the content as it was, with
                        // loading already hidden.
                        fragment.binding.j.n.text = mealPlan.title
                        fragment.imageLoader.loadTopGradientImage(fragment.requireContext(), mealPlan.image ?: "", fragment.binding.j.i,false, CommonR.drawable.meal_plan_placeholder)
                        fragment.setDescriptionWithSeeMore(fragment.requireContext().getResources().getInteger(R.integer.meal_plan_description_max_line_index), mealPlan.description)

                        //action clicks
                        ClickThrottle.setThrottledClickListener(fragment.binding.f, MealPlanDetailsCallbacks(fragment, 4))
                        // Click listeners are throttled through ClickThrottle and rebound on each
                        // successful load, using the callback cases 4 and 5.
                        ClickThrottle.setThrottledClickListener(fragment.binding.e, MealPlanDetailsCallbacks(fragment, 5))

                        // This click listener is bound to the loaded meal plan, so it is replaced
                        // whenever a newer plan arrives.
                        ClickThrottle.setThrottledClickListener(fragment.binding.j.c, SwitchCallback(9, fragment, mealPlan))

                        //refresh
                        fragment.mealPlanDaysAdapter?.let { adapter ->
                            var needRefresh: Boolean = false

                            // Without a current user the loss plan is not compared, but the days
                            // are still replaced below.
                            fragment.viewModel.getCurrentUser()?.let { unwrapped ->
                                unwrapped.lossPlan.let {
                                    if (adapter.mealPlanType != it) {
                                        needRefresh = true
                                    }
                                    adapter.mealPlanType = it
                                }

                                if (needRefresh) {
                                    adapter.notifyDataSetChanged()
                                }
                            }

                            // Each day of the plan becomes one MealPlanDaysItem that keeps a
                            // reference to the whole plan.
                            adapter.setData(mealPlan.mealsByDay.map {MealPlanDaysItem(mealPlan, it) })
                            adapter.notifyDataSetChanged()
                        }

                        //plan image
                        mealPlan.lossPlan?.let {
                            // The badge is shown only when the plan has a loss plan; the when
                            // covers every LossPlan constant, so adding a constant needs a new
                            // drawable here. The card colour comes from the constant's color
                            // resource.
                            fragment.binding.j.e.root.visible()
                            fragment.binding.j.e.b.setImageResource(
                                when (it) {
                                    LossPlan.BETTER_BALANCE -> CommonR.drawable.ic_plan_better_balance_title
                                    LossPlan.CALORIE_COMMAND-> CommonR.drawable.ic_plan_calorie_command_title
                                    LossPlan.CARB_CONSCIOUS-> CommonR.drawable.ic_plan_carb_conscious_title
                                    LossPlan.CONQUER_CRAVINGS-> CommonR.drawable.ic_plan_conquer_cravings_title
                                    LossPlan.QUABETRO_FRESH-> CommonR.drawable.ic_plan_quabetro_fresh_title
                                    LossPlan.KEEPING_KETO-> CommonR.drawable.ic_plan_keeping_keto_title
                                    LossPlan.SUGAR_SMART-> CommonR.drawable.ic_plan_sugar_smart_title
                                }
                            )
                            fragment.binding.j.e.c.setCardBackgroundColor(ContextCompat.getColor(fragment.requireContext(), it.color))
                        }
                  }
              }

              // On error the message is shown and AppUtils.logOutFragment is called with the
              // fragment.
              Status.ERROR -> {
                  fragment.hideLoading()
                  fragment.showError(value.message)
                  AppUtils.logOutFragment(fragment)
              }
          }
           }
       9 -> {
       // A null count is passed straight to formatThousands.
       value as Int?
    fragment.binding.j.o.text = formatThousands(value)
           }
       10 -> {
       // A null count is passed straight to formatThousands, like case 9.
       value as Int?
    fragment.binding.j.k.text = formatThousands(value)
           }
       // funcId picks which of the views h, p, g and n are visible.
       11 -> {
           //viewToggleTrigger
    val (fromSelf, isViewed, funcId) = value as Triple<Boolean, Boolean, Int>
        when (funcId) {
            0 -> {
                fragment.binding.h.gone()
                fragment.binding.p.gone()
                // g shows only for the user's own plan when it is unviewed or being edited; for
                // example own, viewed and not editing hides it.
                fragment.binding.g.isVisible = fromSelf && (!isViewed || fragment.mealPlanSource2.isEditing())
                if (fromSelf && fragment.mealPlanSource2.isEditing()) {
                    fragment.binding.n.visible()
                }
            }
            // Case 1 shows only p.
            1 -> {
                fragment.binding.h.gone()
                fragment.binding.g.gone()
                fragment.binding.p.visible()
                fragment.binding.n.gone()
            }

            else -> {
                // Any other funcId shows h only when the grocery list can be reset.
                fragment.binding.g.gone()
                fragment.binding.p.gone()
                fragment.binding.h.isVisible = fragment.canResetGroceryList
                fragment.binding.n.gone()
            }
        }
           }
       12 -> {
           //changeVisibility
       value as Boolean
        // j.b needs both true and non-editing mode, while q.b follows the value alone.
        fragment.binding.j.b.isVisible = value && !fragment.mealPlanSource2.isEditing()
        fragment.binding.q.b.isVisible = value
        //change text for empty view
        fragment.binding.q.c.setText(if (value) R.string.editable_empty_groceries else R.string.empty_groceries)
           }
       // Posts list: drives the refresh indicator, the posts, the load-more row and the no-posts
       // row.
       13 -> {
           //userPostsResource
       value as Resource<*>
        when (value.status) {
            Status.START -> {}

            Status.LOADING -> {

                //show loading view
                fragment.binding.l.isRefreshing = true
            }

            Status.SUCCESS -> {
                //  hide loading view
                fragment.binding.l.isRefreshing = false

                //update list
                (value.data as List<Post>?)?.let {
                    // The posts replace the clickable adapter's items; a null list skips this and
                    // the load-more updates.
                    fragment.mealPlanPostsAdapter?.apply {
                        clickablePostAdapter.setItems(it)
                        clickablePostAdapter.notifyDataSetChanged()
                    }

                    fragment.mealPlanPostsAdapter?.apply {
                        // Load more is enabled only for a non-empty page, then its state is set
                        // from the view model's canLoadMore.
                        loadMoreAdapter.enabled = it.isNotEmpty()
                        loadMoreAdapter.notifyDataSetChanged()
                    }

                    //update can load more
                    fragment.mealPlanPostsAdapter?.apply {
                        val hasMore = fragment.viewModel.canLoadMore

                        loadMoreAdapter.enableState(hasMore)
                        loadMoreAdapter.notifyDataSetChanged()
                    }
                }

                //show none state
                if (fragment.mealPlanPostsAdapter?.clickablePostAdapter?.itemCount == 0) {
                    // With no posts, load more is turned off and the no-posts row on; a null posts
                    // adapter gives a null count, which reaches the else branch, where the apply
                    // does nothing.
                    fragment.mealPlanPostsAdapter?.apply {
                        loadMoreAdapter.enabled = false
                        loadMoreAdapter.notifyDataSetChanged()
                    }
                    fragment.mealPlanPostsAdapter?.apply {
                        noPostsAdapter.enabled = true
                        noPostsAdapter.notifyDataSetChanged()
                    }
                }else {
                    fragment.mealPlanPostsAdapter?.apply {
                        noPostsAdapter.enabled = false
                        noPostsAdapter.notifyDataSetChanged()
                    }
                }
            }

            // On error the refresh indicator stops, the message is shown and
            // AppUtils.logOutFragment is called.
            Status.ERROR -> {
                // hide loading view
                fragment.binding.l.isRefreshing = false
                fragment.showError(value.message)
                AppUtils.logOutFragment(fragment)
            }
        }
           }
       // A null post is ignored; otherwise it becomes the only item of the normal post adapter.
       14 -> {
           //userPostItem
       value as Post?
        if (null == value) return

        fragment.mealPlanPostsAdapter?.apply {
            normalPostAdapter.setItems(listOf(value))
            normalPostAdapter.notifyDataSetChanged()
        }
           }
       15 -> {
           //actions
       value as List<*>?
         fragment.mealPlanActionAdapter?.setData(value)
         fragment.mealPlanActionAdapter?.notifyDataSetChanged()
           }
       // Opens the editor with the plan and two flags carried in the Resource data.
       16 -> {
           //open meal plan editor
       value as Resource<*>
        when (value.status) {
            Status.SUCCESS -> {
                // A null triple returns without navigating.
                val (mealPlan, enrolled, fromSelf) = value.data as Triple<MealPlan, Boolean, Boolean>? ?: return
                //fire off event
                when (fragment.mealPlanSource2) {
                    is MealPlanSource.ActiveMealPlan -> AppUtils.startFragment(fragment, MealPlanCreateFragment.newInstance(mealPlan, true, enrolled))
                    is MealPlanSource.MealPlanById -> AppUtils.startFragment(fragment, MealPlanCreateFragment.newInstance(mealPlan, fromSelf, enrolled))
                }
            }

            // A missing error message becomes an empty string.
            Status.ERROR -> fragment.showError(value.message ?: "")
            Status.START, Status.LOADING -> {}
        }
          }
       17 -> {
           //editDateCallback
       value as MealPlan
        // The bottom sheet starts in Start mode with the plan's days, and its menu clicks go to
        // the fragment's dateBottomMenuCallback.
        MealPlanDateBottomSheet.newInstance(MealPlanDateBottomSheet.Mode.Start(value.days)).also {
            it.setOnDateMenuClickListener(fragment::dateBottomMenuCallback)
            it.show(fragment.childFragmentManager, "menu")
        }
           }
       // Result of publishing from a CreatePlanItem click.
       18 -> {
           //publishResource
       value as Resource<*>
           when (value.status) {
               Status.START -> {}
               Status.LOADING -> {
                   fragment.showMessage(fragment.getString(R.string.text_loading))
               }
               Status.ERROR -> {
                   fragment.showError(value.message)
               }
               Status.SUCCESS -> {
                    fragment.hideLoading()

                    //scroll to end
                    fragment.binding.k.scrollToPosition(fragment.mealPlanDaysAdapter?.itemCount?.let { (it - 1).coerceAtLeast(0) } ?: 0)
               }
           }
           }
       // Result of deleting the meal plan.
       19 -> {
           //deleteResource
       value as Resource<*>
           when (value.status) {
                Status.START -> {}
                Status.LOADING -> {
                    fragment.showMessageRes(R.string.loading)
                }

                Status.ERROR -> {
                  fragment.hideLoading()
                  fragment.showError(value.message)
                }

                Status.SUCCESS -> {
                    fragment.hideLoading()
                    //post event and popup
                    fragment.eventBus.postSticky(UserMealPlanDeleted())
                    //leave this screen unless it shows the active plan
                    if (fragment.mealPlanSource2 !is MealPlanSource.ActiveMealPlan) {
                        AppUtils.logOutFragment(fragment)
                    }
                    fragment.showToast(fragment.getString(R.string.success))
                }
           }
           }
       // Binds the overflow menu to the fragment, shows it and tracks the event.
       20 -> {
           //overflowMenuPopup
       value as MealPlanOverflowMenuFragment
        //set event listener
        value.setOnOverflowMenuItemClickListener(fragment)
        value.show(fragment.childFragmentManager, "menu")
        fragment.analytics.trackEvent(MealPlanTrackEvent)
           }
       // Result of posting a comment: clears the input and increases the shown count.
       21 -> {
           //comment posted
       value as Resource<*>
           when (value.status) {
               Status.START, Status.LOADING -> {
                   fragment.showMessageRes(R.string.loading)
               }
               Status.ERROR -> {
                   fragment.hideLoading()
                   fragment.showError(value.message)
               }
               Status.SUCCESS -> {
                  fragment.hideLoading()
                  fragment.showWarningRes(R.string.added)
                  fragment.binding.o.c.setText("")

                  //increment the count
                  fragment.binding.j.k.let {
                      // The count is read back from the displayed text's digits (it is shown with
                      // thousands separators).
                      val count = fragment.binding.j.k.text.toString().filter { c -> c.isDigit() }.toIntOrNull()
                      // For example "1,234" gives 1234 and shows 1235; text with no digits gives
                      // null, and formatThousands receives null.
                      it.setText(formatThousands(count?.plus(1)))
                  }
               }
           }
           }
       // Result of removing a day, started by deleteMealdayPromise.
       22 -> {
           //request result
       value as Resource<*>
           when (value.status) {
               Status.START -> {}
               Status.LOADING -> {
                   fragment.showMessageRes(R.string.loading)
               }
               Status.ERROR -> {
                   fragment.hideLoading()
                   fragment.showError(value.message)
               }
               Status.SUCCESS -> {
                  fragment.hideLoading()
               }
           }
           }
            else -> {
                //follow
       value as Resource<*>
          // Follow result; on success, tracking is also enabled in the lazily read preferences.
          when (value.status) {
              Status.START -> {}

              Status.LOADING -> fragment.showMessageRes(R.string.text_loading)
              Status.SUCCESS -> {
                  // follow successfully
                  fragment.hideLoading()
                  fragment.showToast(fragment.getString(R.string.success_follow_mealplan))
                  fragment.preferencesLazy.value.setTrackingEnabled(true)
              }
              Status.ERROR -> {
                  fragment.hideLoading()
                  fragment.showErrorRes(R.string.error_follow_mealplan)
              }
          }
           }
        }
    }
}

/**
 * Asks the view model to remove the day at the given index and sends its result to case 22, for
 * the lifetime of the fragment's view.
 */
private fun deleteMealdayPromise(fragment: MealPlanDetailsFragment, day: Int): Unit {
    fragment.viewModel.removeAMealDay(day)
        .observe(fragment.viewLifecycleOwner, FunctionObserver(MealPlanDetailsObserver(fragment, 22), 29))
}
