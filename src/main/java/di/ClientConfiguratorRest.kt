// Branches of ClientConfigurator.invoke (ClientConfigurator.kt) whose classes are not in the build yet; each
// moves back into that `when` as its classes build. Out of the build (sources-out.txt).
package di

import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.common.utils.AnalyticsTracker
import com.evdanor.itb.business.repository.ActivityRepository
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.CreateGroupRepository
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.GroupRepository
import com.evdanor.itb.business.repository.HomeRepository
import com.evdanor.itb.business.repository.LoginRepository
import com.evdanor.itb.business.repository.OnboardingRepository
import com.evdanor.itb.business.repository.PhoneVerificationRepo
import com.evdanor.itb.business.repository.RecipeRepository
import com.evdanor.itb.business.repository.RepositoryCallback2
import com.evdanor.itb.business.repository.SourceHolder
import com.evdanor.itb.business.repository.SuggestionRepository
import com.evdanor.itb.business.ui.onboarding.ForgotPasswordViewModel
import com.evdanor.itb.business.viewmodel.AddNoteViewModel
import com.evdanor.itb.business.viewmodel.FilteredFeedViewModel
import com.evdanor.itb.business.viewmodel.GroupsHomeViewModel
import com.evdanor.itb.business.viewmodel.HomeCommunityViewModel
import com.evdanor.itb.business.viewmodel.HomeFragmentViewModel
import com.evdanor.itb.business.viewmodel.InvitePhoneContactViewModel
import com.evdanor.itb.business.viewmodel.LoginViewModel
import com.evdanor.itb.business.viewmodel.RecipeSingleFilterViewModel
import com.evdanor.itb.business.viewmodel.SearchSuggestionsProdViewModel
import com.evdanor.itb.business.viewmodel.SearchV2ViewModel
import com.evdanor.itb.business.viewmodel.SignUpViewModel
import com.evdanor.itb.business.viewmodel.UnhealthyHabitsViewModel
import com.evdanor.itb.common.db.DbAccessor
import com.evdanor.itb.common.utils.AndroidToaster
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.S3PhotoUploader
import com.selrovan.tracker.glp1.GLPBannerRepository
import community.CommunityHandler
import community.GroupJoinHandler
import community.PostHandler
import community.SharingHandler
import dao.MealPlanDao
import app.db.dao.SpoonacularRecipeDao
import data.FoodRepository as SourceFoodRepository
import app.callbacks4.RecipeSource
import app.callbacks4.SaveMealPlanUseCase
import app.callbacks4.SpoonacularSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import spoonacular.SpoonacularRepository
import com.evdanor.itb.business.repository.UserRepository

internal fun clientConfiguratorRest(definitionId: Int, scope: Scope, parameters: ParametersHolder): Any {
        return when (definitionId) {
            // Referenced without a constructor call, so every call returns the same
            // AnalyticsTracker instance.
            12 -> AnalyticsTracker
        }
}
