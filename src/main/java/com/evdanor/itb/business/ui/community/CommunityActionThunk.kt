/*
 * Packs a case number and two untyped values into a no-argument function object, so one class
 * serves as many different callbacks. On each call the case number picks a branch. That branch
 * reads target and arg in its own roles and then does one thing: it updates Compose state or a
 * view model's state holder, forwards a value to a callback, or starts a fragment, navigation or
 * activity. Only the three constructor values are kept, so an instance can be invoked repeatedly
 * and repeats its side effect each time.
 */
package com.evdanor.itb.business.ui.community

import com.selrovan.account.preferences.PreferenceItem
import com.selrovan.account.preferences.PreferencesViewModel
import androidx.compose.runtime.MutableState
import app.comment.posting.ActionHandler
import com.evdanor.itb.business.ui.onboarding.OnboardingSuggestedGroupsFragment
import com.evdanor.itb.business.ui.onboarding.SuggestedGroupJoinObserver
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.business.ui.search.BitesRange
import ranges.FilterSheetState
import ranges.ValueRange
import androidx.core.os.bundleOf
import app.codeless.AppUtils.startFragment
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.home.HomeTrackerScrollFragment
import com.evdanor.itb.business.ui.home.StreakProgressDialog
import androidx.compose.runtime.State
import com.evdanor.itb.business.viewmodel.BusinessViewModelAction
import com.quabetro.search.recipedetail.RecipeMenuOption
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.selrovan.compose.widgets.QueryHolder
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodFragment
import com.evdanor.itb.business.viewmodel.Category
import com.evdanor.itb.common.db.enums.Gender
import com.selrovan.account.myprofile.Birthdate
import com.selrovan.account.myprofile.HeightData
import com.selrovan.account.myprofile.ProfileViewModel
import java.time.LocalDate
import com.selrovan.account.publicprofile.mygroups.MyGroupsProdViewModel
import com.selrovan.account.publicprofile.mygroups.MyGroupsViewModel
import com.evdanor.itb.business.ui.search.SearchLambdaDispatcher
import com.quabetro.search.createrecipe.CreateRecipeFieldHandler
import com.quabetro.search.createrecipe.Difficulty
import com.quabetro.spoonacular.search.SearchViewModel
import com.selrovan.account.myprofile.ProfileFieldSelectedAction
import com.selrovan.account.myprofile.DeferredAction
import com.evdanor.itb.common.db.enums.StepTrackingType
import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModel
import com.selrovan.account.publicprofile.followees.FolloweesProdViewModel
import com.selrovan.account.publicprofile.followees.FolloweesViewModel
import recipemodel.RecipeUiModel
import searchmodel.SearchTab

/**
 * Runs one of several actions chosen by caseIndex (the streak share, the servings picker's, the profile sheets', the brand list's category chip and the recipe detail menu's rows here, and the friends list's next page). Each case casts target and arg to the types it
 * expects, so a mismatched pairing throws ClassCastException only when invoked. Most cases return
 * Unit; cases 5 and 23 return a value.
 */
class CommunityActionThunk(val caseIndex: Int, val target: Any?, val arg: Any?) : () -> Any? {
  /**
   * Reorders its inputs: owner is stored as arg and the second parameter as target, and the
   * branches then read them under those roles.
   */
  constructor(owner: State<*>, activityResultLauncher: Any?, caseIndex: Int) : this(caseIndex, activityResultLauncher, owner)

  /**
   * Case numbers with no branch of their own, such as 29 or -1, do not fail here; they fall to the
   * last else branch.
   */
  override fun invoke(): Any? = when (caseIndex) {
    0 -> { val fragment: InviteFriendsToGroupFragment = target as InviteFriendsToGroupFragment
      val isLoadingMore: State<Boolean> = arg as State<Boolean>
      // Request the next page unless one is already loading
      if (!isLoadingMore.value) {
        fragment.viewModel.run {
          // Paging only proceeds once firstLoad is true; otherwise the call does nothing.
          if (firstLoad) {
            loadingState.value = true
            // apply bumps page on the existing filter object and postValue re-emits that same
            // object, so observers get a new emission (page 2 becomes 3). When filterInput holds
            // null, null is posted and no page changes.
            filterInput.postValue(filterInput.value?.apply {
              page++
            })
          }
        }
      }
      Unit
    }
    // The streak progress screen's share: the composer with the streak and its default text.
    1 -> { val dialog: StreakProgressDialog = target as StreakProgressDialog
      val fragment: HomeTrackerScrollFragment = arg as HomeTrackerScrollFragment
      val streakLength: Int = fragment.streaksViewModel.state.value.length
      // streakLength both picks the plural form and fills the format argument, so a 1-day and a
      // 5-day streak get different wording with the number filled in.
      val text: String = dialog.resources.getQuantityString(R.plurals.streak_message, streakLength, streakLength)
      // Started from the dialog, with the streak length and the ready-made message under two
      // bundle keys.
      dialog.startFragment(ShareFragment().apply {
        arguments = bundleOf(
          "keyStreakLength" to streakLength,
          "keyDefaultText" to text
        )
      })
      Unit
    }
    6 -> { val fragment: SeeAllBrandFoodFragment = target as SeeAllBrandFoodFragment
      val category: Category = arg as Category
      val selectedCategories = fragment.viewModel.selectedCategories
      // Toggle the category in the selection
      val set = LinkedHashSet<Category>()
      set.addAll(selectedCategories.value)
      if (set.contains(category)) {
        set.remove(category)
      } else {
        set.add(category)
      }
      selectedCategories.value = set
      Unit
    }
    // The food chosen among a scan's matches goes to the action that opens it.
    7 -> { val selectedFood: MutableState<Food> = arg as MutableState<Food>
      val onActionClick: BusinessViewModelAction = target as BusinessViewModelAction
      onActionClick.invoke(selectedFood.value)
      Unit
    }
    10 -> { val onSelectionSelected: FoodSelectionCallback = target as FoodSelectionCallback
      val valuesPickerState: QueryHolder = arg as QueryHolder
      // toInt throws NumberFormatException when the picker text is empty or not a whole number,
      // for example "2.5".
      onSelectionSelected.invoke(valuesPickerState.text.value.toInt())
      Unit
    }
    // A recipe detail menu row: the sheet's action gets its option.
    11 -> { val option = arg as RecipeMenuOption
      val onActionClick: BusinessViewModelAction = target as BusinessViewModelAction
      onActionClick.invoke(option)
      Unit
    }
    19 -> { val viewModel: ProfileViewModel = target as ProfileViewModel
      val gender: Gender = arg as Gender
      // Cases 19 to 21 each replace uiState with a copy that changes one field and leaves the rest
      // of the profile as it was.
      val h = viewModel.uiState
      h.value = h.value.copy(gender = gender)
      Unit
    }
    20 -> { val viewModel: ProfileViewModel = target as ProfileViewModel
      val date: LocalDate = arg as LocalDate
      val h = viewModel.uiState
      h.value = h.value.copy(birthdate = Birthdate(date))
      Unit
    }
    21 -> { val viewModel: ProfileViewModel = target as ProfileViewModel
      val height: HeightData = arg as HeightData
      val h = viewModel.uiState
      h.value = h.value.copy(height = height)
      Unit
    }
    23 -> { val viewModel: PreferencesViewModel = target as PreferencesViewModel
      val selectedPreference: MutableState<PreferenceItem?> = arg as MutableState<PreferenceItem?>
      // Current setting shown for the selected preference
      val preference: PreferenceItem? = selectedPreference.value
      // A null selection maps to -1, and an ordinal of 7 or more maps past 7; both reach the else
      // branch and yield an empty string. Ordinal 2 becomes 3 and returns nextWeekStarts.
      val index: Int = if (preference == null) {
        -1
      } else {
        // The switch table's case numbers follow the declaration order: WEIGHT is 1.
        preference.ordinal + 1
      }
      val settings = viewModel.settings
      // The value of this when is the case's result, so the setting itself is returned rather than
      // Unit.
      when (index) {
        1 -> { settings.value.weightUnit }
        2 -> { settings.value.heightUnit }
        3 -> { settings.value.nextWeekStarts }
        4 -> { settings.value.extraAllowance }
        5 -> { settings.value.activityAllowance }
        6 -> { settings.value.secondaryMetric }
        7 -> { settings.value.apiEndpoint }
        else -> { "" }
      }
    }
    27 -> { val healthConnectLauncher: androidx.activity.result.ActivityResultLauncher<android.content.Intent> = target as androidx.activity.compose.ManagedActivityResultLauncher<android.content.Intent, *>
      val context: android.content.Context = arg as android.content.Context
      // The intent names HealthConnectActivity explicitly within the given context; the result
      // goes back through the launcher.
      healthConnectLauncher.launch(android.content.Intent(context, com.selrovan.health.HealthConnectActivity::class.java))
      Unit
    }
    28 -> { val viewState: androidx.compose.runtime.State<com.selrovan.account.settingspanel.SettingsPanelViewState> = arg as androidx.compose.runtime.State<com.selrovan.account.settingspanel.SettingsPanelViewState>
      val navController: androidx.navigation.NavController = target as androidx.navigation.NavController
      val quabetroCareWebsiteUri: android.net.Uri? = viewState.value.quabetroCareData.uri
      // With no URI, nothing is logged and no navigation happens.
      if (quabetroCareWebsiteUri != null) {
        // The logged link leaves out the query parameters
        val linkUri = android.net.Uri.Builder().scheme(quabetroCareWebsiteUri.scheme)
                .authority(quabetroCareWebsiteUri.authority)
                .path(quabetroCareWebsiteUri.path)
                .fragment(quabetroCareWebsiteUri.fragment)
                .build()
        app.analytics2.EventBus2.dispatchAll(app.analytics2.SettingsLearnMoreQuabetroCareTapped(viewState.value.quabetroCareData.title, linkUri.toString()))
        val url = quabetroCareWebsiteUri.toString()
        navController.navigate(com.selrovan.account.settingspanel.WebViewArgs(url, true))
      }
      Unit
    }
    // The cast is to the Prod class, so any other MyGroupsViewModel passed here throws
    // ClassCastException.
    25 -> { val viewModel: MyGroupsViewModel = (target as MyGroupsProdViewModel)
      val isSearching: MutableState<Boolean> = arg as MutableState<Boolean>
      // Leaving search clears the searching flag first, then resets the stored query text to
      // empty.
      isSearching.value = false
      viewModel.uiState.value = viewModel.uiState.value.copy(searchText = "")
      Unit
    }
    5 -> { val selectedFoods: State<List<*>> = arg as State<List<*>>
      val selectedRecipes: State<List<*>> = target as State<List<*>>
      // True when either list holds at least one item; false only when both are empty.
      val hasSelection: Boolean = selectedFoods.value.isNotEmpty() || selectedRecipes.value.isNotEmpty()
      hasSelection
    }
    8 -> { val onShowMacroChanged: (Boolean) -> Unit = target as (Boolean) -> Unit
      val onSaveAnywayClicked: SearchLambdaDispatcher = arg as SearchLambdaDispatcher
      // The macro display is switched off before the save callback runs.
      onShowMacroChanged.invoke(false)
      onSaveAnywayClicked.invoke()
      Unit
    }
    9 -> { val onDifficultyClicked: CreateRecipeFieldHandler = target as CreateRecipeFieldHandler
      val difficulty: Difficulty = arg as Difficulty
      onDifficultyClicked.invoke(difficulty)
      Unit
    }
    14 -> { val onApplyClicked: FoodSelectionCallback = target as FoodSelectionCallback
      val mutatedItems: MutableState<List<*>> = arg as MutableState<List<*>>
      // The current list is handed over as it stands, even when empty.
      onApplyClicked.invoke(mutatedItems.value)
      Unit
    }
    15 -> { val viewModel: SearchViewModel = target as SearchViewModel
      val searchText: State<String> = arg as State<String>
      // The query text is recorded into history as it stands, even an empty one.
      viewModel.addToHistory(searchText.value)
      Unit
    }
    16 -> { val finalCancelSubscription: MutableState<Boolean> = arg as MutableState<Boolean>
      val onConfirmClick: () -> Unit = target as () -> Unit
      // The flag is cleared before the callback runs, so the callback already sees it false.
      finalCancelSubscription.value = false
      onConfirmClick.invoke()
      Unit
    }
    17 -> { val onDoneClicked: ProfileFieldSelectedAction = target as ProfileFieldSelectedAction
      val selectedGender: MutableState<Gender> = arg as MutableState<Gender>
      // Confirms whatever gender is currently picked; case 18 only changes the pick without
      // confirming.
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
      // The current text selection is passed through unchanged.
      onDoneTapped.invoke(selection.value)
      Unit
    }
    26 -> { val onCompleteProfileClicked: DeferredAction = target as DeferredAction
      val showIncompleteProfileDialog: MutableState<Boolean> = arg as MutableState<Boolean>
      // The dialog flag is cleared before the callback runs.
      showIncompleteProfileDialog.value = false
      onCompleteProfileClicked.invoke()
      Unit
    }
    4 -> { val fragment: SearchFragment = target as SearchFragment
      val section: SearchTab = arg as SearchTab
      // Only RESULTS and ZERO_BITES are accepted, and both use the same label. RESULTS opens on
      // the restaurant guide highlight, ZERO_BITES shows all features, and any other tab throws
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
      fragment.startFragment(upgradeFragment)
      Unit
    }
    12 -> { val onSpoonacularTapped: (Any?) -> Unit = target as (Any?) -> Unit
      val item: RecipeUiModel = arg as RecipeUiModel
      // Only the recipe's id reaches the callback, not the whole model.
      onSpoonacularTapped.invoke(item.recipe.id)
      Unit
    }
    13 -> { val viewModel: ObroRexViewModel = target as ObroRexViewModel
      val item: RecipeUiModel = arg as RecipeUiModel
      viewModel.onRecipeClick(item)
      Unit
    }
    // As in case 25, the cast is to the Prod class, the searching flag is cleared first, and the
    // query text is reset.
    24 -> { val viewModel: FolloweesViewModel = (target as FolloweesProdViewModel)
      val isSearching: MutableState<Boolean> = arg as MutableState<Boolean>
      isSearching.value = false
      viewModel.mutableState.value = viewModel.mutableState.value.copy(searchText = "")
      Unit
    }
    2 -> { val fragment: OnboardingSuggestedGroupsFragment = target as OnboardingSuggestedGroupsFragment
      val group: Group = arg as Group
      // The observer is tied to the fragment's view lifecycle owner. Each invocation registers
      // another observer for the same group, and each change is handled by a new
      // SuggestedGroupJoinObserver.
      fragment.groupViewModel.observeGroupStatus(group, "Onboarding").observe(fragment.viewLifecycleOwner) { SuggestedGroupJoinObserver(fragment, group, 0)(it) }
      Unit
    }
    3 -> { val onFilterSet: ActionHandler = target as ActionHandler
      val range: MutableState<ValueRange> = arg as MutableState<ValueRange>
      // The range value must be a FilterSheetState; any other ValueRange throws
      // ClassCastException. Its start and end become the bounds, so 10f and 50f give Range(10f,
      // 50f).
      val min: Float = (range.value as FilterSheetState).start
      val max: Float = (range.value as FilterSheetState).end
      onFilterSet.invoke(BitesRange.Range(min, max))
      Unit
    }
    else -> { val step: StepTrackingType = target as StepTrackingType
      val selection: MutableState<StepTrackingType> = arg as MutableState<StepTrackingType>
      selection.value = step
      Unit
    }
  }
}
