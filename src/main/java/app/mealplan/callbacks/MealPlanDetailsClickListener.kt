package app.mealplan.callbacks

import android.view.View
import analytics.CommentSubmittedEvent
import analytics.EventTracker
import analytics.MentionsAddedEvent
import analytics.TabSelectedEvent
import extensions.singleToLiveData
import livedata.errorLiveData
import logging.Logger
import mention.parseMentions
import navigation.logOutFragment
import permission.PostPermissionChecker
import app.mealplan.request.PostMealPlanRequest
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.utils.RxSchedulers

/**
 * Handles click actions for the various elements of the MealsPlanDetails Fragment.
 *
 * @param fragment The fragment whose views and view model the actions use.
 * @param action The click action to run: 0 leaves the fragment, 1 selects the second tab,
 * 2 posts a comment, any other value fetches the grocery list.
 * */
class MealPlanDetailsClickListener(val fragment: MealPlanDetailsFragment, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.run {
            when (action) {
                0 -> {
                    logOutFragment()
                }
                1 -> {
                    analytics.track(TabSelectedEvent)
                    // Index 1 is the second tab. getTabAt returns null when fewer than two tabs
                    // exist.
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
                    binding.appBarLayout.setExpanded(false, true)
                }
                2 -> {
                    val user = viewModel.currentUser
                    // Comment posting goes ahead only for a signed-in user who passes the
                    // permission check for "Meal Plan". Otherwise the click does nothing and no
                    // event is tracked.
                    if (user != null && PostPermissionChecker.checkPermission(this, user, "Meal Plan", true)) {
                        analytics.track(CommentSubmittedEvent)

                        val model = viewModel
                        val content = binding.commentBox.commentInput.text.toString()
                        val plan = model.mealPlanSubject.value
                        val mealPlanId = plan?.id
                        // Without a plan id no request is sent. An error LiveData is observed
                        // instead, so the same observer reports both outcomes.
                        val singleRequest = if (mealPlanId != null) {
                            val mentions = parseMentions(content)
                            val repository = model.mealPlanRepo as MealPlanRepository
                            val api = repository.apiClient.service
                            val media: Media?
                            if (mentions.isEmpty()) {
                                media = null
                            } else {
                                media = Media().apply { this.mentions = mentions }
                                EventTracker.track(MentionsAddedEvent)
                            }
                            api.postComment(PostMealPlanRequest(mealPlanId, content, media))
                                .doOnSuccess(FunctionConsumer(MealPlanViewModelFunction(model, 1), 19))
                                .compose(RxSchedulers.getInstance().singleIoToMain())
                                .singleToLiveData(model.disposables)
                        } else {
                            Logger.error("No meal plan id set")
                            errorLiveData("No meal plan id set")
                        }
                        // Observing with viewLifecycleOwner stops delivery once the fragment's
                        // view is destroyed.
                        singleRequest.observe(viewLifecycleOwner, FunctionObserver(MealPlanDetailsFunction(this, 21), 29))
                    }
                }
                else -> {
                    fetchGroceryList()
                }
            }
        }
    }
}
