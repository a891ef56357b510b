/*
 * Builds objects for Koin from a numeric id. Each ClientConfigurator holds one definitionId, and
 * Koin calls invoke with a Scope and a ParametersHolder whenever it needs that dependency. invoke
 * picks one branch by the id, takes every constructor argument from the scope with get, and
 * returns the new object typed as Any, so the caller must cast it to the requested type. The
 * parameters holder is never read, so all inputs come from the scope.
 */
package di


import com.evdanor.itb.business.viewmodel.UnhealthyHabitsViewModel
import com.evdanor.itb.business.viewmodel.SignUpViewModel
import com.evdanor.itb.business.viewmodel.PhoneVerificationInputViewModel
import com.evdanor.itb.business.viewmodel.PhoneVerificationVerifyViewModel
import com.evdanor.itb.business.viewmodel.ProgramOverviewViewModel
import com.evdanor.itb.business.repository.PhoneVerificationRepo
import com.evdanor.itb.business.ui.onboarding.ForgotPasswordViewModel
import com.evdanor.itb.business.repository.SourceHolder
import com.evdanor.itb.business.viewmodel.InviteViewModel
import com.evdanor.itb.business.viewmodel.HomeCommunityViewModel
import com.evdanor.itb.business.viewmodel.FilteredFeedViewModel
import community.CommunityHandler
import community.PostHandler
import community.SharingHandler
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.S3PhotoUploader
import org.koin.android.ext.koin.androidContext



import app.db.dao.ProgressDao
import app.db.dao.MealPlanDao
import app.db.dao.SpoonacularRecipeDao
import app.callbacks4.FoodRepository as SourceFoodRepository
import app.callbacks4.RecipeSource
import app.callbacks4.SaveMealPlanUseCase
import app.callbacks4.SpoonacularSource
import com.evdanor.itb.common.db.DbAccessor

import app.callbacks4.ProgressRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.evdanor.itb.business.viewmodel.CalculatorViewModel
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.repository.GroupUnreadRepository
import com.evdanor.itb.business.viewmodel.GroupsHomeViewModel
import community.GroupJoinHandler
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.HomeRepository
import com.evdanor.itb.business.viewmodel.HomeFragmentViewModel
import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.business.repository.ActivityRepository
import com.evdanor.itb.business.repository.InitSyncTracker
import com.evdanor.itb.business.viewmodel.LoginViewModel
import com.evdanor.itb.business.repository.RecipeRepository
import com.evdanor.itb.business.viewmodel.RecipeSingleFilterViewModel
import com.evdanor.itb.business.viewmodel.SeeAllRestaurantsViewModel



/**
 * Koin definitions merged into one function; [definitionId] selects the dependency that is created.
 */
class ClientConfigurator(@JvmField val definitionId: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Each call constructs a new object; whether Koin reuses it depends on how the definition was
     * registered. If any scope.get asks for a type with no definition in the scope, Koin throws,
     * and only that branch fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Branches match by value, so their order in the text has no effect. For example,
        // definitionId 15 builds GroupsHomeViewModel, while 12, a negative id or 29 each reach
        // else and build SeeAllRestaurantsViewModel.
        return when (definitionId) {
            0 -> SpoonacularSource(scope.get<SpoonacularRecipeDao>())
            // These three get calls have no type argument, so Kotlin infers each one from the
            // matching CreateGroupViewModel constructor parameter. Reordering that constructor's
            // parameters therefore changes which dependencies are fetched.
            18 -> com.evdanor.itb.business.viewmodel.CreateGroupViewModel(scope.get(), scope.get(), scope.get())
            1 -> CalculatorViewModel(scope.get<UserRepository>())
            10 -> UnhealthyHabitsViewModel(
                scope.get<ActivityRepository>(),
                scope.get<UserRepository>(),
                scope.get<AnalyticsDispatcher>(),
                scope.get<AppPreferences>()
            )
            2 -> HomeCommunityViewModel(scope.get<CommunityRepository>())
            // The five arguments are positional, and their order must match the
            // FilteredFeedViewModel constructor, which takes the repositories before the three
            // handlers.
            14 -> FilteredFeedViewModel(
                scope.get<CommunityRepository>(),
                scope.get<UserRepository>(),
                scope.get<PostHandler>(),
                scope.get<SharingHandler>(),
                scope.get<CommunityHandler>()
            )
            15 -> {
                val groupRepository = scope.get<GroupUnreadRepository>()
                val userRepository = scope.get<UserRepository>()
                val groupJoinHandler = scope.get<GroupJoinHandler>()
                // The dependencies are fetched group repository first, then user repository, but
                // they are passed in user, group, join order to match the constructor.
                GroupsHomeViewModel(userRepository, groupRepository, groupJoinHandler)
            }
            // The banner repository comes from the com.selrovan.tracker.glp1 package, so this
            // branch needs a binding for that type in the same scope as the group types.
            16 -> com.evdanor.itb.business.viewmodel.SearchGroupsViewModel(
                scope.get<GroupUnreadRepository>(),
                scope.get<UserRepository>(),
                scope.get<com.selrovan.tracker.glp1.GLPBannerRepository>(),
                scope.get<GroupJoinHandler>()
            )
            17 -> com.evdanor.itb.business.viewmodel.InviteToGroupsViewModel(scope.get<GroupUnreadRepository>(), scope.get<CommunityHandler>())
            // This is the same SourceHolder type that id 11 requests for InviteViewModel, written
            // here with its full package name.
            24 -> com.evdanor.itb.business.viewmodel.InvitePhoneContactViewModel(scope.get<com.evdanor.itb.business.repository.SourceHolder>(), scope.get<UserRepository>())
            19 -> com.evdanor.itb.business.viewmodel.InviteFriendsToGroupViewModel(scope.get<CommunityRepository>(), scope.get<AppPreferences>())
            // Ids 20, 22, 23 and 26 all request PhoneVerificationRepo, and each receives whatever
            // Koin returns for that type.
            20 -> com.evdanor.itb.business.viewmodel.InviteFriendViewModel(scope.get<UserRepository>(), scope.get<PhoneVerificationRepo>())
            6 -> SignUpViewModel(scope.get<UserRepository>())
            3 -> com.evdanor.itb.business.viewmodel.TrackExtraViewModel(
                scope.get<UserRepository>(), scope.get<com.evdanor.itb.business.repository.TrackerRepository>()
            )
            4 -> com.evdanor.itb.business.viewmodel.AddNoteViewModel(
                scope.get<UserRepository>(), scope.get<com.evdanor.itb.business.repository.TrackerRepository>()
            )
            7 -> ForgotPasswordViewModel(scope.get<UserRepository>())
            // LoginViewModel also takes InitSyncTracker, which no other branch here requests.
            5 -> LoginViewModel(
                scope.get<UserRepository>(),
                scope.get<ActivityRepository>(),
                scope.get<AppPreferences>(),
                scope.get<InitSyncTracker>()
            )
            9 -> {
                RecipeSingleFilterViewModel(scope.get<RecipeRepository>())
            }
            11 -> {
                InviteViewModel(scope.get<SourceHolder>(), scope.get<AppPreferences>())
            }
            21 -> {
                val preferences = scope.get<AppPreferences>()
                // androidContext only works if Koin was started with an Android context; otherwise
                // Koin throws.
                val context = scope.androidContext()
                // The flag is read from AppPreferences each time this branch runs, and it defaults
                // to false when the key is absent. Changing the preference later only affects
                // uploaders built afterwards.
                val isStaging = preferences.getBoolean("isStaging", false)
                S3PhotoUploader(context, isStaging)
            }
            // This passes the database object held by DbAccessor together with the DAO and the
            // sources. SourceFoodRepository is the app.callbacks4 FoodRepository under an import
            // alias, which is a different type from the business FoodRepository used by ids 27, 28
            // and the else branch.
            13 -> SaveMealPlanUseCase(
                scope.get<DbAccessor>().database,
                scope.get<MealPlanDao>(),
                scope.get<SourceFoodRepository>(),
                scope.get<RecipeSource>(),
                scope.get<SpoonacularSource>()
            )
            25 -> ProgressRepository(scope.get<ProgressDao>())
            8 -> HomeFragmentViewModel(
                scope.get<UserRepository>(),
                scope.get<CommunityRepository>(),
                scope.get<HomeRepository>(),
                scope.get<AppPreferences>(),
                scope.get<AnalyticsDispatcher>()
            )
            // The six arguments are positional, and the generic type on each get decides which
            // binding is used. The Spoonacular repository here comes from the spoonacular package,
            // not from app.callbacks4.
            27 -> com.evdanor.itb.business.viewmodel.SearchV2ViewModel(
                scope.get<UserRepository>(),
                scope.get<com.evdanor.itb.business.repository.FoodRepository>(),
                scope.get<spoonacular.SpoonacularRepository>(),
                scope.get<com.evdanor.itb.business.repository.MealPlanRepository>(),
                scope.get<AppPreferences>(),
                scope.get<com.evdanor.itb.common.utils.AndroidToaster>()
            )
            22 -> PhoneVerificationVerifyViewModel(scope.get<PhoneVerificationRepo>())
            26 -> PhoneVerificationInputViewModel(scope.get<PhoneVerificationRepo>())
            // ProgramOverviewViewModel takes both the user repository and the phone verification
            // repository, in that order.
            23 -> ProgramOverviewViewModel(scope.get<UserRepository>(), scope.get<PhoneVerificationRepo>())
            // SearchSuggestionsProdViewModel takes the UserRepository, which stands for the SuggestionRepository no file holds.
            28 -> com.evdanor.itb.business.viewmodel.SearchSuggestionsProdViewModel(scope.get<UserRepository>(), scope.get<com.evdanor.itb.business.repository.FoodRepository>())
            // Branches whose classes are not in the build yet wait in ClientConfiguratorRest.kt.
            else -> SeeAllRestaurantsViewModel(
                scope.get<UserRepository>(),
                scope.get<com.evdanor.itb.business.repository.FoodRepository>(),
                scope.get<AppPreferences>()
            )
        }
    }
}
