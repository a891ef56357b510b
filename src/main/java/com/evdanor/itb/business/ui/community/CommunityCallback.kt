/*
 * Extension functions that pass events from the group, share, calculator, onboarding and meal-plan
 * screens to analytics, view models, dialogs and navigation, using each receiver's own members.
 * startFragment is navigation's show imported under another name. Both filter sheet helpers pass
 * the receiver's onFilterChanged as the listener, so a change made in the sheet comes back through
 * the matching onFilterChanged below.
 */
package com.evdanor.itb.business.ui.community

import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import com.evdanor.itb.business.ui.checklist.CompleteTaskFragment
import com.evdanor.itb.business.ui.checklist.DiscoverGroupsFragment
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansFragment
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansViewModel
import com.evdanor.itb.business.ui.mealplan.FilterBottomDialogFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanCreateFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanOverflowMenuFragment
import com.evdanor.itb.business.ui.mealplan.models.FilterGroup
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupApply
import com.quabetro.search.createrecipe.InstructionEditAction
import com.selrovan.calculator.CalculatorFragment
import events.GroupApplyApproved
import events.GroupApplyRejected
import app.callbacks2.hideKeyboard
import app.comment.media.CommentImage
import app.comment.media.CommentListItem
import app.comment.media.CommentVideo
import navigation.show as startFragment

fun GroupMembersFragment.onGroupApplyHandled(groupApply: GroupApply, agree: Boolean) {
    // The analytics event is sent before the reply, and agree alone picks which event is sent.
    if (agree) {
        analytics.dispatch(GroupApplyApproved)
    } else {
        analytics.dispatch(GroupApplyRejected)
    }
    // 1 approves the request, 2 rejects it
    viewModel.replyApply(groupApply, agree)
}

fun SearchGroupsFragment.onSearchedGroupClicked(group: Group, fromType: String) {
    hideKeyboard()
    // The source label is built from fromType, so "Search" gives "Groups - Search".
    startFragment(GroupDetailFragment.newInstanceWithGroup(group, "Groups - $fromType"))
}

fun ShareFragment.onShareMediaClicked(startPos: Int, comments: List<CommentListItem>) {
    // Paths keep the order of comments, so startPos points at the same item in both lists. The
    // when has no else branch, so it compiles only if the two cases cover every CommentListItem.
    val paths = comments.map { comment ->
        when (comment) {
            is CommentImage -> {
                comment.path
            }

            is CommentVideo -> {
                comment.path
            }
        }
    }
    startFragment(CommunityFragments.newGalleryFragment(startPos, paths))
}

fun CalculatorFragment.onCalculatorFragmentResult(requestKey: String, bundle: Bundle) {
    // Only this request key is handled, and any other key is ignored.
    when (requestKey) {
        "REQUEST_CREATE_FOOD_CALCULATOR" -> {
            // With no "food" entry the value is null and nothing is opened.
            val food = bundle.getParcelable<Food>("food")
            food?.let {
                navigator.onCreateFromFoodSearch(this, it)
            }
        }
    }
}

fun CompleteTaskFragment.onJoinCommunityDialogResult(requestKey: String, result: Bundle) {
    // Any result other than the positive button counts as a decline and does nothing, including a
    // missing int, which reads as 0.
    val ok = result.getInt("result") == DialogInterface.BUTTON_POSITIVE
    if (ok) {
        // The checklist task is completed before the groups screen is shown.
        viewModel.completeCheckList(mUser, OnboardingTask.JOIN_COMMUNITY)
        startFragment(DiscoverGroupsFragment())
    }
}

fun ExploreMealPlansFragment.showMealPlanFilter(group: FilterGroup, position: Int) {
    hideKeyboard()
    val filterBottomDialogFragment = FilterBottomDialogFragment()
    val bundle = Bundle()
    bundle.putParcelable("filter_group", group)
    filterBottomDialogFragment.arguments = bundle
    // The bound reference resolves to ExploreMealPlansFragment.onFilterChanged, which sorts the
    // plans by the changed group.
    filterBottomDialogFragment.setFilterChangedListener(this::onFilterChanged)
    filterBottomDialogFragment.show(childFragmentManager, "recipe-filter")

}

/** A filter group applied in the filter sheet sorts the explored plans by it, as a picked chip does. */
fun ExploreMealPlansFragment.onFilterChanged(group: FilterGroup) {
    viewModel.onAction(ExploreMealPlansViewModel.Action.Sort(group, true))
}

/** A filter group applied in the filter sheet is the plan's selected filter, as a picked chip is. */
fun MealPlanCreateFragment.onFilterChanged(group: FilterGroup) {
    viewModel.onFilterSelected(group)
}

/**
 * The flags cross over: shouldShowOverflow becomes isMyMealPlan and canUnsaved becomes
 * isActiveMealPlan, while edit mode is read from mealPlanSource. The Config is stored under
 * "key-config".
 */
fun MealPlanDetailsFragment.createOverflowMenu(canUnsaved: Boolean, shouldShowOverflow: Boolean): MealPlanOverflowMenuFragment =
    MealPlanOverflowMenuFragment().apply {
        arguments = bundleOf(
            "key-config" to
                    MealPlanOverflowMenuFragment.Config(
                        isMyMealPlan = shouldShowOverflow,
                        isActiveMealPlan = canUnsaved,
                        isEditable = mealPlanSource.isInEditMode()
                    )
        )
    }

fun MealPlanCreateFragment.showRecipeFilter(group: FilterGroup, position: Int) {
    hideKeyboard()
    val filterBottomDialogFragment = FilterBottomDialogFragment()
    val bundle = Bundle()
    bundle.putParcelable("filter_group", group)
    filterBottomDialogFragment.arguments = bundle
    // This uses the same sheet and tag as the explore screen, but here the reference resolves to
    // MealPlanCreateFragment.onFilterChanged, which selects the group instead of sorting.
    filterBottomDialogFragment.setFilterChangedListener(this::onFilterChanged)
    filterBottomDialogFragment.show(childFragmentManager, "recipe-filter")
}

fun InstructionEditAction.EditInstructionCallback(position: Int, newTiming: Int) {
    // Passes both arguments unchanged to the action's invoke.
    invoke(position, newTiming)
}
