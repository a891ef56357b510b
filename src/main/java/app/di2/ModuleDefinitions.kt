/*
 * Builds one object per integer index for a Koin container, resolving every constructor argument
 * through the scope passed to invoke. Each ModuleDefinitions instance holds a fixed index, and
 * each call to invoke runs the when on that index, looks up the listed dependencies with no
 * qualifier and no parameters, and calls the matching constructor. The ParametersHolder argument
 * is never read, so nothing supplied at injection time reaches these constructors. Indices with no
 * branch of their own, such as 30 to 32 or anything negative, fall to the else branch and build
 * UserGroupsViewModel.
 */
package app.di2

import com.evdanor.itb.business.ui.home.SettingsPanelListener
import com.evdanor.itb.business.ui.setting.PreferencesSettingsImpl
import com.evdanor.itb.business.ui.setting.ProfileSettingsImpl
import com.evdanor.itb.business.ui.setting.SettingsHelper
import com.evdanor.itb.business.repository.InitSyncTracker
import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.business.viewmodel.LandingViewModel
import com.evdanor.itb.business.viewmodel.RecipeProgressViewModel
import com.evdanor.itb.business.viewmodel.ProgressViewModel
import com.evdanor.itb.business.repository.ProgressRepository
import com.selrovan.health.HealthConnectRepository
import com.evdanor.itb.common.utils.AppPreferences
import app.callbacks4.RecipeSource
import app.db.dao.RecipeDao
import app.callbacks4.UploadImageUseCase
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.viewmodel.CreateUPCFoodViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as DefinitionScope
import app.callbacks4.GlobalActionRepository
import app.comment.posting.CommentHandler
import com.evdanor.itb.business.repository.ActivityRepository
import com.evdanor.itb.business.repository.AuthRepository
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.GroupUnreadRepository
import com.evdanor.itb.business.repository.RecipeRepository
import com.evdanor.itb.business.service.SyncHealthScheduler
import com.evdanor.itb.business.ui.setting.PreferencesProdViewModel
import com.evdanor.itb.business.viewmodel.ChecksViewModel
import com.evdanor.itb.business.viewmodel.CreateActivityViewModel
import com.evdanor.itb.business.viewmodel.GroupViewModel
import com.evdanor.itb.business.viewmodel.MainFeedViewModel
import com.evdanor.itb.business.viewmodel.RecipeViewModel
import com.evdanor.itb.business.viewmodel.TrackActivityViewModel
import com.evdanor.itb.business.viewmodel.TrackWeightViewModel
import com.evdanor.itb.common.billing.BillingService
import com.evdanor.itb.common.utils.AndroidToaster
import com.evdanor.itb.common.utils.AnalyticsTracker
import com.evdanor.itb.common.utils.UriFileCopier
import com.evdanor.itb.common.utils.UtilsMarker
import com.selrovan.account.advanced.AdvancedSettingsProdViewModel
import com.selrovan.account.myprofile.ProfileProdViewModel
import com.selrovan.account.publicprofile.PublicProfileViewModel
import com.selrovan.account.settingspanel.SettingsPanelProdViewModel
import community.CommunityHandler
import community.FlagDataHandler
import community.GroupJoinHandler
import community.PostHandler
import community.SharingHandler
import notification.RxSchedulers

/**
 * The index is the only state and never changes, so one instance always builds the same class.
 * Adding a class means choosing an unused index and a matching branch, because an index without a
 * branch does not fail: it quietly builds UserGroupsViewModel through the else branch.
 */
@Suppress("UNCHECKED_CAST")
class ModuleDefinitions(val index: Int) : Function2<DefinitionScope, ParametersHolder, Any> {
    /**
     * Branches are matched by value, not position, so their order in the when (7 before 6, 33
     * among the low numbers) has no effect. Kotlin evaluates arguments in written order, so
     * lookups run top to bottom. If Koin's get cannot resolve one, it throws, and that exception
     * leaves invoke with no object built.
     */
    override fun invoke(p1: DefinitionScope, p2: ParametersHolder): Any = when (index) {
        // Indices 0, 3, 5, 7, 10 and 11 take nothing from the scope, so they never fail on a
        // missing dependency.
        // This reads the user through UserProvider, unlike most view models here, which take
        // UserRepository. Index 6 takes both.
        0 -> com.evdanor.itb.business.ui.community.CommunityEmptyHolder()
        // UserProvider is this view model's only dependency, passed by name, so its place in the
        // constructor does not matter here.
        1 -> com.selrovan.account.publicprofile.PublicProfileViewModel(userProvider = p1.get(user.UserProvider::class, null, null))
        // These arguments are positional, so each lookup must line up with the constructor
        // parameter in the same place. GLPBannerRepository is needed here and at index 4, so both
        // branches depend on it being defined in the scope.
        2 -> com.evdanor.itb.business.ui.setting.PreferencesProdViewModel(
            p1.get(UserRepository::class, null, null),
            p1.get(com.evdanor.itb.common.utils.AnalyticsTracker::class, null, null),
            p1.get(app.callbacks4.GlobalActionRepository::class, null, null),
            p1.get(AppPreferences::class, null, null),
            p1.get(com.selrovan.tracker.glp1.GLPBannerRepository::class, null, null)
        )
        // No lookups, so every invoke returns a fresh SettingsPanelListener with nothing injected.
        3 -> SettingsPanelListener()
        // Eight positional lookups, tied with index 6 for the most in this file. A missing
        // definition for any one of them, including BillingService or SyncHealthScheduler, stops
        // the whole view model from being built.
        4 -> com.selrovan.account.settingspanel.SettingsPanelProdViewModel(
            p1.get(UserRepository::class, null, null),
            p1.get(com.evdanor.itb.business.repository.AuthRepository::class, null, null),
            p1.get(com.evdanor.itb.business.service.SyncHealthScheduler::class, null, null),
            p1.get(HealthConnectRepository::class, null, null),
            p1.get(com.selrovan.tracker.glp1.GLPBannerRepository::class, null, null),
            p1.get(com.evdanor.itb.common.utils.AndroidToaster::class, null, null),
            p1.get(AppPreferences::class, null, null),
            p1.get(com.evdanor.itb.common.billing.BillingService::class, null, null)
        )
        5 -> PreferencesSettingsImpl()
        // Listed before 6, which is harmless because the when compares values.
        7 -> ProfileSettingsImpl()
        // Needs both UserProvider and UserRepository, and shares RequestManagerRepository with
        // index 8. Both definitions must exist for either screen to build.
        6 -> com.selrovan.account.myprofile.ProfileProdViewModel(
            p1.get(user.UserProvider::class, null, null),
            p1.get(com.evdanor.itb.common.utils.AndroidToaster::class, null, null),
            p1.get(com.evdanor.itb.common.utils.AppPreferences::class, null, null),
            p1.get(com.evdanor.itb.common.utils.UtilsMarker::class, null, null),
            p1.get(com.evdanor.itb.common.utils.UriFileCopier::class, null, null),
            p1.get(com.evdanor.itb.business.repository.UserRepository::class, null, null),
            p1.get(com.evdanor.itb.business.repository.RequestManagerRepository::class, null, null),
            p1.get(app.callbacks4.GlobalActionRepository::class, null, null)
        )
        // A subset of index 6's dependencies: the user repository, the request manager repository
        // and the toaster, in that positional order.
        8 -> com.selrovan.account.advanced.AdvancedSettingsProdViewModel(
            p1.get(com.evdanor.itb.business.repository.UserRepository::class, null, null),
            p1.get(com.evdanor.itb.business.repository.RequestManagerRepository::class, null, null),
            p1.get(com.evdanor.itb.common.utils.AndroidToaster::class, null, null)
        )
        10 -> SettingsHelper()
        // Built without arguments, unlike ProgressViewModel at index 12, which takes three
        // repositories.
        11 -> RecipeProgressViewModel()
        // Sits out of numeric order among the low indices. Its only lookup is
        // SpoonacularRepository, which no other branch here uses.
        33 -> com.evdanor.itb.business.viewmodel.RecipeCommunityViewModel(p1.get(spoonacular.SpoonacularRepository::class, null, null))
        // Of all the branches, only this one takes FlagDataHandler.
        20 -> com.evdanor.itb.business.viewmodel.RecipeViewModel(
            p1.get(com.evdanor.itb.business.repository.RecipeRepository::class, null, null),
            p1.get(com.evdanor.itb.business.repository.UserRepository::class, null, null),
            p1.get(community.FlagDataHandler::class, null, null)
        )
        // Named arguments, so the written order only sets the order of lookup. The preferenceUtil
        // parameter receives AppPreferences.
        13 -> com.evdanor.itb.business.viewmodel.TrackerViewModel(
            trackerRepository = p1.get(TrackerRepository::class, null, null),
            foodRepository = p1.get(FoodRepository::class, null, null),
            preferenceUtil = p1.get(AppPreferences::class, null, null),
            userRepository = p1.get(UserRepository::class, null, null)
        )
        23 -> com.evdanor.itb.business.viewmodel.ActivityViewModel(p1.get(ActivityRepository::class, null, null))
        // Takes the same three repositories as index 26, but without a schedulers argument.
        27 -> com.evdanor.itb.business.viewmodel.TrackActivityViewModel(
            activityRepository = p1.get(com.evdanor.itb.business.repository.ActivityRepository::class, null, null),
            progressRepository = p1.get(ProgressRepository::class, null, null),
            userRepository = p1.get(UserRepository::class, null, null)
        )
        // HealthConnectRepository is also looked up by indices 4 and 19, so one definition of it
        // serves all three.
        12 -> ProgressViewModel(
            userRepository = p1.get(UserRepository::class, null, null),
            progressRepository = p1.get(ProgressRepository::class, null, null),
            healthRepository = p1.get(HealthConnectRepository::class, null, null)
        )
        // The explicit type arguments show that the type returned by get and the KClass used for
        // the lookup are separate inputs. In the other branches the returned type is inferred from
        // the constructor parameter, so the KClass passed must name that same type.
        15 -> CreateUPCFoodViewModel(
            p1.get<FoodRepository>(FoodRepository::class, null, null),
            p1.get<UploadImageUseCase>(UploadImageUseCase::class, null, null),
            p1.get<UserRepository>(UserRepository::class, null, null)
        )
        // Not every branch builds a view model. This one wraps a RecipeDao taken from the scope.
        18 -> RecipeSource(p1.get(RecipeDao::class, null, null))
        // The weight screen's view model: its tracker repository is TrackerRepository (HealthSyncRepository in the
        // tree's other wiring), its schedulers the app's SchedulerProvider.
        // The check-in screen's view model: its checks repository is LatestCheckQuery (positional: the named form was
        // another version).
        24 -> com.evdanor.itb.business.viewmodel.ChecksViewModel(
            p1.get(com.evdanor.itb.business.repository.LatestCheckQuery::class, null, null),
            p1.get(UserRepository::class, null, null)
        )
        // The third argument comes from SchedulerProvider.getInstance() rather than the scope, so
        // a scope definition cannot replace it. Index 26, by contrast, resolves RxSchedulers from
        // the scope.
        19 -> com.evdanor.itb.business.viewmodel.TrackWeightViewModel(
            p1.get(UserRepository::class, null, null),
            p1.get(TrackerRepository::class, null, null),
            com.evdanor.itb.common.utils.SchedulerProvider.getInstance(),
            p1.get(HealthConnectRepository::class, null, null)
        )
        // Named arguments: syncRepository receives InitSyncTracker, and trackerRepository receives
        // the same TrackerRepository type that indices 13 and 19 use.
        25 -> LandingViewModel(
            preferenceUtil = p1.get(AppPreferences::class, null, null),
            trackerRepository = p1.get(TrackerRepository::class, null, null),
            userRepository = p1.get(com.evdanor.itb.business.repository.UserRepository::class, null, null),
            syncRepository = p1.get(InitSyncTracker::class, null, null)
        )
        // The unread repository is resolved before the user repository
        22 -> com.evdanor.itb.business.viewmodel.GroupViewModel(
            groupUnreadRepository = p1.get(com.evdanor.itb.business.repository.GroupUnreadRepository::class, null, null),
            userRepository = p1.get(UserRepository::class, null, null),
            groupJoinHandler = p1.get(community.GroupJoinHandler::class, null, null)
        )
        // Seven named lookups. commentHandlerDelegate receives a CommentHandler, and the three
        // community handlers are each resolved separately from the scope.
        28 -> com.evdanor.itb.business.viewmodel.MainFeedViewModel(
            userRepository = p1.get(UserRepository::class, null, null),
            communityRepository = p1.get(com.evdanor.itb.business.repository.CommunityRepository::class, null, null),
            preferences = p1.get(AppPreferences::class, null, null),
            postHandler = p1.get(community.PostHandler::class, null, null),
            commentHandlerDelegate = p1.get(app.comment.posting.CommentHandler::class, null, null),
            communityHandler = p1.get(community.CommunityHandler::class, null, null),
            sharingHandler = p1.get(community.SharingHandler::class, null, null)
        )
        // The resourceFetcher parameter receives AndroidToaster, and groupRepository receives
        // GroupUnreadRepository. The else branch and index 22 use that repository too.
        9 -> com.selrovan.account.publicprofile.mygroups.MyGroupsProdViewModel(
            userProvider = p1.get(user.UserProvider::class, null, null),
            groupRepository = p1.get(com.evdanor.itb.business.repository.GroupUnreadRepository::class, null, null),
            resourceFetcher = p1.get(com.evdanor.itb.common.utils.AndroidToaster::class, null, null)
        )
        // The followers and following lists (DefinitionLambda 29 in the first commit, which no file holds).
        29 -> com.selrovan.account.publicprofile.followees.FolloweesProdViewModel(
            p1.get(com.evdanor.itb.business.repository.CommunityRepository::class, null, null),
            p1.get(com.evdanor.itb.common.utils.AndroidToaster::class, null, null),
            p1.get(org.greenrobot.eventbus.EventBus::class, null, null),
            p1.get(user.UserProvider::class, null, null)
        )
        // The view models of 14 and 17 take no arguments.
        14 -> com.evdanor.itb.business.viewmodel.CreateRecipeViewModel()
        // Looks up FoodRepository2, a different class from the FoodRepository used by indices 13
        // and 15, so it needs a definition of its own.
        16 -> com.evdanor.itb.business.viewmodel.TrackRecipeViewModel(
            p1.get(com.evdanor.itb.business.repository.FoodRepository2::class, null, null),
            p1.get(com.evdanor.itb.business.repository.UserRepository::class, null, null)
        )
        17 -> com.evdanor.itb.business.viewmodel.ReportDataViewModel()
        // SharingHandler is the only dependency, passed by name. Index 28 also uses it.
        21 -> com.evdanor.itb.business.viewmodel.SelectCategoryViewModel(
            sharingHandler = p1.get(community.SharingHandler::class, null, null)
        )
        // The last numbered branch. It is the only one that resolves RxSchedulers from the scope;
        // the else branch below it catches every index not listed.
        26 -> com.evdanor.itb.business.viewmodel.CreateActivityViewModel(
            activityRepository = p1.get(com.evdanor.itb.business.repository.ActivityRepository::class, null, null),
            progressRepository = p1.get(com.evdanor.itb.business.repository.ProgressRepository::class, null, null),
            userRepository = p1.get(com.evdanor.itb.business.repository.UserRepository::class, null, null),
            schedulers = p1.get(notification.RxSchedulers::class, null, null)
        )
        // Moved back from ModuleDefinitionsRest.kt: the else builds UserGroupsViewModel (AppModule names it
        // with index 30, as 29 is the followees' view model).
        else -> com.evdanor.itb.business.viewmodel.UserGroupsViewModel(
            userRepository = p1.get(com.evdanor.itb.business.repository.UserRepository::class, null, null),
            groupUnreadRepository = p1.get(com.evdanor.itb.business.repository.GroupUnreadRepository::class, null, null),
            groupJoinHandler = p1.get(community.GroupJoinHandler::class, null, null)
        )
    }

}
