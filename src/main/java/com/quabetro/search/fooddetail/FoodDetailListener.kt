/*
 * Handles the food detail screen's toolbar menu, its delete confirmations and the result of
 * editing a food. A menu tap toggles the favorite in the view model's scope, opens editing
 * directly for custom foods or after a confirmation dialog for others, or asks to confirm a
 * delete. The delete dialog's positive action is a new FoodDetailListener whose id decides which
 * job onDialogAction launches. When the edit screen returns a food under "request-edit-food", the
 * current flow is rebuilt around that food so later actions use it.
 */
package com.quabetro.search.fooddetail

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.repository.RepositoryActions
import com.evdanor.itb.business.ui.search.CreateFoodNavigator
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.FoodSource
import com.quabetro.search.R
import app.dialogs.AlertDialogBuilder
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import kotlinx.coroutines.launch

class FoodDetailListener(val fragment: FoodDetailFragment, val id: Int) : FragmentResultListener, Toolbar.OnMenuItemClickListener, ConfirmationListener {

	// id 2 confirms deleting a tracked item, any other id deleting the food
	override fun onDialogAction(p0: AuthResult, p1: DialogAction) {
		when (id) {
			2 -> {
				// viewLifecycleOwner throws when the fragment has no view, so each launch happens
				// only while the view exists.
				if (fragment.view != null) {
					// The job runs in the view's lifecycle scope, so it is cancelled when the view
					// is destroyed.
					fragment.viewLifecycleOwner.lifecycleScope.launch(block = ViewCreatedCollector(fragment, null))
				}
			}
			else -> {
				if (fragment.view != null) {
					fragment.viewLifecycleOwner.lifecycleScope.launch(block = LoveAnimationListener(fragment, null))
				}
			}
		}
	}

	/**
	 * Only the key "request-edit-food" is handled; other keys, or a bundle without a parcelable
	 * "food", leave the flow unchanged.
	 */
	override fun onFragmentResult(requestCode: String, data: Bundle) {
		when (requestCode) {
			"request-edit-food" -> {
				val food = data.getParcelable<Food>("food")
				if (food != null) {
					// Each known flow type is copied with the returned food swapped in and its
					// other fields kept; a type not listed here yields null, so the flow is not
					// replaced.
					val flow = when (val standard = fragment.viewModel.flow) {
						is FoodDetailFlow.Standard -> {
							FoodDetailFlow.Standard(food, standard.date, standard.trackerType)
						}
						is FoodDetailFlow.AddToMealPlan -> {
							FoodDetailFlow.AddToMealPlan(food, standard.trackerType, standard.servingInfo, standard.mealPlanData)
						}
						is FoodDetailFlow.AddToRecipe -> {
							FoodDetailFlow.AddToRecipe(food, standard.isEditing)
						}
						is FoodDetailFlow.MealPlanView -> {
							FoodDetailFlow.MealPlanView(food, standard.trackerType, standard.servingInfo)
						}
						is FoodDetailFlow.VoiceSearch -> {
							FoodDetailFlow.VoiceSearch(food, standard.trackerItem, standard.voiceFlow)
						}
						is FoodDetailFlow.EditFromMealPlan -> {
							// This flow wraps the food with its servings, so the existing wrapper
							// is changed in place rather than rebuilt, and the old flow object
							// sees the new food as well.
							val foodWithServings = standard.food
							foodWithServings.food = food
							FoodDetailFlow.EditFromMealPlan(foodWithServings, standard.trackerType, standard.servingInfo, standard.mealPlanData)
						}
						is FoodDetailFlow.TrackerItem -> {
							FoodDetailFlow.TrackerItem(food, standard.trackerItem)
						}
						else -> null
					}
					if (flow != null) {
						fragment.viewModel.flow = flow
					}
				}
			}
		}
	}

    /**
     * Returns true for the favorite, edit and delete items, even when no food or user is present,
     * and false for any other item.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
		/* when */ val itemId = item.itemId

		/* return */ return if (itemId == R.id.favorite) {
			val foodDetailViewModel = fragment.viewModel
			foodDetailViewModel.viewModelScope.launch(block = ToggleFavoriteCoroutine(foodDetailViewModel, null))
			true

		} else if (itemId == R.id.food_edit) {
			val food = fragment.viewModel.food
			if (food != null) {
				// Custom foods go straight to the edit screen, passing flow2 where
				// FoodDetailAction passes flow; other foods need a user from userProvider and a
				// confirmation first.
				if (food.sourceType == FoodSource.CUSTOM) {
					val navigator = fragment.searchViewModel
					val mealType = fragment.viewModel.uiState.value.trackMealType
					val searchFlow = fragment.flow2
					(navigator as CreateFoodNavigator).openEditFood(fragment, food, mealType, searchFlow)
				} else {
					val user = fragment.viewModel.userProvider.getValue()
					// Without a user no dialog appears, yet the tap still counts as handled.
					if (user != null) {
						val alertDialogBuilder = AlertDialogBuilder(fragment.requireContext())
						alertDialogBuilder.title(R.string.text_edit_food)
						alertDialogBuilder.content(R.string.edit_food_message)
						alertDialogBuilder.negativeText(R.string.text_cancel)
						alertDialogBuilder.positiveText(R.string.text_edit)
						alertDialogBuilder.onPositive = RepositoryActions(fragment, 18, user, food)
						alertDialogBuilder.show()
					}
				}
			}
			true

		} else if (itemId == R.id.food_delete) {
			// Tracked items and other foods get different dialog titles, and the id 2 or 3 given
			// to the new listener makes onDialogAction launch the matching job.
			if (fragment.viewModel.flow is FoodDetailFlow.TrackerItem) {
				val alertDialogBuilder = AlertDialogBuilder(fragment.requireContext())
				alertDialogBuilder.title(R.string.text_delete_track)
				alertDialogBuilder.content(R.string.delete_food_message)
				alertDialogBuilder.negativeText(R.string.text_cancel)
				alertDialogBuilder.positiveText(R.string.text_delete)
				alertDialogBuilder.positiveColor(-65536)
				alertDialogBuilder.onPositive = FoodDetailListener(fragment, 2)
				alertDialogBuilder.show()
			} else {
				val alertDialogBuilder = AlertDialogBuilder(fragment.requireContext())
				alertDialogBuilder.title(R.string.delete_food)
				alertDialogBuilder.content(R.string.delete_food_message)
				alertDialogBuilder.negativeText(R.string.text_cancel)
				alertDialogBuilder.positiveText(R.string.text_delete)
				alertDialogBuilder.positiveColor(-65536)
				alertDialogBuilder.onPositive = FoodDetailListener(fragment, 3)
				alertDialogBuilder.show()
			}
			true

		} else {
			false
		}
    }
}
