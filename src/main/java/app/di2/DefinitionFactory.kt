/*
 * Builds the app's dependencies for Koin: each DefinitionFactory is fixed to one integer kind at
 * construction, and invoke switches on that kind to construct one object. Most branches pull their
 * inputs from the scope with scope.get and no qualifier or parameters. Two branches read a
 * Fragment from the ParametersHolder instead. Several branches return service objects made by
 * ApiClient.createService. Kind 31 builds its CommentPostManager by creating a
 * DefinitionFactory(20) and calling invoke on it directly, so that object bypasses whatever
 * definition the scope holds for CommentPostManager; kind is the only state, and anything without
 * a branch throws through error.
 */
package app.di2

import billing.BillingFacade
import billing.PurchaseManager
import com.evdanor.itb.common.billing.BillingManager
import com.evdanor.itb.common.billing.BillingDataSource
import com.evdanor.itb.common.billing.BillingMarker
import app.analytics2.AnalyticsDispatcher
import com.quabetro.streaks.repository.StreakApi
import com.selrovan.tracker.glp1.BannerApi
import app.db.dao.SyncDataDao
import com.evdanor.itb.business.repository.InitSyncTracker
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.evdanor.itb.business.repository.ActivityRepository
import com.evdanor.itb.business.repository.AuthRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.viewmodel.UserViewModel
import app.db.dao.ActivityDao
import app.db.dao.TrackerItemDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import api2.ApiClient
import org.greenrobot.eventbus.EventBus
import com.evdanor.itb.business.repository.GroupUnreadRepository
import com.evdanor.itb.business.repository.PhoneVerificationRepo
import com.evdanor.itb.business.repository.SourceHolder
import androidx.fragment.app.Fragment
import app.dialog.TipDialogManager
import api.FailingFitbitApi
import api.FitbitApi
import android.content.Context
import com.evdanor.itb.business.service.AppLifecycleObserver
import com.evdanor.itb.business.service.SyncHealthScheduler
import app.extensions.requireKoinContext
import app.callbacks4.UploadImageUseCase
import android.app.Application
import androidx.work.WorkManager
import app.comment.media.MediaHandler
import app.comment.media.MediaSelectorImpl
import app.comment.media.VideoCompressor
import app.comment.posting.CommentHandler
import app.comment.posting.CommentPostManager
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.GroupRequestRepo
import com.evdanor.itb.business.repository.RepositoryConstants
import com.evdanor.itb.business.viewmodel.BeforeAfterViewModel
import com.evdanor.itb.business.viewmodel.FragmentHolder
import com.evdanor.itb.business.viewmodel.GroupDetailViewModel
import com.evdanor.itb.business.viewmodel.NotificationViewModel
import com.evdanor.itb.business.viewmodel.PostDetailViewModel
import com.evdanor.itb.common.entities.Resource
import com.google.gson.Gson
import community.CommunityHandler
import community.CommunityPostRepository
import community.FollowViewModel
import community.GroupJoinHandler
import community.MentionsDelegate
import community.PostComposer
import community.PostHandler
import community.SharingHandler
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Optional

// Koin definition bodies; kind selects which dependency is built.
class DefinitionFactory(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The result is typed Any, so the caller must cast it to the expected type. The branches use
     * distinct constants and are not in numeric order: kinds 12 and 21 have no branch and reach
     * error, and a duplicated constant would leave the later branch dead because when takes the
     * first match.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        when (kind) {
            // Passing null for qualifier and parameters resolves the scope's unqualified ApiClient
            // definition; the get fails if the scope has none.
            0 -> SourceHolder(scope.get<ApiClient>(ApiClient::class, null, null))
            // Both DAOs are resolved on every invoke, so this branch needs ActivityDao and
            // TrackerItemDao to be resolvable first.
            1 -> ActivityRepository(
                    scope.get<ActivityDao>(ActivityDao::class, null, null),
                    scope.get<TrackerItemDao>(TrackerItemDao::class, null, null)
                )
            // Resolves AppPreferences before SyncDataDao, following the argument order.
            2 -> InitSyncTracker(
                    scope.get<AppPreferences>(AppPreferences::class, null, null),
                    scope.get<SyncDataDao>(SyncDataDao::class, null, null)
                )
            // Shares the unqualified ApiClient definition with kind 0.
            3 -> PhoneVerificationRepo(scope.get<ApiClient>(ApiClient::class, null, null))
            // The implementation is chosen once, when invoke runs: if isSubscribed() returns true,
            // the result is a FailingFitbitApi; if it returns false, it is a FitbitApi service
            // from ApiClient.createService. A later change to the subscription flag affects only
            // objects built by a later invoke.
            4 -> if ((scope.get<AppPreferences>(AppPreferences::class, null, null) as AppPreferences).isSubscribed()) FailingFitbitApi() else ApiClient.createService(
                    FitbitApi::class.java
                )
            // Takes FitbitApi from the scope rather than calling branch 4 directly, so it receives
            // whichever FitbitApi definition the scope resolves.
            6 -> AuthRepository(scope.get<FitbitApi>(FitbitApi::class, null, null))
            // Receives scope.requireKoinContext() rather than a Context from scope.get, unlike
            // kind 18.
            7 -> SyncHealthScheduler(scope.requireKoinContext())
            // Takes no dependencies; every invoke returns a new instance.
            9 -> UploadImageUseCase()
            // Kinds 8 and 10 return services from ApiClient.createService, keyed only by the
            // interface class passed in.
            8 -> ApiClient.createService(StreakApi::class.java)
            10 -> ApiClient.createService(BannerApi::class.java)
            // The caller must pass a Fragment in the definition's parameters; without one,
            // parameters.get fails and nothing is built.
            11 -> TipDialogManager(parameters.get<Fragment>())
            // Context here comes from the scope, not from the parameters.
            18 -> AppLifecycleObserver(scope.get<Context>(Context::class, null, null))
            // Returns the existing defaultInstance instead of constructing an object, so every
            // caller of kind 13 receives that same object.
            13 -> ChecklistPrefsHolder.defaultInstance
            // Kind 29 needs only UserRepository.
            29 -> UserViewModel(
                    scope.get<UserRepository>(UserRepository::class, null, null)
            )
            // Kind 22 resolves four dependencies in argument order; a failure in any of them
            // aborts the build.
            22 -> community.GroupJoinHandlerImpl(
                    scope.get<UserRepository>(UserRepository::class, null, null),
                    scope.get<GroupUnreadRepository>(GroupUnreadRepository::class, null, null),
                    scope.get<AppPreferences>(AppPreferences::class, null, null),
                    scope.get<EventBus>(EventBus::class, null, null)
            )
            // Kind 5 depends on CommunityHandler as well as the two repositories.
            5 -> com.evdanor.itb.business.viewmodel.NotificationViewModel(
                    scope.get<com.evdanor.itb.business.repository.CommunityRepository>(com.evdanor.itb.business.repository.CommunityRepository::class, null, null),
                    scope.get<com.evdanor.itb.business.repository.GroupRequestRepo>(com.evdanor.itb.business.repository.GroupRequestRepo::class, null, null),
                    scope.get<community.CommunityHandler>(community.CommunityHandler::class, null, null)
                )
            // Kind 19 combines CommunityRepository with UserRepository.
            19 -> community.FollowViewModel(
                    scope.get<com.evdanor.itb.business.repository.CommunityRepository>(com.evdanor.itb.business.repository.CommunityRepository::class, null, null),
                    scope.get<UserRepository>(UserRepository::class, null, null)
            )
            // Kind 14 has no dependencies; each invoke creates a new selector.
            14 -> app.comment.media.MediaSelectorImpl()
            // Each of the seven dependencies is resolved separately from the scope, so their
            // lifetimes follow their own definitions rather than this view model's.
            28 -> com.evdanor.itb.business.viewmodel.GroupDetailViewModel(
                    scope.get<UserRepository>(UserRepository::class, null, null),
                    scope.get<com.evdanor.itb.business.repository.GroupRequestRepo>(com.evdanor.itb.business.repository.GroupRequestRepo::class, null, null),
                    scope.get<community.PostHandler>(community.PostHandler::class, null, null),
                    scope.get<app.comment.posting.CommentHandler>(app.comment.posting.CommentHandler::class, null, null),
                    scope.get<community.CommunityHandler>(community.CommunityHandler::class, null, null),
                    scope.get<community.SharingHandler>(community.SharingHandler::class, null, null),
                    scope.get<community.GroupJoinHandler>(community.GroupJoinHandler::class, null, null)
                )
            // Takes the same handlers as kind 28, plus MentionsDelegate, minus GroupJoinHandler
            // and GroupRequestRepo.
            16 -> com.evdanor.itb.business.viewmodel.PostDetailViewModel(
                    scope.get<com.evdanor.itb.business.repository.CommunityRepository>(com.evdanor.itb.business.repository.CommunityRepository::class, null, null),
                    scope.get<UserRepository>(UserRepository::class, null, null),
                    scope.get<app.comment.posting.CommentHandler>(app.comment.posting.CommentHandler::class, null, null),
                    scope.get<community.CommunityHandler>(community.CommunityHandler::class, null, null),
                    scope.get<community.PostHandler>(community.PostHandler::class, null, null),
                    scope.get<community.MentionsDelegate>(community.MentionsDelegate::class, null, null),
                    scope.get<community.SharingHandler>(community.SharingHandler::class, null, null)
            )
            // Requires the scope to resolve Application.
            26 -> app.comment.media.VideoCompressor(
                    scope.get<android.app.Application>(android.app.Application::class, null, null)
            )
            // Kinds 15 and 20 both need WorkManager and MediaHandler from the scope.
            15 -> community.PostComposer(
                    scope.get<com.google.gson.Gson>(com.google.gson.Gson::class, null, null),
                    scope.get<androidx.work.WorkManager>(androidx.work.WorkManager::class, null, null),
                    scope.get<app.comment.media.MediaHandler>(app.comment.media.MediaHandler::class, null, null)
            )
            // Kind 31 also builds this object by invoking DefinitionFactory(20) itself, so any
            // change to these arguments reaches that path as well.
            20 -> app.comment.posting.CommentPostManager(
                    scope.get<androidx.work.WorkManager>(androidx.work.WorkManager::class, null, null),
                    scope.get<UserRepository>(UserRepository::class, null, null),
                    scope.get<com.evdanor.itb.business.repository.CommunityRepository>(com.evdanor.itb.business.repository.CommunityRepository::class, null, null),
                    scope.get<AnalyticsDispatcher>(AnalyticsDispatcher::class, null, null),
                    scope.get<app.comment.media.MediaHandler>(app.comment.media.MediaHandler::class, null, null)
                )
            // Kind 17 pairs CommunityRepository with AnalyticsDispatcher.
            17 -> community.CommunityPostRepository(
                    scope.get<com.evdanor.itb.business.repository.CommunityRepository>(com.evdanor.itb.business.repository.CommunityRepository::class, null, null),
                    scope.get<app.analytics2.AnalyticsDispatcher>(app.analytics2.AnalyticsDispatcher::class, null, null)
                )
            // The hashtag and mention look-ups (DefinitionFactoryRest's 13, whose number the build gives AppPreferences).
            30 -> community.MentionsDelegateImpl(scope.get<com.evdanor.itb.business.repository.CommunityRepository>(com.evdanor.itb.business.repository.CommunityRepository::class, null, null))
            // Branches whose classes are not in the build yet wait in DefinitionFactoryRest.kt.
            23 -> {
                // The marker and dispatcher are resolved into locals first; UserRepository is
                // resolved inline afterwards, so resolution order is marker, dispatcher,
                // repository.
                val billingMarker = scope.get<BillingMarker>(BillingMarker::class, null, null)
                val analyticsDispatcher = scope.get<AnalyticsDispatcher>(AnalyticsDispatcher::class, null, null)
                // The constructor's argument order is marker, user repository, dispatcher, which
                // differs from the resolution order above.
                PurchaseManager(
                        billingMarker,
                        scope.get<UserRepository>(UserRepository::class, null, null),
                        analyticsDispatcher
                )
            }
            // Kind 24 resolves BillingManager before BillingDataSource.
            24 -> BillingFacade(
                    scope.get<BillingManager>(BillingManager::class, null, null),
                    scope.get<BillingDataSource>(BillingDataSource::class, null, null)
            )
            // Same Fragment parameter requirement as kind 11; the call fails without one.
            25 -> com.evdanor.itb.business.viewmodel.FragmentHolder(parameters.get<Fragment>())
            // Kind 27 takes UserRepository by its fully qualified name, which is the same class as
            // the imported one.
            27 -> com.evdanor.itb.business.viewmodel.BeforeAfterViewModel(
                    scope.get<com.evdanor.itb.business.repository.UserRepository>(com.evdanor.itb.business.repository.UserRepository::class, null, null),
                    scope.get<community.SharingHandler>(community.SharingHandler::class, null, null)
            )
            // The community's share and feed view model (BeforeAfterFragment's); its comment draft is CommentPostManager (20).
            31 -> com.evdanor.itb.business.viewmodel.CommunityViewModel(
                    scope.get<com.evdanor.itb.business.repository.CommunityRepository>(com.evdanor.itb.business.repository.CommunityRepository::class, null, null),
                    com.evdanor.itb.business.repository.ContactRepository(scope.get<android.content.Context>(android.content.Context::class, null, null)),
                    scope.get<android.app.Application>(android.app.Application::class, null, null) as com.evdanor.itb.common.BaseApplication,
                    scope.get<UserRepository>(UserRepository::class, null, null),
                    DefinitionFactory(20).invoke(scope, parameters) as app.comment.posting.CommentPostManager,
                    scope.get<AnalyticsDispatcher>(AnalyticsDispatcher::class, null, null)
            )
            else -> error("No DefinitionFactory body for $kind")
        }
}
