/*
 * Builds one dependency per call for a Koin module. Each instance is made with a numeric id, and
 * Koin runs invoke with the resolving scope and any caller parameters; invoke switches on that id
 * to pick a constructor. Most branches fetch every constructor argument from that same scope by
 * declared type, with no qualifier and no nested parameters, so each such type must be defined in
 * a module visible to the scope or resolution throws. A few branches take no dependencies, two
 * read a Fragment from the caller's parameters, one reads the Android context and one takes its
 * API from a static loader instead of the scope. Nothing is kept between calls but the id, so one
 * instance can serve repeated resolutions.
 */
package app.di2

import com.evdanor.itb.business.ui.upgradepro.AddPromoCodeViewModel
import com.evdanor.itb.business.repository.RequestManagerRepository
import com.evdanor.itb.business.repository.UserRepository
import settings.SettingsManager
import com.evdanor.itb.common.billing.BillingService
import com.evdanor.itb.common.billing.BillingDataSource
import api2.ItbApi
import api2.Loaders
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.business.viewmodel.UpgradeProViewModel
import com.evdanor.itb.business.viewmodel.UserSettingsViewModel
import com.evdanor.itb.business.viewmodel.HomeViewModel
import com.evdanor.itb.business.ui.home.HomeSettingViewModel
import com.evdanor.itb.business.repository.LatestCheckQuery
import com.evdanor.itb.business.repository.MealPlanRepository
import app.comment.posting.CommentHandler
import community.CommunityHandler
import community.PostHandler
import community.SharingHandler
import com.selrovan.tracker.glp1.GLPBannerRepository
import notification.RxSchedulers
import notification.RxSchedulers as RxSchedulersKt
import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.business.ui.setting.ProfileViewModel
import app.db.dao.SubscriptionDao
import com.evdanor.itb.business.ui.search.CreateFoodListenerImpl
import com.evdanor.itb.business.ui.search.CreateRecipeSearchListener
import com.evdanor.itb.business.ui.search.RecipeDetailListener
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.MealPlanDataSource
import com.evdanor.itb.business.repository.RecipeRepository
import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.common.utils.AndroidToaster
import com.evdanor.itb.common.utils.UriFileCopier
import com.evdanor.itb.common.utils.UtilsMarker
import com.quabetro.search.createrecipe.CreateRecipeProdViewModel
import com.quabetro.search.recipedetail.RecipeDetailProdViewModel
import com.quabetro.search.fooddetail.FoodDetailProdViewModel
import com.quabetro.search.createfood.CreateFoodProdViewModel
import com.evdanor.itb.business.ui.search.CreateFoodNavigator
import com.quabetro.spoonacular.favorites.FavoritesProdViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.koin.androidContext
import user.UserProvider
import org.koin.core.parameter.ParametersHolder
import app.callbacks4.GlobalActionRepository
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import com.evdanor.itb.business.repository.RepositoryDependencies
import app.db.dao.GlobalActionDao
import com.google.gson.Gson
import org.koin.core.scope.Scope
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.RepositoryCallback2
import com.evdanor.itb.business.repository.RepositoryProvider
import com.evdanor.itb.business.ui.community.UserProfileViewModel
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansViewModel
import com.evdanor.itb.business.ui.mealplan.HomeMealPlansViewModel
import com.evdanor.itb.business.ui.mealplan.MealPlanCreateViewModel
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsViewModel
import com.evdanor.itb.business.ui.tracker.FoodStoreViewModel
import com.evdanor.itb.business.viewmodel.MealViewModel
import com.evdanor.itb.business.viewmodel.ShareViewModel
import com.quabetro.spoonacular.hub.viewmodels.ObroRexProdViewModel
import community.MentionsDelegate
import local.LocalFoodRepository
import spoonacular.SpoonacularRepository
import tracker.TrackerFeature

/**
 * Koin definition body shared by several module entries; [definitionId] selects
 * which dependency is built from the scope.
 */
class DefinitionFactory2(
    @JvmField val definitionId: Int
) : Function2<Scope, ParametersHolder, Any> {

    /**
     * The signature matches Koin's definition shape, because a receiver lambda
     * Scope.(ParametersHolder) -> T is the same type as Function2 with the receiver first.
     * Returning Any means the compiler never checks that an id builds the type its module entry
     * registers it under, so a mismatch shows up only when the instance is resolved or used.
     */
    @Suppress("ReturnCount")
    override fun invoke(scope: Scope, params: ParametersHolder): Any {

        // Kotlin takes the first branch whose constant equals the id, so branch order does not
        // matter, but a repeated id in a later branch would never run. Every id from 0 through 36
        // appears exactly once; anything else reaches the else at the end.
        return when (definitionId) {

            2 -> {
                // A get with a null qualifier and null parameters asks for the unqualified
                // definition of the declared type. The calls run top to bottom, so if a later type
                // has no definition, the earlier ones have already been resolved when the error is
                // thrown.
                val requestManagerRepository: RequestManagerRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                val analyticsDispatcher: AnalyticsDispatcher = scope.get(
                    qualifier = null,
                    parameters = null
                )
                val userRepository: UserRepository = scope.get(qualifier = null, parameters = null)
                // The same type is resolved a second time and passed as the fourth argument.
                // Whether it is the same object as the first argument depends on whether the
                // module declares it as a single or a factory.
                val requestManagerRepository2: RequestManagerRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                // RxSchedulersKt is only an import alias of notification.RxSchedulers, the same
                // type that id 6 resolves under its plain name.
                val rxSchedulers: RxSchedulersKt = scope.get(qualifier = null, parameters = null)
                ProfileViewModel(
                    requestManagerRepository,
                    analyticsDispatcher,
                    userRepository,
                    requestManagerRepository2,
                    rxSchedulers
                )
            }

            12 -> {
                // The local is named repositoryCallback but is declared as MealPlanRepository, and
                // that declared type is what Koin looks up. Ids 16, 17, 5, 14, 10, 11 and 13
                // follow the same pattern.
                val repositoryCallback: com.evdanor.itb.business.repository.MealPlanRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                val userRepository: UserRepository = scope.get(qualifier = null, parameters = null)
                val postHandler: PostHandler = scope.get(qualifier = null, parameters = null)
                val commentHandler: CommentHandler = scope.get(qualifier = null, parameters = null)
                val communityHandler: CommunityHandler = scope.get(qualifier = null, parameters = null)
                val sharingHandler: SharingHandler = scope.get(qualifier = null, parameters = null)
                // The six arguments are passed in the same order they were resolved, with the meal
                // plan repository first.
                com.evdanor.itb.business.ui.community.UserProfileViewModel(
                    repositoryCallback,
                    userRepository,
                    postHandler,
                    commentHandler,
                    communityHandler,
                    sharingHandler
                )
            }

            16 -> {
                val repositoryCallback: com.evdanor.itb.business.repository.MealPlanRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                // The meal plan repository is the only dependency, both here and in id 17.
                com.evdanor.itb.business.ui.mealplan.MealPlansCategoryViewModel(repositoryCallback)
            }

            17 -> {
                val repositoryCallback: com.evdanor.itb.business.repository.MealPlanRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                com.evdanor.itb.business.ui.mealplan.MealPlanCreatorsViewModel(repositoryCallback)
            }

            5 -> {
                val repositoryCallback: com.evdanor.itb.business.repository.MealPlanRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                val userRepository: com.evdanor.itb.business.repository.UserRepository = scope.get(qualifier = null, parameters = null)
                // The constructor takes the user repository first even though it is resolved
                // second. Ids 14 and 10 use the same order, unlike ids 12 and 11, where the meal
                // plan repository leads.
                com.evdanor.itb.business.ui.mealplan.ExploreMealPlansViewModel(userRepository, repositoryCallback)
            }

            14 -> {
                val repositoryCallback: com.evdanor.itb.business.repository.MealPlanRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                val userRepository: com.evdanor.itb.business.repository.UserRepository = scope.get(qualifier = null, parameters = null)
                // The arguments are in the same order as id 5: user repository, then meal plan
                // repository.
                com.evdanor.itb.business.ui.mealplan.MealPlanCreateViewModel(userRepository, repositoryCallback)
            }

            10 -> {
                val repositoryCallback: com.evdanor.itb.business.repository.MealPlanRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                val userRepository: com.evdanor.itb.business.repository.UserRepository = scope.get(qualifier = null, parameters = null)
                // The arguments are in the same order as id 5: user repository, then meal plan
                // repository.
                com.evdanor.itb.business.ui.mealplan.HomeMealPlansViewModel(userRepository, repositoryCallback)
            }

            11 -> {
                val repositoryCallback: com.evdanor.itb.business.repository.MealPlanRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                val userRepository: com.evdanor.itb.business.repository.UserRepository = scope.get(qualifier = null, parameters = null)
                // Only this id also needs CommunityRepository. Otherwise it uses the handlers of
                // id 12 without CommentHandler.
                val communityRepository: com.evdanor.itb.business.repository.CommunityRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                // These fully qualified names refer to the same classes as the imported
                // PostHandler, CommunityHandler and SharingHandler that id 12 uses.
                val postHandler: community.PostHandler = scope.get(qualifier = null, parameters = null)
                val communityHandler: community.CommunityHandler = scope.get(qualifier = null, parameters = null)
                val sharingHandler: community.SharingHandler = scope.get(qualifier = null, parameters = null)
                com.evdanor.itb.business.ui.mealplan.MealPlanDetailsViewModel(
                    repositoryCallback,
                    userRepository,
                    communityRepository,
                    postHandler,
                    communityHandler,
                    sharingHandler
                )
            }

            3 -> {
                // Ids 7 and 4 ask the scope for a GlobalActionRepository. Registering this id is
                // one way to supply it, built from its DAO and a Gson instance.
                val globalActionDao: GlobalActionDao = scope.get(qualifier = null, parameters = null)
                val gson: Gson = scope.get(qualifier = null, parameters = null)
                GlobalActionRepository(globalActionDao, gson)
            }
            15 -> {
                // FoodDao is written with its full name because it is not imported. The repository
                // wraps only this DAO.
                val foodDao: app.db.dao.FoodDao = scope.get(qualifier = null, parameters = null)
                local.LocalFoodRepository(foodDao)
            }

            21 -> {
                val userProvider: UserProvider = scope.get(qualifier = null, parameters = null)
                val androidToaster: AndroidToaster = scope.get(qualifier = null, parameters = null)
                // The tracker repository is resolved last but passed fourth, ahead of the meal
                // plan repository and the event bus. The constructor's order differs from the
                // resolution order.
                val foodRepo2: FoodRepository = scope.get(qualifier = null, parameters = null)
                val mealPlanUpdater: MealPlanRepository = scope.get(qualifier = null, parameters = null)
                // The EventBus is resolved from the scope, so ids 21 and 25 need the module to
                // register one.
                val bus: EventBus = scope.get(qualifier = null, parameters = null)
                val trackerItemUpdater: TrackerRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                FoodDetailProdViewModel(
                    userProvider,
                    androidToaster,
                    foodRepo2,
                    trackerItemUpdater,
                    mealPlanUpdater,
                    bus
                )
            }

            // CreateFoodNavigator takes no arguments.
            22 -> CreateFoodNavigator()

            // Unlike id 21, this takes the food repository before the toaster.
            23 -> {
                val userProvider: UserProvider = scope.get(qualifier = null, parameters = null)
                val foodRepo2: FoodRepository = scope.get(qualifier = null, parameters = null)
                val androidToaster: AndroidToaster = scope.get(qualifier = null, parameters = null)
                CreateFoodProdViewModel(userProvider, foodRepo2, androidToaster)
            }
            // Like ids 22, 26 and 28, this is a no-argument constructor. Each call builds a new
            // object, and any reuse comes from how the module registers the id.
            24 -> CreateFoodListenerImpl()

            25 -> {
                val userProvider: UserProvider = scope.get(qualifier = null, parameters = null)
                val androidToaster: AndroidToaster = scope.get(qualifier = null, parameters = null)
                val recipeSearchRepository: FoodRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                // The meal plan dependency is declared as MealPlanDataSource, not the
                // MealPlanRepository of id 21, so a MealPlanDataSource binding must exist for this
                // id to resolve.
                val mealPlanUpdater: MealPlanDataSource = scope.get(qualifier = null, parameters = null)
                val trackerItemUpdater: TrackerRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                val bus: EventBus = scope.get(qualifier = null, parameters = null)
                // As in id 21, the tracker repository goes before the meal plan source, even
                // though it is resolved after it.
                RecipeDetailProdViewModel(
                    userProvider,
                    androidToaster,
                    recipeSearchRepository,
                    trackerItemUpdater,
                    mealPlanUpdater,
                    bus
                )
            }

            // Of all the ids, only this one needs RecipeRepository, UtilsMarker and UriFileCopier.
            // A module without them can still resolve every other id.
            27 -> {
                val userProvider: UserProvider = scope.get(qualifier = null, parameters = null)
                val androidToaster: AndroidToaster = scope.get(qualifier = null, parameters = null)
                val recipeSearchRepository: FoodRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                val recipeRepository: RecipeRepository = scope.get(qualifier = null, parameters = null)
                val utilsMarker: UtilsMarker = scope.get(qualifier = null, parameters = null)
                val uriFileCopier: UriFileCopier = scope.get(qualifier = null, parameters = null)
                // The six arguments are passed in resolution order. The food repository is stored
                // under the name recipeSearchRepository, while RecipeRepository is a separate
                // lookup.
                CreateRecipeProdViewModel(
                    userProvider,
                    androidToaster,
                    recipeSearchRepository,
                    recipeRepository,
                    utilsMarker,
                    uriFileCopier
                )
            }
            26 -> RecipeDetailListener()

            28 -> CreateRecipeSearchListener()

            // This needs the Koin application to have been started with an Android context, or
            // androidContext() throws. Ids 21, 23, 25 and 27 each resolve an AndroidToaster, which
            // this id can provide.
            30 -> AndroidToaster(scope.androidContext())

            // The two untyped get calls take their types from the view model's constructor
            // parameters. If that constructor changes, what is resolved here changes too, without
            // any edit to this line.
            31 -> FavoritesProdViewModel(scope.get(), scope.get())

            // DefinitionInvoker's bodies 1 and 0 (the hub recipe's detail view model and its navigator, the fragment held
            // weakly), which these hold while DispatchLambda's module case 26, which registers that dispatcher, waits in DispatchLambdaRest.
            32 -> com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailProdViewModel(
                scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
            )

            // The Fragment comes from the parameters the caller passes at resolution time, not
            // from the scope. Resolving this id without a Fragment among those parameters fails.
            33 -> app.search.AppWeakFragmentRef(params.get<androidx.fragment.app.Fragment>())

            // The single argument's type is inferred from the MealPlanSaver constructor.
            34 -> experiment.glp.MealPlanSaver(scope.get())

            // The recipe hub's sections (the first commit's else of this holder) and its search launcher (DefinitionInvoker's body 2).
            29 -> {
                // The repository, the user provider and AppPreferences are resolved in the same
                // order the constructor takes them.
                val spoonacularRepository: spoonacular.SpoonacularRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                val userProvider: UserProvider = scope.get(qualifier = null, parameters = null)
                val appPreferences: AppPreferences = scope.get(qualifier = null, parameters = null)
                com.quabetro.spoonacular.hub.viewmodels.ObroRexProdViewModel(spoonacularRepository, userProvider, appPreferences)
            }
            // As in id 33, the Fragment must be passed by the caller when resolving. Here it is
            // wrapped in a search launcher.
            35 -> app.search.SpoonacularSearchLauncher(params.get<androidx.fragment.app.Fragment>())
            // The recipe search's view model (DefinitionInvoker's body 4).
            36 -> com.quabetro.spoonacular.search.SearchProdViewModel(scope.get(), scope.get())

            18 -> {
                val repositoryProvider: com.evdanor.itb.business.repository.RepositoryProvider = scope.get(qualifier = null, parameters = null)
                // Kotlin evaluates arguments left to right, so the ApiClient, UserRepository and
                // RecipeRepository lookups run after RepositoryProvider, in that order.
                com.evdanor.itb.business.viewmodel.MealViewModel(repositoryProvider, scope.get<api2.ApiClient>(),
                    scope.get<com.evdanor.itb.business.repository.UserRepository>(), scope.get<com.evdanor.itb.business.repository.RecipeRepository>())
            }
            13 -> {
                val repositoryCallback: MealPlanRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                val userRepository: UserRepository = scope.get(qualifier = null, parameters = null)
                val foodRepository: FoodRepository = scope.get(qualifier = null, parameters = null)
                val recipeRepository: RecipeRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                // This takes the meal plan, user, food and recipe repositories in resolution
                // order. The meal plan type here is the imported MealPlanRepository, the same
                // class named in full elsewhere.
                com.evdanor.itb.business.ui.tracker.FoodStoreViewModel(
                    repositoryCallback,
                    userRepository,
                    foodRepository,
                    recipeRepository
                )
            }

            // Branches whose classes are not in the build yet wait in DefinitionFactory2Rest.kt.
            1 -> {
                val userRepository: UserRepository = scope.get(qualifier = null, parameters = null)
                val settingsManager: SettingsManager = scope.get(qualifier = null, parameters = null)
                val billingService: BillingService = scope.get(qualifier = null, parameters = null)
                // The API comes from the static Loaders.loader rather than the scope, so a Koin
                // module override or test module cannot replace it. It is read after the billing
                // service and before AppPreferences.
                val itbApi: ItbApi = Loaders.loader.api
                val appPreferences: AppPreferences = scope.get(qualifier = null, parameters = null)
                UpgradeProViewModel(
                    userRepository,
                    settingsManager,
                    billingService,
                    itbApi,
                    appPreferences
                )
            }

            6 -> {
                val mealPlanRepository: MealPlanRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                // The local is named healthSyncRepository but is declared as TrackerRepository, so
                // Koin resolves the tracker repository.
                val healthSyncRepository: TrackerRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                val latestCheckQuery: LatestCheckQuery = scope.get(qualifier = null, parameters = null)
                val foodRepository: FoodRepository = scope.get(qualifier = null, parameters = null)
                val recipeRepository: RecipeRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                val userRepository: UserRepository = scope.get(qualifier = null, parameters = null)
                val appPreferences: AppPreferences = scope.get(qualifier = null, parameters = null)
                val billingService: BillingService = scope.get(qualifier = null, parameters = null)
                val subscriptionDao: SubscriptionDao = scope.get(qualifier = null, parameters = null)
                val glpBannerRepository: GLPBannerRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                val rxSchedulers: RxSchedulers = scope.get(qualifier = null, parameters = null)
                // These eleven dependencies, passed in resolution order, make this the widest
                // constructor in the factory. BillingService, SubscriptionDao, LatestCheckQuery
                // and GLPBannerRepository must be registered alongside the repositories.
                HomeViewModel(
                    mealPlanRepository,
                    healthSyncRepository,
                    latestCheckQuery,
                    foodRepository,
                    recipeRepository,
                    userRepository,
                    appPreferences,
                    billingService,
                    subscriptionDao,
                    glpBannerRepository,
                    rxSchedulers
                )
            }

            9 -> {
                val userRepository: UserRepository = scope.get(qualifier = null, parameters = null)
                val billingService: BillingService = scope.get(qualifier = null, parameters = null)
                val appPreferences: AppPreferences = scope.get(qualifier = null, parameters = null)
                val glpBannerRepository: GLPBannerRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                // This shares BillingService, AppPreferences and GLPBannerRepository with id 6,
                // but needs no repositories beyond the user repository.
                HomeSettingViewModel(
                    userRepository,
                    billingService,
                    appPreferences,
                    glpBannerRepository
                )
            }

            7 -> {
                val userRepository: UserRepository = scope.get(qualifier = null, parameters = null)
                // This takes BillingDataSource, not the BillingService used by ids 1, 6 and 9, so
                // both billing types must be registered for all these ids to resolve.
                val billingDataSource: BillingDataSource = scope.get(
                    qualifier = null,
                    parameters = null
                )
                val subscriptionDao: SubscriptionDao = scope.get(qualifier = null, parameters = null)
                val globalActionRepository: GlobalActionRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                UserSettingsViewModel(
                    userRepository,
                    billingDataSource,
                    subscriptionDao,
                    globalActionRepository
                )
            }

            8 -> {
                val userRepository: UserRepository = scope.get(qualifier = null, parameters = null)
                val sharingHandler: community.SharingHandler = scope.get(qualifier = null, parameters = null)
                val mentionsDelegate: community.MentionsDelegate = scope.get(
                    qualifier = null,
                    parameters = null
                )
                // MentionsDelegate is resolved only by this id, together with the SharingHandler
                // that ids 11 and 12 also use.
                com.evdanor.itb.business.viewmodel.ShareViewModel(userRepository, sharingHandler, mentionsDelegate)
            }

            0 -> {
                val requestManagerRepository: RequestManagerRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                val appPreferences: AppPreferences = scope.get(qualifier = null, parameters = null)
                // Only the request manager repository and AppPreferences are needed, in that
                // order.
                AddPromoCodeViewModel(requestManagerRepository, appPreferences)
            }

            4 -> {
                val userRepository: UserRepository = scope.get(qualifier = null, parameters = null)
                // RepositoryDependencies is resolved only here.
                val repositoryDependencies: RepositoryDependencies = scope.get(
                    qualifier = null,
                    parameters = null
                )
                val requestManagerRepository: RequestManagerRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                val globalActionRepository: GlobalActionRepository = scope.get(
                    qualifier = null,
                    parameters = null
                )
                CheckListViewModel(
                    userRepository,
                    repositoryDependencies,
                    requestManagerRepository,
                    globalActionRepository
                )
            }
            19 -> {
                val communityHandler: CommunityHandler = scope.get(qualifier = null, parameters = null)
                // The CommunityHandler is the only dependency, the same type that ids 11 and 12
                // pass to their view models.
                com.evdanor.itb.business.viewmodel.UserFollowingFollowersViewModel(communityHandler)
            }
            // This is a no-argument constructor. The else after it throws an IllegalStateException
            // naming the id, so an entry with an id outside 0 to 36 fails when it is first
            // resolved, not when its module is loaded.
            20 -> tracker.TrackerFeature()
            else -> error("No DefinitionFactory2 body for $definitionId")
        }
    }
}
