package com.evdanor.itb.business.ui.community
import app.analytics2.EventBus2
import app.analytics2.SettingsLearnMoreQuabetroCareTapped
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.business.ui.home.HomeTrackerScrollFragment
import com.evdanor.itb.business.ui.home.StreakProgressDialog
import com.evdanor.itb.business.ui.onboarding.OnboardingSuggestedGroupsFragment
import com.evdanor.itb.business.ui.onboarding.SuggestedGroupJoinObserver
import com.evdanor.itb.business.ui.search.BitesRange
import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.business.ui.search.SearchLambdaDispatcher
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.viewmodel.BusinessViewModelAction
import com.evdanor.itb.business.viewmodel.Category2
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.Gender
import com.evdanor.itb.common.db.enums.StepTrackingType
import com.evdanor.itb.common.entities.Group
import com.quabetro.search.createrecipe.CreateRecipeFieldHandler
import com.quabetro.search.createrecipe.Difficulty
import com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModel
import com.quabetro.spoonacular.search.SearchViewModel
import com.selrovan.account.myprofile.Birthdate
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.account.myprofile.HeightData
import com.selrovan.account.myprofile.ProfileFieldSelectedAction
import com.selrovan.account.myprofile.ProfileViewModel
import com.selrovan.account.preferences.PreferenceItem
import com.selrovan.account.preferences.PreferenceTypeSwitchMap
import com.selrovan.account.preferences.PreferencesViewModel
import com.selrovan.account.publicprofile.followees.FolloweesProdViewModel
import com.selrovan.account.publicprofile.followees.FolloweesViewModel
import com.selrovan.account.publicprofile.mygroups.MyGroupsProdViewModel
import com.selrovan.account.publicprofile.mygroups.MyGroupsViewModel
import com.selrovan.account.settingspanel.SettingsPanelViewState
import com.selrovan.account.settingspanel.WebViewArgs
import com.selrovan.compose.widgets.QueryHolder
import com.selrovan.health.HealthConnectActivity
import fragments.startFragment
import java.time.LocalDate
import java.util.LinkedHashSet
import ranges.FilterSheetState
import ranges.ValueRange
import recipes.RecipeUiModel
import sections.SearchTab

// CommunityActionThunk's cases whose screens are not in the build yet (out of the build); they move back into
// CommunityActionThunk.invoke when their screens build.
internal fun communityActionThunkRest(caseIndex: Int, target: Any?, arg: Any?): Any? = when (caseIndex) {
    0 -> { val fragment: InviteFriendsToGroupFragment = target as InviteFriendsToGroupFragment
      val isLoadingMore: State<Boolean> = arg as State<Boolean>
      // Request the next page unless one is already loading
      if (!isLoadingMore.value) {
        // The page only advances when firstLoad is set. The loading flag is raised before the
        // incremented filter is posted.
        fragment.viewModel.run {
          if (firstLoad) {
            loadingState.value = true
            filterInput.postValue(filterInput.value?.apply {
              // The page is bumped on the current filter object, and that same object is then
              // posted again.
              page++
            })
          }
        }
      }
      Unit
    }
    2 -> { val fragment: OnboardingSuggestedGroupsFragment = target as OnboardingSuggestedGroupsFragment
      val group: Group = arg as Group
      // Bound to the view lifecycle, so the observer is dropped when the view is destroyed, not
      // the fragment.
      fragment.groupViewModel.observeGroupStatus(group, "Onboarding").observe(fragment.viewLifecycleOwner, FunctionObserver(SuggestedGroupJoinObserver(fragment, group, 0), 19))
      Unit
    }
    3 -> { val onFilterSet: ActionHandler = target as ActionHandler
      val range: MutableState<ValueRange> = arg as MutableState<ValueRange>
      // The range state must hold a FilterSheetState, or this cast throws.
      val min: Float = (range.value as FilterSheetState).start
      val max: Float = (range.value as FilterSheetState).end
      onFilterSet.invoke(BitesRange.Range(min, max))
      Unit
    }
    4 -> { val fragment: SearchFragment = target as SearchFragment
      val section: SearchTab = arg as SearchTab
      // Only RESULTS and ZERO_BITES show the upgrade banner. Any other tab throws
      // IllegalArgumentException.
      val upgradeFragment: UpgradeProFragment = when (section) {
        SearchTab.RESULTS -> UpgradeProFragment.newInstance(
          "Results - Restaurants",
          UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(UpgradeProFragment.FeatureDisplayMode.Feature.RESTAURANT_GUIDE)
        )
        SearchTab.ZERO_BITES -> UpgradeProFragment.newInstance(
          "Results - Restaurants",
          UpgradeProFragment.FeatureDisplayMode.AllFeatures(true)
        )
        else -> throw IllegalArgumentException("unknown section for banner")
      }
      startFragment(fragment, upgradeFragment)
      Unit
    }
    5 -> { val selectedFoods: State<List<*>> = arg as State<List<*>>
      val selectedRecipes: State<List<*>> = target as State<List<*>>
      // This is false only when both lists are empty. The Boolean is the case's return value.
      val hasSelection: Boolean = selectedFoods.value.isNotEmpty() || selectedRecipes.value.isNotEmpty()
      hasSelection
    }
    8 -> { val onShowMacroChanged: (Boolean) -> Unit = target as (Boolean) -> Unit
      val onSaveAnywayClicked: SearchLambdaDispatcher = arg as SearchLambdaDispatcher
      // The macro view is switched off before the save callback runs.
      onShowMacroChanged.invoke(false)
      onSaveAnywayClicked.invoke()
      Unit
    }
    9 -> { val onDifficultyClicked: CreateRecipeFieldHandler = target as CreateRecipeFieldHandler
      val difficulty: Difficulty = arg as Difficulty
      onDifficultyClicked.invoke(difficulty)
      Unit
    }
    12 -> { val onSpoonacularTapped: (Any?) -> Unit = target as (Any?) -> Unit
      val item: RecipeUiModel = arg as RecipeUiModel
      onSpoonacularTapped.invoke(item.id)
      Unit
    }
    13 -> { val viewModel: ObroRexViewModel = target as ObroRexViewModel
      val item: RecipeUiModel = arg as RecipeUiModel
      viewModel.onRecipeClick(item)
      Unit
    }
    14 -> { val onApplyClicked: FoodSelectionCallback = target as FoodSelectionCallback
      val mutatedItems: MutableState<List<*>> = arg as MutableState<List<*>>
      onApplyClicked.invoke(mutatedItems.value)
      Unit
    }
    15 -> { val viewModel: SearchViewModel = target as SearchViewModel
      val searchText: State<String> = arg as State<String>
      viewModel.addToHistory(searchText.value)
      Unit
    }
    16 -> { val finalCancelSubscription: MutableState<Boolean> = arg as MutableState<Boolean>
      val onConfirmClick: () -> Unit = target as () -> Unit
      // The flag is cleared before the confirm callback runs.
      finalCancelSubscription.value = false
      onConfirmClick.invoke()
      Unit
    }
    17 -> { val onDoneClicked: ProfileFieldSelectedAction = target as ProfileFieldSelectedAction
      val selectedGender: MutableState<Gender> = arg as MutableState<Gender>
      onDoneClicked.invoke(selectedGender.value)
      Unit
    }
    18 -> { val selectedGender: MutableState<Gender> = arg as MutableState<Gender>
      val gender: Gender = target as Gender
      selectedGender.value = gender
      Unit
    }
    22 -> { val onDoneTapped: FoodSelectionCallback = target as FoodSelectionCallback
      val selection: MutableState<String> = arg as MutableState<String>
      onDoneTapped.invoke(selection.value)
      Unit
    }
    24 -> { val viewModel: FolloweesViewModel = (target as FolloweesProdViewModel)
      val isSearching: MutableState<Boolean> = arg as MutableState<Boolean>
      // Leaves search mode and clears the query, so the full list shows again.
      isSearching.value = false
      viewModel.mutableState.value = viewModel.mutableState.value.copy(searchText = "")
      Unit
    }
    26 -> { val onCompleteProfileClicked: DeferredAction = target as DeferredAction
      val showIncompleteProfileDialog: MutableState<Boolean> = arg as MutableState<Boolean>
      // The dialog is hidden before the deferred action runs.
      showIncompleteProfileDialog.value = false
      onCompleteProfileClicked.invoke()
      Unit
    }
    else -> { val step: StepTrackingType = target as StepTrackingType
      // Every caseIndex outside 0 to 28 lands here.
      val selection: MutableState<StepTrackingType> = arg as MutableState<StepTrackingType>
      selection.value = step
      Unit
    }
}
