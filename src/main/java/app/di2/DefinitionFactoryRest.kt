// Branches of DefinitionFactory.invoke (DefinitionFactory.kt) whose classes are not in the build yet; each
// moves back into that `when` as its classes build. Out of the build (sources-out.txt).
package app.di2

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.work.WorkManager
import app.analytics2.AnalyticsDispatcher
import app.callbacks4.SettingsRepository
import app.callbacks4.UploadImageUseCase
import app.comment.media.MediaHandler
import app.comment.media.MediaSelectorImpl
import app.comment.media.VideoCompressor
import app.comment.posting.CommentHandler
import app.comment.posting.CommentPostManager
import app.db.dao.ActivityDao
import app.db.dao.TrackerItemDao
import app.dialog.TipDialogManager
import extensions.requireKoinContext
import api.FailingFitbitApi
import api.FitbitApi
import api2.ApiClient
import com.evdanor.itb.business.repository.ActivityRepository
import com.evdanor.itb.business.repository.AuthRepository
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.GroupRequestRepo
import com.evdanor.itb.business.repository.GroupUnreadRepository
import com.evdanor.itb.business.repository.RepositoryConstants
import com.evdanor.itb.business.viewmodel.BeforeAfterViewModel
import com.evdanor.itb.business.viewmodel.FragmentHolder
import com.evdanor.itb.business.viewmodel.GroupDetailViewModel
import com.evdanor.itb.business.viewmodel.NotificationViewModel
import com.evdanor.itb.business.viewmodel.PostDetailViewModel
import com.evdanor.itb.business.viewmodel.UserViewModel
import com.evdanor.itb.common.billing.BillingDataSource
import com.evdanor.itb.common.billing.BillingManager
import com.evdanor.itb.common.billing.BillingMarker
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.AppPreferences
import com.google.gson.Gson
import com.quabetro.streaks.repository.StreakApi
import com.selrovan.tracker.glp1.BannerApi
import community.CommunityHandler
import community.CommunityPostRepository
import community.FollowViewModel
import community.GroupJoinHandler
import community.GroupViewModel
import community.MentionsDelegate
import community.PostComposer
import community.PostHandler
import community.SharingHandler
import community.ViewStateHolder
import billing.BillingFacade
import billing.PurchaseManager
import experiment.glp.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.EventBus
import java.util.Optional
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun definitionFactoryRest(kind: Int, scope: Scope, parameters: ParametersHolder): Any =
        when (kind) {
            12 -> {
                scope.get<RepositoryConstants>(
                    RepositoryConstants::class,
                    null,
                    null
                )
                ViewStateHolder().apply {
                    MutableStateFlow(
                        Optional.empty<Any?>()
                    )
                    MutableStateFlow(false)
                    MutableStateFlow(
                        Resource.start()
                    )
                }
            }
            21 -> SettingsRepository()
        }
