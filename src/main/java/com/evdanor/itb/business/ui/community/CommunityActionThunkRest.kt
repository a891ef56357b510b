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
import recipes.RecipeUiModel
import sections.SearchTab

// CommunityActionThunk's cases whose screens are not in the build yet (out of the build); they move back into
// CommunityActionThunk.invoke when their screens build. Case 0 waits for InviteFriendsToGroupFragment.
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
    else -> throw IllegalStateException("No CommunityActionThunk case " + caseIndex)
}
