package app.mealplan.callbacks

import android.view.View
import androidx.lifecycle.LiveData
import app.analytics2.CommentSubmittedEvent
import app.analytics2.MentionsAddedEvent
import app.analytics2.TabSelectedEvent
import app.extensions.singleToLiveData
import app.util5.errorLiveData
import logging.Logger
import navigation.navigateBack
import mentions.AppUtils
import permission.PostPermissionChecker
import app.mealplan.request.PostMealPlanRequest
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import io.reactivex.schedulers.Schedulers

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
                    navigateBack()
                }
                1 -> {
                    analytics.track(TabSelectedEvent)
                    // Index 1 is the second tab. getTabAt returns null when fewer than two tabs
                    // exist.
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
                }
                2 -> {
                    val user = viewModel.currentUser
                    // Comment posting goes ahead only for a signed-in user who passes the
                    // permission check for "Meal Plan". Otherwise the click does nothing and no
                    // event is tracked.
                    if (user != null && PostPermissionChecker.checkUserCanPost(this, user, "Meal Plan", true)) {
                        analytics.track(CommentSubmittedEvent)

                        val model = viewModel
                        val content = binding.viewComment.commentInput.text.toString()
                        val plan = model.activeMealPlan.value
                        val mealPlanId = plan?.id
                        // Without a plan id no request is sent. An error LiveData is observed
                        // instead, so the same observer reports both outcomes.
                        val singleRequest: LiveData<*> = if (mealPlanId != null) {
                            val mentions = AppUtils.findMatchedGroups(content).toMutableList()
                            val repository = model.mealPlanRepository
                            val api = repository.requestManager.api
                            val media: Media?
                            if (mentions.isEmpty()) {
                                media = null
                            } else {
                                media = Media().apply { this.mentions = mentions }
                                analytics.track(MentionsAddedEvent)
                            }
                            api.postMealPlanDiscussion(PostMealPlanRequest(mealPlanId, content, media))
                                .doOnSuccess { model.fetchMealPlanPost() }
                                .subscribeOn(Schedulers.io())
                                .singleToLiveData(model.disposables)
                        } else {
                            Logger.error("No meal plan id set")
                            errorLiveData<Any>("No meal plan id set")
                        }
                        // Observing with viewLifecycleOwner stops delivery once the fragment's
                        // view is destroyed.
                        // A sent comment clears the input (the discussion is read again); an error is shown.
                        singleRequest.observe(viewLifecycleOwner, FunctionObserver<Any> { result ->
                            val resource = result as Resource<*>?
                            if (resource?.status == Status.SUCCESS) viewModel.commentSent.value = Unit
                            if (resource?.status == Status.ERROR) showError(resource.message)
                        })
                    }
                }
                else -> {
                    // The view model loads the plan's groceries with the plan: the grocery tab shows them.
                    binding.tabLayout.getTabAt(2)?.select()
                }
            }
        }
    }
}
